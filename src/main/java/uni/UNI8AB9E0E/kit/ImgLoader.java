/*
 * Static shortcuts that load a remote URL or a local file into an ImageView with Glide's default
 * options, using the given context.
 */
package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public final class ImgLoader {

    private ImgLoader() {
    }

    public static void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }
}
