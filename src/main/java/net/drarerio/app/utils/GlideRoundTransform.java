/*
 * Glide transformation that draws the source bitmap into a same-sized ARGB_8888 bitmap through a
 * rounded rectangle, so nothing is painted outside the rounded shape. The corner radius is fixed
 * for each instance from a dp value at construction, and transform hands the work to roundCrop.
 */
package net.drarerio.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    /**
     * A radius of 0 draws plain square corners.
     */
    public GlideRoundTransform(Context context) {
        this(context, 0);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Uses system display metrics, so the context passed in does not affect the radius.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The dp value becomes pixels by screen density. For example, 8dp at density 3 gives a 24
        // px corner radius. radius is held by each instance.
        radius = dp * dm.density;
    }

    /**
     * outWidth and outHeight are not used; the output keeps the source's size.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        // Reuses a pooled bitmap of the source size when the pool has one; otherwise it allocates
        // a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels at the same coordinates, so drawRoundRect copies the
        // image inside the rounded shape. CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));

        paint.setAntiAlias(true); //消除锯齿
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
