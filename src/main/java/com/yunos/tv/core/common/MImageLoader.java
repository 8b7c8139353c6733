package com.yunos.tv.core.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * The app's image loader, on Glide.
 */
public class MImageLoader {
    private static final MImageLoader instance = new MImageLoader();

    public static MImageLoader getInstance() {
        return instance;
    }

    public void displayImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void displayImage(Context context, String url, BitmapImageViewTarget target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }
}
