package uni.UNI8AB9E0E.ui.activity;

import android.content.Context;
import android.os.Bundle;

import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * An activity that hosts one fragment at a time.
 */
public abstract class BaseFragmentActivity extends BaseActivity<IPresenter> {

    /**
     * Opens fragmentClass in the fragment host, in a new task; args become its arguments.
     */
    public static void createFragmentNewTask(Context context, Class<?> fragmentClass, Bundle args) {
        WtoolBarFragmentActivity.createFragment(context, fragmentClass, args);
    }
}
