/*
 * Shows one page-by-page list of orders for the list kind passed in through newInstance, and
 * reacts to the user's actions on it. initData reads that kind into status and requests page 1
 * from the presenter. It then builds an adapter that draws each order and wires pay, cancel and
 * item clicks, and hooks pull-to-refresh and load-more to the same request. The presenter answers
 * through setStartList, removeOrderSuccess or setStartListFail. The shared mPage counter must stay
 * in step with the request in flight, so refresh resets it, load-more increments it and a failure
 * undoes the increment.
 */
package uni.UNI8AB9E0E.fragment.start_list;

import android.os.Bundle;
import android.util.Log;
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

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_play_pay.SelectPlayPayActivity;
import uni.UNI8AB9E0E.bean.StartListBean;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class StartListFragment extends BaseFragment<StartListPresenter> implements StartListView {
    /**
     * Page of the latest request, starting at 1. Refresh and successful cancels set it back to 1,
     * load-more increments it, and a failure on a page above 1 decrements it.
     */
    Integer mPage = 1;
    /**
     * List kind read from the arguments in initData. The values 1 and 2 select one family of pay
     * options, cancel endpoints and detail page; every other value selects the other family.
     */
    int status;
    double db_price;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.cfooter)
    MyClassicsFooter classicsFooter;

    /**
     * Stores param1 under the "StartList" key, which initData reads back, so the fragment has to
     * be created here for initData to find it.
     */
    public static StartListFragment newInstance(int param1) {
        StartListFragment fragment = new StartListFragment();
        Bundle args = new Bundle();
        args.putInt("StartList", param1);
        fragment.setArguments(args);
        return fragment;
    }

    BaseRecyclerAdapter<StartListBean> mAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These labels are static fields of the header and footer classes, so assigning them
        // changes the text for every refresh layout in the process, not just this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";

        // 8dp converted to pixels for the divider margin, so the spacing looks the same on any
        // screen density.
        int marginWidth = DPUtils.dp2px(getResources(), 8);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(1, marginWidth, AppUtils.getColor(R.color.colorBg)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classicsHeader.setEnableLastTime(false);
    }


    @Override
    public StartListPresenter createPresenter() {
        return new StartListPresenter(new StartListModel(), this);
    }

    @Override
    public void initData() {
        status = getArguments().getInt("StartList");
        // This request starts before mAdapter is assigned below, and setStartList dereferences
        // mAdapter, so the response must not be delivered synchronously inside this call.
        getPresenter().getStartList(mPage, String.valueOf(status));
        mAdapter = new BaseRecyclerAdapter<StartListBean>(R.layout.item_start_list) {
            @Override
            protected void convert(ViewHolder holder, StartListBean item, int pos) {
                ImageView image = holder.findViewById(R.id.image);
                TextView mark = holder.findViewById(R.id.tv_mark);
                TextView title = holder.findViewById(R.id.tv_title);
                TextView sTitle = holder.findViewById(R.id.tv_play_name);
                TextView price = holder.findViewById(R.id.price);
                TextView time = holder.findViewById(R.id.tv_time);
                TextView sales = holder.findViewById(R.id.sales);
                TextView cancel = holder.findViewById(R.id.cancel);

                ImgLoader.display(StartListFragment.this.getActivity(), item.getImage(), image);
                title.setText("订单号：" + item.getOrderNo());
                sTitle.setText(item.getTitle());
                time.setText("活动时间：" + item.getTaskStartTime());
                price.setText(item.getAddress());
                TextView type = holder.findViewById(R.id.type);
                // Both buttons are hidden first so that a recycled row never keeps the previous
                // item's buttons. An empty status therefore leaves both hidden and skips the label
                // update.
                sales.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                // Only status "1" shows the pay button, and cancel is shown for "1", "2", "11" and
                // "12". For example, "2" gives a visible cancel, a hidden pay button and the paid
                // label.
                if (!XEmptyUtils.isEmpty(item.getStatus())) {
                    if (item.getStatus().equals("1")) {
                        sales.setVisibility(View.VISIBLE);
                        cancel.setVisibility(View.VISIBLE);
                        type.setText("待支付");
                    } else if (item.getStatus().equals("2")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.VISIBLE);
                        type.setText("已支付");
                    } else if (item.getStatus().equals("3")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("已签到");
                    } else if (item.getStatus().equals("4")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("已取消");
                    } else if (item.getStatus().equals("5")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("自动取消");
                    } else if (item.getStatus().equals("6")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("爽约订单");
                    } else if (item.getStatus().equals("7")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("正常结束");
                    } else if (item.getStatus().equals("11")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.VISIBLE);
                        type.setText("报名中");
                    } else if (item.getStatus().equals("12")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.VISIBLE);
                        type.setText("核销");
                    } else if (item.getStatus().equals("13")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("已结束");
                    } else if (item.getStatus().equals("14")) {
                        sales.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        type.setText("自动取消");
                    } else {
                        type.setText("");
                    }
                }
                // The listener captures this row's item, so every rebind replaces it with one for
                // the current order.
                holder.findViewById(R.id.sales).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resets the shared static AppUtils.WX_PAY flag to 0 before the pay screen
                        // opens.
                        AppUtils.WX_PAY = 0;
                        Bundle mBundle = new Bundle();
                        mBundle.putString("ORDERID", item.getId());
                        mBundle.putString("price", item.getPayPrice());
                        // The list kind decides the extra pay flags. Status 1 or 2 sends Pay 2
                        // with JoinTypesOf 0, and any other kind sends Pay 1 with JoinTypesOf 1,
                        // together with the order id and pay price.
                        if (status == 1 || status == 2) {
                            mBundle.putInt("Pay", 2);
                            mBundle.putInt("JoinTypesOf", 0);
                        } else {
                            mBundle.putInt("Pay", 1);
                            mBundle.putInt("JoinTypesOf", 1);
                        }
                        StartListFragment.this.goIntent(SelectPlayPayActivity.class, mBundle);
                    }
                });

                holder.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Four cancel endpoints, chosen by the list kind and by whether isPay
                        // equals "1". For example, list kind 3 with isPay "0" calls
                        // postRemovePublishPayOrder.
                        if (status == 1 || status == 2) {
                            if (item.getIsPay().equals("1")) {
                                StartListFragment.this.getPresenter().postRemoveOrder(item.getId());
                            } else {
                                StartListFragment.this.getPresenter().postRemovePayOrder(item.getId());
                            }
                        } else {
                            if (item.getIsPay().equals("1")) {
                                StartListFragment.this.getPresenter().postRemovePublishOrder(item.getId());
                            } else {
                                StartListFragment.this.getPresenter().postRemovePublishPayOrder(item.getId());
                            }
                        }
                    }
                });
            }

            // Opens the order detail web page in a toolbar activity, passing a base page under
            // INTENT_KEY1 and an id suffix under WebUrl. The list kind chooses which base page is
            // used.
            @Override
            protected void onItemClick(StartListBean item, int position) {
                Log.e("StartListFragment", "onItemClick: " + item.getId());
                Bundle bundle = new Bundle();
                if (status == 1 || status == 2) {
                    bundle.putString("INTENT_KEY1", "https://app.example/dist/#/detailactivity");
                    bundle.putString("WebUrl", "&id=" + item.getId());
                    WtoolBarFragmentActivity.createFragment(StartListFragment.this.getActivity(), Web1Fragment.class, bundle);
                } else {
                    bundle.putString("INTENT_KEY1", "https://app.example/dist/#/sinder");
                    bundle.putString("WebUrl", "&id=" + item.getId());
                    WtoolBarFragmentActivity.createFragment(StartListFragment.this.getActivity(), Web1Fragment.class, bundle);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Pulling down always restarts from page 1; setStartList then replaces the whole list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getPresenter().getStartList(mPage, String.valueOf(status));
            }
        });
        // The page is incremented before the request, so that setStartList receives the new page
        // number; setStartListFail steps it back if the request fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getPresenter().getStartList(mPage, String.valueOf(status));
            }
        });
    }


    /**
     * The null check skips updates that arrive after the bindings were cleared. Page 1 replaces
     * the data and re-enables load-more. A later page appends, and an empty result ends paging:
     * for example, if page 3 returns 0 items, load-more is turned off until the next refresh.
     */
    @Override
    public void setStartList(int page, List<StartListBean> mList) {
        if (mRefreshLayout != null) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
                mAdapter.replaceAll(mList);
            } else {
                mAdapter.addAll(mList);
                mRefreshLayout.finishLoadMore();
                if (mList.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Reloads from page 1 so that the cancelled order's new state replaces the current list, and
     * later load-more calls continue from page 2.
     */
    @Override
    public void removeOrderSuccess() {
        mPage = 1;
        ToastUtils.showToast("取消成功");
        getPresenter().getStartList(mPage, String.valueOf(status));
    }


    /**
     * Stops both spinners, since the failed request could have been either kind. Stepping back
     * lets the next load-more retry the same page: for example, if page 3 fails, mPage returns to
     * 2, and the next pull asks for page 3 again. A failure on page 1 leaves mPage at 1.
     */
    @Override
    public void setStartListFail(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mPage > 1) mPage--;
        ToastUtils.showToast(msg);
    }

    /**
     * Left empty, so the presenter's loading calls have no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
