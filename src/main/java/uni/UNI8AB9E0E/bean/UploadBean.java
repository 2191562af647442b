/*
 * Holds one File, either from the constructor or from the setter; the no-argument constructor
 * leaves it null.
 */
package uni.UNI8AB9E0E.bean;

import java.io.File;

/**
 * @Describe 上传图像bean
 */
public class UploadBean {
    private File mOriginFile;


    public UploadBean() {
    }

    public UploadBean(File originFile) {
        mOriginFile = originFile;
    }

    public File getOriginFile() {
        return mOriginFile;
    }

    public void setOriginFile(File originFile) {
        mOriginFile = originFile;
    }


}
