/*
 * Hosts any fragment class under a toolbar. createFragment packs the Class and optional arguments
 * into an Intent, and initData instantiates that class with the Intent's extras and adds it. Each
 * fragment is tagged with its class name and pushed onto the back stack under that same name, so
 * getCurrentFragment can resolve the top entry by tag. Back presses pop entries until one remains,
 * then close the activity.
 */
package uni.UNI8AB9E0E.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.ui.R;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * Activity --> Fragment带Toobar
 */
public class WtoolBarFragmentActivity extends ToolbarFragmentActivity {

    /**
     * Extra key for the fragment Class, which can travel in the Intent because Class is
     * Serializable.
     */
    private static String FGT_NAME = "fgt_name";
    private Toolbar mToolbar;

    public static void createFragment(Context mContext, Class fragment) {
        createFragment(mContext, fragment, null);
    }

    public static void createFragment(Context mContext, Class fragment, Bundle bundle) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which is added
        // below.
        Context mAppContext = mContext.getApplicationContext();
        Intent intent = new Intent(mAppContext, WtoolBarFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FGT_NAME, fragment);
        if (bundle != null) {
            // The bundle's entries are merged into the same extras, so the fragment later receives
            // them as arguments alongside the class entry.
            intent.putExtras(bundle);
        }
        mAppContext.startActivity(intent);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_wtoolbar;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.toolbar);
        //测试DP工具
        DPUtils.dp2px(getResources(), 10);
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // Requires a launch through createFragment; without this extra, cls is null and getName
        // throws.
        Class cls = (Class) intent.getSerializableExtra(FGT_NAME);
        Fragment fragment = Fragment.instantiate(getBaseContext(), cls.getName(), intent.getExtras());
        addFragment(fragment);
    }

    //可以在Activity中进行返回返回键手势的拦截
    @Override
    public void onBackPressed() {
        // A press is handled only when the back stack has a top entry: with more than one entry
        // the top is popped, otherwise the activity finishes.
        if (getCurrentFragment() != null) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                backStackFragment();
            } else {
                finish();
            }

        }
    }

    @Override
    public void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        String tag = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // If a fragment with the same class-name tag already exists, replace swaps out the
        // container's contents; otherwise the fragment is added.
        if (manager.findFragmentByTag(tag) != null) {
            transaction.replace(R.id.content_view, fragment, tag);
        } else {
            transaction.add(R.id.content_view, fragment, tag);
        }
        // The tag doubles as the back-stack entry name, which getCurrentFragment and
        // backStackFragment(String) rely on.
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void backStackFragment() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void backStackFragment(String fragmentTag) {
        // POP_BACK_STACK_INCLUSIVE pops the named entry together with every entry above it.
        getSupportFragmentManager().popBackStackImmediate(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public Fragment getCurrentFragment() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The top entry's name equals the tag set in addFragment, so looking it up by tag
            // returns the visible fragment.
            return getFragment(getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
        }
        return null;
    }

    @Override
    public Fragment getFragment(String fragmentTag) {
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

}
