/*
 * Shows a paged grid of followed entries, either the DaRen list or the shop list as chosen by the
 * isDaRen argument, loading each page after a cursor. onCreateView reads the argument and builds
 * the grid; onResume reloads the shop list, while the DaRen list loads only when refresh is
 * called. getData resets the cursor, adapter, empty tip and header and then calls getMyFollowData,
 * which uses isRequestIng to keep requests from overlapping and sends the cursor held in
 * currentData. The success callback hands each page to the adapter, stops load-more once a short
 * or empty page arrives, and shows the empty tip when the first page is empty. onDestroy sends an
 * exposure hit naming the ids shown so far.
 */
package com.yunos.tvtaobao.mytaobao.fragment;

import android.app.Fragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalriria.android.recyclerviews.TvRecyclerViewB;
import com.yunos.tv.core.common.RequestListener;
import com.yunos.tv.core.util.Utils;
import com.yunos.tvtaobao.biz.activity.BaseActivity;
import com.yunos.tvtaobao.biz.listener.BizRequestListener;
import com.yunos.tvtaobao.biz.request.BusinessRequest;
import com.yunos.tvtaobao.biz.request.MyFollowBean;
import com.yunos.tvtaobao.mytaobao.R;
import com.yunos.tvtaobao.mytaobao.activity.MyFollowActivity;
import com.yunos.tvtaobao.mytaobao.adapter.MyFollowAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyFollowFragment extends Fragment implements TvRecyclerViewB.OnLoadMoreListener{
    private TvRecyclerViewB rvMyFollow;
    private LinearLayout llEmptyTip;
    private ImageView imgEmptyTip;
    private TextView tvEmptyTip;
    private MyFollowAdapter myFollowAdapter;
    private View headerView;
    /**
     * Stays true when there are no arguments; with arguments, onCreateView overwrites it, and
     * Bundle.getBoolean gives false when the key is absent.
     */
    private boolean isDaRen = true;//true:达人关注；false：店铺关注
    /**
     * Set before a request goes out and cleared in both callbacks; while it is true,
     * getMyFollowData returns at once, so a load-more fired during a request is dropped.
     */
    private boolean isRequestIng = false;
    /**
     * Sent with every request; a page shorter than this is taken as the last one.
     */
    private int pageSize = 20;
    /**
     * Grid column count, and also the row size that decides whether the no-more-data footer
     * appears.
     */
    private int spanCount = 5;
    /**
     * Last page received, or null before the first; its cursor is sent for the next page, and a
     * null value marks the next reply as the first page.
     */
    private MyFollowBean currentData;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_my_follow,container,false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isDaRen = arguments.getBoolean("isDaRen");
        }
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the shop list loads on resume; the DaRen list waits for refresh.
        if(!isDaRen) {
            getData();
        }
    }

    /**
     * With false, reloads from the first page; with true, finishes the hosting MyFollowActivity
     * when its page name contains "attention", and otherwise does nothing.
     */
    public void refresh(boolean isDaRenLoginCanceled) {
        if(!isDaRenLoginCanceled) {
            //达人我的关注登录取消的时候不刷新数据，直接退出
            getData();
        } else {
            if(getActivity() != null && getActivity() instanceof MyFollowActivity) {
                //若正在打开登录界面，点击mtop的返回按钮，退出我的关注界面
                String fullPageName = ((MyFollowActivity) getActivity()).getFullPageName();
                if(fullPageName.contains("attention")) {
                    getActivity().finish();
                }
            }
        }
    }

    private void getData() {
        // With no current page the next request sends a null cursor, so it fetches the first page,
        // and onSuccess treats the reply as the first page.
        currentData = null;
        llEmptyTip.setVisibility(View.GONE);
        myFollowAdapter.clear();
        // A short page from the previous load may have switched load-more off.
        rvMyFollow.setEnableLoadMore(true);
        if(headerView != null) {
            // The header moves with the grid through scrollBy, so it must go back to the origin
            // when the list is emptied.
            headerView.scrollTo(0, 0);
        }
        getMyFollowData();
    }

    private void initView(View view) {
        rvMyFollow = (TvRecyclerViewB) view.findViewById(R.id.rv_my_follow);
        llEmptyTip = (LinearLayout) view.findViewById(R.id.ll_empty_tip);
        imgEmptyTip = (ImageView) view.findViewById(R.id.img_empty_tip);
        tvEmptyTip = (TextView) view.findViewById(R.id.tv_empty_tip);
        llEmptyTip.setVisibility(View.GONE);
        if(isDaRen) {
            imgEmptyTip.setBackgroundResource(R.drawable.icon_daren_empty);
            tvEmptyTip.setText("你还有没关注过达人哦");

        } else {
            imgEmptyTip.setBackgroundResource(R.drawable.icon_shop_empty);
            tvEmptyTip.setText("你还有没关注过店铺哦");
        }
        rvMyFollow.setEnableLoadMore(true);
        rvMyFollow.setCanFocusOutVertical(true);
        rvMyFollow.setOnLoadMoreListener(this);
        rvMyFollow.setIsFirstChildFocus(false);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        // Ordinary items take one of the spanCount columns each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the footer spans the whole row
                if (myFollowAdapter.getItemViewType(position) == MyFollowAdapter.TYPE_FOOTER) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }

            }
        });
        rvMyFollow.setLayoutManager(gridLayoutManager);
        // Each cell gets dp_12 on the left and right, dp_68 below and nothing above, so
        // horizontally adjacent cells end up twice dp_12 apart.
        final int dp_12 = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        final int dp_68 = getResources().getDimensionPixelOffset(R.dimen.dp_68);
        rvMyFollow.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dp_68;
                outRect.left = dp_12;
                outRect.right = dp_12;
                outRect.top = 0;
            }
        });
        myFollowAdapter = new MyFollowAdapter((MyFollowActivity) getActivity());
        myFollowAdapter.setHasStableIds(true);
        rvMyFollow.setAdapter(myFollowAdapter);
        // Passes every scroll delta to the header so it moves in step with the grid.
        rvMyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(headerView != null) {
                    headerView.scrollBy(dx,dy);
                }
            }
        });
        // Keeps focus on the last item when right is pressed. tempPosition is the last item's
        // index: the count minus one, or minus two when isShowNoMoreData is true, leaving out one
        // trailing entry. For example, a count of 13 with the footer shown gives 11, so positions
        // 11 and 12 keep focus. Returning null in every other case leaves the search to the
        // default.
        rvMyFollow.setOnFocusSearchIntercept(new TvRecyclerViewB.OnFocusSearchIntercept() {
            @Override
            public View onInterceptFocusSearch(View focused, int direction) {
                View focusedView = null;
                if(direction == View.FOCUS_RIGHT) {
                    int position = rvMyFollow.getChildAdapterPosition(focused);
                    int tempPosition;
                    if (myFollowAdapter.isShowNoMoreData()) {
                        tempPosition = myFollowAdapter.getItemCount() - 2;
                    } else {
                        tempPosition = myFollowAdapter.getItemCount() - 1;
                    }
                    if(position >= (tempPosition)) {
                        return focused;
                    }
                }
                return focusedView;
            }
        });
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    private void getMyFollowData() {
        // Does nothing when the fragment is detached or while a request is running.
        if(getActivity() == null || isRequestIng) {
            return;
        }
        ((BaseActivity)getActivity()).OnWaitProgressDialog(true);
        isRequestIng = true;
        RequestListener<MyFollowBean> requestListener = new BizRequestListener<MyFollowBean>(new WeakReference<BaseActivity>((BaseActivity) getActivity())) {
            @Override
            public void onSuccess(MyFollowBean myFollowBean) {
                isRequestIng = false;
                // After detach only the flag is cleared and the page is dropped.
                if(getActivity() == null) {
                    return;
                }
                ((BaseActivity)getActivity()).OnWaitProgressDialog(false);
                // A page counts only when its list is non-empty and it carries a cursor; a list
                // with no cursor takes the else branch like an empty reply.
                if(myFollowBean != null && myFollowBean.getList() != null && myFollowBean.getList().size() != 0 && !TextUtils.isEmpty(myFollowBean.getCursor())) {
                    // A page shorter than pageSize is the last one, so load-more stops. The footer
                    // is shown only when that page fills more than one row: 3 items fit in one row
                    // of 5 and get no footer, while 8 items get one.
                    if(myFollowBean.getList().size() < pageSize) {
                        if(myFollowBean.getList().size() <= spanCount) {
                            myFollowAdapter.setShowNoMoreData(false);
                        } else {
                            myFollowAdapter.setShowNoMoreData(true);
                        }
                        rvMyFollow.setEnableLoadMore(false);
                    }
                    myFollowAdapter.setData(myFollowBean.getList(), isDaRen);
                    // Only on the first page, after layout, the first child becomes the view that
                    // focus returns to.
                    if(currentData == null) {
                        rvMyFollow.post(new Runnable() {
                            @Override
                            public void run() {
                                rvMyFollow.setLastFocusView(rvMyFollow.getChildAt(0));
                            }
                        });
                    }
                    currentData = myFollowBean;
                } else {
                    // An empty reply after earlier pages ends paging. Here the footer rule uses
                    // the whole list, so 4 followed entries get no footer and 25 get one.
                    if(currentData != null) {
                        if (myFollowAdapter.getMyFollowList() != null && myFollowAdapter.getMyFollowList().size() <= spanCount) {
                            myFollowAdapter.setShowNoMoreData(false);
                        } else {
                            myFollowAdapter.setShowNoMoreData(true);
                        }
                        rvMyFollow.setEnableLoadMore(false);
                        myFollowAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the tip set up in initView.
                        llEmptyTip.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean onError(int resultCode, String msg) {
                // Clearing the flag lets a later load-more or refresh try again.
                isRequestIng = false;
                if(getActivity() != null) {
                    ((BaseActivity) getActivity()).OnWaitProgressDialog(false);
                }
                return false;
            }

            @Override
            public boolean ifFinishWhenCloseErrorDialog() {
                return false;
            }
        };

        // Stays null for the first page.
        String cursor = null;
        if(currentData != null) {
            cursor = currentData.getCursor();
        }
        if(isDaRen) {
            BusinessRequest.getBusinessRequest().getMyFollowDaRenRequest(cursor, String.valueOf(pageSize), requestListener);
        } else {
            BusinessRequest.getBusinessRequest().getMyFollowShopRequest(cursor, String.valueOf(pageSize), requestListener);
        }
    }

    @Override
    public void onLoadMore() {
        getMyFollowData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports exposure of the leading entries. The first lastExposePosition of them are joined
        // as comma-separated ids, user ids for the DaRen list and shop ids otherwise; for example,
        // a position of 3 gives "u1,u2,u3". Any exception is printed and swallowed so teardown
        // carries on.
        try {
            if(myFollowAdapter != null && myFollowAdapter.getMyFollowList() != null) {
                StringBuffer sb= new StringBuffer();
                List<MyFollowBean.ListBean> myFollowList = myFollowAdapter.getMyFollowList();
                int lastExposePosition;
                // Capping at the list size keeps get(i) in range.
                if(myFollowAdapter.getLastExposePosition() < myFollowAdapter.getMyFollowList().size()) {
                    lastExposePosition = myFollowAdapter.getLastExposePosition();
                } else {
                    lastExposePosition = myFollowAdapter.getMyFollowList().size();
                }
                for(int i = 0;i < lastExposePosition;i++) {
                    MyFollowBean.ListBean myFollowBean = myFollowList.get(i);
                    if (isDaRen) {
                        sb.append(myFollowBean.getUserId());
                    } else {
                        sb.append(myFollowBean.getShopId());
                    }
                    // No comma follows the last id.
                    if(i < lastExposePosition - 1) {
                        sb.append(",");
                    }
                }
                if (isDaRen) {
                    if(getActivity() != null) {
                        Utils.utExposeHit(((MyFollowActivity) getActivity()).getFullPageName(), "Expose_darenlist", Utils.getProperties(new String[]{"user_id", sb.toString(), "spm", "a2o0j.13825944.darenlist"}));
                    }
                } else {
                    if(getActivity() != null) {
                        Utils.utExposeHit(((MyFollowActivity) getActivity()).getFullPageName(), "Expose_shoplist", Utils.getProperties(new String[]{"daren_id", sb.toString(), "spm", "a2o0j.13825944.shoplist"}));
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
