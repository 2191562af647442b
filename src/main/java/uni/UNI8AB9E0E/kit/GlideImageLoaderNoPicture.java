package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner entry (a URL) with Glide, with no placeholder.
 */
public class GlideImageLoaderNoPicture extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
