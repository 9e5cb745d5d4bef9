package net.drarerio.app.scene;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.scene.SceneFragment;
import net.drarerio.app.controller.scene.SceneListFragment;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.EquipmentModel;

import static net.drarerio.app.AppRun.root;
import static net.drarerio.app.HostRun.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the scene and timed-task tests: a user on the house tab of the home host (HostRun.houseTab), the host's
 * state given back after each test, and the scene screens driven.
 */
final class SceneRun {
    static final String SN = HostRun.HOME;

    private SceneRun() {
    }

    /** A rule that logs out after each test and gives the host's state back as it was before it. */
    static TestRule keepingHost() {
        return new ExternalResource() {
            private JsonObject saved;

            @Override
            protected void before() {
                saved = HostRun.state().host(SN).deepCopy();
            }

            @Override
            protected void after() {
                HostRun.loggedOut();
                JsonObject host = HostRun.state().host(SN);
                for (Map.Entry<String, JsonElement> e : saved.entrySet()) host.add(e.getKey(), e.getValue());
            }
        };
    }

    /** The home screen on its scene tab, its pages built. */
    static HomeNavigationActivity sceneTab(String tel) {
        HomeNavigationActivity h = HostRun.houseTab(tel);
        HostRun.tab(h, R.id.tabScene);
        AppRun.waitFor("the scene pages", () -> page(h) != null, 10_000);
        return h;
    }

    /** The page of the scene tab that shows. */
    static SceneListFragment page(HomeNavigationActivity h) {
        for (Fragment f : h.getSupportFragmentManager().getFragments()) {
            if (f instanceof SceneFragment && f.getView() != null) {
                ViewPager2 pages = f.getView().findViewById(R.id.vp_page);
                Fragment page = f.getChildFragmentManager().findFragmentByTag("f" + pages.getAdapter().getItemId(pages.getCurrentItem()));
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
        tapText(sceneTabView(h), tab);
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
    static Activity leaveHome(HomeNavigationActivity home) {
        AppRun.controller(home).pause();
        return AppRun.next(10_000);
    }

    static void backHome(HomeNavigationActivity home) {
        AppRun.controller(home).resume();
        AppRun.idle(100);
    }

    /** Hands the result that {@code done} finished with back to {@code caller}, as the system does. */
    static void result(Activity done, Activity caller) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.idle(0);
    }

    /** In the icon screen that the editor opens: the third icon (Movie), confirmed. */
    static void pickIcon(Activity editor) {
        tap(editor.findViewById(R.id.lin_select_icon));
        Activity icons = AppRun.next(10_000);
        RecyclerView list = icons.findViewById(R.id.rcv_list);
        AppRun.waitFor("the icons", () -> list.getChildCount() > 2, 10_000);
        list.getChildAt(2).performClick();
        icons.findViewById(R.id.btnSubmit).performClick();
        result(icons, editor);
    }

    /** After the editor's add button: "设备", then in the select-equipment screen the device of this name. */
    static void pickDevice(Activity editor, String name) {
        List<EquipmentModel> session = Session.getEquipmentModels();
        choose("设备");
        Activity pick = AppRun.next(10_000);
        // the list shows the session's devices until the host's answer replaces them (and drops what was checked)
        AdapterView<?> list = pick.findViewById(R.id.mList);
        AppRun.waitFor("the host's devices", () -> list.getCount() > 0
                && session.stream().noneMatch(device -> device == list.getItemAtPosition(0)), 10_000);
        ((EditText) pick.findViewById(R.id.edtSearch)).setText(name);
        AppRun.row(list, name, 10_000).findViewById(R.id.ck_select).performClick();
        pick.findViewById(R.id.btnSubmit).performClick();
        result(pick, editor);
    }

    /** Taps the view that shows this text (the clickable view holding it). */
    static void tapText(View root, String text) {
        View v = AppRun.findText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle(0);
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

    /** Picks this entry of a StringWheelDialog and confirms it. */
    static void choose(String entry) {
        Dialog d = AppRun.dialog();
        tapText(root(d), entry);
        d.findViewById(R.id.tvConfirm).performClick();
        AppRun.idle(0);
    }
}
