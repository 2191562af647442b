/*
 * Hosts the bottom-tab screens in one content frame. initView builds one TextView per tab, and
 * initData shows the tab named by the intent. Each tab fragment is added once to home_content,
 * tagged with its class name, and after that it is only hidden or shown, so it keeps its state
 * across switches. mCurrent records the shown tab so the next switch can hide it. HomeCatFragment
 * shares the same frame: sticky CatEvent and "home_cat" events open it, and showing any tab hides
 * it again.
 */
package uni.UNI8AB9E0E.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.AdolescentBean;
import uni.UNI8AB9E0E.bean.CatEvent;
import uni.UNI8AB9E0E.fragment.adolescent.AdolescentFragment;
import uni.UNI8AB9E0E.fragment.business.BusinessFragment;
import uni.UNI8AB9E0E.fragment.cart.CartFragment;
import uni.UNI8AB9E0E.fragment.goods.GoodsFragment;
import uni.UNI8AB9E0E.fragment.home_cat.HomeCatFragment;
import uni.UNI8AB9E0E.fragment.me.MeFragment;
import uni.UNI8AB9E0E.fragment.same_city.SameCityFragment;
import uni.UNI8AB9E0E.fragment.starting_circle.StartingCircleFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * The main screen: the screens that have no back button, as tabs of a bottom bar. The int extra
 * INTENT_KEY1 picks the tab to show (2 is the cart).
 */
public class HomeActivity extends BaseActivity {

    /**
     * Filled by HomeActivity_ViewBinding before initView runs; initView adds the tab views to it.
     */
    @BindView(R.id.home_tabs)
    LinearLayout mTabBar;

