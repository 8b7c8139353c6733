/*
 * Loads images for the game module through MImageLoader. Without a listener it hands the URL and
 * view straight to the loader. With one, it uses a Glide bitmap target that sets the bitmap and
 * reports completion or failure, but only when the listener is an ImageLoadingListener; any other
 * listener type gets nothing. remove does nothing.
 */
package com.yunos.tvtaobao.mytaobao.ngg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvotra.tvngame.delegate.ImageDelegate;
import com.yunos.tv.core.common.MImageLoader;

public class ApkImgDelegate implements ImageDelegate {
    @Override
    public void loadImage(String url, final ImageView imageView, final Object listener) {
        try {
            if (listener == null) {
                MImageLoader.getInstance().displayImage(imageView.getContext(), url, imageView);
            } else {
                // The superclass sets the bitmap and the override sets it again before reporting
                // completion.
                MImageLoader.getInstance().displayImage(imageView.getContext(), url, new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(bitmap, transition);
                        imageView.setImageBitmap(bitmap);
                        if (listener instanceof ImageLoadingListener) {
                            ((ImageLoadingListener) listener).onLoadingComplete(url, imageView, bitmap);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        if (listener instanceof ImageLoadingListener) {
                            ((ImageLoadingListener) listener).onLoadingFailed(url, imageView, "");
                        }
                    }

                    // So is a load that fails.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener instanceof ImageLoadingListener) {
                            ((ImageLoadingListener) listener).onLoadingFailed(url, imageView, "");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception from the loader call is reported as a failure and not thrown.
            if (listener instanceof ImageLoadingListener) {
                ((ImageLoadingListener) listener).onLoadingFailed(url, imageView, "");
            }
        }


    }

    @Override
    public void remove(Context context, String s) {

    }


}
