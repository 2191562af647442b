/*
 * Hosts the same-city screen: a tab strip over a ViewPager with two SameCityCommentFragment tabs,
 * hot (status 0) and nearby (status 1), plus a publish button that opens PostCommentFragment. The
 * pager adapter is created in initView and given its titles and fragments in initData. On OPPO and
 * OnePlus devices, if MyPreferences reports that the adolescent agreement was accepted, a sticky
 * AdolescentBean is posted on the EventBus. This happens when the view is built and on every
 * hidden-state change after the first.
 */
package uni.UNI8AB9E0E.fragment.same_city;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.AdolescentBean;
import uni.UNI8AB9E0E.fragment.post_comment.PostCommentFragment;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class SameCityFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    BaseFragmentPagerAdapter mAdapter;


    @Override
    public int getViewId() {
        return R.layout.fragment_same_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With autoRefresh true, the tabs follow the adapter, so the titles supplied later in
        // initData appear.
        mTabLayout.setupWithViewPager(mViewPager, true);
        if (Build.BRAND.equals("OPPO") || Build.BRAND.equals("OnePlus")) {
            if (checkAgreement()) {
                AdolescentBean bean = new AdolescentBean();
                EventBus.getDefault().postSticky(bean);
            }
        }
    }

    private boolean checkAgreement() {
        return MyPreferences.getInstance(getActivity()).hasAgreeAdolescentAgreement();
    }

    /**
     * Only the first onHiddenChanged call is counted. It stays at 1 after that, so every later
     * call runs the brand and agreement check.
     */
    int mHiddenCount = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("SameCityFragment", "onHiddenChanged: ");
        if (mHiddenCount == 0) {
            mHiddenCount++;
        } else {
            //限制青少年模式的使用
            if (Build.BRAND.equals("OPPO") || Build.BRAND.equals("OnePlus")) {
                if (checkAgreement()) {
                    AdolescentBean bean = new AdolescentBean();
                    EventBus.getDefault().postSticky(bean);
                }
            }
        }
    }

    @Override
    public void initData() {
        mTitleList.add("热点");
        mTitleList.add("附近");
        mFragmentList.add(SameCityCommentFragment.newInstance(0));
        mFragmentList.add(SameCityCommentFragment.newInstance(1));
        mAdapter.setFragment(mTitleList, mFragmentList);
        // Keeping as many offscreen pages as there are tabs creates both tab fragments up front,
        // and neither is destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter here; each tab fragment creates its own.
        return null;
    }

    @OnClick({R.id.ll_search, R.id.ll_fa_bu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fa_bu:
                WtoolBarFragmentActivity.createFragment(getActivity(), PostCommentFragment.class);
                break;
        }
    }
}
