// Stand-in for SpringView's (com.liaoinstan.springview) load-more footer as the app names it: a
// plain text row shown under the content while it is pulled up.
package com.liaoinstan.springview.aliheader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.liaoinstan.springview.utils.DensityUtil;

public class AliFooter extends TextView {

    public AliFooter(Context context) {
        super(context);
        setText("加载更多");
        setTextColor(Color.GRAY);
        setGravity(Gravity.CENTER);
        setPadding(0, DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16));
    }
}
