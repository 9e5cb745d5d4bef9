package net.drarerio.app.scene;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.drarerio.app.AppRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.scene.SceneFragment;
import net.drarerio.app.controller.scene.SceneListFragment;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.AppUtil;
import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the scene and timed-task tests: logs a user straight in (a token from the stand-in, host DR0001A1,
 * which the home screen fetches as app/device/list gives it, then its WebSocket), and drives the screens.
 */
final class SceneRun {
    static final String SN = "DR0001A1";
    private static ActivityController<HomeNavigationActivity> home;

    private SceneRun() {
    }

    /** A rule that logs out after each test and gives the host's state back as it was before it. */
    static TestRule keepingHost() {
        return new ExternalResource() {
            private JsonObject saved;

            @Override
            protected void before() {
                saved = AppRun.server().state.host(SN).deepCopy();
            }

            @Override
            protected void after() {
                logOut();
                JsonObject host = AppRun.server().state.host(SN);
                for (Map.Entry<String, JsonElement> e : saved.entrySet()) host.add(e.getKey(), e.getValue());
            }
        };
    }

    /** The app's log-out: session, home tabs and the host's socket cleared. */
    private static void logOut() {
        try {
            AppUtil.logoutClearData();
        } catch (IllegalArgumentException e) {
            // The socket is closed; its network receiver was registered with an earlier test's
            // Application, which Robolectric has replaced, so unregistering it fails.
        }
    }

    static HomeNavigationActivity home(String tel) {
        AppRun.loggedOut();
        logOut();
        StandInServer server = AppRun.server();
        UserInfoModel info = new UserInfoModel();
        info.setTel(tel);
        info.setId(server.state.user(tel).get("id").getAsInt());
        Session.setUserInfo(info);
        Session.token = server.tokenOf(tel);
        Session.tokenTime = System.currentTimeMillis();
        Session.save();
        HostModel host = new HostModel();
        host.setSn(SN);
        Session.setSelectHost(host);
        home = Robolectric.buildActivity(HomeNavigationActivity.class).setup();
        AppRun.waitFor("the host as app/device/list gives it", () -> Session.getSelectHost().getName() != null, 10_000);
        WsMessageManager.getInstance().initWS();
        AppRun.waitFor("the host's WebSocket", () -> ChannelManager.getInstance().isConnectWS(), 10_000);
        AppRun.waitFor("the house's devices", () -> !Session.getEquipmentModels().isEmpty(), 10_000);
        return home.get();
    }

    /** The home screen on its scene tab, its pages built. */
    static HomeNavigationActivity sceneTab(String tel) {
        HomeNavigationActivity h = home(tel);
        h.findViewById(R.id.tabScene).performClick();
        AppRun.waitFor("the scene pages", () -> page(h) != null, 10_000);
        return h;
    }

    /** The page of the scene tab that shows. */
    static SceneListFragment page(HomeNavigationActivity h) {
        for (Fragment f : h.getSupportFragmentManager().getFragments()) {
            if (f instanceof SceneFragment && f.getView() != null) {
                ViewPager2 pages = f.getView().findViewById(R.id.vp_page);
                Fragment page = f.getChildFragmentManager().findFragmentByTag("f" + pages.getCurrentItem());
                return page != null && page.getView() != null ? (SceneListFragment) page : null;
            }
        }
        return null;
    }

    static View sceneTabView(HomeNavigationActivity h) {
        for (Fragment f : h.getSupportFragmentManager().getFragments()) if (f instanceof SceneFragment) return f.getView();
        return null;
    }

    /** Shows the scene tab's page for this region tab and waits for it. */
    static SceneListFragment region(HomeNavigationActivity h, String tab, String regionId) {
        tap(sceneTabView(h), tab);
        AppRun.waitFor("the page of " + tab, () -> page(h) != null && page(h).getRegin().getId().equals(regionId), 10_000);
        return page(h);
    }

    /** The names the scene page lists, in order. */
    static List<String> names(SceneListFragment page) {
        AppRun.idle(100);
        return texts(page.getView(), R.id.tv_title1);
    }

    /** The row (the parent of the text view) showing this name on the page. */
    static View row(SceneListFragment page, String name) {
        return row(page.getView(), name);
    }

    static View row(View root, String name) {
        View title = AppRun.findText(root, name);
        assertNotNull(name, title);
        return (View) title.getParent();
    }

    /** The home screen pauses for the screen it opened, which starts. */
    static Activity leaveHome() {
        home.pause();
        return AppRun.next(10_000);
    }

    static void backHome() {
        home.resume();
        AppRun.idle(100);
    }

    /** Hands the result that {@code done} finished with back to {@code caller}, as the system does. */
    static void result(Activity done, Activity caller) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.idle(0);
    }

    /** Clicks v, then lets a second pass, so that the screen's no-double-click listener takes the next click. */
    static void click(View v) {
        v.performClick();
        AppRun.idle(1000);
    }

    /** In the icon screen that the editor opens: the third icon (Movie), confirmed. */
    static void pickIcon(Activity editor) {
        click(editor.findViewById(R.id.lin_select_icon));
        Activity icons = AppRun.next(10_000);
        RecyclerView list = icons.findViewById(R.id.rcv_list);
        AppRun.waitFor("the icons", () -> list.getChildCount() > 2, 10_000);
        list.getChildAt(2).performClick();
        icons.findViewById(R.id.btnSubmit).performClick();
        result(icons, editor);
    }

    /** After the editor's add button: "设备", then in the select-equipment screen the device of this name. */
    static void pickDevice(Activity editor, String name) {
        int asked = Collections.frequency(AppRun.server().calls(), "WS get_host_object_list");
        choose("设备");
        Activity pick = AppRun.next(10_000);
        AppRun.waitFor("the host's devices", () -> Collections.frequency(AppRun.server().calls(), "WS get_host_object_list") > asked, 10_000);
        long until = System.currentTimeMillis() + 300;
        AppRun.waitFor("the host's reply to arrive", () -> System.currentTimeMillis() > until, 1000);
        ((EditText) pick.findViewById(R.id.edtSearch)).setText(name);
        View list = pick.findViewById(R.id.mList);
        AppRun.waitFor("the device", () -> AppRun.findText(list, name) != null, 10_000);
        row(list, name).findViewById(R.id.ck_select).performClick();
        pick.findViewById(R.id.btnSubmit).performClick();
        result(pick, editor);
    }

    /** Taps the view that shows this text (the clickable view holding it). */
    static void tap(View root, String text) {
        View v = AppRun.findText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle(0);
    }

    /** The text of the last toast or hint shown. */
    static String lastHint() {
        Toast t = ShadowToast.getLatestToast();
        TextView tip = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tvTip);
        return tip != null ? tip.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The texts of the shown text views with this id under root. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Taps the wheel's row that is {@code rows} below its band. */
    static void wheel(Dialog d, int wheelId, int rows) {
        View wheel = d.findViewById(wheelId);
        float y = wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Picks this entry of a StringWheelDialog and confirms it. */
    static void choose(String entry) {
        Dialog d = AppRun.dialog();
        tap(root(d), entry);
        d.findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(0);
    }
}
