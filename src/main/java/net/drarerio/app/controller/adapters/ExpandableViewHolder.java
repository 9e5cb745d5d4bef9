/*
 * Caches a row's child views so that binding a reused list row again skips findViewById. get()
 * keeps a SparseArray from view id to view in the row's tag and fills it on the first lookup of
 * each id. The set methods fetch their view through get() and cast it to the widget they need. The
 * row's tag must hold nothing else, or the cast in get() fails.
 */
package net.drarerio.app.controller.adapters;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Finds a row's child views by id, keeping them in the row's tag so each is looked up once.
 */
public class ExpandableViewHolder {
    /**
     * One shared instance that holds no state, since each row's cache lives in that row's own tag.
     */
    private static final ExpandableViewHolder instance = new ExpandableViewHolder();

    public static ExpandableViewHolder getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public View get(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        // A null result from findViewById is stored but reads back as null, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(View convertView, int id, String text) {
        ((TextView) get(convertView, id)).setText(text);
    }

    public void setCheck(View convertView, int id, boolean checked) {
        ((CheckBox) get(convertView, id)).setChecked(checked);
    }

    public void setViewBack(View convertView, int id, int drawableRes) {
        get(convertView, id).setBackgroundResource(drawableRes);
    }

    /** Puts drawable at the right of the text (null removes it). */
    public void setImageTextRight(View convertView, int id, Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        ((TextView) get(convertView, id)).setCompoundDrawables(null, null, drawable, null);
    }
}
