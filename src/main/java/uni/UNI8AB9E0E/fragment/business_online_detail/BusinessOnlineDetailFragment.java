/*
 * Shows a shop's header (logo, name, address) above four tabbed goods lists that all page through
 * the same shop. initData reads the shop id from the arguments and asks the presenter once for the
 * shop info, which comes back through setBusniessDetail to fill the header. It also builds one
 * GoodsOLListFragment per sort order, and each of those loads its own pages. initView must run
 * before initData, because initData gives the pager the adapter that initView creates. The pager
 * keeps every tab alive, and the tab strip follows the adapter.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.IndexCatol;
import uni.UNI8AB9E0E.bean.LBBusinessOnlineDetail;
import uni.UNI8AB9E0E.fragment.business_online_detail_list.GoodsOLListFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.MyViewPager;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class BusinessOnlineDetailFragment extends BaseFragment<BusinessOnlineDetailPresenter> implements BusinessOnlineDetailView {
    @BindView(R.id.circleImageView) CircleImageView circleImageView;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.view_pager) MyViewPager mViewPager;
    BaseFragmentPagerAdapter mAdapter;
    List<String> mTitleList;
    List<Fragment> mFragmentList;
    LBBusinessOnlineDetail lbBusinessDetail;
    /**
     * Index of the tab the user last selected; starts at the first tab and is updated on every
     * page change.
     */
    Integer count = 0;
    String page;
    String sort;

    @Override
    public int getViewId() {
        return R.layout.business_online_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A transparent indicator hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.setFocusableInTouchMode(false);
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                count = position;
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mViewPager.setAdapter(mAdapter);
        // With autoRefresh set to true, the tab strip rebuilds its tabs from the adapter whenever
        // the adapter reports a data change.
        tabLayout.setupWithViewPager(mViewPager, true);
        // The argument must hold the shop id as a numeric string: Integer.valueOf below throws
        // NumberFormatException otherwise, and a missing arguments bundle throws
        // NullPointerException here.
        String sid = getArguments().getString("INTENT_KEY1");
        // Header request with sort "1" and page "1"; only the shop part of the response is used on
        // this screen.
        getPresenter().getMchShopInfo(sid,"1","1");
        // One IndexCatol is reused for all four tabs. This works because newInstance serializes it
        // into the arguments at call time, so each fragment keeps the name set just before its own
        // call.
        IndexCatol catol = new IndexCatol();
        catol.id = Integer.valueOf(sid);
        // The name field carries the sort code the list sends to the server: "1" to "4" for the
        // four tabs in order.
        catol.name = "1";
        mTitleList.add("综合");
        mFragmentList.add(GoodsOLListFragment.newInstance(catol));
        catol.name = "2";
        mTitleList.add("最新");
        mFragmentList.add(GoodsOLListFragment.newInstance(catol));
        catol.name = "3";
        mTitleList.add("销量");
        mFragmentList.add(GoodsOLListFragment.newInstance(catol));
        catol.name = "4";
        mTitleList.add("价格");
        mFragmentList.add(GoodsOLListFragment.newInstance(catol));
        mAdapter.setFragment(mTitleList, mFragmentList);
        // With the limit equal to the tab count (4), the pager keeps every list fragment it has
        // created instead of destroying pages that are off screen, so each tab keeps its loaded
        // goods.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public BusinessOnlineDetailPresenter createPresenter() {
        return new BusinessOnlineDetailPresenter(new BusinessOnlineDetailModel(),this);
    }
    @OnClick({R.id.back})
    public void onClick(View view) {
            if (view.getId() == R.id.back) {
                finish();
            }
    }

    @Override
    public void setBusniessDetail(LBBusinessOnlineDetail lbBusinessDetail) {
        this.lbBusinessDetail = lbBusinessDetail;
        // Assumes the response carries a shop object; a null shop throws here before any text is
        // set.
        AppUtils.loadImage(lbBusinessDetail.shop.logo,circleImageView);
        name.setText(lbBusinessDetail.shop.name);
        address.setText(lbBusinessDetail.shop.address);
    }
}
