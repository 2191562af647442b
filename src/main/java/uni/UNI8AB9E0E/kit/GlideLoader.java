/*
 * Adapts the image picker's ImageLoader interface to Glide. Each load starts a Glide request from
 * the ImageView's own context. Grid thumbnails share one prebuilt options object, and
 * clearMemoryCache empties Glide's in-memory cache through the application instance.
 */
package uni.UNI8AB9E0E.kit;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

import uni.UNI8AB9E0E.BaseApplication;

/**
 * Image picker loader: Glide loads grid thumbnails (centre-cropped, grey until loaded) and the
 * full preview picture from local file paths.
 */
public class GlideLoader implements ImageLoader {

    /**
     * Built once per loader and reused for every thumbnail request, so every grid cell gets the
     * same crop and the same fill for both the pending and failed states.
     */
    private final RequestOptions thumbnailOptions = new RequestOptions()
            .centerCrop()
            .placeholder(new ColorDrawable(0xffdddddd))
            .error(new ColorDrawable(0xffdddddd));

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(thumbnailOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(BaseApplication.getInstance()).clearMemory();
    }
}
