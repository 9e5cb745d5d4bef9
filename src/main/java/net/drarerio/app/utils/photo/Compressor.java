/*
 * Builder-style setters choose the output format and folder. compressToFile then reads only the
 * picture's size, decodes a subsampled copy, scales it to the exact target and writes it.
 */
package net.drarerio.app.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture to at most 816x612 (either way round) and writes it, at quality 80, into the
 * destination folder under its own name.
 */
public class Compressor {
    private static final int MAX_LONG = 816, MAX_SHORT = 612;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String destination;

    public Compressor(Context context) {
        destination = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String path) {
        destination = path;
        return this;
    }

    public File compressToFile(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int w = bounds.outWidth, h = bounds.outHeight;
        if (w <= 0 || h <= 0) {
            throw new IOException("not a picture: " + path);
        }
        // A 4000x3000 picture gives min(816/4000, 612/3000) = 0.204, so 816x612. 4000x1000 also
        // gives 0.204, so 816x204. Smaller pictures keep scale 1.
        float scale = Math.min(1f, Math.min((float) Math.max(MAX_LONG, MAX_SHORT) / Math.max(w, h),
                (float) MAX_SHORT / Math.min(w, h)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Subsampling only saves memory while decoding. At scale 0.204, 1/scale is 4.9, so
        // inSampleSize is 4, and the final size still comes from the original w and h.
        options.inSampleSize = Math.max(1, (int) (1 / scale));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        File dir = new File(destination);
        dir.mkdirs();
        // The output keeps the input's file name, so a second picture with that name overwrites
        // the first in the folder, and the extension stays whatever format is set.
        File out = new File(dir, new File(path).getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(format, 80, stream);
        }
        return out;
    }
}
