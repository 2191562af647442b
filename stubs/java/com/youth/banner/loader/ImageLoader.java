// Stand-in for youth banner 1.x (com.youth.banner), which no registry serves: shows one banner
// image; Banner makes each page's view with createImageView and fills it with displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path (whatever the list given to Banner.setImages holds) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
