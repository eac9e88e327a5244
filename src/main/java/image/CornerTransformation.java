/*
 * Glide transformation that draws the source into a pooled bitmap of the same size through a
 * shader, giving it corners rounded by radius pixels. equals, hashCode and the disk cache key all
 * derive from radius alone. Glide therefore treats two instances with the same radius as one
 * transformation and caches their output under one key.
 */
package image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CornerTransformation extends BitmapTransformation {
    public final int radius;

    public CornerTransformation() {
        // The default radius is 8 dp in pixels at the system density; at density 3 that is 24
        // pixels.
        this((int) (8 * Resources.getSystem().getDisplayMetrics().density));
    }

    public CornerTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The output keeps the source size; outWidth and outHeight are not used. pool.get returns
        // a cleared bitmap, so pixels outside the rounded rectangle stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle covers the whole source, so the shader never has to clamp.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerTransformation && ((CornerTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        // Uses the same string as updateDiskCacheKey, so memory and disk keys agree.
        return ("image.CornerTransformation" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(("image.CornerTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
