/*
 * Shows a paged list of the user's orders and, when one is tapped, posts it as a SelectOrderEvent
 * on the default EventBus and closes. initData requests page 1, wires pull-to-refresh (reset to
 * page 1) and load-more (next page), then builds the adapter. Results come back through
 * getMyOrderSuccess, which replaces the list for page 1 and appends for later pages. The page
 * field is shared between the two listeners and the request calls.
 */
package uni.UNI8AB9E0E.fragment.select_order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.SelectOrderBean;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class SelectOrderFragment extends BaseFragment<SelectOrderPresenter> implements SelectOrderView {

    @BindView(R.id.rv_test)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;

    BaseRecyclerAdapter<SelectOrderBean.DataBean> mAdapter;
    /**
     * Current page number; starts at 1, is reset to 1 by refresh and is incremented by load-more
     * before each request.
     */
    int page = 1;

    @Override
    public int getViewId() {
        return R.layout.fragment_select_order;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
    }

    @Override
    public void initData() {
        getPresenter().postMyOrder(page);
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPresenter().postMyOrder(page);
            }
        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getPresenter().postMyOrder(page);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the order number, the goods name and the total price; the logo ImageView
        // is looked up but not changed here.
        mAdapter = new BaseRecyclerAdapter<SelectOrderBean.DataBean>(R.layout.item_select_order) {
            @Override
            protected void convert(ViewHolder holder, SelectOrderBean.DataBean item, int position) {
                ImageView orderLogo = holder.findViewById(R.id.order_logo);
                TextView orderId = holder.findViewById(R.id.tv_order_id);
                TextView orderName = holder.findViewById(R.id.tv_order_name);
                TextView orderMoney = holder.findViewById(R.id.tv_order_money);
                // The order number gets a Chinese label prefix, and the price gets a 元 (yuan)
                // suffix.
                orderId.setText("订单编号：" + item.getOrderNo());
                orderName.setText(item.getGoodsName());
                orderMoney.setText(item.getTotalPrice() + "元");
            }

            @Override
            protected void onItemClick(SelectOrderBean.DataBean data, int position) {
                super.onItemClick(data, position);
                Event.SelectOrderEvent event = new Event.SelectOrderEvent();
                event.selectOrderBean = data;
                EventBus.getDefault().post(event);
                finish();
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public SelectOrderPresenter createPresenter() {
        return new SelectOrderPresenter(new SelectOrderModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    /**
     * Only the back view is bound to this handler; a click on it closes the screen.
     */
    @OnClick({R.id.back})
    public void OnClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * An empty page disables further load-more and stops its spinner. Example: page 3 returns 0
     * items, so load-more is disabled, and the else branch calls finishLoadMore again and appends
     * nothing. If page 1 is empty, the later setEnableLoadMore(true) turns load-more back on, so a
     * page 2 can still be requested.
     */
    @Override
    public void getMyOrderSuccess(int page, SelectOrderBean mSelectOrderBean) {
        if (mSelectOrderBean.getData().size() == 0) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }
        if (page == 1) {
            hRefreshLayout.finishRefresh();
            hRefreshLayout.setEnableLoadMore(true);
            mAdapter.replaceAll(mSelectOrderBean.getData());
        } else {
            hRefreshLayout.finishLoadMore();
            mAdapter.addAll(mSelectOrderBean.getData());
        }
    }
}
