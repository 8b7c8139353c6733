/*
 * Feeds a RecyclerView with a row of daily sign-in or draw cells built from SignData and
 * NGameSettings. Adapter position 0 is a spacer and positions 1 through n show data items 0
 * through n-1, so every data index is shifted by one when talking to the RecyclerView. updateData
 * must run before binding, since onBindViewHolder reads the signData, settings, todayIndex and
 * colours it sets. Each bind picks label text, icon and button images from the item's progress
 * and, in the draw layout, from the configured draw positions. It then installs focus and click
 * listeners that report claims and messages through OnClickListener, and viberate later finds
 * today's cell and pulses it.
 */
package com.garvotra.tvngame.view.adapter;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvotra.tvngame.R;
import com.garvotra.tvngame.data.api.bean.NGameSettings;
import com.garvotra.tvngame.data.api.bean.SignData;
import com.garvotra.tvngame.data.api.bean.SignItem;
import com.garvotra.tvngame.delegate.NggDelegates;
import com.garvotra.tvngame.util.NggUt;
import com.garvotra.tvngame.view.RootLayout;

/**
 * Keeps the RecyclerView it feeds so viberate can look up bound holders; one click debounce
 * timestamp is shared by every cell.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.VH> {

    /**
     * Scans the items for isCurrentDay "true" and keeps the last match as an adapter position
     * (data index plus one). It defaults to 1, the first data cell, when none match or there is no
     * data. The holder is found only if that position is currently laid out, and it animates only
     * when its bind marked it as today, so the default of 1 with no today item does nothing.
     */
    public void viberate() {
        //找到当日的，然后update
        if(rv != null) {
            int ind = 1;
            for (int i = 1; i < getItemCount(); i++) {
                String s = signData.getData().get(i - 1).getIsCurrentDay();
                if ("true".equalsIgnoreCase(s)) {
                    ind = i ;
                }
            }
            RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(ind);
            if(viewHolder != null && viewHolder instanceof VH){
                VH vh = (VH) viewHolder;
                if(vh.isToday) {
                    expandAnimation(vh.ivd);
                    expandAnimation(vh.tv1);
                }
            }
        }
    }
    /**
     * After a 100 ms post delay, scales the view on both axes from 1 to 1.2 and back twice per
     * cycle. With a 1500 ms duration the peaks land at 900 ms (fraction 0.6) and 1350 ms (0.9). A
     * repeat count of 2 plays the cycle three times, 4500 ms in all, ending at scale 1.
     */
    private void expandAnimation(View v) {
        if(v != null){
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Keyframe kf0 = Keyframe.ofFloat(0f, 1.f);
                    Keyframe kf1 = Keyframe.ofFloat(0.4f,  1f);
                    Keyframe kf12 = Keyframe.ofFloat(0.6f,  1.2f);
                    Keyframe kf2 = Keyframe.ofFloat(0.8f, 1f);
                    Keyframe kf22 = Keyframe.ofFloat(0.9f, 1.2f);
                    Keyframe kf3 = Keyframe.ofFloat(1.0f, 1.f);
                    PropertyValuesHolder pvh1 = PropertyValuesHolder.ofKeyframe("scaleX", kf0, kf1,kf12, kf2, kf22,kf3);
                    PropertyValuesHolder pvh2 = PropertyValuesHolder.ofKeyframe("scaleY", kf0,kf1,kf12, kf2, kf22,kf3);
                    ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(v,pvh1, pvh2);
                    scaleAnimation.setRepeatCount(2);
                    scaleAnimation.setDuration(1500);
                    scaleAnimation.start();
                }
            },100);

        }

    }

    /**
     * Target of viberate's holder lookup; when it is null viberate does nothing.
     */
    RecyclerView rv;
    public SignAdapter(RecyclerView rv) {
        this.rv = rv;
    }

    /**
     * Stores data and settings but does not notify the RecyclerView itself. Any exception inside
     * the try, such as a missing picture config or a colour string Color.parseColor rejects, is
     * printed and swallowed. Steps after the failing one are skipped, so a bad first colour leaves
     * both earlier colours in place.
     */
    public void updateData(SignData data, NGameSettings settings){
        signData = data;
        this.settings = settings;
        try {
            setTodayIndex(data);
            progressColor = Color.parseColor(settings.getPicConfig().getProgressColor1());
            noProgressColor = Color.parseColor(settings.getPicConfig().getProgressColor2());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * ind is a data index; the changed cell is redrawn at adapter position ind + 1 because of the
     * leading spacer. For example, item 2 is replaced in the list and position 3 is notified.
     */
    public void updateSignList(int ind, SignItem item){
        signData.getData().set(ind,item);
        notifyItemChanged(ind + 1);
    }

    /**
     * Records the first item whose isCurrentDay is "true". If none matches, todayIndex keeps its
     * previous value, which is -1 before any match and makes every cell render as not yet reached.
     */
    private void setTodayIndex(SignData data) {
        for (int i = 0; i < data.getData().size(); i++) {
            if("true".equalsIgnoreCase(data.getData().get(i).getIsCurrentDay())){
                todayIndex = i;
                break;
            }
        }
    }

    @Override
    public SignAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder ;
        // Only normal cells get a focusable bottom image at RootLayout level 1; the spacer is
        // inflated from its own layout and is not made focusable here.
        if(viewType == TYPE_NORMAL){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.sign_item_lo, parent, false);
            VH vh = new VH(view);
            RootLayout.setLevel(vh.ivd, RootLayout.LEVEL_1);
            vh.ivd.setFocusable(true);
            holder = vh;
        }else{
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.sign_item_spacer, parent, false);
            VH vh = new VH(view);
            holder = vh;
        }
        return holder;
    }

    long lastClickTime = 0;
    /**
     * A click counts only if more than 2000 ms have passed since the last accepted one. Rejected
     * clicks don't move the timestamp, so clicks at t, t+1500 and t+2500 give accepted, rejected,
     * accepted. The first click passes because lastClickTime starts at 0.
     */
    private boolean validClick() {
        long now = System.currentTimeMillis();
        if(now - lastClickTime > 2000){
            lastClickTime = now;
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(SignAdapter.VH holder, int holderPosition) {
        // adapter position 0 is a spacer, data items start at 1
        if(holderPosition == 0) {
            // The spacer only needs isToday cleared so viberate never animates it.
            holder.isToday = false;
        }
        else {
            int position = holderPosition - 1;
            SignItem item = signData.getData().get(position);
            boolean today = "true".equalsIgnoreCase(item.getIsCurrentDay());
            holder.isToday = today;
            // The connecting bars are hidden at the ends: there is no left bar on data item 0 and
            // no right bar on the last item, size - 1, computed as item count minus the spacer
            // minus one.
            if(position == 0) holder.left.setVisibility(View.GONE); else holder.left.setVisibility(View.VISIBLE);
            if(position == getItemCount()-1-1) holder.right.setVisibility(View.GONE); else holder.right.setVisibility(View.VISIBLE);
            // Bars show progress around todayIndex. With seven items and todayIndex 3, items 0 to
            // 2 are fully coloured, item 3 has only its left bar coloured, and items 4 to 6 use
            // noProgressColor. With todayIndex -1 every cell falls into the last case.
            if(position < todayIndex){
                holder.left.setBackgroundColor(progressColor);
                holder.right.setBackgroundColor(progressColor);
            }else if(position == todayIndex){
                holder.left.setBackgroundColor(progressColor);
                holder.right.setBackgroundColor(noProgressColor);
            }else{
                holder.left.setBackgroundColor(noProgressColor);
                holder.right.setBackgroundColor(noProgressColor);
            }

            // In the sign layout the label reads "claim now" for PROCESSING and for
            // COMPLETED_NOT_DELIVERED on today. It reads "claimed" for COMPLETED_DELIVERED and
            // "missed" for COMPLETED_NOT_DELIVERED on another day. Any other progress shows
            // "today" or the item description.
            if(SignData.isSignType(signData)){
                if(item.getProgress().equalsIgnoreCase(SignItem.PROCESSING)){
                    holder.tv1.setText("立即领取");
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon2(),holder.ivu,null);
                }else if(item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_DELIVERED)){
                    holder.tv1.setText("已领取");
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon1(),holder.ivu,null);
                }else if(item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_NOT_DELIVERED)){
                    if(today){
                        holder.tv1.setText("立即领取");
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon2(),holder.ivu,null);
                    }else{
                        holder.tv1.setText("已错过");
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon1(),holder.ivu,null);
                    }
                }
                else{
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon2(),holder.ivu,null);

                    if(today) holder.tv1.setText("今日");
                    else holder.tv1.setText(item.getDescription());
                }

                holder.tv2.setText("+"+item.getBenefitAmount());
                // Listeners are reinstalled on every bind so a recycled holder acts on its current
                // item, position and today flag; settings is read from the adapter at the moment
                // focus changes.
                holder.ivd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        VH.updateBtn(item,hasFocus,holder.ivd,settings,today);
                    }
                });
                // Sets the button image for the current focus state right away, because a recycled
                // view may already hold focus and then no focus change would fire.
                VH.updateBtn(item,holder.ivd.isFocused(),holder.ivd,settings,today);
                holder.ivd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Claims go to sign with the data index, not the adapter position, and are
                        // logged only when a listener is set. Other states only show a message,
                        // and a progress matching no branch does nothing.
                        if(validClick()) {
                            boolean processing = item.getProgress().equalsIgnoreCase(SignItem.PROCESSING);
                            boolean claimableToday = item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_NOT_DELIVERED)&&today;
                            boolean notJoined = item.getProgress().equalsIgnoreCase(SignItem.NOT_JOIN);
                            boolean missed = item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_NOT_DELIVERED)&&!today;
                            boolean prizeFailed = item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_PRIZE_FAILED);
                            if (claimableToday || prizeFailed) {
                                if (onClickListener != null) {
                                    onClickListener.sign(item,position);
                                    NggUt.btnClick("Button_Receive","");
                                }
                            }else if(processing||notJoined){
                                if(onClickListener != null)
                                    onClickListener.showToast("完成当日抽奖才可领取积分哦");
                            } else if(missed) {
                                if(onClickListener != null)
                                    onClickListener.showToast("已错过了\n今天不要忘记领取哦");
                            } else if(item.getProgress().toLowerCase().contains(SignItem.COMPLETED)){
                                if(onClickListener != null)
                                    onClickListener.showToast("你已领取过了");
                            }
                        }
                    }
                });
            }else{
                // In the draw layout a cell is a draw (chest) cell when the configured
                // drawPositions entry at its data index equals 1.
                boolean isDraw = false;
                // Catching Throwable turns a missing page config, a null array or an index past
                // the end into a plain cell. For example, drawPositions {0, 0, 1} makes item 2 a
                // draw cell and item 5 a plain one.
                try{
                    isDraw = settings.getPageConfig().getDrawPositions()[position]==1;
                }catch (Throwable t){
                    isDraw = false;
                    t.printStackTrace();
                }

                // Draw cells use icons 5 to 7 and plain cells use icons 3 and 4. The
                // COMPLETED_NOT_DELIVERED test comes before the substring test, so it wins when
                // both match.
                if(isDraw){
                    if(item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_NOT_DELIVERED)){
                        holder.tv1.setText("立即开箱");
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon6(),holder.ivu,null);
                    }else if(item.getProgress().toLowerCase().contains(SignItem.COMPLETED)){
                        holder.tv1.setText("已抽奖");
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon7(),holder.ivu,null);
                    }
                    else{
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon5(),holder.ivu,null);
                        if(today) holder.tv1.setText("今日");
                        else holder.tv1.setText(item.getDescription());
                    }
                }else{
                    if(today) holder.tv1.setText("今日");
                    else holder.tv1.setText(item.getDescription());
                    if(item.getProgress().toLowerCase().contains(SignItem.COMPLETED)) {
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon4(),
                                holder.ivu, null);
                    }
                    else {
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignIcon3(),
                                holder.ivu, null);
                    }

                }
                // The copy exists because isDraw is reassigned above, so the inner classes cannot
                // capture it.
                boolean finalIsDraw = isDraw;
                holder.ivd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        VH.updateBtnForDraft(item,hasFocus,holder.ivd,settings,finalIsDraw);
                    }
                });
                VH.updateBtnForDraft(item,holder.ivd.isFocused(),holder.ivd,settings,isDraw);
                holder.ivd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same claim rule as the sign layout, but the click is logged
                        // before sign is called. Anything not claimable, processing or not joined,
                        // including COMPLETED_NOT_DELIVERED on another day, ends in the last
                        // branch. There, draw cells whose progress contains COMPLETED report the
                        // chest as opened and the rest report already signed in.
                        if(validClick()) {
                            boolean processing = item.getProgress().equalsIgnoreCase(SignItem.PROCESSING);
                            boolean claimableToday = item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_NOT_DELIVERED) && today;
                            boolean notJoined = item.getProgress().equalsIgnoreCase(SignItem.NOT_JOIN);
                            boolean prizeFailed = item.getProgress().equalsIgnoreCase(SignItem.COMPLETED_PRIZE_FAILED);
                            if (claimableToday || prizeFailed) {
                                if (onClickListener != null) {
                                    NggUt.btnClick("Button_DrawLuck", "");
                                    onClickListener.sign(item, position);
                                }
                            } else if (processing || notJoined) {
                                if (onClickListener != null)
                                    onClickListener.showToast("连续抽奖几日可开宝箱哦");
                            } else {
                                if (item.getProgress().toLowerCase().contains(SignItem.COMPLETED) && finalIsDraw) {
                                    if (onClickListener != null)
                                        onClickListener.showToast("已经开过宝箱了");
                                } else {
                                    if (onClickListener != null)
                                        onClickListener.showToast("已经签到过了");
                                }
                            }
                        }
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // Returns zero without data, so the spacer never shows alone; otherwise adds one slot for
        // the spacer at position 0.
        if(signData == null || signData.getData()==null) return 0;
        return signData.getData().size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return TYPE_SPACER;
        else
            return TYPE_NORMAL;
    }

    /**
     * Optional; every use checks for null, so without a listener claims and messages are dropped.
     */
    OnClickListener onClickListener;

    /**
     * sign receives the SignItem and its data index, not the adapter position; showToast receives
     * the message text for the user.
     */
    public interface OnClickListener{
        void sign(SignItem data, int ithPosition);
        void showToast(String msg);
    }
    public void setOnClickListener(OnClickListener l){
        this.onClickListener = l;
    }

    SignData signData;
    NGameSettings settings;
    /**
     * Fallback colours, used until updateData parses the configured ones.
     */
    int progressColor = Color.parseColor("green");
    int noProgressColor = Color.parseColor("blue");
    /**
     * Data index of today's item, or -1; it is set only by setTodayIndex.
     */
    private int todayIndex = -1;
    /**
     * View type ids; any two distinct values work, since only getItemViewType and
     * onCreateViewHolder compare them.
     */
    private int TYPE_SPACER = 1;
    private int TYPE_NORMAL = 2;

    /**
     * Holds one cell's views. Binding position 0 reads none of the looked-up views, only isToday.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView ivu;
        ImageView ivd;
        TextView tv1;
        TextView tv2;
        View left;
        View right;
        /**
         * Set on each bind and read by viberate to decide whether to animate.
         */
        boolean isToday = false;
        public VH(View itemView) {
            super(itemView);
            ivd = itemView.findViewById(R.id.iv_d1);
            ivu = itemView.findViewById(R.id.iv_u1);
            tv1 = itemView.findViewById(R.id.btn_tv1);
            tv2 = itemView.findViewById(R.id.sig_info);
            left = itemView.findViewById(R.id.left_bar);
            right = itemView.findViewById(R.id.right_bar);
        }

        /**
         * Picks the bottom button image, using the first of each pair when focused. It uses
         * btn3/btn4 for PROCESSING and for COMPLETED_NOT_DELIVERED on today, btn1/btn2 for
         * NOT_JOIN, and btn5/btn6 for everything else, including a missed day.
         */
        public static void updateBtn(SignItem item, boolean focused, ImageView iv, NGameSettings settings, boolean isToday) {
            if(SignItem.PROCESSING.equalsIgnoreCase(item.getProgress())) {
                    if (focused)
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn3(), iv, null);
                    else
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn4(), iv, null);

            }else if(SignItem.NOT_JOIN.equalsIgnoreCase(item.getProgress())) {
                    if (focused)
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn1(), iv, null);
                    else
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn2(), iv, null);
            }else if(SignItem.COMPLETED_NOT_DELIVERED.equalsIgnoreCase(item.getProgress())){
                if(isToday){
                    if (focused)
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn3(), iv, null);
                    else
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn4(), iv, null);
                }else {
                    if (focused)
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn5(), iv, null);
                    else
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn6(), iv, null);
                }
            }else{
                if (focused)
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn5(), iv, null);
                else
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn6(), iv, null);
            }
        }

        /**
         * Draw-layout counterpart, where isDraft receives the cell's isDraw flag. It uses
         * btn3/btn4 only for COMPLETED_NOT_DELIVERED on a draw cell, and btn1/btn2 for that state
         * on a plain cell and for NOT_JOIN or PROCESSING. Everything else gets btn5/btn6.
         */
        public static void updateBtnForDraft(SignItem item, boolean focused, ImageView iv, NGameSettings settings, boolean isDraft) {
            if(SignItem.COMPLETED_NOT_DELIVERED.equalsIgnoreCase(item.getProgress())){
                if(isDraft){
                    if (focused)
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn3(), iv, null);
                    else
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn4(), iv, null);
                }else {
                    if (focused)
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn1(), iv, null);
                    else
                        NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn2(), iv, null);
                }
            }else if(SignItem.NOT_JOIN.equalsIgnoreCase(item.getProgress())||
                    SignItem.PROCESSING.equalsIgnoreCase(item.getProgress())
            ) {
                if (focused)
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn1(), iv, null);
                else
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn2(), iv, null);
            }else{
                if (focused)
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn5(), iv, null);
                else
                    NggDelegates.getImgDelegate().loadImage(settings.getPicConfig().getSignBtn6(), iv, null);
            }
        }
    }
}
