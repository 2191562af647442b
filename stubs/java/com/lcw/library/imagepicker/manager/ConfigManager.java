// Stand-in for imagepicker (com.lcw.library.imagepicker), which no registry serves: the options
// set through ImagePicker, read by ImagePickerActivity.
package com.lcw.library.imagepicker.manager;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public String title = "选择图片";
    public boolean showCamera = true;
    public boolean showImage = true;
    public boolean showVideo = true;
    /** Only images or only videos in one selection. */
    public boolean singleType = false;
    public int maxCount = 1;
    /** Paths selected when the picker opens. */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ImageLoader imageLoader;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
