/*
 * Sends HTTP requests to the base from apiUrl with the session token as a header and delivers the
 * response text to callbacks on the main thread. Get and Post share one flow: an empty or HTML
 * reply is replaced with a code -1 JSON, and a code of 500210 starts an auto-login that stores the
 * new token and repeats the same request. Post also sends the user to the guide screen and clears
 * data when no stored login exists. The two upload methods send multipart PNG files with OkHttp
 * directly and skip that retry flow.
 */
package net.drarerio.app.dso.cmds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.controller.launch.GuideActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.HttpUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.viewModels.ViewModelBase;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CMDUtil {
    private static final String SEPARATOR_MD5 = "#";
    private static ProgressDialog progess;
    private static final String SEPARATOR_ARG = ".";

    private static String formatRequestUrl(String url, String identify) {

        StringBuilder sb = new StringBuilder();

        return sb.toString();
    }

    /**
     * cb receives the reply only while some activity is current; with no current activity, or with
     * a null cb, the result is dropped.
     */
    public static void Get(String cmd, Map p, Act1<String> cb) {

        String url = apiUrl() + cmd;
        LogUtil.i("city_tag","url:"+url);
        LogUtil.i("city_tag","p:"+p.toString());
        Map headers = new HashMap<>();

        // TextUtils.isEmpty covers null as well, so an empty or null token sends no header at all
        // rather than an empty one.
        if (!TextUtils.isEmpty(Session.token)) {
            headers.put("token", Session.token);
        }

        HttpUtil.get(headers, url, p, (code, result) -> {
               // Posting to the main looper runs the checks below and cb on the UI thread,
               // whatever thread HttpUtil calls back on.
               new Handler(Looper.getMainLooper()).post(new Runnable() {
                   @Override
                   public void run() {

                       if(cb == null){return;}

                       LogUtil.i("jdoe",result);

                       if (ActivityManagerUtil.getInstance().getCurrentActivity()!=null) {
                           // A reply starting with '<' is treated as an HTML page. Such a reply,
                           // or an empty one, reaches cb as a fixed JSON with code -1 instead of
                           // the raw text.
                           if (TextUtils.isEmpty(result) || result.startsWith("<")) {
                               cb.run("{\"code\":\"-1\",\"msg\":\"系统错误\"}");
                           } else {
                               Activity topActivityActivity = ActivityManagerUtil.getInstance().getCurrentActivity();

                               LogUtil.i("TAG", "GoToGuide = " + topActivityActivity.toString());

                               ViewModelBase model = GsonUtil.GsonToBean(result, ViewModelBase.class);
                               // The retry is skipped while GuideActivity is on top, so a 500210
                               // reply there falls through to cb unchanged.
                               if (model.getCode() == 500210 && topActivityActivity!= null && !(topActivityActivity instanceof GuideActivity)) {
                                   // Auto-login requires a stored phone number and a non-negative
                                   // user id.
                                   if (!TextUtils.isEmpty(Session.getUserInfo().getTel()) && Session.getUserInfo().getId() >= 0) {
                                       UserCMD.autoLogin(Session.getUserInfo().getTel(), Session.getUserInfo().getId(), (loginResult, loginModel) -> {
                                           // The new token is assigned and saved before the
                                           // request is re-issued, so the repeated Get sends it in
                                           // its header. The websocket is then re-initialized with
                                           // the refreshed session.
                                           if (loginResult.intValue() == 0) {
                                               Session.token = loginModel.getData().getToken();
                                               Session.save();

                                               CMDUtil.Get(cmd, p, cb);
                                               WsMessageManager.getInstance().initWS();
                                           }
                                       });

                                   }
                               } else {

                                   cb.run(result);
                               }
                           }
                       }
                   }
               });

        });
    }

    /**
     * Mirrors Get but uses HttpUtil.post. When a 500210 reply arrives without a usable stored
     * login, it logs the user out instead of retrying, and a successful auto-login does not
     * re-initialize the websocket.
     */
    public static void Post(String cmd, Map p, Act1<String> cb) {

        String url = apiUrl() + cmd;
        LogUtil.i("city_tag","url:"+url);
        LogUtil.i("city_tag","p:"+p.toString());
        Map headers = new HashMap<>();

        if (!TextUtils.isEmpty(Session.token)) {
            headers.put("token", Session.token);
        }

        HttpUtil.post(headers, url, p, (code, result) -> {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    if(cb == null){return;}
                    LogUtil.i("jdoe",result);

                    if (ActivityManagerUtil.getInstance().getCurrentActivity()!=null) {

                        if (TextUtils.isEmpty(result) || result.startsWith("<")) {
                            cb.run("{\"code\":\"-1\",\"msg\":\"系统错误\"}");
                        } else {
                            ViewModelBase model = GsonUtil.GsonToBean(result, ViewModelBase.class);
                            Activity topActivityActivity = ActivityManagerUtil.getInstance().getCurrentActivity();
                            if (model.getCode() == 500210 && topActivityActivity!=null&& !(topActivityActivity instanceof GuideActivity)) {

                                if (!TextUtils.isEmpty(Session.getUserInfo().getTel())&&Session.getUserInfo().getId()>=0){
                                    UserCMD.autoLogin(Session.getUserInfo().getTel(), Session.getUserInfo().getId(), (loginResult, loginModel) -> {
                                        if (loginResult.intValue() == 0) {
                                            Session.token = loginModel.getData().getToken();
                                            Session.save();
                                            CMDUtil.Post(cmd, p, cb);
                                        }
                                    });

                                }else {
                                    // The current activity opens the guide screen first; finishAll
                                    // then closes activities and logoutClearData clears stored
                                    // data.
                                    Navigation.GoToGuide(ActivityManagerUtil.getInstance().getCurrentActivity());
                                    LogUtil.i("TAG", "GoToGuide = 267");

                                    ActivityManagerUtil.finishAll();
                                    AppUtil.logoutClearData();
                                }

                            }else {
                                cb.run(result);
                            }
                        }
                    }

                }
            });
        });
    }

    /**
     * A JVM system property named drarerio.api overrides the built-in base. cmd is appended
     * directly, so the base must end with a slash: cmd app/getConfig yields the base followed by
     * app/getConfig.
     */
    public static String apiUrl(){

        return System.getProperty("drarerio.api", "https://api.vendor.example/smarthome/");
    }

    /**
     * Uploads one file as form part file, typed image/png whatever its real format, to
     * app/user/updateHead using a new OkHttpClient per call. enqueue runs the request off the
     * calling thread, and CallUtil.mainCall hands the raw response text to callback on the main
     * thread.
     */
    public static void uploadOk(File file, Act1<String> callback) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("token", Session.token);
        OkHttpClient client = new OkHttpClient.Builder().build();

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),fileBody)
                .build();
        Request request = builder.url(apiUrl() + "app/user/updateHead")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body can be read only once, so it is captured into a string before switching
                // threads.
                String headData = response.body().string();
                LogUtil.d("jdoe","headData = " + headData);
                CallUtil.mainCall(() -> callback.run(headData));
            }
        });
    }

    /**
     * Same upload as uploadOk, but adds roomId and deviceId form parts and posts to
     * app/device/updatePic. callback receives only the toString of the parsed data field, not the
     * full reply.
     */
    public static void uploadHead(String deviceId, String roomId, File file, Act1<String> callback) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("token", Session.token);
        OkHttpClient client = new OkHttpClient.Builder().build();

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),fileBody)
                .addFormDataPart("roomId",roomId)
                .addFormDataPart("deviceId",deviceId)
                .build();
        Request request = builder.url(apiUrl() + "app/device/updatePic")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String headData = response.body().string();
                LogUtil.d("jdoe","headData = " + headData);
                // A parse failure or a null data field throws inside the try; the exception is
                // printed and callback is not called.
                try {
                    ViewModelBase model = GsonUtil.GsonToBean(headData, ViewModelBase.class);
                    String data = model.getData().toString();
                    CallUtil.mainCall(() -> callback.run(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
