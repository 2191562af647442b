/*
 * Abstract contract for a fragment host: subclasses add, pop and look up fragments and expose
 * their toolbar, while the static launcher hands off to WtoolBarFragmentActivity.
 */
package uni.UNI8AB9E0E.ui.activity;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * A fragment host with a toolbar and a back stack of fragments.
 */
public abstract class ToolbarFragmentActivity extends BaseFragmentActivity {

    /**
     * Delegates to WtoolBarFragmentActivity, as createFragmentNewTask does, but passes no args
     * bundle.
     */
    public static void createFragment(Context context, Class<?> fragmentClass) {
        WtoolBarFragmentActivity.createFragment(context, fragmentClass);
    }

    public abstract void addFragment(Fragment fragment);

    public abstract void backStackFragment();

    public abstract void backStackFragment(String fragmentTag);

    public abstract Fragment getCurrentFragment();

    public abstract Fragment getFragment(String fragmentTag);

    public abstract Toolbar getToolbar();
}
