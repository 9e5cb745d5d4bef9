/*
 * Creates a timed task or edits one passed in the "timeTask" extra: a name, a time of day, a set
 * of weekdays and a list of actions. doInitArgs fills any null nested part of the model, so later
 * code reads it without null checks, and hands the model's action list to TimeTaskViewModel, which
 * draws it. hour, minute and dates hold the edited state; the checkboxes and the time dialog
 * change them and call updateUI to redraw. On submit, addTask validates, writes the state into the
 * model and sends it through the view model; the callback registered in doLoadData closes the
 * screen with RESULT_OK on success.
 */
package net.drarerio.app.controller.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.models.ExecutionAction;
import net.drarerio.app.models.StringModel;
import net.drarerio.app.models.TimeTaskModel;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.viewModels.TimeTaskViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.dialog.StringWheelDialog;

public class AddTimedTaskActivity extends PEActivityBase {
    private TextView tvTitle, tvTimeTip, tvDateTip;
    private EditText edtName;
    private CheckBox cbx0, cbx1, cbx2, cbx3, cbx4, cbx5, cbx6;
    private LinearLayout llActions;
    private TextView btnSubmit;


    /**
     * -1 means not chosen yet; addTask refuses to save until both are zero or more, and updateUI
     * then shows no time.
     */
    private int hour = -1;//小时
    private int minute = -1;//分钟
    /**
     * Weekday codes as strings: "1" to "6" for Monday to Saturday and "7" for Sunday, matching the
     * checkbox mapping.
     */
    private List<String> dates;//星期
    private TimeTaskModel timeTaskModel;
    private TimeTaskViewModel vm;

    @Override
    protected void doInitArgs() {

        // Null when the extra is absent, which means a new task.
        timeTaskModel = (TimeTaskModel) getIntent().getSerializableExtra("timeTask");
        if (timeTaskModel == null) {
            timeTaskModel = new TimeTaskModel();
        }

        if (timeTaskModel.getCondition() == null) {
            timeTaskModel.setCondition(timeTaskModel.new TimeCondition());
        }

        if (timeTaskModel.getCondition().getContent() == null) {
            timeTaskModel.getCondition().setContent(timeTaskModel.new TimeContent());
        }

        if (timeTaskModel.getCondition().getContent().getAt() == null) {
            timeTaskModel.getCondition().getContent().setAt(timeTaskModel.new TimeContentAT());
        }

        if (timeTaskModel.getAction_list() == null) {
            timeTaskModel.setAction_list(timeTaskModel.new ActionList());
        }

        if (timeTaskModel.getAction_list().getExecutionActions() == null) {
            timeTaskModel.getAction_list().setExecutionActions(new ArrayList<>());
        }

        // Hands the model's action list to the view model, which draws it into llActions.
        vm = new TimeTaskViewModel(this, getLifecycle(),
                timeTaskModel.getAction_list().getExecutionActions(),
                TimeTaskViewModel.MODEL_TYPE.TIMETASK);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_time_task;
    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        edtName = (EditText) $(R.id.edtName);
        tvTimeTip = (TextView) $(R.id.tvTimeTip);
        tvDateTip = (TextView) $(R.id.tvDateTip);
        cbx0 = (CheckBox) $(R.id.cbx0);
        cbx1 = (CheckBox) $(R.id.cbx1);
        cbx2 = (CheckBox) $(R.id.cbx2);
        cbx3 = (CheckBox) $(R.id.cbx3);
        cbx4 = (CheckBox) $(R.id.cbx4);
        cbx5 = (CheckBox) $(R.id.cbx5);
        cbx6 = (CheckBox) $(R.id.cbx6);
        llActions = (LinearLayout) $(R.id.llActions);

        btnSubmit = (TextView) $(R.id.btnSubmit);

        tvTitle.setText("新建定时任务");
        btnSubmit.setText("保存");

        // A non-empty rule id marks an existing task, which is loaded into the form.
        if (!isEmpty(timeTaskModel.getRule_id())) {
            tvTitle.setText("查看/编辑任务");
            edtName.setText(timeTaskModel.getName());
            dates = timeTaskModel.getCondition().getContent().getWdaysArr();
            // When there is no array, the wdays string is split one character per day: "135" gives
            // ["1","3","5"]. This works because every code is a single digit.
            if (dates == null) {
                dates = new ArrayList<>();
                String wdays = timeTaskModel.getCondition().getContent().getAt().getWdays();
                for (int i = 0; i < wdays.length(); i++) {
                    dates.add(wdays.charAt(i) + "");
                }
            }

            if (dates != null)
                Collections.sort(dates);

            // The stored hour and min must be numeric strings, or parseInt throws.
            hour = Integer.parseInt(timeTaskModel.getCondition().getContent().getAt().getHour());
            minute = Integer.parseInt(timeTaskModel.getCondition().getContent().getAt().getMin());
        }


        // Runs before the checkbox listeners are attached, so setChecked here does not fire the
        // listener and rebuild dates.
        updateUI();

        cbx0.setOnCheckedChangeListener(listener);
        cbx1.setOnCheckedChangeListener(listener);
        cbx2.setOnCheckedChangeListener(listener);
        cbx3.setOnCheckedChangeListener(listener);
        cbx4.setOnCheckedChangeListener(listener);
        cbx5.setOnCheckedChangeListener(listener);
        cbx6.setOnCheckedChangeListener(listener);
        findViewById(R.id.llTime).setOnClickListener(clickListener);
        findViewById(R.id.ivAdd).setOnClickListener(clickListener);
        btnSubmit.setOnClickListener(clickListener);
    }

