/*
 * Wraps one Bitmap for a banner slide; the bitmap is held as given, may be null, and can be
 * replaced with setBitmap.
 */
package uni.UNI8AB9E0E.bean;

import android.graphics.Bitmap;

/**
 * 分享详情轮播图的一张图片
 */
public class CommentBanner {
    private Bitmap bitmap;

    public CommentBanner(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
