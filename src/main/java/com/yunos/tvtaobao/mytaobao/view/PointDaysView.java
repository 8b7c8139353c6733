/*
 * A ConstraintLayout compound view for one day cell of the points check-in strip. It reads a title
 * and an image from its XML attributes, inflates its own layout into itself and shows them. Later,
 * setSignPoint swaps the cell to its signed look.
 */
package com.yunos.tvtaobao.mytaobao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tvtaobao.mytaobao.R;

public class PointDaysView extends ConstraintLayout {
    private ImageView ivPointsDay;
    private TextView tvPointsDay;

    /**
     * Read from XML in initAttrs and applied once in initView; they are null and 0 when the
     * attributes are absent.
     */
    private String pointsDayTitle;
    private int pointsDayImage;

    public PointDaysView(Context context) {
        super(context);
        // initAttrs must run before initView, because initView pushes these field values into the
        // child views.
        initAttrs(context, null);
        initView(context);
    }

    public PointDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public PointDaysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_layout_points_days, this);
        ivPointsDay = (ImageView) findViewById(R.id.iv_points_day);
        tvPointsDay = (TextView) findViewById(R.id.tv_points_day);
        tvPointsDay.setText(pointsDayTitle);
        ivPointsDay.setImageResource(pointsDayImage);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, no values are found, so the title
        // stays null and the image id falls back to 0.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.PointDaysView);
        pointsDayTitle = attr.getString(R.styleable.PointDaysView_mtbPonitDaysTitle);
        pointsDayImage = attr.getResourceId(R.styleable.PointDaysView_mtbPonitDaysImage, 0);
        // The values are already copied into fields, so the array can be returned to the system
        // here.
        attr.recycle();
    }

    /**
     * Restyles the cell as signed with the orange colour resource, the shared sign string and the
     * signed drawable, replacing the title and image taken from XML.
     */
    public void setSignPoint(String days) {
        tvPointsDay.setTextColor(getResources().getColor(R.color.color_f9851f));
        tvPointsDay.setText(getResources().getString(R.string.ytsdk_all_taobao_point_sign));
        ivPointsDay.setImageResource(R.drawable.ponits_signed);
    }
}
