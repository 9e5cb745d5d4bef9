/*
 * Builds and edits the ordered list of execution actions for a timed task or a scene, and
 * exchanges timed-task and scene commands over the websocket. Each send method only logs whether
 * the request went out. The server's answer arrives later through a handler that a regist… method
 * stored in the helper under the response command name, and an unregist… method removes it again.
 * On the editing side, updateActionsView turns every ExecutionAction into a row, and getActionView
 * picks the sub-rows to add from the action's kind. Picker, edit-box and colour changes write
 * straight into the action and its attr map. Reordering, deleting and adding actions renumber
 * sort_id and rebuild into the layout that the last updateActionsView call stored, so that call
 * must come first.
 */
package net.drarerio.app.viewModels;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.cmds.SceneCMD;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.ActionModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.ExecutionAction;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.models.TimeTaskModel;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.widget.dialog.ColorSelectDialog;
import net.wd.local.tiptool.util.HintUtil;

/**
 * The loaded timed tasks live in the inherited data field. The editor state below (activity,
 * actionList, type_actions) is set only by the four-argument constructor.
 */
public class TimeTaskViewModel extends ListViewModelBase<TimeTaskModel> {
    /**
     * getClass() is resolved at runtime, so a subclass logs under its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Handed to each ABReceiveCallBack so that every response handler is created with this
     * lifecycle.
     */
    private Lifecycle mLifecycle;
    /**
     * Maps response command names to the handlers registered below. Each instance has its own
     * helper.
     */
    private ReceiveCallBackHelper helper;
    /**
     * Used to inflate rows and to show pickers and the colour dialog. Null when the lifecycle-only
     * constructor is used.
     */
    private Activity activity;
    /**
     * The caller's list reference is stored, not a copy. Reorder, delete and add operations change
     * the caller's list in place.
     */
    private List<ExecutionAction> actionList;
    /**
     * Container from the most recent updateActionsView call. changePos, delView and
     * onActivityResult rebuild into it.
     */
    private LinearLayout llActions;
    /**
     * Per-device-type action catalogue. Labels, option lists and the value-to-label lookups in the
     * editor all read from it.
     */
    private Map<String, List<ActionModel>> type_actions;

    /**
     * Picks which catalogue type_actions points to: EquipmentConstant.actions for TIMETASK,
     * EquipmentConstant.sceneActions for SCENE.
     */
    public enum MODEL_TYPE {
        SCENE, TIMETASK
    }


    /**
     * Constructor for the action editor. All editor methods need activity, actionList and
     * type_actions, and only this constructor sets them.
     */
    public TimeTaskViewModel(Activity activity, Lifecycle lifecycle, List<ExecutionAction> actionList, MODEL_TYPE model_type) {
        this.mLifecycle = lifecycle;
        helper = new ReceiveCallBackHelper();
        this.activity = activity;
        this.actionList = actionList;
        // Because the enum has two values, type_actions ends up null only when model_type is null.
        this.type_actions = model_type == MODEL_TYPE.TIMETASK ? EquipmentConstant.actions : model_type == MODEL_TYPE.SCENE ? EquipmentConstant.sceneActions : null;
    }

    /**
     * List-only constructor for the task list screen. The editor fields stay null here.
     */
    public TimeTaskViewModel(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        helper = new ReceiveCallBackHelper();
    }

