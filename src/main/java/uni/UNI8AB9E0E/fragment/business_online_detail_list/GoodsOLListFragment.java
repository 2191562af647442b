/*
 * Shows one sorted, paged goods grid for a shop and opens a goods detail screen when an item is
 * tapped. newInstance stores the shop id and sort code as JSON in the arguments. initData restores
 * them, wires pull-to-refresh and load-more, and requests the first page. The presenter answers
 * with setGoodsList or setGoodsListFail, and mPage tracks the pages: refresh resets it to 1,
 * load-more advances it, and a failure steps it back.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail_list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.IndexCatol;
import uni.UNI8AB9E0E.bean.LBBusinessOnlineDetail;
import uni.UNI8AB9E0E.bean.LBBusinessOnlineGoods;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.CornerTransform;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class GoodsOLListFragment extends BaseFragment<GoodsOLListPresenter> implements GoodsOLListView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.headCon)
    ConstraintLayout headCon;
    @BindView(R.id.goods_list_name)
    TextView headname;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    BaseRecyclerAdapter<LBBusinessOnlineGoods> mAdapter;

    IndexCatol mGategory;
    LBBusinessOnlineDetail detail;

    /**
     * Page of the latest request; starts at 1 and cannot drop below 1, since a failure decrements
     * it only when it is above 1.
     */
    Integer mPage = 1;

    public static GoodsOLListFragment newInstance(IndexCatol category) {
        GoodsOLListFragment fragment = new GoodsOLListFragment();
        Bundle args = new Bundle();
        // The category travels as a JSON string under INTENT_KEY1, so the fragment gets a copy
        // taken now, and later changes to the caller's object do not reach it.
        args.putString("INTENT_KEY1", FastjsonUtils.toString(category));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseRecyclerAdapter<LBBusinessOnlineGoods>(R.layout.item_goods) {
            @Override
            protected void convert(ViewHolder viewHolder, LBBusinessOnlineGoods item, int position) {
                ImageView imageView = viewHolder.findViewById(R.id.image);
                TextView name = viewHolder.findViewById(R.id.name);
                TextView price = viewHolder.findViewById(R.id.price);
                TextView sales = viewHolder.findViewById(R.id.sales);
                name.setText(item.name);
                // The price gets a currency-sign prefix, and the sales label is filled from the
                // item's song field.
                price.setText("￥" + item.price);
                sales.setText("销量：" + item.song);
                // Rounded corners use a 6dp radius converted to pixels; a new transform is built
                // for each bound item.
                CornerTransform transformation = new CornerTransform(getActivity(), DPUtils.dp2px(getResources(), 6));
                transformation.setNeedCorner(true, true, false, false);
                RequestOptions options = new RequestOptions().transform(transformation);
                AppUtils.loadImageapply(item.cover_pic, imageView, options);
            }

            @Override
            protected void onItemClick(LBBusinessOnlineGoods item, int position) {
                // 商品详情
                Bundle bundle = new Bundle();
                // The whole goods item goes to the detail screen as JSON under INTENT_KEY1.
                // requireNonNull throws if the fragment is no longer attached to an activity.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()),
                        GoodsDetailFragment.class,
                        bundle);
            }
        };

        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // These texts are static fields of the library classes, so they apply to every
        // ClassicsHeader and ClassicsFooter in the process, not only to this list.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initData() {
        // Without the category argument, no listeners are set and nothing is requested, which
        // leaves the grid empty.
        if (getArguments().containsKey("INTENT_KEY1")) {
            mGategory = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY1"),
                    IndexCatol.class);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh restarts from page 1, and setGoodsList replaces the whole list with
                    // that page's result.
                    mPage = 1;
                    getPresenter().queryGoodsByCategory(mGategory.id + "", mGategory.name, mPage);
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Load-more advances the page before asking; if the request fails,
                    // setGoodsListFail steps it back.
                    mPage++;
                    getPresenter().queryGoodsByCategory(mGategory.id + "", mGategory.name, mPage);
                }
            });

            // Initial load of page 1, since mPage starts at 1. The category id goes out as mch_id
            // and the name as sort.
            getPresenter().queryGoodsByCategory(mGategory.id + "", mGategory.name, mPage);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public GoodsOLListPresenter createPresenter() {
        return new GoodsOLListPresenter(new GoodsOLListModel(), this);
    }

    @Override
    public void setGoodsListFail(String msg) {
        // Both spinners are stopped because the failure may come from either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Worked case: with pages 1 and 2 shown, load-more asks for 3; on failure mPage returns to
        // 2, so the next try asks for 3 again. After a failed refresh, mPage stays at 1.
        if (mPage > 1) mPage--;
        ToastUtils.showToast(msg);
    }

    @Override
    public void setGoodsList(long page, LBBusinessOnlineDetail detail) {
        this.detail = detail;
        // page is the value sent with the request, not the current mPage, so each response is
        // placed according to the page it asked for.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.replaceAll(detail.goods_list);
            // Load-more is offered only when the first page holds more than 4 items; for example,
            // 3 items turn it off and 10 leave it on.
            mRefreshLayout.setEnableLoadMore(detail.goods_list.size() > 4);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAll(detail.goods_list);
            // An empty later page means there are no more goods, so load-more is switched off.
            // goods_list must be non-null in every response, because both branches read it.
            if (detail.goods_list.size() <= 0)
                mRefreshLayout.setEnableLoadMore(false);
        }
    }
    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
