package uni.UNI8AB9E0E.interfa;

import java.io.File;

/**
 * The result of picking or taking a picture (MediaUtil).
 */
public interface ImageResultCallback {

    void beforeCamera();

    void onSuccess(File imageFile);

    void onFailure();
}
