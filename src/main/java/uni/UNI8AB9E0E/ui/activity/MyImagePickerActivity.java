/*
 * Image picker screen that tints the status bar black after the base class has run its own setup.
 */
package uni.UNI8AB9E0E.ui.activity;

import android.os.Bundle;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.R;

/**
 * 图片选择页面
 */
public class MyImagePickerActivity extends ImagePickerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour is applied after super.onCreate, so the base setup has already run.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorBlack));
    }
}
