/*
 * Loads URLs with Glide in three ways: straight into an ImageView, as a Bitmap into a target, or
 * as a BitmapDrawable with a placeholder, an error image, a fixed size and optional rounded
 * corners.
 */
package com.yunos.tv.core.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;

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

    /**
     * Loads at the given size ({width, height}) into the target, with a placeholder while loading
     * and an error image on failure; corners are rounded when cornerRadius is above 0.
     */
    public void displayImage(Context context, String url, CustomTarget<BitmapDrawable> target, int placeholder,
                             int error, int cornerRadius, int[] size) {
        // placeholder and error are drawable resource ids. size must hold at least two values,
        // width then height in pixels, for example {300, 200}.
        RequestOptions options = new RequestOptions().placeholder(context.getDrawable(placeholder))
                .error(context.getDrawable(error)).override(size[0], size[1]);
        // A cornerRadius of 0 or less leaves the corners square, while 12 rounds each corner by 12
        // pixels.
        if (cornerRadius > 0) {
            options = options.transform(new RoundedCorners(cornerRadius));
        }
        // as(BitmapDrawable.class) makes Glide decode to the type the target expects.
        Glide.with(context).as(BitmapDrawable.class).load(url).apply(options).into(target);
    }
}