    /**
     * Handles get_timed_task_rsp. On success it replaces the inherited data with the received task
     * list and then reports true; a failure reports false and leaves data unchanged.
     */
    public void registTimeTaskListWS(final Act1<Boolean> callback) {
        helper.addCallback("get_timed_task_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {

            @Override
            public void onSuccessData(String cmd, WSModel data) {
                LogUtil.d(TAG, "--------->" + data.getTimed_task_list().toString());
                TimeTaskViewModel.this.data = data.getTimed_task_list();
                callback.run(true);
            }

            @Override
            public void failure(String failureReason, int code) {
                callback.run(false);

            }
        });
    }

    /**
     * Handles delete_scene_rsp. The payload is ignored; only success or failure reaches the
     * callback.
     */
    public void registDeleteResultWS(final Act1<Boolean> callback) {
        helper.addCallback("delete_scene_rsp", new ABReceiveCallBack<Object>(mLifecycle) {
            @Override
            public void onSuccessData(String cmd, Object data) {
                callback.run(true);
            }

            @Override
            public void failure(String failureReason, int code) {
                callback.run(false);
            }
        });
    }

    /**
     * Handles set_timed_task_rsp, the answer to setimeTask. Success and failure are reduced to a
     * Boolean.
     */
    public void registAddTaskWS(final Act1<Boolean> callback) {
        helper.addCallback("set_timed_task_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {

            @Override
            public void onSuccessData(String cmd, WSModel data) {
                callback.run(true);
            }

            @Override
            public void failure(String failureReason, int code) {
                callback.run(false);
            }
        });
    }

    /**
     * Handles delete_timed_task_rsp, the answer to delTimeTask.
     */
    public void registdelTaskWS(final Act1<Boolean> callback) {
        helper.addCallback("delete_timed_task_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {

            @Override
            public void onSuccessData(String cmd, WSModel data) {
                callback.run(true);
            }

            @Override
            public void failure(String failureReason, int code) {
                callback.run(false);
            }
        });
    }

    /**
     * Handles enable_disable_timed_task_rsp, the answer to enableTimeTask.
     */
    public void registEnableTaskWS(final Act1<Boolean> callback) {
        helper.addCallback("enable_disable_timed_task_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {

            @Override
            public void onSuccessData(String cmd, WSModel data) {
                callback.run(true);
            }

            @Override
            public void failure(String failureReason, int code) {
                callback.run(false);
            }
        });
    }


    /**
     * Requests the task list. The list itself comes back through the get_timed_task_rsp handler;
     * this callback only logs the send.
     */
    public void getTimeTask() {
        CMDWebSocket.webToTimedTaskList(new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + msg);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * Requests deletion of task id. The outcome arrives through delete_timed_task_rsp, so
     * registdelTaskWS must be registered for the caller to learn it.
     */
    public void delTimeTask(String id) {
        CMDWebSocket.webToDELTimedTask(id, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + msg);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    public void enableTimeTask(String id, boolean bool) {
        // The flag is sent as the text "true" or "false".
        CMDWebSocket.webToEnableTimedTask(id, bool + "", new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + msg);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * Requests deletion of scene id. The outcome arrives through delete_scene_rsp.
     */
    public void deleteScene(String id) {
        SceneCMD.webToDelete(id, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + msg);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * Sends the whole task model for saving. The outcome arrives through set_timed_task_rsp.
     */
    public void setimeTask(TimeTaskModel timedTask) {
        CMDWebSocket.webToSetTimedTask(timedTask, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + msg);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * Removes the list-screen handlers. The add-task handler is removed separately by
     * unregistAddTaskWS.
     */
    public void unregistTimeTaskWS() {
        helper.removeCallback("get_timed_task_rsp");
        helper.removeCallback("enable_disable_timed_task_rsp");
        helper.removeCallback("delete_timed_task_rsp");
        helper.removeCallback("delete_scene_rsp");
    }

    /**
     * Removes the handler installed by registAddTaskWS. It is kept apart from unregistTimeTaskWS
     * so that each screen removes only its own handlers.
     */
    public void unregistAddTaskWS() {
        helper.removeCallback("set_timed_task_rsp");
    }


    /**
     * Stores layout as llActions, clears it and adds one row per action in list order. Rows
     * returned as null are skipped. An exception is printed and ends the rebuild, leaving only the
     * rows added before it.
     */
    public void updateActionsView(LinearLayout layout) {
        try {
            llActions = layout;
            llActions.removeAllViews();
            for (int i = 0; i < actionList.size(); i++) {
                View itemView = getActionView(i, actionList.get(i));
                if (itemView != null)
                    layout.addView(itemView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one action row. The row has a header, a delay field and move and delete buttons.
     * Sub-rows follow one of four cases: guard mode, customiz devices, rgb, or any other device
     * type. Every edit writes into action or its attr map at once; nothing is collected when the
     * form is saved.
     */
    public View getActionView(final int pos, final ExecutionAction action) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_timed_task_item, null);
        TextView tvTip = JQ.$(itemView, R.id.tvTip);
        TextView tvDelete = JQ.$(itemView, R.id.tvDelete);
        TextView tvUp = JQ.$(itemView, R.id.tvUp);
        TextView tvDown = JQ.$(itemView, R.id.tvDown);
        EditText edtDelayTime = JQ.$(itemView, R.id.edtDelayTime);
        TextView tvOnOff = JQ.$(itemView, R.id.tvOnOff);
        TextView tvName = JQ.$(itemView, R.id.tvName);
        LinearLayout llChildActions = JQ.$(itemView, R.id.llChildActions);
        // Positions 0 to 9 use these numerals. From position 10 on, the label uses pos + 1, so the
        // eleventh action reads "11".
        String[] countArray = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        tvTip.setText("动作" + (pos < 10 ? countArray[pos] : (pos + 1)));
        if (!TextUtils.isEmpty(action.getDelay())) {
            String delay = action.getDelay();
            // "ms" is checked before "s" because "ms" also contains "s". For example, "200ms"
            // shows as 0.2 and "3s" shows as 3.0.
            if (delay.contains("ms")) {
                edtDelayTime.setText("" + (Double.parseDouble(delay.replace("ms", "")) / 1000));
            } else if (delay.contains("s")) {
                edtDelayTime.setText("" + Double.parseDouble(delay.replace("s", "")));
            }
        }
        edtDelayTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Stores the entered seconds back in milliseconds, so "1.5" becomes "1500.0ms". Empty
            // text keeps the old delay, and text that is not a number is printed and ignored.
            @Override
            public void afterTextChanged(Editable s) {
                String delaytime = s.toString();
                try {
                    if (!isEmpty(delaytime)) {
                        double seconds = Double.valueOf(delaytime);
                        double millis = seconds * 1000;
                        action.setDelay(millis + "ms");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // The first row cannot move up and the last cannot move down. A single action hides both
        // buttons.
        if (pos == 0)
            tvUp.setVisibility(View.GONE);
        if (pos == actionList.size() - 1)
            tvDown.setVisibility(View.GONE);

        // pos is captured when the row is built. This stays correct because every move or delete
        // rebuilds all rows with fresh positions.
        tvUp.setOnClickListener(v -> changePos(pos, pos - 1));

        tvDown.setOnClickListener(v -> changePos(pos, pos + 1));

        tvDelete.setOnClickListener(v -> delView(pos));
        // A set-guard-mode action is labelled by its type. Otherwise a missing name is shown in
        // red.
        if (action.getType().equals("set-guard-mode")) {
            tvName.setText("安防模式");
        } else if (action.getName() == null || TextUtils.isEmpty(action.getName())) {
            tvName.setText("无名称或设备不存在");
            tvName.setTextColor(Color.RED);
        } else {
            tvName.setText(action.getName());
        }
        // Hidden by default. Only the guard-mode branch and the on/off/cmd branch show it.
        tvOnOff.setVisibility(View.GONE);
        // Guard mode: the picker lists the guardMode labels. The chosen label is mapped back to
        // its key by the first case-insensitive value match, and that key becomes the mode.
        if (!isEmpty(action.getMode())) {
            tvOnOff.setVisibility(View.VISIBLE);
            tvOnOff.setText(EquipmentConstant.guardMode.get(action.getMode()));
            tvOnOff.setOnClickListener(v -> showPickerView(new ArrayList<String>() {{
                addAll(EquipmentConstant.guardMode.values());
            }}, EquipmentConstant.guardMode.get(action.getMode()), (optionStr) -> {
                tvOnOff.setText(optionStr);
                for (Map.Entry<String, String> s : EquipmentConstant.guardMode.entrySet()) {
                    if (s.getValue().equalsIgnoreCase(optionStr)) {
                        action.setMode(s.getKey());
                        break;
                    }
                }
            }));
        } else if (!isEmpty(action.getDevtype()) && action.getDevtype().contains("customiz")) {
            Map<String, Object> attr = action.getAttr();
            List<Map<String, Object>> cmd_key_list = new ArrayList<>();
            if (attr.containsKey("list")) {
                cmd_key_list.addAll((List<Map<String, Object>>) attr.get("list"));
            }
            List<String> childOptions = new ArrayList<>();
            String key = "";
            String value = "";
            // Each non-list key adds one command label. key and value end up as the last entry, in
            // map iteration order, with a non-empty value. For example, with {power:"",
            // custom1:"cmd"} key becomes custom1.
            for (Map.Entry<String, Object> entry : attr.entrySet()) {
                if (!"list".equalsIgnoreCase(entry.getKey())) {
                    if (!isEmpty(entry.getValue())) {
                        key = getStringByObject(entry.getKey());
                        value = getStringByObject(entry.getValue());
                    }
                    if (entry.getKey().contains("custom")) {
                        childOptions.add(EquipmentConstant.checkValue((List) cmd_key_list, entry.getKey()));
                    } else {
                        childOptions.add(EquipmentConstant.customEnum.get(entry.getKey()));
                    }
                }
            }


            String tempValue;
            String tempKey;
            // Works out the labels for the current command and its value. Custom keys take their
            // label from the list and their value shows as selected. Other keys are looked up in
            // customEnum and in the catalogue.
            if (!isEmpty(key) && key.contains("custom")) {
                tempKey = EquipmentConstant.checkValue((List) cmd_key_list, key);
                tempValue = "选中";
            } else if (!isEmpty(key) && !key.contains("custom")) {
                tempValue = (String) EquipmentConstant.searchValue(type_actions, action.getDevtype(), key, getStringByObject(value));
                tempKey = EquipmentConstant.customEnum.get(key);
            } else {
                tempKey = "";
                tempValue = "";
            }

            // IR devices get only a command row, because each command is simply stored with the
            // value "cmd".
            if ("customiz_ir".equalsIgnoreCase(action.getDevtype())) {
                ActionModel mode = new ActionModel("cmd", "动作", key, tempKey);
                llChildActions.addView(getTaskActionItem(mode, childOptions, (txt) -> {
                    // Every non-list entry is cleared before the new selection is recorded
                    // with the value "cmd".
                    for (Map.Entry<String, Object> entry : attr.entrySet()) {
                        if (!"list".equalsIgnoreCase(entry.getKey())) {
                            entry.setValue("");
                        }
                    }
                    // The label is first looked up in customEnum. If that finds nothing, the list
                    // entries are searched by name; there is no break, so the last matching entry
                    // wins.
                    String selectedKey = EquipmentConstant.searchCustom_KeyByChn(txt);
                    if (isEmpty(selectedKey)) {
                        for (Map<String, Object> s : cmd_key_list) {
                            if (((String) s.get("name")).equalsIgnoreCase(txt)) {
                                selectedKey = (String) s.get("type");
                            }
                        }
                    }
                    attr.put(selectedKey, "cmd");
                    action.setSelected(selectedKey);
                }));
            } else if ("customiz".equalsIgnoreCase(action.getDevtype())) {
                ActionModel commandItem = new ActionModel("cmd", "动作", key, tempKey);

                ActionModel valueItem = new ActionModel(key, "选中", getStringByObject(value), tempValue);

                List<String> valueOptions = new ArrayList<>();
                valueOptions.addAll(EquipmentConstant.searchValueList(type_actions, action.getDevtype(), key));
                // The value row is built before the command row because the command callback
                // refers to it. It is added after the command row so it appears below it.
                View valueRow = getTaskActionItem(valueItem, valueOptions, (txt) -> {
                    for (Map.Entry<String, Object> entry : attr.entrySet()) {
                        if (!"list".equalsIgnoreCase(entry.getKey())) {
                            entry.setValue("");
                        }
                    }
                    // Custom commands are stored as "cmd". Others store the raw value that matches
                    // the picked label in the catalogue.
                    if (valueItem.getKey().contains("custom")) {
                        attr.put(valueItem.getKey(), "cmd");
                    } else {
                        attr.put(valueItem.getKey(), EquipmentConstant.searchValueByChn(type_actions, action.getDevtype(), valueItem.getKey(), txt));
                    }
                });
                llChildActions.addView(getTaskActionItem(commandItem, childOptions, (txt) -> {
                    // valueOptions is the same list instance that was handed to the value row's
                    // picker, so it is cleared and refilled in place rather than replaced. After
                    // that, the value row offers the choices for the newly picked command.
                    valueOptions.clear();
                    String selectedKey = EquipmentConstant.searchCustom_KeyByChn(txt);
                    if (isEmpty(selectedKey)) {
                        for (Map<String, Object> s : cmd_key_list) {
                            if (((String) s.get("name")).equalsIgnoreCase(txt)) {
                                selectedKey = (String) s.get("type");
                            }
                        }
                    }
                    // From now on, the value row writes into the newly chosen command's key.
                    valueItem.setKey(selectedKey);
                    action.setSelected(selectedKey);
                    if (!valueItem.getKey().contains("custom")) {
                        valueOptions.addAll(EquipmentConstant.searchValueList(type_actions, action.getDevtype(), valueItem.getKey()));
                    } else {
                        valueOptions.addAll(new ArrayList<String>() {{
                            add("选中");
                        }});
                    }
                    ((TextView) valueRow.findViewById(R.id.tvActionValue)).setText("");
                }));
                llChildActions.addView(valueRow);

            }
        } else {
            // RGB devices: the mode row comes first, then rows from EquipmentConstant.rgb.
            // Children 1 to 3, the three rows after the mode row, are visible only in "normal"
            // mode.
            if (!isEmpty(action.getDevtype()) && "rgb".equalsIgnoreCase(action.getDevtype())) {
                Map<String, Object> attr = action.getAttr();
                String keyOption = EquipmentConstant.actionEnum.get("mode");
                Object value = EquipmentConstant.searchValue(type_actions, action.getDevtype(), "mode", getStringByObject(attr.get("mode")));
                List<String> options = EquipmentConstant.searchValueList(type_actions, action.getDevtype(), "mode");
                View modeRow = getTaskActionItem(new ActionModel("mode", keyOption, getStringByObject(attr.get("mode")), value.toString()), options, (txt) -> {
                    // Picking the mode that is already set returns early, so attr and row
                    // visibility stay as they are.
                    if (txt.equalsIgnoreCase(EquipmentConstant.searchValue(type_actions, action.getDevtype(), "mode", getStringByObject(attr.get("mode"))).toString())) {
                        return;
                    }
                    String mode = EquipmentConstant.searchValueByChn(type_actions, action.getDevtype(), "mode", txt);
                    attr.put("mode", mode);
                    if ("normal".equalsIgnoreCase(mode)) {
                        llChildActions.getChildAt(1).setVisibility(View.VISIBLE);
                        llChildActions.getChildAt(2).setVisibility(View.VISIBLE);
                        llChildActions.getChildAt(3).setVisibility(View.VISIBLE);
                    } else {
                        llChildActions.getChildAt(1).setVisibility(View.GONE);
                        llChildActions.getChildAt(2).setVisibility(View.GONE);
                        llChildActions.getChildAt(3).setVisibility(View.GONE);
                    }


                });
                if (modeRow != null) {
                    llChildActions.addView(modeRow);
                }
                for (int i = 0; i < EquipmentConstant.rgb.size(); i++) {
                    ActionModel actionModle = EquipmentConstant.rgb.get(i);

                    // The RGB row shows the stored channels as "r,g,b". For example, red 255,
                    // green 0 and blue 10 give "255,0,10". The callback splits the text back into
                    // the three attr entries.
                    if ("RGB".equalsIgnoreCase(actionModle.getKey())) {
                        String rgbDefault = "";
                        if (!isEmpty(attr.get("red")))
                            rgbDefault = attr.get("red") + ",";
                        if (!isEmpty(attr.get("green")))
                            rgbDefault = rgbDefault + attr.get("green") + ",";
                        if (!isEmpty(attr.get("blue")))
                            rgbDefault = rgbDefault + attr.get("blue");
                        View rgbRow = getTaskActionItem(new ActionModel("RGB", "RGB", rgbDefault, rgbDefault), null, (txt) -> {
                            String[] rgb = txt.split(",");
                            attr.put("red", rgb[0]);
                            attr.put("green", rgb[1]);
                            attr.put("blue", rgb[2]);
                        });
                        if (rgbRow != null) {
                            llChildActions.addView(rgbRow);
                        }
                        // Skips the generic row so that the RGB entry is not added twice.
                        continue;
                    }
                    // These ActionModel objects come from the shared EquipmentConstant.rgb list,
                    // and their label and current value are overwritten in place on each build.
                    actionModle.setKeyChn(EquipmentConstant.actionEnum.get(actionModle.getKey()));
                    actionModle.setCurValueChn(getStringByObject(attr.get(actionModle.getKey())));
                    View row = getTaskActionItem(actionModle, null, (txt) -> {
                        attr.put(actionModle.getKey(), txt);
                    });
                    if (row != null) {
                        llChildActions.addView(row);
                    }
                }
                // Sets the starting visibility once all rows exist, using the same rule as the
                // mode callback.
                if ("normal".equalsIgnoreCase(attr.get("mode").toString())) {
                    llChildActions.getChildAt(1).setVisibility(View.VISIBLE);
                    llChildActions.getChildAt(2).setVisibility(View.VISIBLE);
                    llChildActions.getChildAt(3).setVisibility(View.VISIBLE);
                } else {
                    llChildActions.getChildAt(1).setVisibility(View.GONE);
                    llChildActions.getChildAt(2).setVisibility(View.GONE);
                    llChildActions.getChildAt(3).setVisibility(View.GONE);
                }
            } else if (!isEmpty(action.getDevtype()) && !action.getDevtype().contains("customiz")) {
                Map<String, Object> attr = action.getAttr();
                String key = "";

                // onoff wins when both onoff and cmd keys exist.
                if (attr.keySet().contains("onoff")) {
                    key = "onoff";
                } else if (attr.keySet().contains("cmd")) {
                    key = "cmd";
                }

                if (!isEmpty(key)) {
                    tvOnOff.setVisibility(View.VISIBLE);

                    tvOnOff.setText(EquipmentConstant.searchValue(type_actions, action.getDevtype(), key, getStringByObject(attr.get(key))).toString());
                    // A stored value of "delaytime" means delay-off, so the delay row (0 to 10000,
                    // suffix "s") is shown at once. Its input is saved as text plus "s".
                    if ("delaytime".equalsIgnoreCase(getStringByObject(attr.get(key)))) {
                        View delayRow = getTaskActionItem(new ActionModel("delaytime", "延迟关", action.getDelaytime(), action.getDelaytime(), "延迟关时间范围", "s", 0.0, 10000.0), null, (txt) -> {
                            action.setDelaytime(txt + "s");
                        });
                        if (delayRow != null) {
                            llChildActions.addView(delayRow);
                        }
                    }
                    List<String> options = EquipmentConstant.searchValueList(type_actions, action.getDevtype(), key);

                    String finalKey = key;
                    tvOnOff.setOnClickListener(v -> {
                        // oldSel is read at click time, so it reflects what earlier picks stored
                        // in attr.
                        String oldSel = EquipmentConstant.searchValue(type_actions, action.getDevtype(), finalKey, getStringByObject(attr.get(finalKey))).toString();
                        showPickerView(options, oldSel, (optionStr) -> {
                            if (optionStr.equalsIgnoreCase(oldSel)) {
                                return;
                            }
                            tvOnOff.setText(optionStr);
                            // Leaving delay-off removes the delay row, found by the "delaytime"
                            // tag that getTaskActionItem sets from the row's key.
                            if ("延迟关".equalsIgnoreCase(oldSel)) {
                                llChildActions.removeView(llChildActions.findViewWithTag("delaytime"));
                            }
                            // Delay-off stores "delaytime" and switches the action type to
                            // delay-off. Any other choice drops the delaytime entry, sets the type
                            // back to set-value and stores the raw value for the chosen label.
                            if ("延迟关".equalsIgnoreCase(optionStr)) {
                                attr.put(finalKey, "delaytime");
                                action.setType("delay-off");
                                View child = getTaskActionItem(new ActionModel("delaytime", "延迟关", action.getDelaytime(), action.getDelaytime(), "延迟关时间范围", "s", 0.0, 10000.0), null, (txt) -> {
                                    action.setDelaytime(txt + "s");
                                });
                                if (child != null) {
                                    llChildActions.addView(child);
                                }
                            } else {
                                attr.remove("delaytime");
                                action.setType("set-value");
                                attr.put(finalKey, EquipmentConstant.searchValueByChn(type_actions, action.getDevtype(), finalKey, optionStr));
                            }
                        });
                    });
                }


                // The callbacks call setValue on the map entry itself, so an edit writes into attr
                // under that entry's key.
                for (Map.Entry<String, Object> entry : attr.entrySet()) {

                    String value = getStringByObject(entry.getValue());
                    if (!key.equalsIgnoreCase(entry.getKey())) {
                        String keyClass = EquipmentConstant.actionEnum.get(entry.getKey());
                        Object obj = EquipmentConstant.searchValue(type_actions, action.getDevtype(), entry.getKey(), value);

                        // A catalogue result that is an ActionModel describes a ranged value,
                        // shown as an edit box whose raw text is stored. Any other result is a
                        // label, shown with a picker that maps the chosen label back to a raw
                        // value.
                        if (obj != null && obj instanceof ActionModel) {
                            ActionModel actionModle = (ActionModel) obj;
                            actionModle.setKeyChn(keyClass);
                            actionModle.setCurValueChn(value);
                            View row = getTaskActionItem(actionModle, null, (txt) -> {
                                entry.setValue(txt);
                            });
                            if (row != null) {
                                row.setTag(entry.getKey());
                                llChildActions.addView(row);
                            }
                        } else {
                            View row = getTaskActionItem(new ActionModel(entry.getKey(), keyClass, value, !isEmpty(obj) ? obj.toString() : ""),
                                    EquipmentConstant.searchValueList(type_actions, action.getDevtype(), entry.getKey()), (txt) -> {
                                        entry.setValue(EquipmentConstant.searchValueByChn(type_actions, action.getDevtype(), entry.getKey(), txt));
                                    });
                            if (row != null) {
                                llChildActions.addView(row);
                            }
                        }
                    }
                }
                // Colour-temperature and advanced-dimming devices also get a transition-time edit
                // box (0.1 to 25) if no row is already tagged "transitiontime".
                if ((action.getDevtype().equals("colortemp") || action.getDevtype().equals("dim_advance")) && !containsTrans(llChildActions)) {
                    ActionModel ac = new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0);
                    ac.setKeyChn("调光周期");
                    View row = getTaskActionItem(ac, null, (txt) -> {
                        attr.put("transitiontime", txt);
                    });
                    if (row != null) {
                        row.setTag("transitiontime");
                        llChildActions.addView(row);
                    }
                }
            }
        }

        return itemView;
    }

    /**
     * Returns true as soon as any child's tag equals "transitiontime". An empty or null container
     * gives false.
     */
    private boolean containsTrans(LinearLayout llChildActions) {
        if (llChildActions == null || llChildActions.getChildCount() == 0) {
            return false;
        }
        int count = llChildActions.getChildCount();
        for (int i = 0; i < count; i++) {
            if (llChildActions.getChildAt(i).getTag().equals("transitiontime")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one labelled sub-row and returns null when the model has no label; callers skip null
     * rows. When min and max are both 0 the row is a tappable text that opens a picker or the
     * colour dialog. Otherwise it is an edit box with a range check.
     */
    private View getTaskActionItem(ActionModel actionModel, List<String> options, Act1<String> callback) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_task_action_item, null);
        TextView tvActionName = JQ.$(itemView, R.id.tvActionName);
        TextView tvActionValue = JQ.$(itemView, R.id.tvActionValue);
        EditText edtActionValue = JQ.$(itemView, R.id.edtActionValue);
        TextView tvValueTip = JQ.$(itemView, R.id.tvValueTip);
        View llEdt = JQ.$(itemView, R.id.llEdt);
        if (TextUtils.isEmpty(actionModel.getKeyChn())) {
            return null;
        }
        tvActionName.setText(actionModel.getKeyChn());
        String value = getStringByObject(actionModel.getCurValueChn());
        // The key tag lets rows be found later by findViewWithTag and containsTrans.
        itemView.setTag(actionModel.getKey());
        if (actionModel.getMin() == 0 && actionModel.getMax() == 0) {
            tvActionValue.setText(value);
            tvActionValue.setOnClickListener((v) -> {
                if ("RGB".equalsIgnoreCase(actionModel.getKeyChn())) {
                    String val = tvActionValue.getText().toString();
                    // Reads the "r,g,b" text back into a colour. Empty text starts the dialog with
                    // 0.
                    int color = TextUtils.isEmpty(val) ? 0 : Color.rgb(Integer.valueOf(val.split(",")[0]), Integer.valueOf(val.split(",")[1]), Integer.valueOf(val.split(",")[2]));
                    new ColorSelectDialog(activity, color, (colors) -> {
                        // The masks drop alpha and split out the channels. For example, 0xFF336699
                        // gives "51,102,153".
                        String txt = ((colors & 0x00ff0000) >> 16) + "," + ((colors & 0x0000ff00) >> 8) + "," + (colors & 0x000000ff);
                        tvActionValue.setText(txt);
                        callback.run(txt);
                    }).show();
                } else {
                    showPickerView(options, tvActionValue.getText().toString(), (optionStr) -> {
                        tvActionValue.setText(optionStr);
                        callback.run(optionStr);
                    });
                }
            });
        } else {
            tvActionValue.setVisibility(View.GONE);
            llEdt.setVisibility(View.VISIBLE);
            edtActionValue.setHint(actionModel.getTip());
            // "1500ms" shows as "1.5". replaceAll removes every "s", so "3s" shows as "3".
            if (value.endsWith("ms")) {
                double d = Double.parseDouble(value.replace("ms", ""));
                edtActionValue.setText("" + d / 1000);
            } else if (value.endsWith("s")) {
                edtActionValue.setText(value.replaceAll("s", ""));
            } else {
                edtActionValue.setText(value);
            }
            if (!TextUtils.isEmpty(actionModel.getSuffix())) {
                tvValueTip.setVisibility(View.VISIBLE);
                tvValueTip.setText(actionModel.getSuffix());
            } else {
                tvValueTip.setVisibility(View.GONE);
            }
        }
        // Every keystroke passes the raw text to the callback, so the model briefly holds partly
        // typed values such as "1." before "1.5".
        edtActionValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.run(s.toString());
            }
        });
        edtActionValue.setOnFocusChangeListener((view, hasFocus) -> {
            String txt = edtActionValue.getText().toString();
            if (TextUtils.isEmpty(txt)) {
                return;
            }
            // Runs on both gaining and losing focus. A leading or trailing dot resets the text to
            // the minimum, so a minimum of 0.1 gives "0.1" and a minimum of 0 gives "0".
            if (txt.startsWith(".") || txt.endsWith(".")) {
                HintUtil.showHint("输入格式不正确");
                edtActionValue.setText(actionModel.getMin() % 1 == 0 ? "" + (int) actionModel.getMin() : "" + actionModel.getMin());
                return;
            }
            // The range is checked only when focus leaves. An out-of-range value is replaced by
            // the minimum, written without ".0" when it is whole.
            if (!hasFocus && (Double.parseDouble(txt) > actionModel.getMax() || Double.parseDouble(txt) < actionModel.getMin())) {
                // The hint casts the bounds to int, so a 0.1 to 25 range is shown as 0 and 25.
                HintUtil.showHint("目标值范围最小为" + (int) actionModel.getMin() + "最大为" + (int) actionModel.getMax());
                edtActionValue.setText(actionModel.getMin() % 1 == 0 ? "" + (int) actionModel.getMin() : "" + actionModel.getMin());
            }
        });
        return itemView;
    }

    /**
     * Swaps two neighbours, renumbers sort_id from 1 and rebuilds. For example, [A,B,C] with
     * changePos(2,1) becomes [A,C,B] with ids 1, 2 and 3.
     */
    private void changePos(int curPos, int targetPos) {
        Collections.swap(actionList, curPos, targetPos);
        for (int j = 0; j < actionList.size(); j++)
            actionList.get(j).setSort_id(j + 1);
        updateActionsView(llActions);
    }

    /**
     * Removes the action at pos, then renumbers and rebuilds so that the sort ids and the row
     * positions stay in step.
     */
    private void delView(int pos) {
        actionList.remove(pos);
        for (int j = 0; j < actionList.size(); j++)
            actionList.get(j).setSort_id(j + 1);
        updateActionsView(llActions);
    }

    /**
     * Shows a single-column picker dialog that cannot be cancelled and shows four items. The
     * current value is preselected by its index, and the callback receives the option text at the
     * chosen index.
     */
    private void showPickerView(List<String> options, String selected, Act1<String> callback) {
        PickerOptions pickerOptions = new PickerOptions(1);

        pickerOptions.isDialog = true;
        pickerOptions.context = activity;
        pickerOptions.cancelable = false;
        pickerOptions.itemsVisibleCount = 4;
        pickerOptions.optionsSelectListener = (option1, option2, options3, v) -> {
            callback.run(options.get(option1));
        };

        OptionsPickerView pickerView = new OptionsPickerView(pickerOptions);
        int index = options.indexOf(selected);
        pickerView.setSelectOptions(index);
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Treats null, the empty string and the text "null" (in any case, such as "NULL") as empty,
     * because attr values may arrive as the literal text "null".
     */
    protected boolean isEmpty(Object o) {
        return o == null || "".equalsIgnoreCase(o.toString()) || "null".equalsIgnoreCase(o.toString());
    }

    /**
     * Turns anything isEmpty accepts into "" and anything else into its toString.
     */
    protected String getStringByObject(Object obj) {
        return isEmpty(obj) ? "" : obj.toString();
    }


    /**
     * Only OK results are read. Request code Navigation.REQUEST_SELECT_EQUIPMENT carries the picked
     * equipment as JSON, and any other code carries picked scenes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The "checked" extra holds a JSON array of the picked items.
            String result = data.getStringExtra("checked");
            List<ExecutionAction> actions = actionList;
            if (requestCode == Navigation.REQUEST_SELECT_EQUIPMENT) {
                List<EquipmentModel> equipments = GsonUtil.jsonToList(result, EquipmentModel.class);
                if (equipments != null) {
                    // Each picked device becomes a set-value action with a 200ms delay, inserted
                    // at the front. Picks [X,Y] therefore make the list start Y, X.
                    for (EquipmentModel e : equipments) {
                        ExecutionAction action = new ExecutionAction();
                        action.setSort_id(1);
                        action.setName(e.getName());
                        action.setDevtype(e.getType());
                        action.setVid(e.getVid());
                        action.setDelay("200ms");
                        // Custom devices keep the device's own attrs. HVAC devices keep their
                        // attrs plus a blank entry for every catalogue key, which overwrites any
                        // matching value with "". All other types get only the blank catalogue
                        // keys.
                        if (e.getType().contains("custom")) {
                            action.setAttr(GsonUtil.GsonToMaps(e.getAttr()));
                        } else if (EquipmentConstant.class_hvac.contains(e.getType())) {
                            Map<String, Object> attrs = GsonUtil.GsonToMaps(e.getAttr());
                            if (type_actions.get(e.getType()) != null && type_actions.get(e.getType()).size() > 0) {
                                for (ActionModel at : type_actions.get(e.getType())) {
                                    attrs.put(at.getKey(), "");
                                }
                            } else {
                                LogUtil.e("devuser", "设备没有action " + e.getName() + "  " + e.getType());
                            }
                            if (EquipmentConstant.class_hvac_with_subtype.contains(e.getType())) {
                                action.setSubtype("hvac_ac");
                            }
                            // The hvac_ac_ctrl_iracc type has its swing entry removed before the
                            // attrs are stored.
                            if(TextUtils.equals("hvac_ac_ctrl_iracc",e.getType())){
                                attrs.remove("swing");
                            }
                            action.setAttr(attrs);
                        } else {
                            Map<String, Object> attrs = new HashMap<>();
                            if (type_actions.get(e.getType()) != null && type_actions.get(e.getType()).size() > 0) {
                                for (ActionModel at : type_actions.get(e.getType())) {
                                    attrs.put(at.getKey(), "");
                                }
                            } else {
                                LogUtil.e("devuser", "设备没有action " + e.getName() + "  " + e.getType());
                            }
                            action.setAttr(attrs);
                        }
                        action.setType("set-value");
                        actions.add(0, action);
                    }
                }
            } else {
                // Any other request code treats the result as picked scenes. Each scene becomes an
                // execute-scene action with a 200ms delay, inserted at the front.
                List<SceneModel.ScenesInfoDTO> scenes = GsonUtil.jsonToList(result, SceneModel.ScenesInfoDTO.class);
                if (scenes != null) {
                    for (SceneModel.ScenesInfoDTO e : scenes) {
                        ExecutionAction action = new ExecutionAction();
                        action.setSort_id(actions.size() + 1);
                        action.setType("execute-scene");
                        action.setName(e.getName());
                        action.setScene_id(e.getSceneId());
                        action.setDelay("200ms");
                        actions.add(0, action);
                    }
                }
            }
            // The temporary sort ids set above are replaced here, so sort_id runs from 1 in list
            // order before the rows are rebuilt.
            for (int j = 0; j < actions.size(); j++)
                actions.get(j).setSort_id(j + 1);
            updateActionsView(llActions);
        }
    }

    public List<ExecutionAction> getActionList() {
        return actionList;
    }

    /**
     * Only the reference is replaced. The shown rows stay as they are until updateActionsView is
     * called again.
     */
    public void setActionList(List<ExecutionAction> actionList) {
        this.actionList = actionList;
    }

}
