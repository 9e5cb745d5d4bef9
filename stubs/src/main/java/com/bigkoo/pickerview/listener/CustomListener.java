// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls:
// receives the root of a custom picker layout, so the app can wire its own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
