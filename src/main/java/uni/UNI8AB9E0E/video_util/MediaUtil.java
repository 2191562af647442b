/*
 * Both methods start an activity through ActivityResultUtil and report a file in the app's cache
 * to the ImageResultCallback. The camera path gives the camera a FileProvider URI of a new cache
 * file to write into, and the gallery path copies the picked content into a new cache file. A
 * cancelled camera or pick reports nothing, because ActivityResultUtil calls back only on
 * RESULT_OK.
 */
package uni.UNI8AB9E0E.video_util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import uni.UNI8AB9E0E.interfa.ImageResultCallback;

/**
 * Gets a picture from the camera or the gallery as a file in the app's cache.
 */
public final class MediaUtil {

    /**
     * Must match the authority of a FileProvider the app declares, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.yfbbyp.provider";

    private MediaUtil() {
    }

    /**
     * crop: the callers never ask for cropping, so it is not offered.
     */
    public static void getImageByCamera(FragmentActivity activity, boolean crop, ImageResultCallback callback) {
        callback.beforeCamera();
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ActivityResultUtil.startActivityForResult(activity, intent, data -> {
            // The camera may return no data intent, so success is judged by whether the file has
            // any bytes.
            if (file.length() > 0) {
                callback.onSuccess(file);
            } else {
                callback.onFailure();
            }
        });
    }

    public static void getImageByAlumb(FragmentActivity activity, boolean crop, ImageResultCallback callback) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ActivityResultUtil.startActivityForResult(activity, intent, data -> {
            File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            // The copy runs in onActivityResult on the main thread; any error, including a missing
            // data URI, is reported as onFailure.
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                callback.onSuccess(file);
            } catch (Exception e) {
                callback.onFailure();
            }
        });
    }
}
