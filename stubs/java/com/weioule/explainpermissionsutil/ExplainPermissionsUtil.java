// Stand-in for explainpermissionsutil (com.weioule.explainpermissionsutil, Kotlin), which no
// registry serves; Java callers reach the Kotlin companion object through the static Companion.
// requestPermissions: when every permission is granted the callback gets true at once; otherwise
// a dialog explains the missing ones (name and reason), "确定" asks the platform for them
// through a headless fragment, and the callback gets true once all are granted. With
// Intercept.LOW a refusal (of the dialog or the platform request) ends there, without a callback.
package com.weioule.explainpermissionsutil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ExplainPermissionsUtil {

    public static final Companion Companion = new Companion();

    /** How hard a refusal is met; LOW: the request just ends. */
    public enum Intercept {
        LOW
    }

    public static final class Companion {

        private Companion() {
        }

        public void requestPermissions(final FragmentActivity activity, Intercept intercept,
                                       List<ExplainBean> explainBeans, final Callback<Boolean> callback) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            final List<ExplainBean> missing = new ArrayList<>();
            for (ExplainBean bean : explainBeans) {
                if (ContextCompat.checkSelfPermission(activity, bean.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(bean);
                }
            }
            if (missing.isEmpty()) {
                callback.onCallback(true);
                return;
            }
            StringBuilder message = new StringBuilder();
            for (ExplainBean bean : missing) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(bean.getName()).append(": ").append(bean.getExplain());
            }
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String[] permissions = new String[missing.size()];
                            for (int i = 0; i < permissions.length; i++) {
                                permissions[i] = missing.get(i).getPermission();
                            }
                            fragment(activity).request(permissions, callback);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        private static RequestFragment fragment(FragmentActivity activity) {
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(RequestFragment.TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
            }
            return fragment;
        }
    }

    /** Headless fragment that asks the platform and calls back when all were granted. */
    public static class RequestFragment extends Fragment {

        static final String TAG = "ExplainPermissionsUtil";
        private static final int REQUEST_CODE = 17;
        private Callback<Boolean> mCallback;

        void request(String[] permissions, Callback<Boolean> callback) {
            mCallback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            Callback<Boolean> callback = mCallback;
            mCallback = null;
            boolean all = grantResults.length == permissions.length && permissions.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                callback.onCallback(true);
            }
        }
    }
}
