/*
 * Holds typed references to the child views of the layout_time_task_item resource so callers can
 * read them as final fields instead of repeating id lookups. Both inflate overloads end in bind,
 * which looks up each required child by id and either builds the holder or throws, naming the
 * first child it could not find. The root is a SwipeMenuLayout. The holder keeps that root
 * privately for getRoot and separately exposes whichever view carries the rootView id.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.R;
import net.drarerio.app.widget.SlideButton;

public final class LayoutTimeTaskItemBinding implements ViewBinding {
    /**
     * Inflated root, returned by getRoot. It may be the same object as the public rootView field
     * when the root itself carries the rootView id, because findViewById also tests the view it is
     * called on.
     */
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView_;

    @NonNull
    public final RelativeLayout rlView;

    @NonNull
    public final com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView;

    @NonNull
    public final SlideButton slide;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the references
     * are stored as given, with no checks.
     */
    private LayoutTimeTaskItemBinding(@NonNull com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView_,
                                     @NonNull RelativeLayout rlView,
                                     @NonNull com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView,
                                     @NonNull SlideButton slide,
                                     @NonNull TextView tvDelete,
                                     @NonNull TextView tvEdit,
                                     @NonNull TextView tvName,
                                     @NonNull TextView tvTip) {
        this.rootView_ = rootView_;
        this.rlView = rlView;
        this.rootView = rootView;
        this.slide = slide;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public com.mcxtzhang.swipemenulib.SwipeMenuLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LayoutTimeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in this call, so the inflater uses parent only to build layout
        // params; attaching happens on the next line if asked. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_time_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeTaskItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Labelled block: missingId is set before each lookup, so a break leaves it naming the
        // view that failed. Lookups run in this order, so if both tvEdit and tvTip are absent the
        // message names tvEdit.
        missingId: {
            missingId = "rlView";
            RelativeLayout rlView = rootView.findViewById(R.id.rlView);
            if (rlView == null) {
                break missingId;
            }

            missingId = "rootView";
            com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView2 = rootView.findViewById(R.id.rootView);
            if (rootView2 == null) {
                break missingId;
            }

            missingId = "slide";
            SlideButton slide = rootView.findViewById(R.id.slide);
            if (slide == null) {
                break missingId;
            }

            missingId = "tvDelete";
            TextView tvDelete = rootView.findViewById(R.id.tvDelete);
            if (tvDelete == null) {
                break missingId;
            }

            missingId = "tvEdit";
            TextView tvEdit = rootView.findViewById(R.id.tvEdit);
            if (tvEdit == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tvTip);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The cast throws
            // ClassCastException if the view passed in is not a SwipeMenuLayout.
            return new LayoutTimeTaskItemBinding((com.mcxtzhang.swipemenulib.SwipeMenuLayout) rootView, rlView, rootView2, slide, tvDelete,
                    tvEdit, tvName, tvTip);
        }
        // Example: a root lacking the slide child yields "Missing required view with ID: slide".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
