/*
 * Shows a paged list of shop orders for one status given at creation, with pull-to-refresh and
 * load-more. initData reads the status, builds the adapter and starts an automatic refresh. The
 * refresh and load-more listeners keep the page counter mPage and ask the presenter for 20 items
 * per page, and the presenter calls back setOrderList to replace or append rows. Row buttons ask
 * the presenter for a logistics lookup or a receipt confirmation, or open the payment screen.
 * Results come back through setpressinfo, which opens a tracking screen, and through refresh,
 * which reloads from page one.
 */
package uni.UNI8AB9E0E.fragment.order_express_list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_pay.SelectPayActivity;
import uni.UNI8AB9E0E.bean.LBEpressOrder;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.SpecificationItem;
import uni.UNI8AB9E0E.fragment.express.ExpressFragment;
import uni.UNI8AB9E0E.fragment.order_detail.OrderDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

//商城订单列表fragment
public class OrderExpressListFragment extends BaseFragment<OrderExpressListPresenter> implements OrderExpressListView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Page number of the latest request; set back to 1 on refresh and raised by one before each
     * load-more request.
     */
    Integer mPage = 1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.cfooter)
    MyClassicsFooter classicsFooter;
    BaseRecyclerAdapter<LBEpressOrder> mAdapter;
    /**
     * Order status filter, read from the arguments in initData and sent with every list query.
     */
    int status;
    String cha;

    /**
     * Stores the status under INTENT_KEY1, which initData reads back with getArguments(). The
     * fragment needs that argument, so create it here or supply the key yourself.
     */
    public static OrderExpressListFragment newInstance(int s) {
        OrderExpressListFragment fragment = new OrderExpressListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY1", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These labels are static fields of the header and footer classes, so assigning them
        // changes the text shared by every ClassicsHeader and ClassicsFooter in the process, not
        // only this screen's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";

        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        // An 8dp gap in the background colour separates the rows; dp2px converts it to pixels for
        // the current screen density.
        int spacingInPixels = DPUtils.dp2px(getResources(), 8);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(1, spacingInPixels, AppUtils.getColor(R.color.colorBg)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classicsHeader.setEnableLastTime(false);

    }

    @Override
    public void initData() {
        status = getArguments().getInt("INTENT_KEY1");
        // Binds one order per row; each row shows the single goods entry held in oditem.detail,
        // plus shop name, order number, time and total.
        mAdapter = new BaseRecyclerAdapter<LBEpressOrder>(R.layout.item_express_order) {
            @Override
            protected void convert(ViewHolder holder, LBEpressOrder oditem, int position) {
                TextView mchName = holder.findViewById(R.id.mch_name);
                TextView orderSn = holder.findViewById(R.id.ordersn);
                TextView time = holder.findViewById(R.id.time);
                TextView sumPrice = holder.findViewById(R.id.sumprice);
                TextView orderButton1 = holder.findViewById(R.id.orderbutton1);
                TextView orderButton2 = holder.findViewById(R.id.orderbutton2);

                ImageView goodPic = holder.findViewById(R.id.good_pic);
                TextView goodName = holder.findViewById(R.id.good_name);
                TextView attr = holder.findViewById(R.id.attr);
                TextView num = holder.findViewById(R.id.num);
                TextView price = holder.findViewById(R.id.price);

                AppUtils.loadImage(oditem.detail.pic, goodPic);
                goodName.setText(oditem.detail.goods_name);
                // Joins every attribute as group:name followed by a space; for example a group
                // color with value red gives "color:red ". An empty attr list leaves the text
                // empty.
                StringBuilder msg = new StringBuilder();
                for (SpecificationItem spcItem : oditem.detail.attr) {
                    msg.append(spcItem.attr_group_name);
                    msg.append(":");
                    msg.append(spcItem.attr_name);
                    msg.append(" ");

                }
                attr.setText(msg);
                num.setText("x" + oditem.detail.num);
                price.setText(oditem.detail.pay_integral + "乐贝");
                mchName.setText(oditem.mch.name);
                orderSn.setText("订单号:" + oditem.order_no);
                time.setText(oditem.addtime);
                sumPrice.setText("合计： " + oditem.integral + "乐贝");
                // Buttons follow payment and shipping state. When is_pay is 0 and pay_type is not
                // 2, the row offers only 付款. Otherwise an order that is shipped (is_send 1) but
                // not confirmed (is_confirm 0) gets 物流 and 确认收货, and any other order hides both.
                // For example is_pay 0 with pay_type 2 gets no pay button and is handled like a
                // paid order.
                if (oditem.is_pay != 0 || oditem.pay_type == 2) {
                    if (oditem.is_send == 1 && oditem.is_confirm == 0) {
                        orderButton1.setVisibility(View.VISIBLE);
                        orderButton1.setText("物流");
                        orderButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Sends the row id as a string with type IN; the presenter answers
                                // through setpressinfo.
                                getPresenter().getExpressDetail(oditem.id + "", "IN");
                            }
                        });
                        orderButton2.setText("确认收货");
                        orderButton2.setVisibility(View.VISIBLE);
                        orderButton2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On success the presenter shows a toast and calls refresh, which
                                // reloads the list from page one so the row shows its new state.
                                getPresenter().orderConfirm(oditem.id);
                            }
                        });
                    } else {
                        // Rows are recycled, so every branch sets both buttons' visibility;
                        // without this a row would keep the buttons of the order it showed before.
                        orderButton1.setVisibility(View.GONE);
                        orderButton2.setText("付款");
                        orderButton2.setVisibility(View.GONE);
                    }
                } else {
                    orderButton1.setVisibility(View.GONE);
                    orderButton2.setText("付款");
                    orderButton2.setVisibility(View.VISIBLE);
                    orderButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The payment screen gets the goods entry's order_id, not the row id,
                            // together with cha.
                            Bundle b = new Bundle();
                            b.putString("ORDERID", oditem.detail.order_id + "");
                            b.putString("CHA", cha);
                            goIntent(SelectPayActivity.class, b);
                        }
                    });
                }
            }

            // Tapping a row opens the order detail screen, keyed by order_no, with INTENT_KEY2 set
            // to "1".
            @Override
            protected void onItemClick(LBEpressOrder item, int position) {

                Bundle b = new Bundle();
                b.putString("INTENT_KEY1", item.order_no + "");
                b.putString("INTENT_KEY2", "1");
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), OrderDetailFragment.class, b);

            }

        };
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes setOrderList replace the rows
                // and turn load-more back on.
                mPage = 1;
                getPresenter().queryOrderExpressList(status, mPage, 20);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so after the first page the next
                // load-more asks for page 2.
                mPage++;
                getPresenter().queryOrderExpressList(status, mPage, 20);

            }
        });
        // Runs the refresh listener set just above, which loads the first page; the listeners must
        // already be set for this first load to happen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public OrderExpressListPresenter createPresenter() {
        return new OrderExpressListPresenter(new OrderExpressListModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_order_list;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Page 1 ends the refresh, clears any no-more-data state left by an earlier empty page and
     * replaces all rows. Later pages are appended and end the load-more, and an empty page marks
     * the end and turns load-more off until the next refresh. The null check skips the update once
     * the views are unbound, because unbinding sets mRefreshLayout to null.
     */
    @Override
    public void setOrderList(Integer page, List<LBEpressOrder> items) {
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
                mAdapter.replaceAll(items);
            } else {
                mAdapter.addAll(items);
                mRefreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

        }
    }

    /**
     * Restarts from page one by running the refresh listener; the presenter calls this after an
     * order is confirmed.
     */
    @Override
    public void refresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * A null detail, which the presenter sends when the server returns an empty array, opens
     * nothing. Otherwise the detail is passed as JSON text, with its goods picture, to the
     * tracking screen.
     */
    @Override
    public void setpressinfo(LBExpressDetail expressDetail) {
        if (expressDetail != null) {
            Bundle b = new Bundle();
            b.putString("INTENT_KEY1", FastjsonUtils.toString(expressDetail));
            b.putString("INTENT_KEY2", expressDetail.goods_pic);
            WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), ExpressFragment.class, b);
        }
    }
}
