/*
 * Each overload starts a Glide request tied to the view and loads into it. The callback overload
 * also reports the outcome, and the music overload adds a fixed rounding transform.
 */
package net.drarerio.app.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.drarerio.app.utils.exts.Act1;

/**
 * Shows images in ImageViews through Glide.
 */
public class ImageLoaderUtil {

    public static void displayImage(ImageView view, String url) {
        displayImage(view, url, View.NO_ID);
    }

    /** placeholderRes shows while loading and when the load fails; View.NO_ID for none. */
    public static void displayImage(ImageView view, String url, int placeholderRes) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        // View.NO_ID is -1, and the two-argument url overload passes it to mean no placeholder.
        if (placeholderRes != View.NO_ID) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        request.into(view);
    }

    public static void displayImage(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /** loaded learns whether an image is shown. */
    public static void displayImage(ImageView view, String url, Act1<Boolean> loaded) {
        // An empty or null url skips Glide entirely: the view is cleared and loaded hears false at
        // once, on the caller's thread.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            loaded.run(false);
            return;
        }
        Glide.with(view).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loaded.run(false);
                // Returning false leaves the usual failure handling to Glide; the listener only
                // adds the report.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loaded.run(true);
                // false again, so Glide still puts the drawable into the view itself.
                return false;
            }
        }).into(view);
    }

    /** A song's cover, rounded, with placeholderRes until it loads. */
    public static void displayMusicImage(ImageView view, String url, int placeholderRes) {
        // Here placeholderRes is not checked against View.NO_ID; it is always set as both
        // placeholder and error.
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new GlideRoundTransform(view.getContext())).into(view);
    }
}
