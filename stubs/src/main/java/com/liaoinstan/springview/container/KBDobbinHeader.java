// Stand-in for SpringView's (com.liaoinstan.springview) refresh header as the app names it: a
// plain text row shown above the content while it is pulled down.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.liaoinstan.springview.utils.DensityUtil;

public class KBDobbinHeader extends TextView {

    public KBDobbinHeader(Context context) {
        super(context);
        setText("下拉刷新");
        setTextColor(Color.GRAY);
        setGravity(Gravity.CENTER);
        setPadding(0, DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16));
    }
}
