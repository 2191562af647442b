/*
 * Hosts four StartListFragment tabs in a ViewPager linked to a TabLayout, and opens on the tab the
 * caller chose. initView attaches an empty pager adapter and links the tabs. initData then fills
 * in the titles and fragments, so the adapter has to exist before initData runs.
 */
package uni.UNI8AB9E0E.fragment.start_list;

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

/**
 * 我的订单
 */
public class StartOrderFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    ArrayList<String> mTitleList = new ArrayList<>();

    List<Fragment> mFragmentList = new ArrayList<>();
    BaseFragmentPagerAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Passing true keeps the tabs in step with later changes to the adapter, which is filled
        // only in initData.
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void initData() {
        mTitleList.add("待签到");
        mTitleList.add("参与邀请");
        mTitleList.add("已发布活动");
        mTitleList.add("发布邀请");

        // Each tab gets its own list type, 1 to 4, in the same order as the titles above.
        mFragmentList.add(StartListFragment.newInstance(1));
        mFragmentList.add(StartListFragment.newInstance(2));
        mFragmentList.add(StartListFragment.newInstance(3));
        mFragmentList.add(StartListFragment.newInstance(4));

        mAdapter.setFragment(mTitleList, mFragmentList);
        // A limit equal to the tab count (4) keeps every tab's fragment alive, so switching tabs
        // does not rebuild their lists.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

        // "StartList" is a zero-based tab index, so 2 opens the third tab, and a missing key opens
        // the first. The caller has to supply the arguments Bundle itself.
        int position = getArguments().getInt("StartList", 0);
        mViewPager.setCurrentItem(position, false);

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public IPresenter createPresenter() {
        // This container has no presenter; each child list fragment does its own loading.
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_start_order;
    }


}
