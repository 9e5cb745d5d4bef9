/*
 * Inflates the fragment_house layout, or wraps an existing view from it, and holds its
 * LinearLayout root with ten children: three ImageViews, a ListView, a SpringView, an androidx
 * Toolbar and four TextViews. The inflate overloads end in bind, which looks the ten ids up in
 * declaration order. At the first lookup returning null it breaks out of its labelled block and
 * throws a NullPointerException carrying that field's name. Only when all ten are found does it
 * cast the root and call the private constructor, so every public field of a returned instance is
 * non-null and fixed.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.liaoinstan.springview.widget.SpringView;

import net.drarerio.app.R;

/**
 * 首页界面
 */
public final class FragmentHouseBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView havcEntry;

    @NonNull
    public final ImageView ivChart;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final ListView mList;

    @NonNull
    public final SpringView springview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFloor;

    @NonNull
    public final TextView tvHostName;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvOnline;

    private FragmentHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView havcEntry,
            @NonNull ImageView ivChart, @NonNull ImageView ivNews, @NonNull ListView mList,
            @NonNull SpringView springview, @NonNull Toolbar toolbar, @NonNull TextView tvFloor,
            @NonNull TextView tvHostName, @NonNull TextView tvNickName,
            @NonNull TextView tvOnline) {
        this.rootView = rootView;
        this.havcEntry = havcEntry;
        this.ivChart = ivChart;
        this.ivNews = ivNews;
        this.mList = mList;
        this.springview = springview;
        this.toolbar = toolbar;
        this.tvFloor = tvFloor;
        this.tvHostName = tvHostName;
        this.tvNickName = tvNickName;
        this.tvOnline = tvOnline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root parent-based LayoutParams
        // without attaching it; the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHouseBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        // Ten lookups run in order; with ivNews and tvOnline both absent, the error names ivNews
        // and the lookups after it are never made.
        missingId: {
            id = R.id.havc_entry;
            missingId = "havcEntry";
            ImageView havcEntry = rootView.findViewById(id);
            if (havcEntry == null) {
                break missingId;
            }

            id = R.id.ivChart;
            missingId = "ivChart";
            ImageView ivChart = rootView.findViewById(id);
            if (ivChart == null) {
                break missingId;
            }

            id = R.id.ivNews;
            missingId = "ivNews";
            ImageView ivNews = rootView.findViewById(id);
            if (ivNews == null) {
                break missingId;
            }

            id = R.id.mList;
            missingId = "mList";
            ListView mList = rootView.findViewById(id);
            if (mList == null) {
                break missingId;
            }

            id = R.id.springview;
            missingId = "springview";
            // SpringView comes from a third-party library; the assignment casts the found view, so
            // an id on some other class throws ClassCastException rather than reaching the null
            // check.
            SpringView springview = rootView.findViewById(id);
            if (springview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFloor;
            missingId = "tvFloor";
            TextView tvFloor = rootView.findViewById(id);
            if (tvFloor == null) {
                break missingId;
            }

            id = R.id.tvHostName;
            missingId = "tvHostName";
            TextView tvHostName = rootView.findViewById(id);
            if (tvHostName == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            missingId = "tvNickName";
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // The field name tvOnline differs from the id tv_online, and only the field name
            // appears in the error text.
            id = R.id.tv_online;
            missingId = "tvOnline";
            TextView tvOnline = rootView.findViewById(id);
            if (tvOnline == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all ten
            // children were found.
            return new FragmentHouseBinding((LinearLayout) rootView, havcEntry, ivChart, ivNews,
                    mList, springview, toolbar, tvFloor, tvHostName, tvNickName, tvOnline);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
