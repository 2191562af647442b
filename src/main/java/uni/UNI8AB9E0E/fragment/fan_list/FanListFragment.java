/*
 * Hosts two tabs over a ViewPager, fans and follows, each a FanAndConcernFragment created with
 * argument 1 or 2. initView attaches an empty pager adapter and links the tabs to it. initData
 * then supplies the titles and fragments and opens the tab given by the "StartList" argument. The
 * fragment has no presenter, and the back button closes it.
 */
package uni.UNI8AB9E0E.fragment.fan_list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class FanListFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    BaseFragmentPagerAdapter mAdapter;
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_fan_list;
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void initData() {
        mTitleList.add("粉丝");
        mTitleList.add("关注");
        mFragmentList.add(FanAndConcernFragment.newInstance(1));
        mFragmentList.add(FanAndConcernFragment.newInstance(2));
        mAdapter.setFragment(mTitleList, mFragmentList);
        // The offscreen limit equals the page count, 2, so both list fragments stay alive and keep
        // their loaded pages when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // StartList defaults to 0, the fans tab; getArguments() must not be null here.
        int startList = getArguments().getInt("StartList", 0);
        mViewPager.setCurrentItem(startList, false);
    }



    @OnClick(R.id.back)
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }
}
