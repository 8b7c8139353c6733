/*
 * Shared entry point for image loading. loadImage delivers a Bitmap to a target, and displayImage
 * hands off to MImageLoader.
 */
package com.yunos.tv.core.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Glide for the app's views.
 */
public class GlideManager {
    private static final GlideManager instance = new GlideManager();

    public static GlideManager get() {
        return instance;
    }

    /** Loads a bitmap for a view into the target. */
    public void loadImage(View view, String url, CustomTarget<Bitmap> target) {
        // Glide.with(view) ties the request to the view's host, so the load stops when that host
        // is destroyed.
        Glide.with(view).asBitmap().load(url).into(target);
    }

    public void displayImage(Context context, String url, ImageView view) {
        MImageLoader.getInstance().displayImage(context, url, view);
    }
}
