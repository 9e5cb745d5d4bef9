// Stand-in for ImageSelector (com.yuyh.library.imgsel), written from the app's calls: starts
// ISPickActivity for a result from the given Activity or androidx Fragment; it hands on to the
// system camera or image picker and returns the image paths under "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.Serializable;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The result's "result" string extra is the photo's file path. */
    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        start(source, config, requestCode);
    }

    /** The result's "result" string list extra holds the picked images' file paths. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        start(source, config, requestCode);
    }

    private static void start(Object source, Serializable config, int requestCode) {
        if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent((Context) source, config), requestCode);
        } else if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(intent(fragment.requireContext(), config), requestCode);
        } else {
            throw new IllegalArgumentException("source must be an Activity or a Fragment");
        }
    }

    private static Intent intent(Context context, Serializable config) {
        return new Intent(context, ISPickActivity.class).putExtra(ISPickActivity.EXTRA_CONFIG, config);
    }
}
