// Stand-in for rxpermissions2 (com.tbruyelle.rxpermissions2), which no registry serves: the
// headless fragment that asks the platform for permissions and hands back the answer.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public class RxPermissionsFragment extends Fragment {

    interface Result {
        void onResult(boolean allGranted);
    }

    private final SparseArray<Result> mPending = new SparseArray<>();
    private int mNextCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, Result result) {
        int code = mNextCode;
        // Codes cycle from 1 to 200, one per pending request; rxpermissions2 uses one fixed code
        // and matches answers by permission.
        mNextCode = mNextCode % 200 + 1;
        mPending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Result result = mPending.get(requestCode);
        if (result == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean all = grantResults.length == permissions.length && permissions.length > 0;
        for (int r : grantResults) {
            all &= r == PackageManager.PERMISSION_GRANTED;
        }
        result.onResult(all);
    }
}
