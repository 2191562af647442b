package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner entry (a URL) with Glide, showing a light grey
 * placeholder until the image arrives.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(new ColorDrawable(0xffeeeeee)).into(imageView);
    }
}
