/*
 * Exercises the timed-task list reached from the settings tab and its editor, checking both the
 * rows on screen and the tasks stored for host SN. Tests seed extra tasks by copying the stored
 * Morning curtains task, then open the list and act through rows, the time picker, weekday boxes
 * and the action list. Saving closes the editor and hands its result back to the list, which then
 * shows the change. Stored tasks are read back by name to check the time, the weekday digits and
 * the numbered ontrue actions.
 */
package net.drarerio.app.scene;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.setting.SettingRun;
import net.drarerio.app.widget.SlideButton;
import standin.StandInServer;

import static net.drarerio.app.AppRun.root;
import static net.drarerio.app.AppRun.text;
import static net.drarerio.app.HostRun.count;
import static net.drarerio.app.HostRun.lastHint;
import static net.drarerio.app.HostRun.tap;
import static net.drarerio.app.scene.SceneRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Timed tasks: list, enable, delete, add and edit, and the editor's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TimedTaskTest {
    private final StandInServer server = AppRun.server();

    @Rule
    public final TestRule host = keepingHost();

    @Test
    public void listEnableAndDeleteTimedTasks() {
        // Evening lights is a copy of Morning curtains that keeps its weekday list, so both rows
        // are shown.
        server.state.tasks(SN).add(storedTask("task_2", "Evening lights", null));
        Activity tasks = openTasks();
        View morning = row(root(tasks), "Morning curtains");
        // A row tip joins am or pm, the 24-hour time and the weekdays. Clicking the slide stores
        // active as the string "false".
        assertEquals("am 07:30 周一、周二、周三、周四、周五", text(morning, R.id.tvTip));
        SlideButton active = morning.findViewById(R.id.slide);
        assertTrue(active.isChecked());
        active.performClick();
        AppRun.waitFor("the task disabled", () -> "false".equals(task("Morning curtains").get("active").getAsString()), 10_000);

        // The row vanishes as soon as the looper runs, before the task is gone from the server,
        // which gets its own wait.
        AppRun.row(root(tasks), "Evening lights").findViewById(R.id.tvDelete).performClick();
        AppRun.idle(0);
        assertNull(AppRun.findText(root(tasks), "Evening lights"));
        AppRun.waitFor("the task deleted", () -> task("Evening lights") == null, 10_000);
    }

    @Test
    public void addAndEditATimedTask() {
        Activity tasks = openTasks();
        // Boxes cbx1, cbx3 and cbx0 show as Sunday, Monday and Wednesday, with Sunday first. 21:45
        // shows as pm with a trailing space.
        Activity add = newTask(tasks, "Night watch", 21, 45, R.id.cbx1, R.id.cbx3, R.id.cbx0);
        assertEquals("周日，周一，周三", text(add.getWindow().getDecorView(), R.id.tvDateTip));
        assertEquals("pm 21:45 ", text(add.getWindow().getDecorView(), R.id.tvTimeTip));
        // Three actions go in: the ceiling light, the Away scene from the scene screen, then a
        // guard mode. Each new action is placed above the earlier ones, so the guard mode ends up
        // first.
        tap(add.findViewById(R.id.ivAdd));
        pickDevice(add, "Ceiling light");
        tap(add.findViewById(R.id.ivAdd));
        choose("场景");
        Activity scenes = AppRun.next(10_000);
        // Once Away shows, its checkbox is found in the row's parent. result then copies the scene
        // screen's result into the editor.
        AppRun.waitFor("the scenes", () -> AppRun.findText(root(scenes), "Away") != null, 10_000);
        ((View) row(root(scenes), "Away").getParent()).findViewById(R.id.cbx).performClick();
        scenes.findViewById(R.id.btnSubmit).performClick();
        result(scenes, add);
        tap(add.findViewById(R.id.ivAdd));
        choose("安防模式");
        // By now child 1 is the scene action. A delay of 1.5 seconds is saved as "1500.0ms".
        LinearLayout actions = add.findViewById(R.id.llActions);
        ((EditText) actions.getChildAt(1).findViewById(R.id.edtDelayTime)).setText("1.5");
        save(add, tasks);
        AppRun.waitFor("the new task listed", () -> AppRun.findText(root(tasks), "Night watch") != null, 10_000);

        JsonObject made = task("Night watch");
        JsonObject content = made.getAsJsonObject("condition").getAsJsonObject("content");
        // Sunday, Monday and Wednesday are stored as wdays "137": Monday is 1, Wednesday 3 and
        // Sunday 7, in rising order.
        assertEquals("21", content.getAsJsonObject("at").get("hour").getAsString());
        assertEquals("45", content.getAsJsonObject("at").get("min").getAsString());
        assertEquals("137", content.getAsJsonObject("at").get("wdays").getAsString());
        JsonArray ontrue = made.getAsJsonObject("action_list").getAsJsonArray("ontrue");
        // ontrue keeps the screen's order (guard mode, scene, light) and numbers the actions from
        // 1.
        assertEquals(Arrays.asList("set-guard-mode", "execute-scene", "set-value"), values(ontrue, "type"));
        assertEquals(Arrays.asList("1", "2", "3"), values(ontrue, "sort_id"));
        assertEquals("scene_away", ontrue.get(1).getAsJsonObject().get("scene_id").getAsString());
        assertEquals("1500.0ms", ontrue.get(1).getAsJsonObject().get("delay").getAsString());

        // The editor restores the weekday boxes and the three actions. Saving under a new name
        // keeps the rule_id and leaves two tasks, so the task was updated in place.
        tap(AppRun.row(root(tasks), "Night watch").findViewById(R.id.tvEdit));
        Activity edit = AppRun.next(10_000);
        assertTrue(((CheckBox) edit.findViewById(R.id.cbx3)).isChecked());
        assertEquals(3, ((LinearLayout) edit.findViewById(R.id.llActions)).getChildCount());
        ((EditText) edit.findViewById(R.id.edtName)).setText("Night guard");
        save(edit, tasks);
        AppRun.waitFor("the edited task listed", () -> AppRun.findText(root(tasks), "Night guard") != null, 10_000);
        assertEquals(made.get("rule_id"), task("Night guard").get("rule_id"));
        assertEquals(2, server.state.tasks(SN).size());
    }

    @Test
    public void weekdaysAreTheDigitsOneToSevenWithSundaySeven() {
        // A task with wdays "71" and no wdaysArr still shows Sunday first and ticks only cbx0 and
        // cbx1. On save it is written back sorted as "17", with wdaysArr ["1","7"].
        server.state.tasks(SN).add(storedTask("task_3", "Weekend", "71"));
        Activity tasks = openTasks();
        View weekend = AppRun.row(root(tasks), "Weekend");
        assertEquals("am 07:30 周日、周一", text(weekend, R.id.tvTip));
        tap(weekend.findViewById(R.id.tvEdit));
        Activity edit = AppRun.next(10_000);
        assertEquals("周日，周一", text(root(edit), R.id.tvDateTip));
        List<Boolean> days = new ArrayList<>();
        for (int id : new int[]{R.id.cbx0, R.id.cbx1, R.id.cbx2, R.id.cbx3, R.id.cbx4, R.id.cbx5, R.id.cbx6}) {
            days.add(((CheckBox) edit.findViewById(id)).isChecked());
        }
        assertEquals(Arrays.asList(true, true, false, false, false, false, false), days);
        save(edit, tasks);
        JsonObject content = task("Weekend").getAsJsonObject("condition").getAsJsonObject("content");
        assertEquals("17", content.getAsJsonObject("at").get("wdays").getAsString());
        assertEquals(Arrays.asList("1", "7"), values(content.getAsJsonArray("wdaysArr"), null));
    }

    @Test
    public void theEditorRefusesNoActionsAndRenumbersMovedOnes() {
        Activity tasks = openTasks();
        Activity add = newTask(tasks, "Ordered", 6, 5, R.id.cbx2);
        // Without actions the save shows a hint, and over 500 ms of real time no set_timed_task is
        // sent.
        int sent = count("WS set_timed_task");
        tap(add.findViewById(R.id.btnSubmit));
        assertEquals("请添加执行动作", lastHint());
        AppRun.idleReal(500);
        assertEquals(sent, count("WS set_timed_task"));

        tap(add.findViewById(R.id.ivAdd));
        pickDevice(add, "Ceiling light");
        tap(add.findViewById(R.id.ivAdd));
        choose("安防模式");
        LinearLayout actions = add.findViewById(R.id.llActions);
        // The top action has no up button and the bottom one no down button. Moving the top guard
        // mode down puts the ceiling light first, and the save renumbers the two actions 1 and 2.
        assertFalse(actions.getChildAt(0).findViewById(R.id.tvUp).isShown());
        assertFalse(actions.getChildAt(1).findViewById(R.id.tvDown).isShown());
        tap(actions.getChildAt(0).findViewById(R.id.tvDown));
        assertEquals("Ceiling light", text(actions.getChildAt(0), R.id.tvName));
        save(add, tasks);
        JsonArray ontrue = task("Ordered").getAsJsonObject("action_list").getAsJsonArray("ontrue");
        assertEquals(Arrays.asList("set-value", "set-guard-mode"), values(ontrue, "type"));
        assertEquals(Arrays.asList("1", "2"), values(ontrue, "sort_id"));
    }

    /** The home screen's settings tab, then its timed tasks, listed. */
    private static Activity openTasks() {
        // Signs in with the admin number. Waiting for Morning curtains makes sure the list has
        // come from the server.
        HomeNavigationActivity home = HostRun.houseTab("13800000001");
        tap(SettingRun.settings(home).findViewById(R.id.llTimeTask));
        Activity tasks = leaveHome(home);
        AppRun.waitFor("the task list", () -> AppRun.findText(root(tasks), "Morning curtains") != null, 10_000);
        return tasks;
    }

    /** The add button of the list, then a name, a time and weekdays in the editor. */
    private static Activity newTask(Activity tasks, String name, int hour, int minute, int... days) {
        tap(tasks.findViewById(R.id.btnSubmit));
        Activity add = AppRun.next(10_000);
        ((EditText) add.findViewById(R.id.edtName)).setText(name);
        tap(add.findViewById(R.id.llTime));
        // The platform TimePickerDialog is set and then confirmed with its positive button. The
        // idle lets the day clicks update the tips.
        TimePickerDialog time = (TimePickerDialog) AppRun.dialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int day : days) add.findViewById(day).performClick();
        AppRun.idle(0);
        return add;
    }

    /** Saves in the editor, which closes, and the list takes its result. */
    private static void save(Activity editor, Activity tasks) {
        tap(editor.findViewById(R.id.btnSubmit));
        AppRun.waitFor("the editor to close", editor::isFinishing, 10_000);
        // result passes the finished editor's result to the list screen.
        result(editor, tasks);
    }

    /** Like the stored task_1, under another id and name; wdays alone (no wdaysArr) when given. */
    private JsonObject storedTask(String id, String name, String wdays) {
        // deepCopy leaves the stored Morning curtains untouched. That task must exist, since a
        // null from task would throw here.
        JsonObject t = task("Morning curtains").deepCopy();
        t.addProperty("rule_id", id);
        t.addProperty("name", name);
        if (wdays != null) {
            JsonObject content = t.getAsJsonObject("condition").getAsJsonObject("content");
            // With wdaysArr removed, wdays is the task's only weekday source, so the list and the
            // editor must read it.
            content.remove("wdaysArr");
            content.getAsJsonObject("at").addProperty("wdays", wdays);
        }
        return t;
    }

    /**
     * Returns the first host task with exactly this name, or null.
     */
    private JsonObject task(String name) {
        for (JsonElement e : server.state.tasks(SN)) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<String> values(JsonArray a, String key) {
        List<String> out = new ArrayList<>();
        // A null key reads each element as a string, as for wdaysArr; otherwise each element's key
        // field is read.
        for (JsonElement e : a) out.add(key == null ? e.getAsString() : e.getAsJsonObject().get(key).getAsString());
        return out;
    }
}
