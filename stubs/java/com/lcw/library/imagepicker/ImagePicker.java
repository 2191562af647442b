// Stand-in for imagepicker (com.lcw.library.imagepicker), which no registry serves: the options
// of the next ImagePickerActivity; the activity returns the chosen paths under EXTRA_SELECT_IMAGES.
package com.lcw.library.imagepicker;

import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {

    /** Result extra: ArrayList<String> of the chosen file paths. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        ConfigManager.getInstance().title = title;
        return this;
    }

    /** Whether the grid starts with a tile that takes a photo with the camera. */
    public ImagePicker showCamera(boolean showCamera) {
        ConfigManager.getInstance().showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        ConfigManager.getInstance().showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        ConfigManager.getInstance().showVideo = showVideo;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        ConfigManager.getInstance().maxCount = maxCount;
        return this;
    }

    /** true: a selection holds only images or only videos. */
    public ImagePicker setSingleType(boolean singleType) {
        ConfigManager.getInstance().singleType = singleType;
        return this;
    }

    /** Paths selected when the picker opens (null: none). */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        ConfigManager.getInstance().imagePaths = imagePaths == null ? new ArrayList<String>() : new ArrayList<>(imagePaths);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        ConfigManager.getInstance().imageLoader = imageLoader;
        return this;
    }
}
