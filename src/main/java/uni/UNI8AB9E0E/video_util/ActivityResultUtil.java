package uni.UNI8AB9E0E.video_util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import uni.UNI8AB9E0E.interfa.ActivityResultCallback;

/**
 * Starts an activity for a result through a headless fragment, so the caller gets the result in a
 * callback instead of its own onActivityResult. The callback runs only for RESULT_OK; its data may
 * be null (a camera that wrote to EXTRA_OUTPUT returns none).
 */
public final class ActivityResultUtil {

    private static final String TAG = "ActivityResultUtil";

    private ActivityResultUtil() {
    }

    public static void startActivityForResult(FragmentActivity activity, Intent intent, ActivityResultCallback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        Intent intent;
        ActivityResultCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Recreated by the system without its request: nothing to wait for.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(data);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
