// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls: a dialog
// with up to two linked option wheels (the second shows the list of the first's current item),
// on the app's own layout (WheelViews R.id.options1/2/3) or on a built-in one with cancel and
// confirm buttons; returnData() hands the current positions to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

import net.drarerio.app.R;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final View root;
    private final Dialog dialog;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<? extends T> items1 = Collections.emptyList();
    private List<? extends List<? extends T>> items2;
    private int selected1;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(options.layoutRes, null);
            if (options.customListener != null) {
                options.customListener.customLayout(root);
            }
        } else {
            root = builtInLayout(context);
        }
        wheel1 = root.findViewById(R.id.options1);
        wheel2 = root.findViewById(R.id.options2);
        WheelView wheel3 = root.findViewById(R.id.options3);
        // The third wheel is always hidden and setPicker takes at most two lists, unlike the
        // library's OptionsPickerView, which can link three wheels; the third position handed to
        // the listener is always 0 here.
        wheel3.setVisibility(View.GONE);
        wheel2.setVisibility(View.GONE);
        for (WheelView wheel : new WheelView[]{wheel1, wheel2, wheel3}) {
            wheel.setVisibleCount(options.itemsVisibleCount);
        }
        wheel1.setOnItemSelectedListener(index -> showSecond());

        // Bottom mode is also a Dialog in this stub, only placed at the bottom by show(); the
        // library instead adds the picker into the activity's own view tree.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
    }

    private View builtInLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int id : new int[]{R.id.options1, R.id.options2, R.id.options3}) {
            WheelView wheel = new WheelView(context);
            wheel.setId(id);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(wheels);
        return layout;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) is the list the second wheel shows while the first is at item i. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        wheel1.setItems(items1);
        wheel1.setCurrentItem(selected1);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        showSecond();
    }

    private void showSecond() {
        if (items2 == null) {
            return;
        }
        int index = wheel1.getCurrentItem();
        wheel2.setItems(index < items2.size() ? items2.get(index) : null);
        wheel2.setCurrentItem(0);
    }

    /** Puts the first wheel on this item (also before setPicker). */
    public void setSelectOptions(int option1) {
        selected1 = Math.max(option1, 0);
        wheel1.setCurrentItem(selected1);
        showSecond();
    }

    /** Fires the select listener with the wheels' current positions (nothing if there are no items). */
    public void returnData() {
        if (options.optionsSelectListener == null || items1.isEmpty()) {
            return;
        }
        int option2 = items2 == null ? 0 : wheel2.getCurrentItem();
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), option2, 0, root);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
