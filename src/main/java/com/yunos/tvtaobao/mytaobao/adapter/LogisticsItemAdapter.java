/*
 * Binds a list of logistics transit records into a RecyclerView timeline, one inflated row per
 * record. setData swaps in a new list and asks the view to redraw. onBindViewHolder then picks the
 * look of each row from its position: a top row with an address dot, a highlighted second row, a
 * closing last row, and plain middle rows. Each row fills the time and message text and sets its
 * dots and connector lines.
 */
package com.yunos.tvtaobao.mytaobao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.core.common.AppDebug;
import com.yunos.tvtaobao.biz.request.bo.TransitList;
import com.yunos.tvtaobao.mytaobao.R;

import java.util.ArrayList;
import java.util.List;

public class LogisticsItemAdapter extends RecyclerView.Adapter<LogisticsItemAdapter.LogisticsItemViewHolder> {
    private static final String TAG = "LogisticsItemAdapter";
    /**
     * Starts as an empty list so the adapter reports zero rows before any data arrives. setData
     * replaces it with the caller's list reference.
     */
    private List<TransitList> transitLists;
    private Context context;

    public LogisticsItemAdapter(Context context) {
        this.context = context;
        transitLists = new ArrayList<>();
    }

    /**
     * Accepts null as well. getItemCount then reports zero rows, so no binding takes place.
     */
    public void setData(List<TransitList> transitLists) {
        this.transitLists = transitLists;
        notifyDataSetChanged();
    }

    @Override
    public LogisticsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches the row later through the RecyclerView while still applying the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logistics_item, parent, false);
        return new LogisticsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsItemViewHolder holder, int position) {
        // The row style depends only on the index. Index 0 is drawn as the head of the timeline
        // and index size-1 as its tail.
        TransitList transitList = transitLists.get(position);
        if (transitList != null) {
            // Holders are recycled, and only the last-row branch adds bottom padding. Resetting it
            // here stops that padding from showing up on other rows.
            holder.itemView.setPadding(0, 0, 0, 0);
            String message = transitList.getMessage();
            // Empty or null text is set to "" rather than skipped, so a recycled row never keeps
            // the previous record's text.
            if (!TextUtils.isEmpty(message)) {
                holder.ivLogisticsMessage.setText(message);
            } else {
                holder.ivLogisticsMessage.setText("");
            }
            String time = transitList.getTime();
            if (!TextUtils.isEmpty(time)) {
                holder.tvTime.setText(time);
            } else {
                holder.tvTime.setText("");
            }

            // Branches are checked in order, so index 0 and 1 win over the last-row test. With a
            // two-item list, index 1 takes the highlighted style and never gets the last-row
            // padding or hidden bottom line.
            if (position == 0) {
                // 已全部签收
                if ("SIGN".equals(transitList.getStatus()))
                    holder.ivDotAddr.setBackgroundResource(R.drawable.bg_logistics_addr_sign);
                else
                    holder.ivDotAddr.setBackgroundResource(R.drawable.bg_logistics_addr);
                // Every branch sets the visibility of all three dots and both lines, so no state
                // is carried over from a recycled row.
                holder.ivDotAddr.setVisibility(View.VISIBLE);
                holder.ivDotLast.setVisibility(View.GONE);
                holder.ivDot.setVisibility(View.GONE);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_a4b7c8));
                holder.ivLogisticsMessage.setTextColor(context.getResources().getColor(R.color.color_4a4d52));
                holder.ivLogisticsTop.setVisibility(View.GONE);
                holder.ivLogisticsBottom.setVisibility(View.VISIBLE);
                holder.ivLogisticsBottom.setBackgroundResource(R.drawable.bg_line_of_dashes);

            } else if (position == 1) {
                // The second row is the only one coloured blue. Its top connector is dashed to
                // match the dashed line below the first row.
                holder.ivDotAddr.setVisibility(View.GONE);
                holder.ivDotLast.setVisibility(View.VISIBLE);
                holder.ivDot.setVisibility(View.GONE);

                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_319cd9));
                holder.ivLogisticsMessage.setTextColor(context.getResources().getColor(R.color.color_319cd9));

                holder.ivLogisticsTop.setVisibility(View.VISIBLE);
                holder.ivLogisticsTop.setBackgroundResource(R.drawable.bg_line_of_dashes);
                holder.ivLogisticsBottom.setVisibility(View.VISIBLE);
                holder.ivLogisticsBottom.setBackgroundResource(R.color.color_c4d1dc);

            }else if (position == (transitLists.size() - 1)) {
                // Extra bottom padding and a hidden bottom line close off the timeline after the
                // final record.
                holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_20));
                holder.ivDotAddr.setVisibility(View.GONE);
                holder.ivDotLast.setVisibility(View.GONE);
                holder.ivDot.setVisibility(View.VISIBLE);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_a4b7c8));
                holder.ivLogisticsMessage.setTextColor(context.getResources().getColor(R.color.color_4a4d52));

                holder.ivLogisticsTop.setVisibility(View.VISIBLE);
                holder.ivLogisticsTop.setBackgroundResource(R.color.color_c4d1dc);
                holder.ivLogisticsBottom.setVisibility(View.GONE);
            } else {
                // Middle rows use a plain dot and solid connectors above and below.
                holder.ivDotAddr.setVisibility(View.GONE);
                holder.ivDotLast.setVisibility(View.GONE);
                holder.ivDot.setVisibility(View.VISIBLE);
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_a4b7c8));
                holder.ivLogisticsMessage.setTextColor(context.getResources().getColor(R.color.color_4a4d52));

                holder.ivLogisticsTop.setVisibility(View.VISIBLE);
                holder.ivLogisticsTop.setBackgroundResource(R.color.color_c4d1dc);
                holder.ivLogisticsBottom.setVisibility(View.VISIBLE);
                holder.ivLogisticsBottom.setBackgroundResource(R.color.color_c4d1dc);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Guards against a null list so it returns 0 instead of throwing. It also logs the size on
        // every call.
        int count = 0;
        if (null != transitLists && transitLists.size() > 0){
            AppDebug.d(TAG,transitLists.size()+"");
            count = transitLists.size();
        }

        return count;
    }

    /**
     * Looks up each child view once per inflated row, so binding only updates views and never
     * searches the layout again.
     */
    class LogisticsItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView ivLogisticsMessage;
        private View ivLogisticsTop;
        private View ivLogisticsBottom;
        private ImageView ivDotLast;
        private ImageView ivDotAddr;
        private ImageView ivDot;
        public LogisticsItemViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivLogisticsMessage = (TextView) view.findViewById(R.id.iv_logistics_message);
            ivLogisticsTop = view.findViewById(R.id.iv_logistics_top);
            ivLogisticsBottom = view.findViewById(R.id.iv_logistics_bottom);
            ivDotLast = (ImageView) view.findViewById(R.id.iv_dot_last);
            ivDotAddr = (ImageView) view.findViewById(R.id.iv_dot_addr);
            ivDot = (ImageView) view.findViewById(R.id.iv_dot);
        }
    }

}
