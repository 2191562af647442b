// Stand-in for imagepicker (com.lcw.library.imagepicker), which no registry serves: how the
// picker shows a media file (a path): as a grid thumbnail and full size in the preview.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    /** A thumbnail in the grid. */
    void loadImage(ImageView imageView, String imagePath);

    /** The full picture in the preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    /** Called when the picker closes. */
    void clearMemoryCache();
}
