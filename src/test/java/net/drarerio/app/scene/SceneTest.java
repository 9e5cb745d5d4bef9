/*
 * Drives the scene screens of the home activity under Robolectric against AppRun's server,
 * checking both what the screens show and what the server's JSON holds afterwards. Each test opens
 * the scene tab as a signed-in user and acts through rows, dialogs and the scene editor. It then
 * waits on server state or list contents, because saves and reloads finish later than the taps.
 * Several tests pause the home activity and come back to make its lists load again, so that
 * changes made straight to the server show up. The helpers at the end read scenes, users and tab
 * titles for host SN.
 */
package net.drarerio.app.scene;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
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
import java.util.Collections;
import java.util.List;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.scene.SceneListFragment;
import standin.StandInServer;

import static net.drarerio.app.AppRun.root;
import static net.drarerio.app.HostRun.attr;
import static net.drarerio.app.HostRun.count;
import static net.drarerio.app.HostRun.lastHint;
import static net.drarerio.app.HostRun.tap;
import static net.drarerio.app.scene.SceneRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scenes: browse them by region, run, create, edit and delete them, and their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SceneTest {
    /**
     * One server object is shared through AppRun, and tests edit its state directly to seed
     * regions, users and scenes before the app loads them.
     */
    private final StandInServer server = AppRun.server();

    @Rule
    public final TestRule host = keepingHost();

    @Test
    public void browseScenesByRegion() {
        HomeNavigationActivity home = sceneTab(ADMIN);
        // The admin sees four tabs, and the first page lists Home, Away, Movie and Night. Loading
        // it must have sent both the region request and the scene-list request over the WebSocket.
        assertEquals(Arrays.asList("全部场景", "全局场景", "1F", "2F"), tabs(home));
        assertEquals(Arrays.asList("Home", "Away", "Movie", "Night"), names(page(home)));
        assertTrue(server.calls().containsAll(Arrays.asList("WS get_region_info", "WS get_scene_list")));

        // Selecting 2F (id "2") leaves only Night. Clicking iv_horizontal then switches that page
        // to a grid without changing what it lists.
        SceneListFragment upstairs = region(home, "2F", "2");
        assertEquals(Collections.singletonList("Night"), names(upstairs));
        upstairs.getView().findViewById(R.id.iv_horizontal).performClick();
        // The idle lets the layout switch run before the layout manager is checked.
        AppRun.idle(100);
        assertTrue(upstairs.getRcv_list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Collections.singletonList("Night"), names(upstairs));

        // the grid takes a longer list on a refresh, and each page follows its region when one goes
        SceneListFragment all = region(home, "全部场景", "-1000");
        all.getView().findViewById(R.id.iv_horizontal).performClick();
        AppRun.idle(100);
        // Study goes on the host in 2F room 22. Pausing home and coming back makes the all-scenes
        // page load again, so the wait proves the reloaded grid shows the new scene and stays a
        // grid.
        addCloudScene("scene_study", "Study", "2", "2F", "22", "Study");
        AppRun.controller(home).pause();
        backHome(home);
        AppRun.waitFor("the new scene in the grid", () -> names(all).contains("Study"), 10_000);
        assertTrue(all.getRcv_list().getLayoutManager() instanceof GridLayoutManager);
        // 1F is visited first and then removed from the host's regions: it is entry 0, as the
        // expected tabs show. After the next reload its tab is gone and 2F still lists both Night
        // and Study.
        region(home, "1F", "1");
        server.state.host(SN).getAsJsonArray("regions").remove(0);
        AppRun.controller(home).pause();
        backHome(home);
        AppRun.waitFor("the tabs without 1F", () -> tabs(home).equals(Arrays.asList("全部场景", "全局场景", "2F")), 10_000);
        assertEquals(Arrays.asList("Night", "Study"), names(region(home, "2F", "2")));
    }

    @Test
    public void runAScene() {
        HomeNavigationActivity home = sceneTab(ADMIN);
        // iv_go_on only opens a confirmation dialog, and tvConfirm in that dialog is what runs the
        // scene.
        row(page(home), "Movie").findViewById(R.id.iv_go_on).performClick();
        Dialog confirm = AppRun.dialog();
        assertNotNull(AppRun.findText(root(confirm), "是否执行该场景"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        // The success dialog gets 1000 ms, while the device attributes get a longer wait of their
        // own. Movie sets dim_1 to level 20, closes the curtain and switches the projector on.
        AppRun.waitFor("the success dialog", () -> AppRun.dialog() != null
                && AppRun.findText(root(AppRun.dialog()), "Scene Movie executed") != null, 1000);
        AppRun.waitFor("the scene's devices", () -> "20".equals(attr("dim_1", "level")), 10_000);
        assertEquals("close", attr("curtain_kaihe_1", "cmd"));
        assertEquals("open", attr("projector_1", "onoff"));

        // Putting dim_1 back to 55 lets the next wait tell that running Movie from the Living room
        // screen sets it to 20 again.
        server.state.attr("dim_1").addProperty("level", "55");
        HostRun.tab(home, R.id.tabHome);
        tapText(root(home), "Living room");
        Activity room = leaveHome(home);
        ((TabLayout) room.findViewById(R.id.drarerio_tab)).getTabAt(2).select();
        // The room screen's third tab holds the Movie row with its own tvConfirm button, and the
        // idle lets that tab fill in.
        AppRun.idle(1000);
        row(root(room), "Movie").findViewById(R.id.tvConfirm).performClick();
        AppRun.waitFor("the scene run from the room", () -> "20".equals(attr("dim_1", "level")), 10_000);
    }

    @Test
    public void createAScene() {
        HomeNavigationActivity home = sceneTab(ADMIN);
        // newScene has already typed the name and picked an icon, so only a place and an action
        // remain.
        Activity add = newScene(home, "Reading");
        tap(add.findViewById(R.id.lin_region_select));
        Dialog picker = AppRun.dialog();
        // Wheel index 1 on both the region and the room gives 1F and Living room, shown joined by
        // two spaces.
        AppRun.wheel(picker.findViewById(R.id.options1), 1);
        AppRun.wheel(picker.findViewById(R.id.options2), 1);
        tap(picker.findViewById(R.id.dialog_btnSubmit));
        assertEquals("1F  Living room", ((TextView) add.findViewById(R.id.tv_region_select)).getText().toString());
        // iv_config opens the action chooser. One device action is enough for the save to go
        // through.
        tap(add.findViewById(R.id.iv_config));
        pickDevice(add, "Ceiling light");
        tap(add.findViewById(R.id.btnSubmit));

        AppRun.waitFor("the editor to close", add::isFinishing, 10_000);
        JsonObject made = scene("Reading");
        // The new scene id is four, ten, nine and nine hex digits joined by dashes. The owner is
        // cloud_user, and the picked icon is stored as a full URL under the server's API base.
        assertTrue(made.get("scene_id").getAsString().matches("\\p{XDigit}{4}-\\p{XDigit}{10}-\\p{XDigit}{9}-\\p{XDigit}{9}"));
        assertEquals("cloud_user", made.get("owner").getAsString());
        assertEquals(AppRun.server().apiUrl() + "pic/icon/movie@2x.png", made.get("icon_large").getAsString());
        // Region and room come from the picker. The ceiling light is saved as a set-value action
        // on relay_1.
        assertEquals("1", made.get("region_id").getAsString());
        assertEquals("Living room", made.get("room_name").getAsString());
        JsonObject action = made.getAsJsonArray("action_list").get(0).getAsJsonObject();
        assertEquals("relay_1", action.get("vid").getAsString());
        assertEquals("set-value", action.get("type").getAsString());
        backHome(home);
        AppRun.waitFor("the new scene in the list", () -> names(page(home)).contains("Reading"), 10_000);
    }

    @Test
    public void editAScene() {
        HomeNavigationActivity home = sceneTab(ADMIN);
        // Tapping the row itself, not its iv_go_on button, opens the editor.
        row(page(home), "Movie").performClick();
        Activity edit = leaveHome(home);
        LinearLayout actions = edit.findViewById(R.id.llActions);
        // The three existing actions appear only after get_scene_details returns, so the count is
        // waited on before any edit.
        AppRun.waitFor("the scene's actions", () -> actions.getChildCount() == 3, 10_000);
        assertTrue(server.calls().contains("WS get_scene_details"));
        ((EditText) edit.findViewById(R.id.tvName)).setText("Cinema");
        tap(edit.findViewById(R.id.iv_config));
        // The added guard mode makes four actions, and it is saved first in action_list, ahead of
        // the three Movie had.
        choose("安防模式");
        assertEquals(4, actions.getChildCount());
        tap(edit.findViewById(R.id.btnSubmit));

        AppRun.waitFor("the editor to close", edit::isFinishing, 10_000);
        JsonObject movie = scene("Cinema");
        // The save keeps scene_movie's id and room 11, so the rename updated the scene in place
        // rather than adding one.
        assertEquals("scene_movie", movie.get("scene_id").getAsString());
        assertEquals("11", movie.get("room_id").getAsString());
        JsonArray list = movie.getAsJsonArray("action_list");
        assertEquals(4, list.size());
        assertEquals("set-guard-mode", list.get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void deleteACloudScene() {
        HomeNavigationActivity home = sceneTab(ADMIN);
        row(page(home), "Home").performClick();
        Activity local = leaveHome(home);
        // Home's editor hides the delete button btnCancl. Backing out and returning home reloads
        // the list before Night is opened.
        assertFalse(local.findViewById(R.id.btnCancl).isShown());
        local.onBackPressed();
        backHome(home);
        AppRun.waitFor("the list again", () -> names(page(home)).contains("Night"), 10_000);
        row(page(home), "Night").performClick();
        Activity edit = leaveHome(home);
        // Deleting removes Night from the host, the editor finishes, and the reloaded list drops
        // the row.
        tap(edit.findViewById(R.id.btnCancl));
        AppRun.waitFor("the editor to close", edit::isFinishing, 10_000);
        assertNull(scene("Night"));
        backHome(home);
        AppRun.waitFor("the list without it", () -> !names(page(home)).contains("Night"), 10_000);
    }

    @Test
    public void aNewSceneNeedsActionsAndHoldsOneGuardModeAtMost() {
        Activity add = newScene(sceneTab(ADMIN), "Guarded");
        // With no actions at all the save stops at a hint.
        tap(add.findViewById(R.id.btnSubmit));
        assertEquals("请添加设备配置", lastHint());
        // Two guard-mode actions are refused as well. Counting set_scene_info across 500 ms of
        // real time shows nothing was sent.
        for (int i = 0; i < 2; i++) {
            tap(add.findViewById(R.id.iv_config));
            choose("安防模式");
        }
        int sent = count("WS set_scene_info");
        tap(add.findViewById(R.id.btnSubmit));
        assertEquals("一个场景中不能包含两个及两个以上安防模式", lastHint());
        AppRun.idleReal(500);
        assertEquals(sent, count("WS set_scene_info"));

        LinearLayout actions = add.findViewById(R.id.llActions);
        // Deleting the first action leaves one guard mode, and the scene then saves with that
        // single action.
        tap(actions.getChildAt(0).findViewById(R.id.tvDelete));
        tap(add.findViewById(R.id.btnSubmit));
        AppRun.waitFor("the scene with one guard mode", () -> scene("Guarded") != null, 10_000);
        assertEquals(1, scene("Guarded").getAsJsonArray("action_list").size());
    }

    @Test
    public void onlyAMainUserOrOneWithScenePermissionEditsScenes() {
        // While BOB has scene permission it sees 全局场景 but no 2F tab. Keeping the picker's first
        // choice shows "全局    ", and the host accepts the save.
        HomeNavigationActivity home = sceneTab(BOB);
        assertEquals(Arrays.asList("全部场景", "全局场景", "1F"), tabs(home));
        Activity edit = editScene(home, "Movie", "Bob's movie");
        assertEquals("全局    ", regionText(edit));
        AppRun.waitFor("the saved scene", () -> scene("Bob's movie") != null, 10_000);

        // With scenePerm 0 on the user entry, both 全局场景 and 2F disappear and the picker's first
        // choice becomes 1F Living room. The host then refuses the save with 500406, so the editor
        // stays open and the earlier scene is unchanged.
        bobsRela().addProperty("scenePerm", 0);
        home = sceneTab(BOB);
        assertEquals(Arrays.asList("全部场景", "1F"), tabs(home));
        edit = editScene(home, "Bob's movie", "Not allowed");
        assertEquals("1F  Living room", regionText(edit));
        AppRun.waitFor("the host's refusal", () -> "场景保存失败 500406".equals(lastHint()), 10_000);
        assertFalse(edit.isFinishing());
        assertNull(scene("Not allowed"));
        assertNotNull(scene("Bob's movie"));
    }

    @Test
    public void theWholeHouseTabKeepsScenesWithNeitherRegionNorRoom() {
        // Downstairs has region 1 but empty room fields. The 全局场景 page (id -999) still shows only
        // Home and Away, while 1F lists Downstairs after Movie with 全部 where a room name would go.
        addCloudScene("scene_down", "Downstairs", "1", "1F", "", "");
        HomeNavigationActivity home = sceneTab(ADMIN);
        assertEquals(Arrays.asList("Home", "Away"), names(region(home, "全局场景", "-999")));
        SceneListFragment down = region(home, "1F", "1");
        assertEquals(Arrays.asList("Movie", "Downstairs"), names(down));
        assertEquals("1F 全部", ((TextView) row(down, "Downstairs").findViewById(R.id.tv_title2)).getText().toString());
    }

    /** A cloud scene with no actions, put on the host. */
    private void addCloudScene(String id, String name, String regionId, String regionName, String roomId, String roomName) {
        JsonObject scene = new JsonObject();
        // Every field is added as a string, so an empty room id or room name is stored as ""
        // rather than left out.
        for (String[] kv : new String[][]{{"scene_id", id}, {"name", name}, {"owner", "cloud_user"}, {"region_id", regionId},
                {"region_name", regionName}, {"room_id", roomId}, {"room_name", roomName}, {"icon_large", ""}}) {
            scene.addProperty(kv[0], kv[1]);
        }
        scene.add("action_list", new JsonArray());
        // The scene goes straight into the host's array, so the app sees it only when it next
        // loads the list.
        server.state.scenes(SN).add(scene);
    }

    /**
     * Phone numbers used to sign in. BOB's user entry is the one bobsRela finds by userId 2.
     */
    private static final String ADMIN = "13800000001";
    private static final String BOB = "13800000002";

    /** The add button of the cloud group, then a name and an icon in the new scene's editor. */
    private static Activity newScene(HomeNavigationActivity home, String name) {
        // My scenes is the cloud group's header row, and its iv_horizontal acts as the add button.
        // leaveHome returns the editor that the tap opens.
        row(page(home).getView(), "My scenes").findViewById(R.id.iv_horizontal).performClick();
        Activity add = leaveHome(home);
        ((EditText) add.findViewById(R.id.tvName)).setText(name);
        pickIcon(add);
        return add;
    }

    /** Opens the scene in the editor, keeps the region picker's first choice, renames it and saves. */
    private static Activity editScene(HomeNavigationActivity home, String scene, String name) {
        row(page(home), scene).performClick();
        Activity edit = leaveHome(home);
        LinearLayout actions = edit.findViewById(R.id.llActions);
        // The picker is opened only once the three actions show, so the scene's details have
        // loaded. Its submit is tapped without turning a wheel, which keeps the first choice.
        AppRun.waitFor("the scene's actions", () -> actions.getChildCount() == 3, 10_000);
        tap(edit.findViewById(R.id.lin_region_select));
        tap(AppRun.dialog().findViewById(R.id.dialog_btnSubmit));
        ((EditText) edit.findViewById(R.id.tvName)).setText(name);
        tap(edit.findViewById(R.id.btnSubmit));
        return edit;
    }

    private static String regionText(Activity editor) {
        return ((TextView) editor.findViewById(R.id.tv_region_select)).getText().toString();
    }

    /**
     * Returns the host user entry whose userId is 2, or null when none matches. Every entry must
     * carry a userId.
     */
    private JsonObject bobsRela() {
        for (JsonElement e : server.state.host(SN).getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == 2) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Returns the first host scene with exactly this name, or null. It is used to read saved
     * scenes and to prove deletes and refused saves.
     */
    private JsonObject scene(String name) {
        for (JsonElement e : server.state.scenes(SN)) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Returns the scene tab's titles in display order, read from its TabLayout.
     */
    private static List<String> tabs(HomeNavigationActivity home) {
        TabLayout tabs = sceneTabView(home).findViewById(R.id.drarerio_tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }
}
