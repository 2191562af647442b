/*
 * Builds a tab strip over a pager of five order lists, one per status index 0 to 4, and opens it
 * on the tab the caller asks for. initView creates the empty pager adapter and links the tabs to
 * it. initData depends on that adapter: it fills it with titles and OrderListFragment pages, then
 * selects the starting page.
 */
package uni.UNI8AB9E0E.fragment.order;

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
import uni.UNI8AB9E0E.fragment.order_list.OrderListFragment;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * 我的订单: one OrderListFragment per status tab (0 all, 1 unpaid, 2 unsent, 3 unreceived, 4
 * finished).
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    BaseFragmentPagerAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With auto-refresh on, the tabs rebuild from the adapter's titles whenever it changes, so
        // the titles set later in initData appear.
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void initData() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        String[] names = {"全部", "待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < names.length; i++) {
            titles.add(names[i]);
            fragments.add(OrderListFragment.newInstance(i));
        }
        mAdapter.setFragment(titles, fragments);
        // A limit equal to the page count keeps every list page alive while swiping. The starting
        // index comes from OrderList, else INTENT_KEY1, else 0, so a bundle with only INTENT_KEY1
        // = 1 opens 待付款.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // MeFragment names the opening tab "OrderList", the pay screens "INTENT_KEY1".
        mViewPager.setCurrentItem(getArguments().getInt("OrderList", getArguments().getInt("INTENT_KEY1")), false);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(new OrderModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
