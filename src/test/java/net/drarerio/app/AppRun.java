package net.drarerio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.drarerio.app.dso.Session;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app inside Robolectric against the stand-in server: the start and the tests share it.
 * The server is one per JVM, so the app's settings keep pointing at it.
 */
public final class AppRun {
    private static StandInServer server;
    /** The screens started here, oldest first, with their lifecycles. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private AppRun() {
    }

    /** The stand-in server, started on first use, with the app pointed at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
            server.pointAppHere();
        }
        return server;
    }

    /** Forgets the login the previous run in this JVM left in the session. */
    public static void loggedOut() {
        server();
        Session.clear();
        Session.isAgreeLaunch = false;
        Session.save();
    }

    /** Lets the main thread run, with its clock, until cond holds; fails after timeoutMs of waiting. */
    public static void waitFor(String what, BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle(0);
    }

    /** Runs what the main thread has due, moving its clock on by ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets ms of real time pass, the main thread running meanwhile as in waitFor. idle moves only the main thread's
     * clock, while the socket and OkHttp send on threads of their own: a check that nothing was sent waits here first.
     */
    public static void idleReal(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(ms + " ms", () -> System.currentTimeMillis() >= end, ms + 1_000);
    }

    /** Starts the screen (created, started, resumed) and keeps its lifecycle for controller and closeScreens. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /** The lifecycle of a screen started here, to pause, resume or turn it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> c : SCREENS) {
            if (c.get() == screen) {
                return (ActivityController<T>) c;
            }
        }
        throw new AssertionError("not started here: " + screen);
    }

    /**
     * Robolectric destroys no screen between tests: destroys those started here, newest first, so that they
     * stop hearing the bus and the socket, and drops the screens the app asked for that nobody started.
     */
    public static void closeScreens() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            ActivityController<?> c = SCREENS.get(i);
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // the app already took the screen past this step
                }
            }
        }
        SCREENS.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // an intent an earlier step left unstarted
        }
        idle(0);
    }

    /** The launcher activity of the manifest, started as the phone would. */
    public static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to open a screen and starts it; fails when none comes within timeoutMs. */
    public static Activity next(long timeoutMs) {
        Intent[] intent = new Intent[1];
        waitFor("a screen to open", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMs);
        try {
            return start(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog showing last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first view under root showing exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(root(screen), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(root(dialog), id);
    }

    /**
     * The row (a list's item view) of the first list under root, a ListView or a RecyclerView, that shows
     * exactly this text; a list that doesn't show it yet is scrolled through. Fails when no list has it.
     */
    public static View row(View root, String text) {
        View row = rowOrNull(root, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        return row;
    }

    /** Like row, waiting for a list to have the row; fails after timeoutMs. */
    public static View row(View root, String text, long timeoutMs) {
        View[] row = new View[1];
        waitFor("a row " + text, () -> (row[0] = rowOrNull(root, text)) != null, timeoutMs);
        return row[0];
    }

    /** Looks in the lists as they show first, then scrolls each through. */
    private static View rowOrNull(View root, String text) {
        List<ViewGroup> lists = new ArrayList<>();
        lists(root, lists);
        for (boolean scroll : new boolean[]{false, true}) {
            for (ViewGroup list : lists) {
                int count = !scroll ? 0 : list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                        : ((AbsListView) list).getCount();
                View shown = findText(list, text);
                for (int i = 0; shown == null && i < count; i++) {
                    if (list instanceof RecyclerView) {
                        ((RecyclerView) list).scrollToPosition(i);
                    } else {
                        ((AbsListView) list).setSelection(i);
                    }
                    idle(0);
                    shown = findText(list, text);
                }
                if (shown != null) {
                    while (shown.getParent() != list) {
                        shown = (View) shown.getParent();
                    }
                    return shown;
                }
            }
        }
        return null;
    }

    /** The lists under v (not those inside a list's rows). */
    private static void lists(View v, List<ViewGroup> lists) {
        if ((v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) || v instanceof AbsListView) {
            lists.add((ViewGroup) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), lists);
            }
        }
    }

    /** Taps the view, then the entry showing this text in the popup window that it opens. */
    public static void popup(View opener, String entry) {
        opener.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(pop.getContentView(), entry).performClick();
    }

    /** A finger tapping a wheel (a WheelView) rows below the band of its current item (above when negative). */
    public static void wheel(View wheel, int rows) {
        float y = wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** A finger pulling the view down by dy pixels (up when negative) from near its edge, and letting go. */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy > 0 ? 50 : v.getHeight() - 50;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(0);
    }
}
