/*
 * A Glide transformation that draws the source through a bitmap shader into a pooled bitmap of the
 * same size. It first draws a rounded rectangle, then paints square patches over each corner
 * switched off with setNeedCorner. Radius and flags feed the disk cache key, equals and hashCode,
 * so differently set instances are cached apart. Because the key reads the current flags,
 * setNeedCorner should run before the instance is handed to a request.
 */
package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the chosen corners of an image by the given radius in pixels.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "uni.UNI8AB9E0E.kit.CornerTransform";
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * The context is not used.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's own size, and outWidth and outHeight are ignored, so this
        // step does no scaling.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200×100 bitmap with radius 20, this step cuts a 20px arc into each of the four
        // corners.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // square off the corners that are not to be rounded
        if (!leftTop) {
            // Each patch is a radius-sized square drawn with the same shader, so it refills that
            // corner with the source's pixels. With width 200 and radius 20, the top-right patch
            // covers x 180–200 and y 0–20.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins ID, the radius as float text (such as "20.0") and the four flags, so
        // changing any one of them gives a new cache entry.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).leftTop == leftTop && ((CornerTransform) o).rightTop == rightTop
                && ((CornerTransform) o).leftBottom == leftBottom && ((CornerTransform) o).rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // This is built from the same string as the cache key, which keeps it consistent with
        // equals.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }
}
