/*
 * Shows a titled single-choice list of StringModel rows at the bottom of the screen and passes the
 * chosen row to a callback on confirm. Tapping a row unchecks every row in the list, checks the
 * tapped one, stores it as the current choice and redraws. Confirm then reads that stored choice.
 */
package net.drarerio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.models.StringModel;
import net.wd.local.tiptool.util.ScreenUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.widget.cell.StringListCell;
import net.wd.local.tiptool.util.HintUtil;

public class StringWheelDialog extends Dialog {

    private ListViewAdapter<StringModel> adapter;

    /**
     * Starts null and is set only by a tap, so a row that arrives already checked does not count
     * as chosen until it is tapped.
     */
    private StringModel selModel;

    public StringWheelDialog(Activity activity, String title, List<StringModel> list, Act1<StringModel> act) {
        super(activity, R.style.DialogStyle);
        initView(activity, title, list, act);
    }

    private void initView(Activity activity, String title, List<StringModel> list, Act1<StringModel> act) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_list_sel, null);
        ListView mList = (ListView) JQ.$(layout, R.id.mList);
        TextView tvTitle = (TextView) JQ.$(layout, R.id.tvTitle);

        adapter = new ListViewAdapter<>(() ->
                new StringListCell(activity, selModel -> {
                    // Clears the flags on the caller's own models, so the checked state stays
                    // changed in that list after the dialog closes.
                    for (StringModel model : list) {
                        model.setChecked(false);
                    }
                    selModel.setChecked(true);
                    this.selModel = selModel;
                    adapter.notifyDataSetChanged();
                }));

        mList.setAdapter(adapter);

        tvTitle.setText(title);
        adapter.setList(list);

        layout.findViewById(R.id.tvCancl).setOnClickListener(v -> {
            dismiss();
        });

        layout.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Confirming without a choice shows a hint and keeps the dialog open.
            if (selModel == null){
                HintUtil.showHint("请选择要添加的动作");
                return;
            }
            act.run(selModel);
            dismiss();
        });

        setContentView(layout);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScrrenWidth(); //设置窗体宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); //添加动画
        // Not cancelable, so only cancel or a confirmed choice closes it.
        this.setCancelable(false);
    }
}
