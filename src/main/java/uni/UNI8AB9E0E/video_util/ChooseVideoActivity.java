package uni.UNI8AB9E0E.video_util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one video from the gallery and returns it as a file of the app's cache, as the String
 * extra "videoPath" with RESULT_OK; a cancelled pick returns RESULT_CANCELED.
 */
public class ChooseVideoActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A video can be large: it is copied on a thread, and the activity finishes after it.
            new Thread(() -> {
                File file = new File(getCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    setResult(RESULT_OK, new Intent().putExtra("videoPath", file.getAbsolutePath()));
                } catch (Exception e) {
                    setResult(RESULT_CANCELED);
                }
                runOnUiThread(this::finish);
            }).start();
            return;
        }
        finish();
    }
}
