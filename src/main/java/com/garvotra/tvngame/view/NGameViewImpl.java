/*
 * Builds a 12-cell prize ring screen in code on the root layout and then updates it from messages.
 * setupViews adds the background, ring frame, cells, centre button, sign-in list, toast panel,
 * right-hand buttons, hint text and, last of all, the loading cover. The caller pushes state
 * through updateView, where each message type runs one private update path. Cells live in vhs by
 * ring index, and showView and updateKmGoods read the DisplayItem at each cell's index, so their
 * lists need at least 12 entries. The sign-in adapter is created by the first SIGN message and
 * reads the settings kept from INIT.
 */
package com.garvotra.tvngame.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvotra.tvngame.R;
import com.garvotra.tvngame.choose.ChooseAddressActivity;
import com.garvotra.tvngame.data.api.bean.NGameSettings;
import com.garvotra.tvngame.data.api.bean.SignData;
import com.garvotra.tvngame.data.api.bean.SignItem;
import com.garvotra.tvngame.data.viewdata.DisplayItem;
import com.garvotra.tvngame.data.viewdata.ToastData;
import com.garvotra.tvngame.delegate.ImageDelegate;
import com.garvotra.tvngame.delegate.NggDelegates;
import com.garvotra.tvngame.util.NggUt;
import com.garvotra.tvngame.util.TvBuyLog;
import com.garvotra.tvngame.view.adapter.SignAdapter;
import com.garvotra.tvngame.view.dialog.DrawDialog;
import com.garvotra.tvngame.view.hLayoutManager.MLayoutManager;
import com.zalriria.android.ui3.widget.UI3Toast;
import com.zalriria.common.login.listener.OnPickAddressListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every child view in fields, so later messages can change images, text and visibility
 * without lookups.
 */
public class NGameViewImpl implements NGameView {

    /**
     * Built on the constructing thread, so the toast hide runs on that thread's looper;
     * showImgToast and stop both clear its queue.
     */
    Handler toastHandler = new Handler();
    /**
     * Host layout that receives every child, and is handed btn, hrv, btn1 and btn3 through its
     * setters.
     */
    RootLayout root;
    /**
     * One VH per cell, added in order 0 to 11, so list position equals VH index; showHighLight
     * relies on this when it calls vhs.get(index).
     */
    List<VH> vhs;
    /**
     * Pixel sizes read once from dimension resources in the constructor; all layout maths below
     * works in these pixel values.
     */
    int cellSize, cellGap, ml1, loadingSize, mt1, dp64, signListHeight, nameTop, dp16, cellImageWidth, dp100;
    /**
     * btn is the centre draft button, bg the full-screen background, bgIv the loading cover and
     * ngame the ring frame image.
     */
    ImageView btn, bg, bgIv, ngame;
    LinearLayout ngameToast;
    TextView line1, line2, signtxt;
    ImageView btn1, btn2, btn3;
    /**
     * Image URLs filled in by INIT: draftBtnUrl for the focused centre button, rightBtn1 for a
     * focused right button.
     */
    String draftBtnUrl, rightBtn1;

    /**
     * Number of hideLoad(false) calls needed before the loading overlay goes away. The background
     * image callback in INIT counts once, and each HIDE_BG counts once. hideLoad(true), from
     * HIDE_BG_FORCE, hides it at once.
     */
    int apiCalls = 3;
    /**
     * Spinner shown with bgIv and hidden with it in hideLoad.
     */
    ProgressBar loading;

    /**
     * Image URL for a right button without focus, also set by INIT.
     */
    String rightBtn2;
    TvRecyclerView hrv;
    SignAdapter signAdapter;
    SignAdapter.OnClickListener listener;
    /**
     * Kept from the last INIT so each SIGN update can pass it to the adapter.
     */
    NGameSettings settingsFromInit;

