/*
 * Shows one status-filtered page list of orders and gives each row a goods sub-list and action
 * buttons chosen from the order's flags. initData first asks the presenter for cha, then builds
 * the adapters and wires pull-to-refresh and load-more, and finally calls autoRefresh to load page
 * 1. Results come back through the OrderListView callbacks: setOrderList replaces or appends rows,
 * setCha stores the value the pay button forwards, and refresh reloads after a receipt
 * confirmation. setQrcodeImageUrl shows a QR dialog and setpressinfo opens the express screen. The
 * status argument and mPage are shared by both listeners, and every request asks for 20 orders.
 */
package uni.UNI8AB9E0E.fragment.order_list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_pay.SelectPayActivity;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBMchGood;
import uni.UNI8AB9E0E.bean.LBOrder;
import uni.UNI8AB9E0E.bean.LBOrderDetail;
import uni.UNI8AB9E0E.bean.SpecificationItem;
import uni.UNI8AB9E0E.fragment.express.ExpressFragment;
import uni.UNI8AB9E0E.fragment.order_detail.OrderDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.QrcodeDialog;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.cfooter)
    MyClassicsFooter classicsFooter;
    /**
     * Order filter read from the "OrderList" argument in initData and sent with every page
     * request.
     */
    int status;
    /**
     * Page to request next: the refresh listener sets it to 1 and the load-more listener
     * increments it before each request.
     */
    Integer mPage = 1;
    BaseRecyclerAdapter<LBOrderDetail> mAdapter;
    /**
     * Filled asynchronously by setCha from the getCha request, so it stays null until that
     * response arrives; the pay button passes it on as "CHA".
     */
    String cha;

    public OrderListFragment() {
    }

    /**
     * Stores status under the "OrderList" key that initData reads back, so the fragment needs to
     * be built here rather than through the bare constructor.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("OrderList", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These header and footer label fields are assigned through the class, so the change
        // applies to every header and footer that reads them afterwards, not only this fragment's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        // 8dp converted to pixels is used as the divider's inset.
        int padding = DPUtils.dp2px(getResources(), 8);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(1, padding,
                AppUtils.getColor(R.color.colorBg)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initData() {
        // Requested before the list; the reply arrives later through setCha, independent of the
        // list requests.
        getPresenter().getCha();

        status = getArguments().getInt("OrderList");
        // Each row binds one order: the header fields, an inner goods list, and up to two buttons
        // whose text and action depend on the order's pay, send and confirm flags.
        mAdapter = new BaseRecyclerAdapter<LBOrderDetail>(R.layout.item_order) {
            @Override
            protected void onItemClick(LBOrderDetail lbOrderDetail, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", lbOrderDetail.order_id + "");
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()),
                        OrderDetailFragment.class, bundle);
            }

            @Override
            protected void convert(ViewHolder viewHolder, LBOrderDetail oditem, int i) {
                TextView mchName = viewHolder.findViewById(R.id.mch_name);
                TextView orderSn = viewHolder.findViewById(R.id.ordersn);
                TextView time = viewHolder.findViewById(R.id.time);
                TextView sumPrice = viewHolder.findViewById(R.id.sumprice);
                TextView orderButton1 = viewHolder.findViewById(R.id.orderbutton1);
                TextView orderButton2 = viewHolder.findViewById(R.id.orderbutton2);
                RecyclerView goodsRecycler = viewHolder.findViewById(R.id.recycler_view);
                // Rows are recycled, so without this check every rebind would stack one more
                // divider on the same inner list.
                if (goodsRecycler.getItemDecorationCount() == 0) {
                    goodsRecycler.addItemDecoration(new LinearDividerItemDecoration(1, 0,
                            AppUtils.getColor(R.color.colorBg)));
                }
                goodsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The cast requires the inner list to sit in a ConstraintLayout in item_order;
                // wrap-content height lets it grow to fit all of the order's goods.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) goodsRecycler.getLayoutParams();
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                goodsRecycler.setLayoutParams(layoutParams);
                // A new inner adapter is created on every bind, and it captures oditem so a tap on
                // any goods line opens the parent order's detail.
                BaseRecyclerAdapter<LBMchGood> adapter = new BaseRecyclerAdapter<LBMchGood>(R.layout.item_order_good) {
                    @Override
                    protected void convert(ViewHolder viewHolder, LBMchGood lbMchGood, int i) {
                        ImageView goodPic = viewHolder.findViewById(R.id.good_pic);
                        TextView goodName = viewHolder.findViewById(R.id.good_name);
                        TextView attr = viewHolder.findViewById(R.id.attr);
                        TextView num = viewHolder.findViewById(R.id.num);
                        TextView price = viewHolder.findViewById(R.id.price);

                        AppUtils.loadImage(lbMchGood.goods_pic, goodPic);
                        goodName.setText(lbMchGood.goods_name);
                        // Each attribute becomes "group:name " in sequence, e.g. groups Color/Red
                        // and Size/L give "Color:Red Size:L " with a trailing space; an empty
                        // attr_list leaves the text empty.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (SpecificationItem attr_list : lbMchGood.attr_list) {
                            stringBuilder.append(attr_list.attr_group_name);
                            stringBuilder.append(":");
                            stringBuilder.append(attr_list.attr_name);
                            stringBuilder.append(" ");
                        }
                        attr.setText(stringBuilder);
                        // Quantity is prefixed with "x", e.g. num 2 shows "x2".
                        num.setText("x" + lbMchGood.num);
                        price.setText("￥ " + lbMchGood.price);
                    }

                    @Override
                    protected void onItemClick(LBMchGood lbMchGood, int i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_KEY1", oditem.order_id + "");
                        WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()),
                                OrderDetailFragment.class, bundle);
                    }
                };
                // mch holds a JSON string that is parsed on every bind just to read its "name"
                // field.
                mchName.setText(JSONObject.parseObject(oditem.mch).getString("name"));
                orderSn.setText("订单号:" + oditem.order_no);
                time.setText(oditem.addtime);
                sumPrice.setText("合计： ￥ " + oditem.total_price);
                // Recycled rows may have hidden this button in the last branch
                orderButton2.setVisibility(View.VISIBLE);
                // Branches are tested in order and the first match wins. For example, is_pay 0
                // with pay_type 1 lands here, while is_pay 0 with pay_type 2 falls through, and
                // the offline branch below treats pay_type 2 like a paid order.
                if (oditem.is_pay == 0 && oditem.pay_type != 2) {
                    orderButton1.setVisibility(View.GONE);
                    orderButton2.setText("付款");
                    // Passes the order id, pay_type_list serialized to JSON, the origin marker
                    // "ORDERLIST" and cha to SelectPayActivity.
                    orderButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ORDERID", oditem.order_id + "");
                            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(oditem.pay_type_list));
                            bundle.putString("INTENT_KEY2", "ORDERLIST");
                            bundle.putString("CHA", cha);
                            goIntent(SelectPayActivity.class, bundle);
                        }
                    });

                } else if (oditem.is_send == 1 && oditem.is_confirm == 0) {
                    orderButton1.setVisibility(View.VISIBLE);
                    orderButton1.setText("物流");
                    orderButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().getExpressDetail(oditem.order_id + "", "mall");
                        }
                    });
                    orderButton2.setText("确认收货");
                    orderButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().orderConfirm(oditem.order_id);
                        }
                    });
                } else if (oditem.is_offline == 1 && oditem.is_send == 0 && oditem.apply_delete == 0
                        && (oditem.is_pay == 1 || oditem.pay_type == 2)) {
                    orderButton1.setVisibility(View.GONE);
                    orderButton2.setText("核销码");
                    orderButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().getQrCode(oditem.order_no);
                        }
                    });
                } else {
                    orderButton1.setVisibility(View.GONE);
                    orderButton2.setVisibility(View.GONE);
                    orderButton2.setText("物流");
                    orderButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().getExpressDetail(oditem.order_id + "", "mall");
                        }
                    });
                }
                // Goods are loaded into the inner adapter before it is attached to the inner list.
                adapter.replaceAll(oditem.goods_list);
                goodsRecycler.setAdapter(adapter);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh always restarts from page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getPresenter().queryOrderList(status, mPage, 20);
            }
        });
        // Increments before requesting, so the first load-more after a refresh asks for page 2.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getPresenter().queryOrderList(status, mPage, 20);
            }
        });
        // Starts the refresh animation, which fires the refresh listener above and loads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(new OrderListModel(), OrderListFragment.this);
    }

    /**
     * Page 1 replaces the whole list and later pages append. An empty later page disables
     * load-more until page 1 is loaded again.
     */
    @Override
    public void setOrderList(Integer page, LBOrder orders) {
        // The binding sets mRefreshLayout to null on unbind, so a response that arrives after the
        // views are released is dropped here.
        if (mRefreshLayout != null) {
            // page is an Integer compared with an int literal, so it is unboxed and compared by
            // value.
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                // Clears any no-more-data state left by an earlier empty page so that load-more
                // works again.
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
                mAdapter.replaceAll(orders.list);
            } else {
                mAdapter.addAll(orders.list);
                mRefreshLayout.finishLoadMore();
                // Only an empty page ends paging; a page with fewer than 20 orders leaves
                // load-more on, and the next request then returns the empty page.
                if (orders.list.size() == 0){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void setCha(String cha) {
        this.cha = cha;
    }

    @Override
    public void refresh() {
        // Called after a receipt confirmation; autoRefresh goes through the refresh listener, so
        // page 1 is reloaded.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setQrcodeImageUrl(String url) {
        // The url comes from the "url" field of the QR code response.
        QrcodeDialog qrcodeDialog = new QrcodeDialog(getActivity(), url);
        qrcodeDialog.show();
    }

    @Override
    public void setpressinfo(LBExpressDetail lbExpressDetail) {
        // The presenter passes null when the server returned "[]", and then no screen opens.
        if (lbExpressDetail != null) {
            Bundle bundle = new Bundle();
            // The whole detail travels to ExpressFragment as a JSON string, with the goods picture
            // also passed separately.
            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(lbExpressDetail));
            bundle.putString("INTENT_KEY2", lbExpressDetail.goods_pic);
            WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), ExpressFragment.class,
                    bundle);
        }

    }

    /**
     * The loading hooks have empty bodies, so no progress indicator is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_order_list;
    }
}
