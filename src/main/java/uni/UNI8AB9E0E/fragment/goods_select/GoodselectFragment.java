/*
 * Search screen that lists goods in a two-column grid and fetches them page by page through
 * GoodselectPresenter. The fragment's arguments pick one of two adapters and item types. When
 * INTENT_KEY1 is present it shows Goods rows and passes that value to every query; otherwise it
 * shows LBGoodselect rows and passes null. Typing in the search box, pulling to refresh and
 * scrolling to load more all call defaultGoodsList with the current text and mPage. The presenter
 * answers through setGoodsList or setLBGoodsList: page 1 replaces the list and any later page is
 * appended. Tapping a row opens GoodsDetailFragment in a new task, with the item as JSON.
 */
package uni.UNI8AB9E0E.fragment.goods_select;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.LBGoodselect;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.CornerTransform;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class GoodselectFragment extends BaseFragment<GoodselectPresenter> implements GoodselectView{
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Adapter for LBGoodselect rows, attached when the arguments carry no INTENT_KEY1.
     */
    BaseRecyclerAdapter<LBGoodselect> mAdapter;
    /**
     * Adapter for Goods rows, attached when INTENT_KEY1 is present; it shows the integral and
     * virtual_sales fields in place of price and sales.
     */
    BaseRecyclerAdapter<Goods> mLBAdapter;
    /**
     * Page number sent with the next query, starting at 1. Refresh and text edits reset it to 1
     * and load-more increments it; the page echoed back decides whether rows are replaced or
     * appended.
     */
    Integer mPage = 1;
    Integer EDIT_OK = 0;
    @BindView(R.id.headCon)
    ConstraintLayout headCon;
    @BindView(R.id.goodskey)
    EditText goodskey;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    @Override
    public int getViewId() {
        return R.layout.fragment_goodselect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // Both adapters inflate item_goods; only this one fills the dikou text view.
        mAdapter = new BaseRecyclerAdapter<LBGoodselect>(R.layout.item_goods) {
            @Override
            protected void convert(ViewHolder viewHolder, LBGoodselect item, int position) {
                ImageView image = viewHolder.findViewById(R.id.image);
                TextView name = viewHolder.findViewById(R.id.name);
                TextView price = viewHolder.findViewById(R.id.price);
                TextView sales = viewHolder.findViewById(R.id.sales);
                TextView dikou = viewHolder.findViewById(R.id.dikou);
                name.setText(item.name);
                price.setText("￥" + item.price);
                sales.setText("销量：" + item.sales);
                // The discount line is shown only when dikou_mon is non-null and not the string
                // "0"; a recycled row hides the one it showed before.
                if ( item.dikou_mon!=null&&!item.dikou_mon.equals("0")){
                    dikou.setVisibility(View.VISIBLE);
                    dikou.setText("可用乐贝抵扣"+item.dikou_mon+"元");
                } else {
                    dikou.setVisibility(View.GONE);
                }

                // Rounds the image with a 6 dp radius converted to pixels for the current screen;
                // the corner flags are the same in both adapters.
                CornerTransform transformation = new CornerTransform(GoodselectFragment.this.getActivity(),
                        DPUtils.dp2px(GoodselectFragment.this.getResources(), 6));
                transformation.setNeedCorner(true, true, false, false);
                RequestOptions options = new RequestOptions()
                        .transform(transformation);
                AppUtils.loadImageapply(item.pic_url, image,options);
            }

            @Override
            protected void onItemClick(LBGoodselect item, int position) {
                Bundle bth = new Bundle();
                // The detail screen receives the whole item serialised as a JSON string.
                // requireNonNull throws if the fragment is no longer attached to an activity.
                bth.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(GoodselectFragment.this.getActivity()),
                        GoodsDetailFragment.class, bth);

            }
        };

        mLBAdapter = new BaseRecyclerAdapter<Goods>(R.layout.item_goods) {
            @Override
            protected void convert(ViewHolder viewHolder, Goods item, int position) {
                ImageView image = viewHolder.findViewById(R.id.image);
                TextView name = viewHolder.findViewById(R.id.name);
                TextView price = viewHolder.findViewById(R.id.price);
                TextView sales = viewHolder.findViewById(R.id.sales);
                name.setText(item.name);
                price.setText(item.integral + "乐贝");
                sales.setText("销量：" + item.virtual_sales);

                CornerTransform transformation = new CornerTransform(GoodselectFragment.this.getActivity(),
                        DPUtils.dp2px(GoodselectFragment.this.getResources(), 6));
                transformation.setNeedCorner(true, true, false, false);
                RequestOptions options = new RequestOptions()
                        .transform(transformation);
                AppUtils.loadImageapply(item.cover_pic, image,options);

            }

            @Override
            protected void onItemClick(Goods item, int position) {
                Bundle bth = new Bundle();
                bth.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                // Besides the JSON, this bundle carries INTENT_KEY2 set to "LB", which the
                // LBGoodselect adapter's click bundle does not.
                bth.putString("INTENT_KEY2", "LB");

                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(GoodselectFragment.this.getActivity()),
                        GoodsDetailFragment.class, bth);

            }
        };

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });

        //刷新样式设置
        ClassicsHeader.REFRESH_HEADER_RELEASE ="松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";//正在刷新
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        // Hides the last-refresh time line under the header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initData() {
        String text;
        // Requires non-null arguments. Whether INTENT_KEY1 is present chooses both the adapter and
        // the mode string. Its value, not just the key, goes to the presenter, which sends a
        // request only for null or "LB".
        if (getArguments().containsKey("INTENT_KEY1")) {
            text = getArguments().getString("INTENT_KEY1");
            mRecyclerView.setAdapter(mLBAdapter);
        }else {
            mRecyclerView.setAdapter(mAdapter);
            text = null;
        }
        // The listeners below capture this value, so the mode stays fixed for the fragment's
        // lifetime.
        String finalText = text;
        goodskey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // Every edit restarts at page 1, so the new results replace the grid rather than
              // being appended. A query goes out for each keystroke.
              mPage=1;
                getPresenter().defaultGoodsList( goodskey.getText().toString(), mPage,finalText);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getPresenter().defaultGoodsList( goodskey.getText().toString(), mPage,finalText);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before asking. For example, the third scroll-to-end after a refresh
                // requests page 4, and the reply is appended.
                mPage++;
                getPresenter().defaultGoodsList( goodskey.getText().toString(), mPage,finalText);
            }
        });

        // The first load uses page 1 and whatever the search box holds at this point.
        getPresenter().defaultGoodsList( goodskey.getText().toString(), mPage,finalText);
    }

    @OnClick({R.id.back, R.id.linear,R.id.businessselect})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            // Focuses the search box before asking InputMethodManager to show the keyboard, since
            // the keyboard attaches to the focused view.
            case R.id.businessselect:
                goodskey.requestFocus();
                InputMethodManager inputManager =(InputMethodManager)goodskey.getContext().getSystemService(goodskey.getContext().INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(goodskey,0);
                break;

            // Hides the keyboard and drops focus from the search box; the typed query is kept.
            case R.id.linear:
               KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
               goodskey.clearFocus();
                break;
            default:
                break;
        }
    }

    @Override
    public GoodselectPresenter createPresenter() {
        return new GoodselectPresenter(new GoodselectModel(),this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Page 1 ends the pull-to-refresh and replaces all rows. Any other page ends load-more and
     * appends, so a page of 10 items grows a 10-row grid to 20.
     */
    @Override
    public void setGoodsList(long page, List<LBGoodselect> goodsItemList) {
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.replaceAll(goodsItemList);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAll(goodsItemList);
        }
    }

    /**
     * Same replace-or-append rule as setGoodsList, applied to the Goods adapter.
     */
    @Override
    public void setLBGoodsList(long page, List<Goods> goodsItemList) {
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mLBAdapter.replaceAll(goodsItemList);
        } else {
            mRefreshLayout.finishLoadMore();
            mLBAdapter.addAll(goodsItemList);
        }
    }


}