    /**
     * The dimensions must be read before setupViews runs, since every layout param there is
     * computed from them.
     */
    public NGameViewImpl(RootLayout root) {
        this.root = root;
        vhs = new ArrayList<>();
        cellSize = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_132);
        cellGap = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_4);
        ml1 = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_64);
        loadingSize = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_180);
        mt1 = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_120);
        dp64 = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_64);
        signListHeight = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_104);
        nameTop = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_99);
        dp16 = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_16);
        cellImageWidth = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_120);
        dp100 = root.getContext().getResources().getDimensionPixelSize(R.dimen.values_dp_100);
        setupViews();
    }

    /**
     * btn is created by setupViews in the constructor, so the null check only matters if the field
     * is cleared later.
     */
    @Override
    public void setDraftAction(View.OnClickListener listener) {
        if (btn != null) {
            btn.setOnClickListener(listener);
        }
    }

    /**
     * Drops any pending toast hide, so a toast on screen at that moment is not hidden by the
     * timer.
     */
    @Override
    public void stop() {
        if (toastHandler != null) {
            toastHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clearing the queue first gives each toast a full 2000 ms: a second toast at 1500 ms stays up
     * until 3500 ms, not 2000 ms.
     */
    private void showImgToast(String text1, String text2) {
        toastHandler.removeCallbacksAndMessages(null);
        line1.setText(text1);
        line2.setText(text2);
        ngameToast.setVisibility(View.VISIBLE);

        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ngameToast.setVisibility(View.INVISIBLE);

            }
        }, 2000);
    }

    /**
     * Views are added in drawing order, since later children draw over earlier ones, so the
     * background goes first and the loading cover from showLoad goes last.
     */
    private void setupViews() {
        bg = new ImageView(root.getContext());
        // -1 by -1 is MATCH_PARENT both ways.
        ConstraintLayout.LayoutParams pbg = new ConstraintLayout.LayoutParams(-1, -1);
        root.addView(bg, pbg);
        ngame = new ImageView(root.getContext());
        // Sized to cover the whole ring: 5 cells and 4 gaps wide, 3 cells and 2 gaps high. With
        // cellSize = 132 and cellGap = 4 that is 676 by 404 px.
        ConstraintLayout.LayoutParams ngameParams = new ConstraintLayout.LayoutParams(cellSize * 5 + cellGap * 4, cellSize * 3 + cellGap * 2);
        // 0 is the parent id, so these margins place the frame from the screen's top-left corner.
        ngameParams.leftToLeft = 0;
        ngameParams.topToTop = 0;
        ngameParams.leftMargin = ml1;
        ngameParams.topMargin = mt1;
        root.addView(ngame, ngameParams);

        // The 12 cells run clockwise round a 5 by 3 grid: 0 to 4 along the top row, 5 and 6 down
        // the right column, 7 to 10 right to left along the bottom, 11 in the left middle. Each
        // step is one cell (cellSize) plus one gap (cellGap).
        setupDraftItem(0, ml1, mt1);
        // Cell 1 is one step right of cell 0: with ml1 = 64, cellSize = 132 and cellGap = 4 it
        // sits at x = 200.
        setupDraftItem(1, ml1 + cellSize * 1 + cellGap * 1, mt1);
        setupDraftItem(2, ml1 + cellSize * 2 + cellGap * 2, mt1);
        setupDraftItem(3, ml1 + cellSize * 3 + cellGap * 3, mt1);
        setupDraftItem(4, ml1 + cellSize * 4 + cellGap * 4, mt1);
        // Cells 5 and 6 share cell 4's x and go one and two steps down the right column.
        setupDraftItem(5, ml1 + cellSize * 4 + cellGap * 4, mt1 + cellSize + cellGap);
        setupDraftItem(6, ml1 + cellSize * 4 + cellGap * 4, mt1 + cellSize * 2 + cellGap * 2);
        setupDraftItem(7, ml1 + cellSize * 3 + cellGap * 3, mt1 + cellSize * 2 + cellGap * 2);
        setupDraftItem(8, ml1 + cellSize * 2 + cellGap * 2, mt1 + cellSize * 2 + cellGap * 2);
        setupDraftItem(9, ml1 + cellSize * 1 + cellGap * 1, mt1 + cellSize * 2 + cellGap * 2);
        setupDraftItem(10, ml1 + cellSize * 0 + cellGap * 0, mt1 + cellSize * 2 + cellGap * 2);
        setupDraftItem(11, ml1 + cellSize * 0 + cellGap * 0, mt1 + cellSize * 1 + cellGap * 1);

        btn = new ImageView(root.getContext());
        // Fills the hole inside the ring: 3 cells and 2 gaps wide (404 px with the sizes above)
        // and one cell high, placed at column 1, row 1.
        ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(cellSize * 3 + cellGap * 2, cellSize);
        p.leftToLeft = 0;
        p.topToTop = 0;
        p.leftMargin = ml1 + cellSize * 1 + cellGap * 1;
        p.topMargin = mt1 + cellSize + cellGap;
        root.addView(btn, p);
        root.setActionBtn(btn);
        btn.setFocusable(true);
        // The draft image shows only while focused; updateDraftBtn swaps it on each focus change.
        btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateDraftBtn(hasFocus);
            }
        });

        // 签到记录面板
        hrv = new TvRecyclerView(root.getContext());
        // Focus can leave the list up or down but not off its ends; the first child does not take
        // focus on entry.
        hrv.setCanFocusOutVertical(true);
        hrv.setCanFocusOutHorizontal(false);
        hrv.setIsFirstChildFocus(false);
        root.setTvrv(hrv);
        // Full width and signListHeight tall, pinned to the bottom with half of dp64 as margin.
        ConstraintLayout.LayoutParams prv = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, signListHeight);
        prv.leftToLeft = 0;
        prv.bottomToBottom = 0;
        prv.rightToRight = 0;
        prv.bottomMargin = dp64 / 2;
        root.addView(hrv, prv);
        // Lays the sign-in items out in one horizontal row, not reversed.
        RecyclerView.LayoutManager llo = new MLayoutManager(root.getContext(), LinearLayout.HORIZONTAL, false);
        hrv.setLayoutManager(llo);

        ngameToast = new LinearLayout(root.getContext());
        ngameToast.setOrientation(LinearLayout.VERTICAL);
        line1 = new TextView(root.getContext());
        line1.setIncludeFontPadding(false);
        line2 = new TextView(root.getContext());
        line2.setIncludeFontPadding(false);

        // Integer maths: dp100 = 100 px gives a 400 by 160 px toast. All four constraints to the
        // parent centre it on screen.
        ConstraintLayout.LayoutParams toastP = new ConstraintLayout.LayoutParams(dp100 * 4, dp100 / 5 * 8);
        // The toast panel stacks line1 over line2 on a drawable background; line1 uses the larger
        // text.
        toastP.leftToLeft = 0;
        toastP.rightToRight = 0;
        toastP.topToTop = 0;
        toastP.bottomToBottom = 0;
        ngameToast.setBackgroundResource(R.drawable.ui3wares_tvtoast_linear_layout_bg);
        // dp16 is 16dp in pixels, so dp16 / 16 * n gives n dp in pixels. For example, with dp16 =
        // 32 px, dp36 = 72 px.
        int dp36 = (int) (dp16 * 1.0f / 16f * 36f);
        int dp22 = (int) (dp16 * 1.0f / 16f * 22f);
        int dp44 = (int) (dp16 * 1.0f / 16f * 44f);
        int dp14 = (int) (dp16 * 1.0f / 16f * 14f);
        line1.setTextColor(Color.WHITE);
        line1.setGravity(Gravity.CENTER);
        line2.setTextColor(Color.WHITE);
        line2.setGravity(Gravity.CENTER);
        // Sizes are given in pixels, so the dp values computed above apply without further
        // scaling.
        line1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp36);
        line2.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp22);
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p1.topMargin = dp44;
        ngameToast.addView(line1, p1);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p2.topMargin = dp14;
        ngameToast.addView(line2, p2);
        // INVISIBLE keeps the panel's layout space, so showing it later causes no relayout of its
        // neighbours.
        ngameToast.setVisibility(View.INVISIBLE);
        root.addView(ngameToast, toastP);

        // 右边三个按钮
        View btns = LayoutInflater.from(root.getContext()).inflate(R.layout.right_btns, root, false);
        // Inflated without attaching, then added with its own params: 5 * dp100 wide, anchored
        // bottom-right, 2 * dp100 above the bottom edge.
        ConstraintLayout.LayoutParams btnsP1 = new ConstraintLayout.LayoutParams(dp100 * 5, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        btnsP1.rightToRight = 0;
        btnsP1.bottomToBottom = 0;
        btnsP1.bottomMargin = dp100 * 2;
        // The three buttons come from the inflated layout by id; their images and clicks are set
        // later by INIT.
        btn1 = btns.findViewById(R.id.r_btn1);
        btn2 = btns.findViewById(R.id.r_btn2);
        btn3 = btns.findViewById(R.id.r_btn3);

        root.setBtn1(btn1);
        root.setBtn3(btn3);
        root.addView(btns, btnsP1);

        // 签到Hint
        signtxt = new TextView(root.getContext());
        // The hint sits at the left edge, in line with the ring, just above the bottom area by the
        // margin below.
        ConstraintLayout.LayoutParams sP = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        sP.leftToLeft = 0;
        sP.bottomToBottom = 0;
        // cellGap / 2 * 3 truncates first. With cellSize = 132 and cellGap = 4 this is 132 + 6 =
        // 138 px.
        sP.bottomMargin = cellSize + cellGap / 2 * 3;
        sP.leftMargin = ml1;
        root.addView(signtxt, sP);
        signtxt.setTextColor(Color.WHITE);
        signtxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.getResources().getDimensionPixelSize(R.dimen.values_sp_20));

        // Called last so bgIv and the spinner cover every view added before them.
        showLoad();
    }

    /**
     * Covers the screen with a bundled image and centres a loadingSize spinner until hideLoad
     * removes both.
     */
    private void showLoad() {
        bgIv = new ImageView(root.getContext());
        ConstraintLayout.LayoutParams bgP = new ConstraintLayout.LayoutParams(-1, -1);
        root.addView(bgIv, bgP);
        bgIv.setImageResource(R.drawable.garvotra_ngg_bg);
        loading = new ProgressBar(root.getContext());
        ConstraintLayout.LayoutParams loadP = new ConstraintLayout.LayoutParams(loadingSize, loadingSize);
        loadP.leftToLeft = 0;
        loadP.rightToRight = 0;
        loadP.topToTop = 0;
        loadP.bottomToBottom = 0;
        root.addView(loading, loadP);
    }

    /**
     * Counts down from apiCalls = 3: the INIT image callback makes it 2, the first HIDE_BG 1, the
     * second 0, which hides the cover. Forced calls hide at once and leave the counter as it is.
     */
    private void hideLoad(boolean force) {
        if (force) {
            bgIv.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        } else {
            apiCalls--;
            TvBuyLog.d("dddd", "hideLoad:" + apiCalls);
            // Uses <= 0, so extra calls after the count reaches zero just set GONE again.
            if (apiCalls <= 0 && bgIv != null) {
                bgIv.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts with the normal image. Focus swaps to the focus image and back. The URLs are read
     * when focus changes, so values set later by INIT take effect.
     */
    private void setupRightBtnFocus(ImageView iv) {
        // Called from INIT, so each INIT replaces the focus listener and reloads the normal image.
        iv.setFocusable(true);
        iv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    NggDelegates.getImgDelegate().loadImage(rightBtn1, iv, null);
                } else {
                    NggDelegates.getImgDelegate().loadImage(rightBtn2, iv, null);
                }
            }
        });
        NggDelegates.getImgDelegate().loadImage(rightBtn2, iv, null);
    }

    /**
     * Builds one cell with six children in a fixed order: image, name, km background, km image,
     * coupon text, highlight. VH reads them by child position 0 to 5, so that order must be kept.
     */
    private void setupDraftItem(int index, int ml, int mt) {
        RelativeLayout v = new RelativeLayout(root.getContext());
        ImageView iv = new ImageView(root.getContext());
        // Main image is cellImageWidth by dp100, centred at the top of the cell.
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(cellImageWidth, dp100);
        p2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        v.addView(iv, p2);
        TextView tv = new TextView(root.getContext());
        RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp16);
        // Name text sits below the image at nameTop.
        p3.topMargin = nameTop;
        v.addView(tv, p3);

        ImageView kmbg = new ImageView(root.getContext());
        RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(ml1, ml1);
        p4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Integer division happens before the multiply. dp16 = 16 px gives 12 px, and 18 px also
        // gives 12 px. The km image below sits at dp16 / 4 * 5, which is 20 px for 16.
        p4.topMargin = dp16 / 4 * 3;
        v.addView(kmbg, p4);

        ImageView kmiv = new ImageView(root.getContext());
        RelativeLayout.LayoutParams p5 = new RelativeLayout.LayoutParams(ml1, ml1);
        p5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The km image sits 8 px lower than its background when dp16 = 16.
        p5.topMargin = dp16 / 4 * 5;
        v.addView(kmiv, p5);

        TextView kmCouponTv = new TextView(root.getContext());
        RelativeLayout.LayoutParams p7 = new RelativeLayout.LayoutParams(-1, -2);
        // Coupon text spans the cell width at dp16 * 5; its size dp16 / 8 * 7 is 14 px when dp16 =
        // 16.
        p7.topMargin = dp16 * 5;
        kmCouponTv.setTextColor(Color.WHITE);
        kmCouponTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp16 / 8 * 7);
        kmCouponTv.setGravity(Gravity.CENTER);
        kmCouponTv.setIncludeFontPadding(false);
        v.addView(kmCouponTv, p7);

        // Added last so it draws over the whole cell; VH hides it at first.
        ImageView highlight = new ImageView(root.getContext());
        RelativeLayout.LayoutParams p8 = new RelativeLayout.LayoutParams(-1, -1);
        v.addView(highlight, p8);
        highlight.setBackgroundResource(R.drawable.white_bg2);

        // Each cell is cellSize square, placed by margins from the parent's top-left.
        ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(cellSize, cellSize);
        p.leftToLeft = 0;
        p.topToTop = 0;
        p.leftMargin = ml;
        p.topMargin = mt;
        root.addView(v, p);
        // Built after all children exist, since the VH constructor reads them by position.
        VH vh = new VH(v);
        vh.setIndex(index);
        vhs.add(vh);
    }

    @Override
    public Context getContext() {
        return root.getContext();
    }

    /**
     * For each cell, reads the item at the cell's index. A bad or null colour string is caught and
     * the old colour kept. Non-km cells get a lottery name and picture; km cells get only a name
     * here, and their images come from updateKmGoods. Highlight follows the item's flag each time.
     */
    @Override
    public void showView(List<DisplayItem> list) {
        for (VH vh : vhs) {
            DisplayItem item = list.get(vh.getIndex());
            try {
                vh.tv.setTextColor(Color.parseColor(item.getTxtColor()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (!item.isKm()) {
                vh.tv.setText(item.getLotteryConfig().getLotteryName());
                NggDelegates.getImgDelegate().loadImage(item.getLotteryConfig().getLotteryPic(), vh.iv, null);
            } else {
                if (item.isZtc()) {
                    vh.tv.setText(item.getKmName());
                } else {
                    vh.tv.setText(item.getKmName2());
                }
            }
            if (item.isHighLight()) {
                showHighLight(vh.getIndex(), true);
            } else {
                showHighLight(vh.getIndex(), false);
            }
        }
    }

    @Override
    public void showLoading(boolean loading) {

    }

    /**
     * Only indexes below vhs.size() are applied; larger ones are ignored.
     */
    @Override
    public void showHighLight(int index, boolean highLight) {
        if (vhs != null && vhs.size() > index) {
            if (highLight) {
                vhs.get(index).highlight.setVisibility(View.VISIBLE);
            } else {
                vhs.get(index).highlight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateView(Message message) {
        // The message codes come from NGameView; unknown codes fall through to default and change
        // nothing.
        switch (message.what) {
            case HIGH_LIGHT:
                // arg1 is shown before arg2 is hidden, so arg1 = 3 and arg2 = 2 moves the
                // highlight from cell 2 to cell 3; if both are equal, the cell ends hidden.
                int on = message.arg1;
                int off = message.arg2;
                showHighLight(on, true);
                showHighLight(off, false);
                break;
            case INIT://初始化初始信息
                final NGameSettings setting = (NGameSettings) message.obj;
                // Stored because updateSignList passes it to the adapter. A SIGN message that
                // arrives before this one hands the adapter null settings.
                settingsFromInit = setting;
                // Success, failure and cancel all call hideLoad(false), so this image counts once
                // toward apiCalls whatever its result.
                String bgUrl = setting.getPicConfig().getBackgroundPic();
                NggDelegates.getImgDelegate().loadImage(bgUrl, bg, new ImageDelegate.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, String failReason) {
                        hideLoad(false);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        hideLoad(false);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        hideLoad(false);

                    }
                });
                String nGame = setting.getPicConfig().getNgame();
                NggDelegates.getImgDelegate().loadImage(nGame, ngame, null);
                // URLs are stored before the button updates below, which read them.
                draftBtnUrl = setting.getPicConfig().getDraftbtn();
                rightBtn1 = setting.getPicConfig().rightBtnFocus;
                rightBtn2 = setting.getPicConfig().rightBtnNormal;
                // Applies the image for the current focus state at once, since the focus listener
                // fires only on a change.
                updateDraftBtn(btn.isFocused());
                setupRightBtnFocus(btn1);
                setupRightBtnFocus(btn2);
                setupRightBtnFocus(btn3);
                // An empty or null hint hides the text view.
                if (!TextUtils.isEmpty(settingsFromInit.getPageConfig().getSignHint())) {
                    signtxt.setText(settingsFromInit.getPageConfig().getSignHint());
                } else {
                    signtxt.setVisibility(View.GONE);
                }
                // Each right button logs a click, then asks the transition delegate to open a
                // target: TO_KEY names it and a second key carries its URL from the page config.
                // No delegate means no action.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NggDelegates.getTransitionDelegate() != null) {
                            NggUt.btnClick("Button_CardBag", "");
                            Map<String, Serializable> p = new HashMap<>();
                            p.put("TO_KEY", "TO_NGAME_kaquan");
                            p.put("TO_NGAME_kaquan_Key", setting.getPageConfig().getLeftBtnUrl());
                            NggDelegates.getTransitionDelegate().performTransition(getContext(), p);
                        }
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NggDelegates.getTransitionDelegate() != null) {
                            NggUt.btnClick("Button_GameRules", "");
                            Map<String, Serializable> p = new HashMap<>();
                            p.put("TO_KEY", "TO_NGAME_guize");
                            p.put("TO_NGAME_guize_Key", setting.getPageConfig().getMiddleBtnUrl());
                            NggDelegates.getTransitionDelegate().performTransition(getContext(), p);
                        }
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NggDelegates.getTransitionDelegate() != null) {
                            NggUt.btnClick("Button_PointsExchange", "");
                            Map<String, Serializable> p = new HashMap<>();
                            p.put("TO_KEY", "TO_NGAME_jifeng");
                            p.put("TO_NGAME_jifeng_Key", setting.getPageConfig().getRightBtnUrl());
                            NggDelegates.getTransitionDelegate().performTransition(getContext(), p);
                        }
                    }
                });
                break;
            case KM_UPDATE://初始化奖品
                // Loads km images and logs exposures first, then showView sets names, colours and
                // highlights; both read the list by cell index.
                List<DisplayItem> displayItemList = (List<DisplayItem>) message.obj;
                updateKmGoods(displayItemList);
                showView(displayItemList);
                break;
            case SIGN:
                // Creates the adapter on first use, then replaces its data.
                SignData signData = (SignData) message.obj;
                updateSignList(signData);
                break;
            case SIGN_ITEM:
                SignItem item = (SignItem) message.obj;
                int index = message.arg1;
                // Needs signAdapter, which only SIGN creates, so this message and
                // VIBERATE_ANIM must come after at least one SIGN.
                updateSignList(index, item);
                break;
            case SHOW_TOAST:
                // Shows the two lines for 2000 ms, restarting the timer if a toast is already
                // visible.
                ToastData data = (ToastData) message.obj;
                showImgToast(data.getLine1(), data.getLine2());
                break;
            case HIDE_BG:
                // Counts one load step; HIDE_BG_FORCE hides the cover at once.
                hideLoad(false);
                break;
            case HIDE_BG_FORCE:
                hideLoad(true);
                break;
            case VIBERATE_ANIM:
                // Also needs signAdapter from an earlier SIGN.
                signAdapter.viberate();
                break;
            default:
                break;
        }
    }

    /**
     * Fully transparent drawable, shown on the centre button without focus so only the ring image
     * shows through.
     */
    Drawable trans = new ColorDrawable(0);

    /**
     * With no URL nothing changes and the button keeps its current image; otherwise focus loads
     * the URL and loss of focus shows the transparent drawable.
     */
    private void updateDraftBtn(boolean focus) {
        if (!TextUtils.isEmpty(draftBtnUrl)) {
            if (focus) {
                NggDelegates.getImgDelegate().loadImage(draftBtnUrl, btn, null);
            } else {
                btn.setImageDrawable(trans);
            }
        }
    }

    /**
     * Sets images only for km cells; other cells are left to showView. A ztc cell loads its goods
     * picture into kmiv and its km background into iv.
     */
    private void updateKmGoods(List<DisplayItem> displayItemList) {
        for (VH vh : vhs) {
            DisplayItem item = displayItemList.get(vh.getIndex());
            // Each call logs one exposure for every ztc km cell, so sending KM_UPDATE again logs
            // them all again.
            if (item.isKm() && item.isZtc()) {
                NggDelegates.getImgDelegate().loadImage(item.getKmItem().getTbgoodslink(), vh.kmiv, null);
                NggDelegates.getImgDelegate().loadImage(item.getKmBg(), vh.iv, null);
                HashMap<String, String> p = new HashMap<>();
                p.put("item_id", item.getKmItem().getResourceid());
                p.put("seller_id", item.getKmItem().getSellerid());
                p.put("coupon_tye", "ztcItem");
                p.put("spm-cnt", "a2o0j.20087057");
                NggUt.expose("Expose_KM", p);
            }
            // For a non-ztc km cell, a missing coupon or other error is caught, which can leave
            // the cell partly updated.
            if (item.isKm() && !item.isZtc()) {
                try {
                    NggDelegates.getImgDelegate().loadImage(item.getKmCoupon().getItemPic(), vh.kmiv, null);
                    // Parsed as (-dp100) / 10, so dp100 = 100 px lifts the image 10 px.
                    vh.kmiv.setTranslationY(-dp100 / 10);
                    NggDelegates.getImgDelegate().loadImage(item.getKmBg2(), vh.iv, null);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Stored and read at click time by the adapter's wrapper in updateSignList, so it can be set
     * before or after the first SIGN.
     */
    @Override
    public void setSignAction(SignAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Registers a result listener under a shared key, then starts the address picker with the
     * prize id. On success it shows a centred toast and clears the current draw dialog.
     */
    @Override
    public void gotoPickAddress(String benefitId) {
        // In SDK mode the listener type comes from the login library and the activity is named by
        // string; otherwise the local listener type and an explicit class are used.
        if (NggDelegates.isSdk()) {
            NggDelegates.set("key_pickaddress_resultlistener", new OnPickAddressListener() {
                @Override
                public void onSuccess() {
                    UI3Toast toast = UI3Toast.makeToast(NGameViewImpl.this.getContext(), "地址选择成功\n15个工作日内寄出");
                    toast.getTextView().setGravity(Gravity.CENTER);
                    toast.show();
                    DrawDialog.clearCurrentDialog();
                }

                @Override
                public void onError(int i, String s) {

                }
            });
            Intent intent = new Intent();
            // The class name is resolved in the Context's own package; this branch also sends a
            // fromGame extra.
            intent.setClassName(getContext(), "com.garvotra.tvngame.choose.ChooseAddressActivity");
            intent.putExtra("inKindPrizeId", benefitId);
            intent.putExtra("fromGame", "npalace");
            intent.putExtra("sourceKey", "npalace");
            getContext().startActivity(intent);
        } else {
            NggDelegates.set("key_pickaddress_resultlistener", new com.garvotra.tvngame.choose.OnPickAddressListener() {
                @Override
                public void onSuccess() {
                    UI3Toast toast = UI3Toast.makeToast(NGameViewImpl.this.getContext(), "地址选择成功\n15个工作日内寄出");
                    toast.getTextView().setGravity(Gravity.CENTER);
                    toast.show();
                    DrawDialog.clearCurrentDialog();
                }

                @Override
                public void onError(int i, String s) {

                }
            });
            Intent intent = new Intent(getContext(), ChooseAddressActivity.class);
            intent.putExtra("inKindPrizeId", benefitId);
            intent.putExtra("sourceKey", "npalace");
            getContext().startActivity(intent);
        }
    }

    /**
     * Creates the adapter once and wraps the listener, so a null listener is skipped and one set
     * later is still used. Each call then gives the adapter new data plus the INIT settings and
     * refreshes all rows.
     */
    private void updateSignList(SignData signData) {
        if (signAdapter == null) {
            signAdapter = new SignAdapter(hrv);
            signAdapter.setOnClickListener(new SignAdapter.OnClickListener() {
                @Override
                public void sign(SignItem item, int index) {
                    if (listener != null) {
                        listener.sign(item, index);
                    }
                }

                @Override
                public void showToast(String content) {
                    if (listener != null) {
                        listener.showToast(content);
                    }
                }
            });
            hrv.setAdapter(signAdapter);
            // Turns off the default item animations once, when the adapter is first attached.
            hrv.closeDefaultAnimator();
        }
        signAdapter.updateData(signData, settingsFromInit);
        signAdapter.notifyDataSetChanged();
    }

    /**
     * Single-entry update; unlike the SignData overload it calls no notifyDataSetChanged here.
     */
    private void updateSignList(int index, SignItem item) {
        signAdapter.updateSignList(index, item);
    }

    /**
     * Holds one cell's child views and its ring position; the child order must match
     * setupDraftItem.
     */
    static class VH {
        int index;
        RelativeLayout holder;
        ImageView iv, kmbg, kmiv;
        TextView kmCouponTv, tv;
        ImageView highlight;

        /**
         * Casts each child by position, so a change in setupDraftItem's add order would break
         * these casts.
         */
        public VH(View holder) {
            this.holder = (RelativeLayout) holder;
            iv = (ImageView) this.holder.getChildAt(0);
            tv = (TextView) this.holder.getChildAt(1);
            kmbg = (ImageView) this.holder.getChildAt(2);
            kmiv = (ImageView) this.holder.getChildAt(3);
            kmCouponTv = (TextView) this.holder.getChildAt(4);
            highlight = (ImageView) this.holder.getChildAt(5);
            // Cells start without highlight until showView or HIGH_LIGHT turns it on.
            highlight.setVisibility(View.GONE);
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
