/*
 * get and post turn the params map into a query string or a form body. Both then use send, which
 * copies the headers and queues the call on one shared OkHttpClient, and results come back only
 * through cb.
 */
package net.drarerio.app.utils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import net.drarerio.app.utils.exts.Act2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP calls of the API: GET with the params as query, POST with them as a form. cb gets the HTTP
 * status and the body ("" and -1 when the call fails) on OkHttp's thread.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static void get(Map headers, String url, Map params, Act2<Integer, String> cb) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, in the caller's thread,
        // before anything is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Object key : params.keySet()) {
            // Keys and values pass through String.valueOf, so a null value is sent as the text
            // null.
            builder.addQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
        }
        send(headers, new Request.Builder().url(builder.build()).get(), cb);
    }

    public static void post(Map headers, String url, Map params, Act2<Integer, String> cb) {
        FormBody.Builder form = new FormBody.Builder();
        for (Object key : params.keySet()) {
            form.add(String.valueOf(key), String.valueOf(params.get(key)));
        }
        send(headers, new Request.Builder().url(url).post(form.build()), cb);
    }

    private static void send(Map headers, Request.Builder request, Act2<Integer, String> cb) {
        for (Object key : headers.keySet()) {
            // header replaces any earlier value that has the same name.
            request.header(String.valueOf(key), String.valueOf(headers.get(key)));
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtil.e("HttpUtil", call.request().url() + " " + e);
                // -1 is never an HTTP status, so callers can tell a network failure apart from any
                // reply.
                cb.run(-1, "");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Non-2xx replies also arrive here, with their status and body.
                cb.run(response.code(), response.body() == null ? "" : response.body().string());
            }
        });
    }
}
