/*
 * Holds an entry's kind, CAMERA (0) or FILE (1), an optional image file, and a checked flag. Only
 * the flag can change after construction.
 */
package uni.UNI8AB9E0E.bean;

import java.io.File;

public class ChooseImageBean {
    public final static int CAMERA = 0;
    public final static int FILE = 1;

    private int mType;
    private File mImageFile;
    private boolean mChecked;

    /**
     * Leaves the image file null; type is not checked against the two constants.
     */
    public ChooseImageBean(int type) {
        mType = type;
    }

    public ChooseImageBean(int type, File imageFile) {
        mType = type;
        mImageFile = imageFile;
    }

    public int getType() {
        return mType;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
