package net.drarerio.app.utils;

import android.graphics.Bitmap;

import com.videogo.exception.InnerException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saving what the camera screens capture.
 */
public class EZUtils {

    /** Writes the picture as a JPEG to filePath; fileName is its name in that folder. */
    public static void saveCapturePictrue(String filePath, Bitmap bitmap, String fileName) throws InnerException {
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new InnerException("could not write " + fileName);
            }
        } catch (java.io.IOException e) {
            throw new InnerException(e.getMessage());
        }
    }
}
