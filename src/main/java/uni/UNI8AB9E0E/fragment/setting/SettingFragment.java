/*
 * Backs the settings screen: initData shows the current size of the app's cache directory, and
 * onClick handles logout behind a confirm dialog, cache clearing and three help pages opened in
 * WebFragment. Cache clearing spans two threads. Glide's memory cache is cleared on the calling
 * thread, and the disk cache and directory contents on a new thread. The new size and the toast
 * are then posted back to the main looper.
 */
package uni.UNI8AB9E0E.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;
import uni.UNI8AB9E0E.ui.row.RowSettingText;

/**
 * 设置：退出登录、清除缓存、常见问题、意见反馈、关于我们
 */
public class SettingFragment extends BaseFragment {
    Button mExitBtn;
    RowSettingText mClearCache;
    private CommonDialog dialog;

    @Override
    public int getViewId() {
        return R.layout.fragment_setting;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // size walks the whole directory tree on the calling thread before the row is filled.
        mClearCache.setValue(Formatter.formatFileSize(getActivity(), size(requireContext().getCacheDir())));
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.exit_btn:
                // A new dialog is built on each tap and kept in the field so that its sure
                // listener can dismiss it.
                dialog = new CommonDialog(getContext());
                dialog.setTitle("提示");
                dialog.setContent("是否确认退出登录？");
                dialog.setOnClickSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AppUtils.exitLogin();
                        ToastUtils.showToast("退出登录成功");
                        finish();
                        WtoolBarFragmentActivity.createFragment(getActivity(), LoginFragment.class);
                    }
                });
                dialog.show();
                break;
            case R.id.clear_cache:
                // Using the application context means the thread and the posted callback never
                // need the fragment's context.
                final Context context = requireContext().getApplicationContext();
                final File cacheDir = context.getCacheDir();
                // Glide allows clearMemory only on the main thread and clearDiskCache only off it,
                // which is why the work is split.
                Glide.get(context).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                        delete(cacheDir);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Measures the directory again after deletion; the row is skipped
                                // when its field is null.
                                if (mClearCache != null) {
                                    mClearCache.setValue(Formatter.formatFileSize(context, size(cacheDir)));
                                }
                                ToastUtils.showToast("清除成功");
                                // ClearCacheEvent tells EventBus subscribers elsewhere that the
                                // cache was emptied.
                                EventBus.getDefault().post(new Event.ClearCacheEvent());
                            }
                        });
                    }
                }).start();
                break;
            case R.id.problem:
                // INTENT_KEY1 carries the page address that WebFragment loads; the three page
                // cases differ only in that value.
                bundle.putString("INTENT_KEY1", "http://www.shop.example/help.html");
                WtoolBarFragmentActivity.createFragment(getActivity(), WebFragment.class, bundle);
                break;
            case R.id.feedback:
                bundle.putString("INTENT_KEY1", "http://www.shop.example/feedback.html");
                WtoolBarFragmentActivity.createFragment(getActivity(), WebFragment.class, bundle);
                break;
            case R.id.about:
                bundle.putString("INTENT_KEY1", "http://www.shop.example/about.html");
                WtoolBarFragmentActivity.createFragment(getActivity(), WebFragment.class, bundle);
                break;
        }
    }

    /**
     * A file counts its own length, and a directory sums its children recursively. When listFiles
     * returns null, as for an unreadable directory, it adds nothing.
     */
    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long sum = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                sum += size(child);
            }
        }
        return sum;
    }

    // 只删缓存目录里的内容，目录本身留着
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    delete(child);
                }
                // Subdirectories are emptied first because File.delete removes a directory only
                // when it is empty. Anything that remains is counted in the size shown afterwards.
                child.delete();
            }
        }
    }
}
