/*
 * sendSms hands the number to the system's messaging app through an intent. saveNetImg downloads
 * on its own thread and reports the result with a toast on the UI thread.
 */
package net.drarerio.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.drarerio.app.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Actions a web page asks of the app.
 */
public class UiCommon {

    /** Opens the messaging app with a new message to the given number. */
    public static void sendSms(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    /** Downloads the picture into the app's pictures folder and says where it went. */
    public static void saveNetImg(Activity activity, String imgUrl) {
        new Thread(() -> {
            String message;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imgUrl).build()).execute()) {
                // A non-2xx reply becomes an IOException whose message, such as HTTP 404, is what
                // the toast shows.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                String name = Uri.parse(imgUrl).getLastPathSegment();
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        name == null ? System.currentTimeMillis() + ".jpg" : new File(name).getName());
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                message = activity.getString(R.string.already_saved_to_volume) + file.getPath();
            } catch (Exception e) {
                message = e.getMessage();
            }
            // message is assigned in two branches, so it is copied into an effectively final
            // variable that the lambda can capture.
            String text = message;
            activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
