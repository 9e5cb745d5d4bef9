package net.drarerio.app.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.launch.HomeNavigationActivity;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For the tests on the settings tab of the home host (HostRun.home): the tab, and the stand-in's API called
 * as another party would (an admin, a new account).
 */
public final class SettingRun {
    public static final String ADMIN = HostRun.ALICE;
    public static final String USER = HostRun.BOB;
    private static final AtomicInteger NEXT_TEL = new AtomicInteger(1);
    private static final OkHttpClient HTTP = new OkHttpClient();

    private SettingRun() {
    }

    /** Shows the home screen's settings tab and hands back its view. */
    public static View settings(HomeNavigationActivity home) {
        return HostRun.tab(home, R.id.tabSetting).getView();
    }

    /** The stand-in's reply to path, called with token; params (name, value, ...) go as query or form. */
    public static JsonObject call(String token, String method, String path, String... params) {
        HttpUrl.Builder url = HttpUrl.get(AppRun.server().apiUrl() + path).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            if (method.equals("GET")) {
                url.addQueryParameter(params[i], params[i + 1]);
            } else {
                form.add(params[i], params[i + 1]);
            }
        }
        Request.Builder request = new Request.Builder().url(url.build()).header("token", token == null ? "" : token);
        try (Response response = HTTP.newCall(method.equals("GET") ? request.build() : request.post(form.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no account has yet. */
    public static String newTel() {
        return String.format("1371300%04d", NEXT_TEL.getAndIncrement());
    }

    /** Registers an account for tel with password "pass123". */
    public static void register(String tel) {
        call(null, "GET", "app/sendCode", "tel", tel);
        call(null, "POST", "app/regist", "tel", tel, "captcha", AppRun.server().lastCode(tel), "password", "pass123");
    }

    /** Registers tel and lets the admin add it to DR0001A1 (named tel, tag New) with these levels; gives its relaId. */
    public static long plainUser(String tel, int securityPerm, int scenePerm) {
        register(tel);
        String admin = AppRun.server().tokenOf(ADMIN);
        JsonObject added = call(admin, "POST", "app/device/authUser", "relaId", "0", "deviceId", "101", "tel", tel,
                "remark", tel, "tag", "New", "securityPerm", String.valueOf(securityPerm), "scenePerm", String.valueOf(scenePerm));
        if (added.get("code").getAsInt() != 0) {
            throw new AssertionError(added);
        }
        for (JsonElement u : call(admin, "GET", "app/device/userList", "deviceId", "101").getAsJsonArray("data")) {
            if (tel.equals(u.getAsJsonObject().get("tel").getAsString())) {
                return u.getAsJsonObject().get("relaId").getAsLong();
            }
        }
        throw new AssertionError(tel + " not on the host");
    }

    /** The admin's call to the stand-in. */
    public static JsonObject asAdmin(String path, String... params) {
        return call(AppRun.server().tokenOf(ADMIN), "POST", path, params);
    }

    /** A small picture file, as a picker leaves one. */
    public static String png(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "pick.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