    /**
     * The tab screens in bar order, and their titles.
     */
    private final Class<?>[] mTabClasses = {GoodsFragment.class, SameCityFragment.class, CartFragment.class,
            StartingCircleFragment.class, BusinessFragment.class, MeFragment.class};
    /**
     * Parallel to mTabClasses: index i pairs a title with its fragment class, so both arrays must
     * keep the same length and order.
     */
    private final String[] mTabTitles = {"首页", "同城", "购物车", "商圈", "商家", "我的"};
    /**
     * Sized 6 to match the class array; showTab recolours every entry, so each slot must have been
     * filled by initView first.
     */
    private final TextView[] mTabViews = new TextView[6];
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each tab gets width 0 and weight 1, so the six tabs share the bar equally, one sixth
        // each.
        for (int i = 0; i < mTabClasses.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(mTabTitles[i]);
            tab.setGravity(Gravity.CENTER);
            // Copies i into a final local because the lambda can only capture an effectively final
            // value.
            final int index = i;
            tab.setOnClickListener(v -> showTab(index));
            mTabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTabViews[i] = tab;
        }
    }

    @Override
    public void initData() {
        setSupportEventBus();
        // A missing extra opens index 0 (GoodsFragment); the value must be 0 to 5, because
        // mTabClasses[index] is read without a check.
        showTab(getIntent().getIntExtra("INTENT_KEY1", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see these extras rather than the
        // launch intent.
        setIntent(intent);
        // Without the extra, the screen stays on whatever it shows now, either a tab or the
        // category page.
        if (intent.hasExtra("INTENT_KEY1")) {
            showTab(intent.getIntExtra("INTENT_KEY1", 0));
        }
    }

    /**
     * Shows the tab's screen (created the first time) and hides the one shown before.
     */
    public void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The old tab is hidden in the same transaction as the new one is shown, so both changes
        // commit together.
        hideCurrentTab(manager, transaction);
        // The category page is hidden but stays added, so its arguments survive until the next
        // category click.
        Fragment cat = manager.findFragmentByTag(HomeCatFragment.class.getName());
        if (cat != null) {
            transaction.hide(cat);
        }
        // The class name is the tag, so the lookup finds the fragment added on an earlier switch
        // and no second copy is made.
        String tag = mTabClasses[index].getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // Created only the first time this tab is opened, with an empty Bundle as its
            // arguments.
            fragment = Fragment.instantiate(this, tag, new Bundle());
            transaction.add(R.id.home_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // The commit runs asynchronously and does not throw if it is called from onNewIntent or an
        // event after the state was saved; such a change can be lost on restore.
        transaction.commitAllowingStateLoss();
        // For example, index 2 colours the third tab ("购物车") colorPrimary and the other five
        // text_gray.
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setTextColor(AppUtils.getColor(i == index ? R.color.colorPrimary : R.color.text_gray));
        }
        // Recorded so that the next showTab or showHomeCat hides this fragment.
        mCurrent = index;
    }

    private void hideCurrentTab(FragmentManager manager, FragmentTransaction transaction) {
        // Does nothing before the first showTab; it only adds a hide to the caller's transaction,
        // and the caller commits it.
        if (mCurrent >= 0) {
            Fragment shown = manager.findFragmentByTag(mTabClasses[mCurrent].getName());
            if (shown != null) {
                transaction.hide(shown);
            }
        }
    }

    /**
     * Youth mode is on (SameCityFragment posts this on OPPO/OnePlus): show the youth-mode screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAdolescent(AdolescentBean bean) {
        // Removed so that a later registration does not deliver it again and open the youth-mode
        // screen a second time.
        EventBus.getDefault().removeStickyEvent(bean);
        WtoolBarFragmentActivity.createFragment(this, AdolescentFragment.class);
    }

    /**
     * A home nav click: the category's activities (HomeCatFragment) take the content frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCatEvent(CatEvent event) {
        // Removed so the category is not reopened when this object registers again.
        EventBus.getDefault().removeStickyEvent(event);
        Bundle args = new Bundle();
        // These three keys are merged into HomeCatFragment's arguments by showHomeCat.
        args.putString("HomeCatName", event.getName());
        args.putString("HomeCatTitle", event.getTitle());
        args.putString("HomeCatId", event.getId());
        showHomeCat(args);
    }

    /**
     * "home_cat" (after publishing or paying): the category page shows again, reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHomeCat(String event) {
        // Every sticky String reaches this method; only "home_cat" is handled and removed, and any
        // other string stays sticky.
        if ("home_cat".equals(event)) {
            EventBus.getDefault().removeStickyEvent(event);
            // If the category page was never opened, the event is consumed with no effect; the
            // empty Bundle leaves its arguments unchanged.
            if (getSupportFragmentManager().findFragmentByTag(HomeCatFragment.class.getName()) != null) {
                showHomeCat(new Bundle());
            }
        }
    }

    /**
     * Hides the tab shown and shows HomeCatFragment with these arguments added to its own; showing it
     * again makes it reload them (onHiddenChanged).
     */
    private void showHomeCat(Bundle args) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // mCurrent and the tab colours are left as they are, so the next showTab hides that same
        // tab again, which does no harm.
        hideCurrentTab(manager, transaction);
        String tag = HomeCatFragment.class.getName();
        Fragment cat = manager.findFragmentByTag(tag);
        if (cat == null) {
            // On the first open, args become the fragment's own arguments.
            transaction.add(R.id.home_content, Fragment.instantiate(this, tag, args), tag);
        } else {
            // putAll overwrites only the keys that are passed in; keys from earlier clicks stay.
            cat.getArguments().putAll(args);
            // Showing a fragment that is already visible would not change its hidden state; hiding
            // it first with an immediate commit makes the show that follows a real hidden-to-shown
            // change.
            if (!cat.isHidden()) {
                transaction.hide(cat);
                // Runs synchronously, so the hide, and any tab hide queued above, is applied
                // before the new transaction shows the fragment again.
                transaction.commitNowAllowingStateLoss();
                transaction = manager.beginTransaction();
            }
            transaction.show(cat);
        }
        // Commits the show, or on the first open the add, together with any hide not already
        // committed.
        transaction.commitAllowingStateLoss();
    }
}
