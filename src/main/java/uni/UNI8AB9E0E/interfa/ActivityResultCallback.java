package uni.UNI8AB9E0E.interfa;

import android.content.Intent;

/**
 * Called with the result data when a started activity returns RESULT_OK.
 */
public interface ActivityResultCallback {

    void onSuccess(Intent data);
}
