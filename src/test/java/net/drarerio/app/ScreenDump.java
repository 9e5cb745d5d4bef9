/*
 * Launches the app's launcher activity under Robolectric with native graphics on a fixed 360x640dp
 * xxhdpi screen. It then captures up to three screens: that activity, the activity it starts
 * within 30 seconds, and any dialog the second one shows. Each capture goes through show, which
 * prints the view tree through the recursive dump and writes a PNG. The shared count field numbers
 * the captures in order, so the console headings match the file names.
 */
package net.drarerio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start: the stand-in server, then the manifest's launcher activity inside
 * Robolectric, which is the host. Every screen the app reaches is printed (views with ids and
 * texts) and saved as a PNG under target/screens/. Its name doesn't match Surefire's patterns, so
 * `mvn test` doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenDump {
    /**
     * Screen number, raised before each capture. It prefixes the PNG name, so files sort in
     * capture order and two screens with the same class name never overwrite each other.
     */
    private int count;

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + AppRun.server().apiUrl());
        Activity activity = AppRun.launch();
        show(activity);
        Activity next = AppRun.next(30_000);
        show(next);
        Dialog dialog = AppRun.dialog();
        if (dialog != null) {
            // The dialog's file is named after the activity that shows it, but the screen size
            // still comes from the first activity, because show only reads display metrics from
            // it.
            show(next.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView(), activity);
        }
    }

    private void show(Activity activity) throws Exception {
        // Idles the app before capturing, so work queued by the launch can settle into the view
        // tree before it is printed and drawn.
        AppRun.idle(0);
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), activity);
    }

    private void show(String name, View root, Activity activity) throws Exception {
        System.out.println("== Screen " + (++count) + ": " + name);
        dump(root, "");
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        // A dialog's decor view, or any root not laid out yet, can have zero size, and
        // createBitmap rejects a zero width or height. So the root is measured to exactly the
        // screen width and at most the screen height, then laid out at the origin. Example: xxhdpi
        // is 3x, so 360x640dp allows 1080 pixels wide and up to 1920 tall.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // ARGB_8888 keeps alpha, so areas a dialog leaves undrawn stay transparent in the PNG.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + count + "-" + name + ".png");
        // mkdirs creates target/screens on first use; its result is ignored, so a folder that
        // already exists is fine.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Saved " + out.getPath());
    }

    /**
     * Prints one line per view, depth first, with each child indented two spaces more than its
     * parent. A line shows the class name, then the id, then the quoted text of any TextView
     * subclass, then the size in pixels, then GONE or INVISIBLE for hidden views.
     */
    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                sb.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