    @Override
    protected void doLoadData() {

        regist();

    }

    private void regist() {
        vm.registAddTaskWS(result -> {
            if (result) {
                Tip("保存成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The checks run in order; the first failure shows a tip and returns before anything in the
     * model changes.
     */
    private void addTask(TimeTaskModel timeTaskModel) {

        String name = edtName.getText().toString();
        if (isEmpty(name)) {
            Tip("请输入定时名称");
            return;
        }

        if (timeTaskModel.getAction_list() == null ||
                timeTaskModel.getAction_list().getExecutionActions() == null ||
                timeTaskModel.getAction_list().getExecutionActions().size() == 0) {
            Tip("请添加执行动作");
            return;
        }

        if (hour < 0 || minute < 0) {
            Tip("请选择开启时间");
            return;
        }

        if (dates == null || dates.size() == 0) {
            Tip("请选择重复时间");
            return;
        }

        timeTaskModel.setName(name);
        timeTaskModel.setActive("true");
        timeTaskModel.setVisible("true");
        // Owner, rule id and condition type are set only when empty, so an edited task keeps its
        // own values.
        if (isEmpty(timeTaskModel.getOwner()))
            timeTaskModel.setOwner("cloud_user");

        if (isEmpty(timeTaskModel.getRule_id()))
            timeTaskModel.setRule_id(UUID.randomUUID().toString());

        TimeTaskModel.TimeCondition condition = timeTaskModel.getCondition();
        if (isEmpty(condition.getType()))
            condition.setType("timer");

        TimeTaskModel.TimeContent content = condition.getContent();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");//设置日期格式
        // The moment of submit, written with millisecond precision.
        content.setTimeArr(df.format(Calendar.getInstance().getTime()));//当前时间 yyyy-MM-dd HH:mm:ss:SSS
        content.setWdaysArr(dates);

        TimeTaskModel.TimeContentAT at = content.getAt();
        at.setHour("" + hour);
        at.setMin("" + minute);
        // Codes are joined in list order: ["1","3","7"] gives "137".
        String wdays = "";
        for (String wday : dates) {
            wdays += wday;
        }
        at.setWdays(wdays);


        // Without a connection nothing is sent and no tip is shown, though the model has already
        // been filled.
        if (NetworkUtil.isConnected())
            vm.setimeTask(timeTaskModel);
    }

    private void updateUI() {
        if (dates != null && dates.size() > 0) {
            // cbx0 is Sunday ("7") and cbx1 to cbx6 are "1" to "6".
            cbx0.setChecked(dates.contains("7"));
            cbx1.setChecked(dates.contains("1"));
            cbx2.setChecked(dates.contains("2"));
            cbx3.setChecked(dates.contains("3"));
            cbx4.setChecked(dates.contains("4"));
            cbx5.setChecked(dates.contains("5"));
            cbx6.setChecked(dates.contains("6"));

            // Index 0 is Sunday, so code 7 is added first on its own and skipped in the loop:
            // ["1","3","7"] gives 周日，周一，周三.
            String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            String dateStr = "";
            if (dates.size() == 7) {
                dateStr = "每天";
            } else {
                if (dates.contains("7"))
                    dateStr += week[0] + "，";

                int date;
                for (int i = 0; i < dates.size(); i++) {
                    date = Integer.parseInt(dates.get(i));
                    if (date != 7)
                        dateStr += week[date] + "，";
                }
                // Drops the trailing separator; this branch always has at least one day, so the
                // string is never empty here.
                dateStr = dateStr.substring(0, dateStr.length() - 1);
            }
            tvDateTip.setText(dateStr);
        } else {
            tvDateTip.setText("永不");
        }


        // Marks 0-11 as am and 12-23 as pm but keeps 24-hour digits: 14:05 gives "pm 14:05 " and
        // 9:30 gives "am 09:30 ". An unset hour of -1 gives an empty string.
        String timeStr = "";
        if (hour >= 12) {
            timeStr += "pm ";
            timeStr += hour >= 10 ? hour : "0" + hour;
            timeStr += ":";
            timeStr += minute >= 10 ? minute : "0" + minute;
            timeStr += " ";
        } else if (hour >= 0) {
            timeStr += "am ";
            timeStr += hour >= 10 ? hour : "0" + hour;
            timeStr += ":";
            timeStr += minute >= 10 ? minute : "0" + minute;
            timeStr += " ";
        }
        tvTimeTip.setText(timeStr);


        vm.updateActionsView(llActions);
    }

    NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.llTime:
                    showTimeDialog(hour, minute);
                    break;
                case R.id.ivAdd:
                    // Builds the three choices with an anonymous ArrayList subclass and an
                    // instance initializer.
                    List<StringModel> datas = new ArrayList<StringModel>() {{
                        add(new StringModel("场景"));
                        add(new StringModel("设备"));
                        add(new StringModel("安防模式"));
                    }};
                    Act1<StringModel> act = model -> {
                        switch (model.getContent()) {
                            case "场景":
                                // Scene and equipment picks open other screens, and their results
                                // reach vm through onActivityResult.
                                Navigation.GoToSelectScene(AddTimedTaskActivity.this);
                                break;
                            case "设备":
                                Navigation.GoToSelectEquipment(AddTimedTaskActivity.this);
                                break;
                            // Each pick inserts another guard-mode action at index 0, ahead of the
                            // existing actions, and the list is numbered again from 1.
                            case "安防模式": {
                                List<ExecutionAction> actions = timeTaskModel.getAction_list().getExecutionActions();
                                ExecutionAction action = new ExecutionAction();
                                action.setSort_id(1);
                                action.setMode("guard_enable");
                                action.setName("安防模式");
                                action.setType("set-guard-mode");
                                action.setDelay("200ms");
                                actions.add(0, action);
                                for (int j = 0; j < actions.size(); j++)
                                    actions.get(j).setSort_id(j + 1);
                                vm.updateActionsView(llActions);
                            }
                            break;
                        }
                    };
                    new StringWheelDialog(AddTimedTaskActivity.this, "动作类型", datas, act).show();
                    break;
                case R.id.btnSubmit:
                    addTask(timeTaskModel);
                    break;
            }
        }
    };

    /**
     * On any change, dates is rebuilt from all seven boxes, with weekdays ascending and Sunday
     * last: Monday and Sunday give ["1","7"].
     */
    CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {

        List<String> days = new ArrayList<>();

        if (cbx1.isChecked())
            days.add("1");

        if (cbx2.isChecked())
            days.add("2");

        if (cbx3.isChecked())
            days.add("3");

        if (cbx4.isChecked())
            days.add("4");

        if (cbx5.isChecked())
            days.add("5");

        if (cbx6.isChecked())
            days.add("6");

        if (cbx0.isChecked())
            days.add("7");

        dates = days;

        updateUI();
    };

    private void showTimeDialog(int defaultHour, int defaultMinute) {
        // false selects the 12-hour clock in the dialog. The chosen time replaces hour and minute
        // and redraws the summary.
        TimePickerDialog dialog = new TimePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                hour = hourOfDay;
                minute = minuteOfHour;
                updateUI();
            }
        }, defaultHour, defaultMinute, false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to vm unfiltered.
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the save callback registered in regist.
        vm.unregistAddTaskWS();
    }


}
