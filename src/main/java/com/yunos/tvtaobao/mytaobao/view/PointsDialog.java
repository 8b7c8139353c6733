/*
 * A full-screen dialog that shows the result of a points check-in. The constructors inflate the
 * layout, stretch the window and cache its views. The caller then passes a
 * TaobaoPointCheckinStatusBo to setSignPointsResult, which fills in the streak days, today's
 * points and tomorrow's points. Streaks of seven or more days swap the background, hide the day
 * cells and tomorrow's line, and move the points text lower. Shorter streaks mark the first N day
 * cells as signed. Focus starts on tomorrow's line, and clicking it closes the dialog.
 */
package com.yunos.tvtaobao.mytaobao.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tvtaobao.biz.request.bo.TaobaoPointCheckinStatusBo;
import com.yunos.tvtaobao.mytaobao.R;

public class PointsDialog extends Dialog {
    private ImageView LessThanSevenDays;
    private TextView tvPointsNum;
    private TextView tvPointsDay;
    private TextView tvTomorrowPoints;
    private ConstraintLayout clPointsDays;
    private PointDaysView pdvOne;
    private PointDaysView pdvTwo;
    private PointDaysView pdvThree;
    private PointDaysView pdvFour;
    private PointDaysView pdvFive;
    private PointDaysView pdvSix;
    private PointDaysView pdvSeven;
    private PointDaysView pdvSevenMore;

    /**
     * Kept for the string and dimension lookups in setDays, setPoints and setSignPointsResult.
     */
    private Context context;

    public PointsDialog(Context context) {
        super(context);
        initView(context);
    }

    public PointsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected PointsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The content must be set before findViews, or the findViewById calls there find nothing.
        // The window is then stretched so the dialog covers the whole screen.
        setContentView(R.layout.dialog_points_result);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViews();
    }

    private void findViews() {
        LessThanSevenDays = (ImageView) findViewById(R.id.Less_than_seven_days);
        tvPointsNum = (TextView) findViewById(R.id.tv_points_num);
        tvPointsDay = (TextView) findViewById(R.id.tv_points_day);
        pdvOne = (PointDaysView) findViewById(R.id.pdv_one);
        pdvTwo = (PointDaysView) findViewById(R.id.pdv_two);
        pdvThree = (PointDaysView) findViewById(R.id.pdv_three);
        pdvFour = (PointDaysView) findViewById(R.id.pdv_four);
        pdvFive = (PointDaysView) findViewById(R.id.pdv_five);
        pdvSix = (PointDaysView) findViewById(R.id.pdv_six);
        pdvSeven = (PointDaysView) findViewById(R.id.pdv_seven);
        pdvSevenMore = (PointDaysView) findViewById(R.id.pdv_seven_more);
        clPointsDays = (ConstraintLayout) findViewById(R.id.cl_points_days);
        tvTomorrowPoints = (TextView) findViewById(R.id.tv_tomorrow_points);
        // Gives tomorrow's line the initial focus, so the select or enter key reaches its click
        // listener without moving focus first.
        tvTomorrowPoints.requestFocus();


        tvTomorrowPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Null or empty days leaves the layout as inflated. Otherwise days must parse as an int; a
     * non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    private void setDays(String days) {
        if (!TextUtils.isEmpty(days)) {
            tvPointsDay.setText(context.getString(R.string.ytsdk_all_taobao_point_sign_days, days));
            int day = Integer.parseInt(days);
            // For example, "9" shows the more-than-seven background, hides the day grid and
            // tomorrow's line, and places the points text the dp_278 offset from the top.
            if (day >= 7) {
                LessThanSevenDays.setImageResource(R.drawable.bg_dialog_ponits_more_than_seven_days);
                // New params replace those from the XML, so only the start and top constraints and
                // the top margin set here apply. Both branches build the same params except for
                // the margin.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topMargin =  context.getResources().getDimensionPixelOffset(R.dimen.dp_278);
                tvPointsNum.setLayoutParams(layoutParams);
                clPointsDays.setVisibility(View.GONE);
                tvTomorrowPoints.setVisibility(View.GONE);
            } else {
                LessThanSevenDays.setImageResource(R.drawable.bg_dialog_ponits_seven_days);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_179);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                tvPointsNum.setLayoutParams(layoutParams);
                clPointsDays.setVisibility(View.VISIBLE);
                tvTomorrowPoints.setVisibility(View.VISIBLE);
                // Marks cells 1 through day as signed. For "3", the loop calls setSignPoint on
                // pdvOne, pdvTwo and pdvThree and leaves the rest as inflated; zero or a negative
                // value marks none.
                for (int i = 1; i <= day; i++) {
                    if (i == 1) {
                        pdvOne.setSignPoint("1");
                    } else if (i == 2) {
                        pdvTwo.setSignPoint("2");
                    } else if (i == 3) {
                        pdvThree.setSignPoint("3");
                    } else if (i == 4) {
                        pdvFour.setSignPoint("4");
                    } else if (i == 5) {
                        pdvFive.setSignPoint("5");
                    } else if (i == 6) {
                        pdvSix.setSignPoint("6");
                    } else if (i == 7) {
                        pdvSeven.setSignPoint("7");
                    }
                }
            }
        }
    }

    private void setPoints(String points) {
        if (!TextUtils.isEmpty(points)) {
            // Formats points into the string resource, then gives characters from index 2 up to
            // length-2 the sp_42 pixel size, so the first two and last two characters keep the
            // normal size. For a 10-character result the span covers indexes 2 to 7. A result
            // shorter than 4 characters puts the end before the start, and setSpan throws.
            String pointsResult = context.getString(R.string.ytsdk_all_taobao_point_get, points);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(pointsResult);
            AbsoluteSizeSpan ab = new AbsoluteSizeSpan(context.getResources()
                    .getDimensionPixelOffset(R.dimen.sp_42));
            stringBuilder.setSpan(ab, 2, pointsResult.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPointsNum.setText(stringBuilder);
        }
    }


    /**
     * 签到成功后设置UI
     *
     * @param taobaoPointCheckinStatusBo
     */
    public void setSignPointsResult(TaobaoPointCheckinStatusBo taobaoPointCheckinStatusBo) {
        // A null bo leaves the dialog as inflated. setDays and setPoints each skip their part when
        // their string is null or empty.
        if (taobaoPointCheckinStatusBo != null) {
            setDays(taobaoPointCheckinStatusBo.getDays());
            setPoints(taobaoPointCheckinStatusBo.getTodayPoints());
            // Tomorrow's line is filled even for streaks of seven or more, where setDays has
            // hidden it. An empty tomorrow value shows a fixed string resource instead of the
            // formatted amount.
            if (!TextUtils.isEmpty(taobaoPointCheckinStatusBo.getTomorrowPoints())) {
                tvTomorrowPoints.setText(
                        context.getString(R.string.ytsdk_all_taobao_point_tomorrow, taobaoPointCheckinStatusBo.getTomorrowPoints()));
            } else {
                tvTomorrowPoints.setText(context.getResources().getString(R.string.ytsdk_all_taobao_point_tomorrow_fight));
            }
        }
    }
}
