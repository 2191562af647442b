/*
 * Shows a paged, pull-to-refresh shop list filtered by a search box, and opens a shop's detail
 * screen with the whole shop serialized to JSON. Typing in the box, pulling down and the first
 * load in initData all request page 1 with the box's current text. Load-more asks for the next
 * page with the same text. setBusShop then replaces or appends rows based on the shared page
 * field. Taps on the search bar and on the background show or hide the soft keyboard.
 */
package uni.UNI8AB9E0E.fragment.business_online_select;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.fragment.business_detail.BusinessDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class BusinessOnlineSelectFragment extends BaseFragment<BusinessOnlineSelectPresenter> implements BusinessOnlineSelectView {

    @BindView(R.id.listrecycler)
    RecyclerView listrecycler;
    @BindView(R.id.goodskey)
    EditText goodskey;
    BaseRecyclerAdapter<LBBusShop> mAdapter;

    /**
     * Page to request next. Refresh and every text edit reset it to 1, and each load-more
     * increments it before the call.
     */
    Integer page = 1;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.constrain)
    ConstraintLayout constrain;
    /**
     * Copied once from AppUtils in initData; later requests reuse these values.
     */
    Double longitude =0.0, latitude=0.0;

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_busniess) {
            @Override
            protected void convert(ViewHolder holder, LBBusShop item, int position) {
                ImageView image = holder.findViewById(R.id.image);
                TextView name = holder.findViewById(R.id.name);
                TextView range = holder.findViewById(R.id.range);
                TextView context = holder.findViewById(R.id.context);
                AppUtils.loadImage(item.getPicUrl(), image);
                name.setText(item.getName());
                range.setText(item.getDistance() + "km");
                context.setText("销量：" + item.getVirtualSales());
            }
            @Override
            protected void onItemClick(LBBusShop item, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the full item as JSON, not just its id.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), BusinessDetailFragment.class, bundle);
            }
        };
        listrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listrecycler.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The search text is read at request time, so a refresh after an edit uses the new
                // keyword. It fills the argument the category list fills with a category id.
                getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
            }
        });
        // These are static fields, so the texts are shared by every ClassicsHeader and
        // ClassicsFooter in the process.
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
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // Each edit, including deleting characters, starts a fresh page-1 query with the whole
        // current text, so the list follows the box as the user types.
        goodskey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
            }
        });
        // The coordinates are copied before the first request below, so that request already
        // carries them.
        longitude = AppUtils.LNG;
        latitude = AppUtils.LAT;

        getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
    }

    @Override
    public BusinessOnlineSelectPresenter createPresenter() {
        return new BusinessOnlineSelectPresenter(new BusinessOnlineSelectModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_businessselect;
    }

    @Override
    public void setBusShop(List<LBBusShop> list) {
        // Page 1 covers refresh, typing and the first load: rows are replaced and load-more is
        // turned back on. For example, after one search has reached its end, a new keyword can
        // page again.
        if (page == 1){
            smartRefreshLayout.finishRefresh();
            mAdapter.replaceAll(list);
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(true);
        }else{
            // An empty later page ends paging by disabling load-more. The counter stays on the
            // empty page's number until a refresh or an edit resets it to 1.
            if (list.size() == 0) {
                smartRefreshLayout.setEnableLoadMore(false);
            }else{
                mAdapter.addAll(list);
            }
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.back, R.id.businessselect, R.id.constrain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.businessselect:
                // Focus is requested first because the input method only opens for a focused view.
                goodskey.requestFocus();
                InputMethodManager imm =  (InputMethodManager) goodskey.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(goodskey, 0);
                break;
            case R.id.constrain:
                // Tapping the background hides the keyboard and takes focus away from the box.
                KeyboardUtils.hideKeyboard(getActivity());
                goodskey.clearFocus();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LatlngEvent event) {
    }
}
