/*
 * Binds the music_control_btns resource to a holder of nine typed child references under a
 * LinearLayout root. These are six ImageViews, a nested LinearLayout and two FocusTextViews. Both
 * inflate overloads inflate the resource and call bind, which resolves the children in a fixed
 * order and throws on the first absent one. A returned holder therefore has every field populated.
 * Error messages use the camelCase field names, while lookups use the snake_case resource ids.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.security.FocusTextView;

public final class MusicControlBtnsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNextOne;

    @NonNull
    public final ImageView ivPicUrl;

    @NonNull
    public final ImageView ivPlayOne;

    @NonNull
    public final ImageView ivPreOne;

    @NonNull
    public final ImageView ivStopOne;

    @NonNull
    public final LinearLayout llMusicControl;

    @NonNull
    public final FocusTextView tvAuthorName;

    @NonNull
    public final FocusTextView tvMusicName;

    private MusicControlBtnsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
                                    @NonNull ImageView ivNextOne, @NonNull ImageView ivPicUrl,
                                    @NonNull ImageView ivPlayOne, @NonNull ImageView ivPreOne,
                                    @NonNull ImageView ivStopOne, @NonNull LinearLayout llMusicControl,
                                    @NonNull FocusTextView tvAuthorName,
                                    @NonNull FocusTextView tvMusicName) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivNextOne = ivNextOne;
        this.ivPicUrl = ivPicUrl;
        this.ivPlayOne = ivPlayOne;
        this.ivPreOne = ivPreOne;
        this.ivStopOne = ivStopOne;
        this.llMusicControl = llMusicControl;
        this.tvAuthorName = tvAuthorName;
        this.tvMusicName = tvMusicName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicControlBtnsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicControlBtnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the addView below
        // attaches it on request. A null parent combined with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.music_control_btns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicControlBtnsBinding bind(@NonNull View rootView) {
        String missingId;
        // Labelled block: missingId is overwritten before each lookup, so breaking out carries the
        // failed name to the throw. ivMore is checked first and tvMusicName last; if ivPicUrl and
        // tvAuthorName were both missing, ivPicUrl would be reported.
        missingId: {
            missingId = "ivMore";
            // The label "ivMore" differs from the id iv_more that is actually searched; keep both
            // in step when ids change.
            ImageView ivMore = rootView.findViewById(R.id.iv_more);
            if (ivMore == null) {
                break missingId;
            }

            missingId = "ivNextOne";
            ImageView ivNextOne = rootView.findViewById(R.id.iv_next_one);
            if (ivNextOne == null) {
                break missingId;
            }

            missingId = "ivPicUrl";
            ImageView ivPicUrl = rootView.findViewById(R.id.iv_pic_url);
            if (ivPicUrl == null) {
                break missingId;
            }

            missingId = "ivPlayOne";
            ImageView ivPlayOne = rootView.findViewById(R.id.iv_play_one);
            if (ivPlayOne == null) {
                break missingId;
            }

            missingId = "ivPreOne";
            ImageView ivPreOne = rootView.findViewById(R.id.iv_pre_one);
            if (ivPreOne == null) {
                break missingId;
            }

            missingId = "ivStopOne";
            ImageView ivStopOne = rootView.findViewById(R.id.iv_stop_one);
            if (ivStopOne == null) {
                break missingId;
            }

            missingId = "llMusicControl";
            // llMusicControl is resolved like any other child; bind does not check whether the
            // image views sit inside it.
            LinearLayout llMusicControl = rootView.findViewById(R.id.ll_music_control);
            if (llMusicControl == null) {
                break missingId;
            }

            missingId = "tvAuthorName";
            FocusTextView tvAuthorName = rootView.findViewById(R.id.tv_author_name);
            if (tvAuthorName == null) {
                break missingId;
            }

            missingId = "tvMusicName";
            FocusTextView tvMusicName = rootView.findViewById(R.id.tv_music_name);
            if (tvMusicName == null) {
                break missingId;
            }

            // All children were found; the cast throws ClassCastException if the root handed in is
            // not a LinearLayout.
            return new MusicControlBtnsBinding((LinearLayout) rootView, ivMore, ivNextOne, ivPicUrl,
                    ivPlayOne, ivPreOne, ivStopOne, llMusicControl, tvAuthorName, tvMusicName);
        }
        // Example: a root lacking iv_stop_one produces "Missing required view with ID: ivStopOne".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
