/*
 * Robolectric tests that drive the account screens by tapping views and typing text, against the
 * server that AppRun and HostRun provide. Each test starts from the guide or a login screen and
 * follows the activities the app opens through AppRun.next. It then checks the session, the users
 * stored on the server and the server calls made since the test began. countCalls records the call
 * count before each test so callsSince and assertCalled see only that test's calls.
 * restoreTheServer puts CAROL's password back after each test. The private helpers at the end hold
 * the shared steps: opening screens, typing, asking for codes, submitting a wrong one, and playing
 * the WeChat app.
 */
package net.drarerio.app;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okio.Okio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.drarerio.app.controller.launch.BindHostActivity;
import net.drarerio.app.controller.launch.GuideActivity;
import net.drarerio.app.controller.launch.SelectHostActivity;
import net.drarerio.app.controller.login.BindPhoneActivity;
import net.drarerio.app.controller.login.ForgetPwdActivity;
import net.drarerio.app.controller.login.LoginActivity;
import net.drarerio.app.controller.login.LoginActivity2;
import net.drarerio.app.controller.login.RegistActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.Setting;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.WeChatUtil;
import net.drarerio.app.wxapi.WXEntryActivity;

import static net.drarerio.app.HostRun.ALICE;
import static net.drarerio.app.HostRun.CAROL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in (code, password, WeChat), reset the password, bind a phone, renew the token. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This is the number of server calls made before the test. callsSince and assertCalled take it
     * as their starting point.
     */
    private int from;

    @Before
    public void countCalls() {
        from = AppRun.server().calls().size();
    }

    /** Puts back the password that the reset changes on the server, which all tests share. */
    @After
    public void restoreTheServer() {
        HostRun.state().user(CAROL).addProperty("password", "guest123");
    }

    @Test
    public void registerSavesTheSessionAndGoesToHostSelection() {
        // This is the phone number of the new account. After registering, the server holds a user
        // under it with the typed password.
        String tel = "13900000101";
        tap(guide(), R.id.tvRegist);
        Activity regist = AppRun.next(5_000);
        assertTrue(regist instanceof RegistActivity);
        type(regist, R.id.edtYzm, askCode(regist, tel));
        type(regist, R.id.edtPwd, "secret9");
        type(regist, R.id.edtRePwd, "secret9");
        tap(regist, R.id.btnSubmit);
        hostSelection();
        assertEquals(tel, Session.getUserInfo().getTel());
        assertEquals("secret9", HostRun.state().user(tel).get("password").getAsString());
        // The token is also stored in the settings under "pe_token", so it outlasts the session in
        // memory.
        assertEquals(Session.token, Setting.getString("pe_token"));
        HostRun.assertCalled(from, "POST app/regist", "GET app/device/list");
        // The session returned by registering is used directly, with no automatic login
        // afterwards.
        assertFalse(HostRun.callsSince(from).contains("POST app/autoLogin"));
    }

    @Test
    public void logInWithAnSmsCodeThatCanBeResentAfterAMinute() {
        Activity login = codeScreen();
        String code = askCode(login, ALICE);
        TextView resend = login.findViewById(R.id.tvGetYzm);
        // The code button stays disabled through the countdown. It is still off after 58 s of idle
        // time and comes back within the next 5 s, which puts the wait at about a minute.
        assertFalse(resend.isEnabled());
        AppRun.idle(58_000);
        assertFalse(resend.isEnabled());
        AppRun.waitFor("the code button back", resend::isEnabled, 5_000);
        type(login, R.id.edtYzm, code);
        tap(login, R.id.btnSubmit);
        hostSelection();
        assertEquals(ALICE, Session.getUserInfo().getTel());
        HostRun.assertCalled(from, "GET app/sendCode", "POST app/captchaLogin");
    }

    @Test
    public void logInWithAPasswordThatCanBeShown() {
        Activity login2 = passwordScreen();
        type(login2, R.id.edtPhone, ALICE);
        type(login2, R.id.edtPwd, "admin123");
        EditText pwd = login2.findViewById(R.id.edtPwd);
        tap(login2, R.id.ivChangeSee);
        // The eye icon toggles the field between the visible-password and password input types. A
        // second tap hides the text again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        tap(login2, R.id.ivChangeSee);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        tap(login2, R.id.btnSubmit);
        hostSelection();
        assertEquals(ALICE, Session.getUserInfo().getTel());
        assertTrue(HostRun.callsSince(from).contains("POST app/passwordLogin"));
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneIsRefused() {
        Activity login2 = passwordScreen();
        tap(login2, R.id.tvForgetPwd);
        Activity forget = AppRun.next(5_000);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.edtYzm, askCode(forget, CAROL));
        type(forget, R.id.edtPwd, "carol456");
        type(forget, R.id.edtRePwd, "carol456");
        tap(forget, R.id.btnSubmit);
        // The reset screen finishing shows the reset is done. The password screen opened before it
        // is still there to use.
        AppRun.waitFor("the reset", forget::isFinishing, 5_000);

        type(login2, R.id.edtPhone, CAROL);
        type(login2, R.id.edtPwd, "guest123");
        tap(login2, R.id.btnSubmit);
        // The old password is refused with the server's hint and no screen opens. The new password
        // then logs in.
        AppRun.waitFor("the refusal", () -> "Wrong password".equals(HostRun.lastHint()), 5_000);
        type(login2, R.id.edtPwd, "carol456");
        tap(login2, R.id.btnSubmit);
        hostSelection();
        assertEquals(CAROL, Session.getUserInfo().getTel());
    }

    @Test
    public void aWrongCodeOrAnEmptyPhoneIsRefusedWithAMessage() {
        Activity login = codeScreen();
        tap(login, R.id.tvGetYzm);
        // Asking for a code with no phone typed shows R.string.wd_str43 as a hint. The wrong code
        // that follows leaves the session's token empty.
        assertEquals(login.getString(R.string.wd_str43), HostRun.lastHint());
        submitAWrongCode(login, askCode(login, ALICE));
        assertEquals("", Session.token);
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneThenChoosesAHost() {
        String tel = "13900000102";
        installWeChat();
        tap(guide(), R.id.ivWechat);
        // weChatAnswers reads the request the app sent to WeChat and replies with this code.
        // WXEntryActivity opens first and then, because the account has no phone yet, the bind
        // screen.
        weChatAnswers("wx-new-102");
        assertTrue(AppRun.next(5_000) instanceof WXEntryActivity);
        Activity bind = AppRun.next(5_000);
        assertTrue(bind instanceof BindPhoneActivity);
        String code = askCode(bind, tel);
        // A wrong code keeps the bind screen open. The right code links the WeChat code to tel,
        // and the server stores it under "wechat".
        submitAWrongCode(bind, code);
        assertFalse(bind.isFinishing());
        type(bind, R.id.edtYzm, code);
        tap(bind, R.id.btnSubmit);
        hostSelection();
        assertEquals("wx-new-102", HostRun.state().user(tel).get("wechat").getAsString());
        HostRun.assertCalled(from, "POST app/wechatAuth", "POST app/check", "GET app/device/list");
        assertFalse(HostRun.callsSince(from).contains("POST app/autoLogin"));
    }

    @Test
    public void aWeChatAccountWithAPhoneGoesStraightToHostSelection() {
        Activity login = codeScreen();
        installWeChat();
        tap(login, R.id.ivWechat);
        weChatAnswers("wx-alice");
        assertTrue(AppRun.next(5_000) instanceof WXEntryActivity);
        hostSelection();
        assertEquals(ALICE, Session.getUserInfo().getTel());
        tap(login, R.id.tvPwdLogin);
        // The WeChat button on the password screen has a click listener too, so WeChat login is
        // offered there as well.
        assertTrue(AppRun.next(5_000).findViewById(R.id.ivWechat).hasOnClickListeners());
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheRequestRetried() {
        HostRun.login(ALICE);
        // The token is set to a value the server does not accept. The expected call order shows
        // the app renewing it with autoLogin and repeating the host-list request.
        Session.token = "expired";
        SelectHostActivity select = AppRun.start(SelectHostActivity.class, null);
        AppRun.waitFor("the host list", () -> ((ListView) select.findViewById(R.id.mList)).getCount() == 2, 5_000);
        HostRun.assertCalled(from, "GET app/device/list", "POST app/autoLogin", "GET app/device/list");

        // A POST is renewed and retried the same way. bindStep1 is sent twice and the bind screen
        // stays open.
        int post = AppRun.server().calls().size();
        Session.token = "expired";
        BindHostActivity bind = AppRun.start(BindHostActivity.class, new Intent().putExtra("sn", "DR0003C3"));
        AppRun.waitFor("the retry", () -> Collections.frequency(HostRun.callsSince(post), "POST app/device/bindStep1") == 2, 5_000);
        HostRun.assertCalled(post, "POST app/device/bindStep1", "POST app/autoLogin", "POST app/device/bindStep1");
        assertFalse(bind.isFinishing());

        // With empty user info the token cannot be renewed. The app goes back to the guide,
        // finishes the earlier bind screen and clears the token.
        Session.setUserInfo(new UserInfoModel());
        Session.token = "expired";
        AppRun.start(BindHostActivity.class, new Intent().putExtra("sn", "DR0003C3"));
        assertTrue(AppRun.next(5_000) instanceof GuideActivity);
        assertTrue(bind.isFinishing());
        assertEquals("", Session.token);
    }

    // ---------------------------------------------------------------- the run's hands

    /** The guide screen with consent given, nobody logged in. */
    private static GuideActivity guide() {
        // The server side is logged out and consent is saved as given, so the guide opens without
        // the consent step.
        HostRun.loggedOut();
        Session.isAgreeLaunch = true;
        Session.save();
        return AppRun.start(GuideActivity.class, null);
    }

    /** The host selection the app opened after a login, once its host list and the client report reached the server. */
    private void hostSelection() {
        Activity select = AppRun.next(5_000);
        assertTrue(select instanceof SelectHostActivity);
        // The list counts as loaded once it has rows or the no-host view is visible. Either one
        // means the device list request was answered.
        AppRun.waitFor("the host list", () -> ((ListView) select.findViewById(R.id.mList)).getCount() > 0
                || select.findViewById(R.id.llNoHost).getVisibility() == View.VISIBLE, 5_000);
        AppRun.waitFor("the client report", () -> HostRun.callsSince(from).contains("POST app/userClient/uploadClient"), 5_000);
    }

    /** The guide's "log in" button: the screen to log in with an SMS code. */
    private static Activity codeScreen() {
        tap(guide(), R.id.btnSubmit);
        Activity login = AppRun.next(5_000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static Activity passwordScreen() {
        Activity login = codeScreen();
        tap(login, R.id.tvPwdLogin);
        Activity login2 = AppRun.next(5_000);
        assertTrue(login2 instanceof LoginActivity2);
        return login2;
    }

    private static void tap(Activity screen, int id) {
        HostRun.tap(screen.findViewById(id));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types tel and asks for a code: the code the server sent by SMS, once the screen counts down to the next one. */
    /** Submits a code other than the one sent: the server refuses it and no screen opens. */
    private static void submitAWrongCode(Activity screen, String code) {
        // The typed code always differs from the one sent: "111111" if the sent code is "000000",
        // and "000000" otherwise.
        type(screen, R.id.edtYzm, "000000".equals(code) ? "111111" : "000000");
        tap(screen, R.id.btnSubmit);
        AppRun.waitFor("the refusal", () -> "Wrong verification code".equals(HostRun.lastHint()), 5_000);
        // The refused submission started no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String askCode(Activity screen, String tel) {
        type(screen, R.id.edtPhone, tel);
        tap(screen, R.id.tvGetYzm);
        TextView resend = screen.findViewById(R.id.tvGetYzm);
        // A countdown text such as "59s" shows the request reached the server. Only then is the
        // server's last code for tel read.
        AppRun.waitFor("a code for " + tel, () -> resend.getText().toString().matches("\\d+s"), 5_000);
        return AppRun.server().lastCode(tel);
    }



    /**
     * The WeChat app, installed with the certificate the SDK checks for: it takes the SendAuth.Req the app
     * sent and answers the app's WXEntryActivity with a SendAuth.Resp carrying the sign-in code.
     */
    private static void weChatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The app's auth request must go to WeChat's package with scope snsapi_userinfo. Its state
        // is echoed back in the answer.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(sent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app's WeChat app id, and the bundle carries the response and the
        // token key that MMessageActV2 messages use.
        args.content = "weixin://sendresp?appid=" + WeChatUtil.APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Overriding getPackageName makes the SDK send the answer as coming from "com.tencent.mm".
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }

    /** Puts WeChat on the phone, signed with the certificate the SDK checks for. */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        try (InputStream in = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class")) {
            // The SDK class file is read as ISO-8859-1, so each byte becomes one character. The
            // first run of over 1000 hex digits beginning "3082" becomes the fake app's signature.
            Matcher cert = Pattern.compile("3082[0-9a-f]{1000,}").matcher(Okio.buffer(Okio.source(in)).readString(StandardCharsets.ISO_8859_1));
            assertTrue(cert.find());
            weChat.signatures = new Signature[]{new Signature(cert.group())};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Installing the package lets the app find WeChat installed with that signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }
}
