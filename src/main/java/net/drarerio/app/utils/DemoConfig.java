package net.drarerio.app.utils;

import android.os.Environment;

import java.io.File;

import net.drarerio.app.App;

/**
 * Folders of the camera screens.
 */
public class DemoConfig {

    /** Where camera captures are saved. */
    public static String getCapturesFolder() {
        File dir = new File(App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "captures");
        dir.mkdirs();
        return dir.getPath();
    }
}
