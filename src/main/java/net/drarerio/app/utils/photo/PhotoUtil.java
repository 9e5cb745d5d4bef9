package net.drarerio.app.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps pictures it makes.
 */
public class PhotoUtil {

    /** The app's own downloads folder. */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getPath();
    }

    /** A new file for a cropped picture. */
    public static Uri getDestinationUri(Activity activity) {
        return Uri.fromFile(new File(getDownloadPath(activity), "crop_" + System.currentTimeMillis() + ".png"));
    }
}
