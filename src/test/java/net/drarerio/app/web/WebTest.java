/*
 * Opens web pages as the app does and checks what happens next. Checks cover the address the
 * WebView was told to load (loaded), the intents started when a link is passed to the page's
 * WebViewClient (follow), and the files handed to an upload field through the WebChromeClient.
 * Link addresses are fetched from the demo page over HTTP and parsed by links, so the tests follow
 * what the served page contains.
 */
package net.drarerio.app.web;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.drarerio.app.AppRun;
import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.GuideActivity;
import net.drarerio.app.controller.web.WebShowActivity;
import net.drarerio.app.setting.SettingRun;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages in the app. Robolectric's web view loads nothing: a test sees the address it was asked to
 * load, and follows a page's link by handing it to the page's WebViewClient as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Its shadow collects the intents started and the permissions granted during each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String loaded(WebShowActivity web) {
        // Reads the address last given to loadUrl from the WebView's shadow.
        return shadowOf(web.getWebView()).getLastLoadedUrl();
    }

    /**
     * Clicks the ClickableSpan at index which among those in the text, as a tap on that part
     * would; an index past the spans throws.
     */
    private static void tapLink(TextView text, int which) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[which].onClick(text);
    }

    private static boolean follow(WebShowActivity web, String url) {
        // Uses the client the activity installed; true means the app handled the URL itself, false
        // that the WebView should load it.
        WebViewClient client = shadowOf(web.getWebView()).getWebViewClient();
        return client.shouldOverrideUrlLoading(web.getWebView(), url);
    }

    /** The stand-in's demo page, opened over the guide as the app opens a page. */
    private static WebShowActivity demo() {
        AppRun.loggedOut();
        Navigation.GoToWebShow(AppRun.start(GuideActivity.class, null), AppRun.server().apiUrl() + "web/demo.html");
        // The web screen is the next activity started, waited for up to 5_000 ms.
        return (WebShowActivity) AppRun.next(5_000);
    }

    /** The demo page's links by id, as the stand-in serves it. */
    private static Map<String, String> links() throws Exception {
        Request page = new Request.Builder().url(AppRun.server().apiUrl() + "web/demo.html").build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(page).execute()) {
            Map<String, String> links = new HashMap<>();
            // Only anchors with double-quoted id then href, in that order, are picked up; each id
            // maps to the raw href, which may be relative.
            Matcher m = Pattern.compile("id=\"(\\w+)\" href=\"([^\"]*)\"").matcher(response.body().string());
            while (m.find()) {
                links.put(m.group(1), m.group(2));
            }
            return links;
        }
    }

    private void installApp(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registers an activity for pkg with a MAIN/LAUNCHER filter, which is what a lookup of a
        // package's launch intent looks for, so links that open another app can resolve it.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void agreementsOpenFromTheConsentDialogAndTheLoginScreen() {
        AppRun.loggedOut();
        GuideActivity guide = AppRun.start(GuideActivity.class, null);
        // Span 0 of the consent dialog's tip is expected to open the user agreement; on the login
        // screen, span 1 opens the privacy page.
        tapLink(AppRun.dialog().findViewById(R.id.tvTip), 0);
        assertEquals("https://download.vendor.example/static/xy/user_agreement.html", loaded((WebShowActivity) AppRun.next(5_000)));

        // Accepting the consent dialog lets the guide's submit go on to the login screen.
        AppRun.dialog().findViewById(R.id.btnSubmit).performClick();
        guide.findViewById(R.id.btnSubmit).performClick();
        Activity login = AppRun.next(5_000);
        tapLink(login.findViewById(R.id.tvAgreement), 1);
        assertEquals("https://download.vendor.example/static/xy/user_privacy.html", loaded((WebShowActivity) AppRun.next(5_000)));
    }

    @Test
    public void pageLinksDriveTheApp() throws Exception {
        // Both packages must appear installed, or the schemes and jump links would find no app to
        // start.
        installApp("com.android.settings");
        installApp("com.tencent.mm");
        Map<String, String> links = links();
        WebShowActivity demo = demo();

        // Each handled link must return true and leave its intent to be read next from the
        // Application's shadow.
        assertTrue(follow(demo, links.get("sms")));
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());
        assertTrue(follow(demo, links.get("schemes")));
        assertEquals("com.android.settings", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(follow(demo, links.get("jump")));
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Saving finishes out of step with the call; it is seen only through a toast ending with
        // the saved path, hence the wait.
        assertTrue(follow(demo, links.get("save")));
        File saved = new File(demo.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "demo.png");
        AppRun.waitFor("the picture saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(saved.getPath()), 5_000);
        assertTrue(saved.length() > 0);

        // The web link opens a second WebShowActivity; its back link then finishes only that one,
        // leaving the demo page open.
        assertTrue(follow(demo, links.get("web")));
        WebShowActivity page = (WebShowActivity) AppRun.next(5_000);
        assertEquals(AppRun.server().apiUrl() + "web/user_agreement.html", loaded(page));
        assertTrue(follow(page, links.get("back")));
        assertTrue(page.isFinishing());
        assertFalse(demo.isFinishing());
    }

    @Test
    public void uploadFieldGetsAPictureFromTheAlbumOrTheCamera() throws Exception {
        WebShowActivity demo = demo();
        // Camera and storage are granted so the album and camera choices can go on to start their
        // intents.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A one-element array lets the lambda store the Uris the page would receive.
        Uri[][] chosen = new Uri[1][];
        WebView view = demo.getWebView();
        // Describes a single-image chooser without capture; the remaining values are empty.
        WebChromeClient.FileChooserParams images = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
        // The lambda stands in for the page's file callback; the app answers by showing a dialog
        // with album and camera choices.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> chosen[0] = uris, images);
        AppRun.dialog().findViewById(R.id.tvAlbum).performClick();
        Intent pick = shadowOf(demo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.fromFile(new File(SettingRun.png(demo)));
        // The album's reply carries the picture's Uri as data; after AppRun.idle(0) the callback
        // must have received exactly that Uri.
        shadowOf(demo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        AppRun.idle(0);
        assertArrayEquals(new Uri[]{picture}, chosen[0]);

        // the camera writes the whole picture to the place the field is given
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> chosen[0] = uris, images);
        AppRun.dialog().findViewById(R.id.tvTakePhoto).performClick();
        Intent capture = shadowOf(demo).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera intent must ask for output to a FileProvider content Uri for input_temp.jpg.
        assertEquals("content://net.drarerio.app.fileprovider/external/input_temp.jpg", out.toString());
        byte[] photo = Files.readAllBytes(new File(SettingRun.png(demo)).toPath());
        // The test writes the image bytes itself to input_temp.jpg in external storage, the file
        // behind that Uri; the OK result then carries no data, so the app must read the file.
        Files.write(new File(Environment.getExternalStorageDirectory(), "input_temp.jpg").toPath(), photo);
        shadowOf(demo).receiveResult(capture, Activity.RESULT_OK, null);
        AppRun.idle(0);
        // The Uri handed to the page must point at a file holding the same bytes.
        assertArrayEquals(photo, Files.readAllBytes(new File(chosen[0][0].getPath()).toPath()));
    }

    @Test
    public void unknownAppLinkIsLeftAloneAndAPlainLinkLoadsInThePage() throws Exception {
        WebShowActivity demo = demo();
        assertTrue(follow(demo, "pe://drarerio/unknown?x=1"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(demo.isFinishing());
        // the page's relative link, as the web view resolves it against the page's address
        assertFalse(follow(demo, AppRun.server().apiUrl() + "web/" + links().get("plain")));
        // Returning false hands the plain link back to the WebView, and no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // a popup window's link that no app opens is dropped
        shadowOf(app).checkActivities(true);
        // checkActivities(true), set above, makes Robolectric throw when a started intent resolves
        // to no activity, so a popup link passed blindly to startActivity would fail the test.
        WebView view = demo.getWebView();
        WebView.WebViewTransport transport = view.new WebViewTransport();
        // Creates the popup as WebView does: onCreateWindow gets a message whose obj is a
        // WebViewTransport, and the app places its new WebView in it.
        shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
        WebView popup = transport.getWebView();
        // The popup's client claims the unknown-scheme URL (true) without starting anything, and
        // the demo page stays open.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "nothing-opens://this"));
        assertFalse(demo.isFinishing());
    }
}
