/*
 * Shows a paged, single-column list of goods for one category and opens the detail screen when an
 * item is tapped. The factory used fixes the mode through its argument key: an IndexCat or a bare
 * category id loads ordinary goods via queryGoodsByCategory, while an LBExchangeCat loads
 * integral-mall goods via queryIntegralmallGoodsList and switches item text to points and virtual
 * sales. mPage is shared by refresh and load-more, and setGoodsList, which needs the adapter built
 * in initView, decides from the page whether to replace or append.
 */
package uni.UNI8AB9E0E.fragment.goods_list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.IndexCat;
import uni.UNI8AB9E0E.bean.LBExchangeCat;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.CornerTransform;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ScreenUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class GoodsListFragment extends BaseFragment<GoodsListPresenter> implements GoodsListView {

    /**
     * Serialises the category to a JSON string under INTENT_KEY1, which initData parses back into
     * mGategory.
     */
    public static GoodsListFragment newInstance(IndexCat mGategory) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(mGategory));
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }
    /**
     * INTENT_KEY4 marks the integral-mall mode; initData turns it back into lbcat, and lbcat being
     * non-null is what switches item display and detail navigation.
     */
    public static GoodsListFragment newInstance(LBExchangeCat mGategory) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY4", FastjsonUtils.toString(mGategory));
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }
    /**
     * Wraps the id as "cat_id=<id>" so that initData's split on "cat_id=" and "&" recovers it; for
     * example "7" is stored as "cat_id=7" and read back as "7". INTENT_KEY3 holds the header title
     * and is left empty here.
     */
    public static GoodsListFragment newInstance(String mGategory) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY2", "cat_id="+mGategory);
        bundle.putString("INTENT_KEY3", "");
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }
    IndexCat mGategory;
      LBExchangeCat lbcat;
    /**
     * Page to request next; it is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    Integer mPage = 1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.headCon)
    ConstraintLayout headCon;
    @BindView(R.id.goods_list_name)
    TextView headname;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    BaseRecyclerAdapter<Goods> mAdapter;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Side length of each item image and height of each item row, computed once in initView.
     */
    int imgWidth = 0;


    @Override
    public int getViewId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initView(Bundle bundle) {
        // Example: for a screen width of 1080, (1080 - 36) / 4 + 30 = 261 + 30 = 291, and integer
        // division drops any remainder.
        imgWidth = (ScreenUtils.getScreenWidth() - 36) / 4 + 30;
        mAdapter = new BaseRecyclerAdapter<Goods>(R.layout.item_home_play) {
            @Override
            protected void convert(ViewHolder holder, final Goods goods, int position) {
                ImageView image = holder.findViewById(R.id.image);
                LinearLayout ll_play_msg = holder.findViewById(R.id.ll_play_msg);
                // Fixes the row height to imgWidth so every row is as tall as the square image.
                LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgWidth);
                ll_play_msg.setLayoutParams(ll_lp);
                ll_play_msg.setPadding(0,30,0,30);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                image.setLayoutParams(lp);
                image.setPadding(30,30,30,30);
                TextView nameView = holder.findViewById(R.id.name);
                TextView price = holder.findViewById(R.id.price);
                TextView sales = holder.findViewById(R.id.sales);
                nameView.setText(goods.name);
                // lbcat is set only in the INTENT_KEY4 mode, so integral-mall items show points
                // with virtual_sales while all others show a price with sales.
                if(lbcat != null){
                    price.setText(goods.integral+"乐贝");
                    sales.setText("销量："+goods.virtual_sales);
                }else{
                    price.setText("￥"+goods.price);
                    sales.setText("销量："+goods.sales);
                }

                CornerTransform transform = new CornerTransform(getActivity(), DPUtils.dp2px(getResources(), 6));
                    //只裁剪上边两个圆角
                    transform.setNeedCorner(true, true, false, false);

                    RequestOptions options = new RequestOptions().transform(transform);
                AppUtils.loadImageapply(goods.cover_pic, image, options);
            }

            // The tapped goods travel to GoodsDetailFragment as JSON under INTENT_KEY1, and in
            // integral-mall mode INTENT_KEY2 is also set to "LB". requireNonNull throws if the
            // fragment is no longer attached to an activity.
            @Override
            protected void onItemClick(Goods goods, int position) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("INTENT_KEY1", FastjsonUtils.toString(goods));
                if(lbcat != null)
                bundle1.putString("INTENT_KEY2","LB");
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), GoodsDetailFragment.class, bundle1);
            }
        };


        // A grid with one span lays the items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // These are static fields, so the labels apply to every ClassicsHeader and ClassicsFooter
        // built after this point, not only to this screen's.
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
        // Each newInstance sets only one of these keys, so the checks pick the mode; arguments
        // holding none of them leave the list empty with no listeners set, and getArguments() must
        // not be null.
        if (getArguments().containsKey("INTENT_KEY1")) {
            mGategory = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY1"), IndexCat.class);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh restarts at page 1 so setGoodsList replaces the list, while
                    // load-more bumps mPage first so the request asks for the next page of 20.
                    mPage = 1;
                    getPresenter().queryGoodsByCategory(mGategory.id, mPage, 20);
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    mPage++;
                    getPresenter().queryGoodsByCategory(mGategory.id, mPage, 20);
                }
            });
            // Pull-to-refresh is switched off in this mode, so only the initial load and load-more
            // fetch data.
            mRefreshLayout.setEnableRefresh(false);
            getPresenter().queryGoodsByCategory(mGategory.id, mPage, 20);
        }else   if (getArguments().containsKey("INTENT_KEY2")) {
            StatusBarUtils.setTranslucentStatus(getActivity());
            StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

            // The header bar shows a title only when INTENT_KEY3 holds a non-empty one.
            if(!Objects.equals(getArguments().getString("INTENT_KEY3"), "")){
                headCon.setVisibility(View.VISIBLE);
                headname.setText(getArguments().getString("INTENT_KEY3"));
            }
            // Example: "cat_id=12&type=1" splits into "" and "12&type=1", and the part before the
            // first "&" gives "12". An empty id yields fewer than two parts, so the screen shows a
            // toast and closes without loading.
            String[] getId = getArguments().getString("INTENT_KEY2").split("cat_id=");
            if(getId.length < 2){
                ToastUtils.showToast("敬请期待");
                finish();
            }else{
                String id = getId[1].split("&")[0];
                mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        mPage = 1;
                        // id must be numeric text; otherwise Integer.valueOf throws
                        // NumberFormatException.
                        getPresenter().queryGoodsByCategory(Integer.valueOf(id), mPage, 20);
                    }
                });
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        mPage++;
                        getPresenter().queryGoodsByCategory(Integer.valueOf(id), mPage, 20);
                    }
                });
                getPresenter().queryGoodsByCategory(Integer.valueOf(id), mPage, 20);
            }
        }else   if (getArguments().containsKey("INTENT_KEY4")) {
            lbcat = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY4"), LBExchangeCat.class);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mPage = 1;
                    getPresenter().queryIntegralmallGoodsList(lbcat.id, mPage);
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    mPage++;
                    getPresenter().queryIntegralmallGoodsList(lbcat.id, mPage);
                }
            });
            // As in the IndexCat mode, refresh is disabled here and pages advance only through
            // load-more.
            mRefreshLayout.setEnableRefresh(false);
            getPresenter().queryIntegralmallGoodsList(lbcat.id, mPage);
        }
    }


    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(new GoodsListModel(), this);
    }
    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void setGoodsList(int page, List<Goods> data) {
        // Page 1 means a first load or a refresh, so the refresh indicator stops and the list is
        // replaced; any later page stops the load-more indicator and appends.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.replaceAll(data);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAll(data);
        }
    }

    @Override
    public void setGoodsList(long total, long last, List<Goods> data) {
        // Follows the same split keyed on total: a value of 1 replaces the list and finishes
        // refresh, and any other value appends and finishes load-more.
        if (total == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.replaceAll(data);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAll(data);
        }
    }
    /**
     * Only the back button is wired here, and it closes the screen.
     */
    @OnClick({R.id.back })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
                default:
                    break;
        }
    }
}
