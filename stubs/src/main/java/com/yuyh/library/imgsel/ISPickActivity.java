// Stand-in for ImageSelector (com.yuyh.library.imgsel), written from the app's calls: a screen with
// no view of its own that starts the system camera (MediaStore.ACTION_IMAGE_CAPTURE) or image
// picker (ACTION_GET_CONTENT), copies what comes back into cache files (cropped and scaled when
// the config asks) and finishes with their paths under "result": a string for the camera, a
// string list for the picker.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which shows its own image grid, this screen draws nothing: onCreate sends
 * one request to the system camera or picker, and onActivityResult copies the reply into
 * cache-file paths for the caller.
 */
public class ISPickActivity extends Activity {
    static final String EXTRA_CONFIG = "config";
    private static final String STATE_PHOTO = "photo";
    private static final int REQUEST_SYSTEM = 1;

    /** Where the camera writes its photo; removed again once copied. */
    private Uri photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // recreated while the system screen was up: its result still comes here
            photo = savedInstanceState.getParcelable(STATE_PHOTO);
            return;
        }
        Object config = getIntent().getSerializableExtra(EXTRA_CONFIG);
        Intent intent;
        if (config instanceof ISCameraConfig) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photo = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo);
        } else {
            ISListConfig list = (ISListConfig) config;
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, list.multiSelect);
            intent = Intent.createChooser(intent, list.title);
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException e) {
            finishCanceled();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO, photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishCanceled();
            return;
        }
        Object config = getIntent().getSerializableExtra(EXTRA_CONFIG);
        Intent result = new Intent();
        try {
            if (config instanceof ISCameraConfig) {
                ISCameraConfig c = (ISCameraConfig) config;
                result.putExtra("result", save(photo, c.needCrop, c.aspectX, c.aspectY, c.outputX, c.outputY));
                getContentResolver().delete(photo, null, null);
            } else {
                ISListConfig c = (ISListConfig) config;
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = c.multiSelect ? c.maxNum : 1;
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    // The system picker does not cap the count, so picks beyond max are dropped
                    // here in the order returned; the library's own screen instead stops the user
                    // at maxNum.
                    if (paths.size() == max) {
                        break;
                    }
                    paths.add(save(uri, c.needCrop, c.aspectX, c.aspectY, c.outputX, c.outputY));
                }
                result.putStringArrayListExtra("result", paths);
            }
        } catch (IOException e) {
            finishCanceled();
            return;
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishCanceled() {
        if (photo != null) {
            getContentResolver().delete(photo, null, null);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Copies the image into a new cache file and returns its path; with crop, the centre part of
     * aspect aspectX:aspectY is scaled to outputX x outputY and written as JPEG.
     */
    private String save(Uri uri, boolean crop, int aspectX, int aspectY, int outputX, int outputY) throws IOException {
        File file = File.createTempFile("img", ".jpg", getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            if (!crop) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } else {
                Bitmap source = BitmapFactory.decodeStream(in);
                if (source == null) {
                    throw new IOException("not an image: " + uri);
                }
                // The library lets the user pick the crop area; here the largest centred region of
                // the asked aspect is taken. For example, 4000x3000 at 1:1 gives cropH 4000, over
                // 3000, so a 3000x3000 part from x 500 is cut.
                int w = source.getWidth();
                int h = source.getHeight();
                int cropW = w;
                int cropH = w * aspectY / aspectX;
                if (cropH > h) {
                    cropH = h;
                    cropW = h * aspectX / aspectY;
                }
                Bitmap part = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
                Bitmap.createScaledBitmap(part, outputX, outputY, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file.getAbsolutePath();
    }
}
