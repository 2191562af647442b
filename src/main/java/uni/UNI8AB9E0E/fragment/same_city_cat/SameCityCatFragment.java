/*
 * Shows a paged list of shops for one category, read from the fragment arguments SameCatID and
 * SameCatName, with a banner, a keyword box and pull-to-refresh and load-more. initData and
 * onHiddenChanged load page 1 without a keyword; refresh, load-more and each edit of the box go
 * through the keyword request with the trimmed text. The page field is the shared cursor: refresh
 * and typing set it to 1, load-more raises it and a failure lowers it. The presenter hands the
 * requested page back to getSameCityCatListSuccess, which on page 1 rebuilds the banner and
 * replaces the list, and otherwise appends.
 */
package uni.UNI8AB9E0E.fragment.same_city_cat;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.SameCityCatListBean;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.GlideImageLoader;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XCDropDownListView;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class SameCityCatFragment extends BaseFragment<SameCityCatPresenter> implements SameCityCatView {


    @BindView(R.id.recycler_activity)
    RecyclerView recycler_activity;
    /**
     * setList creates a new adapter on each call; the success callback fills whichever one is
     * current.
     */
    BaseRecyclerAdapter<SameCityCatListBean.ListBean> adapter;
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;
    /**
     * Number of the last requested page; it starts at 1 and is changed by the refresh, load-more,
     * text and failure handlers.
     */
    int page = 1;
    /**
     * Category id from the arguments, sent to the presenter as mch_common_cat_id.
     */
    String CatID;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    @BindView(R.id.et_shop)
    EditText et_shop;

    @Override
    public int getViewId() {
        return R.layout.fragment_same_city_cat;
    }





    /**
     * Sets a translucent status bar and fills the drop-down with four sort labels; picking one
     * only writes the label to the log and sends no request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //沉浸式
        StatusBarUtils.setTranslucentStatus(getActivity());
        //设置底部状态栏样式true为黑色文字
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);

        ArrayList<String> list = new ArrayList<>();
        list.add("智能排序");
        list.add("距离优先");
        list.add("完结优先");
        list.add("时间最近");
        dropDownListView.setItemsData(list);

        dropDownListView.setOnItemClickListener(new XCDropDownListView.XCDropInter() {
            @Override
            public void onXCDropClick(String entity) {
                Log.e("GoodsFragment", "onXCDropClick: " + entity);
            }
        });


    }


    @Override
    public void initData() {

        // Needs arguments holding SameCatID and SameCatName; if getArguments() returns null this
        // line throws a NullPointerException.
        CatID = getArguments().getString("SameCatID");
        String SameCatName = getArguments().getString("SameCatName");
        tv_title.setText(SameCatName);

        // The first load uses the request without a keyword, so any text already in et_shop is
        // ignored here.
        getPresenter().getSameCityCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID);

        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes the success callback take its replace branch, which also
                // redraws the banner.
                page = 1;
                getPresenter().getSameCitySelectCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID, et_shop.getText().toString().trim());
            }
        });

        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; for example 2 becomes 3, and if that call
                // fails the fail callback brings it back to 2.
                page++;
                getPresenter().getSameCitySelectCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID, et_shop.getText().toString().trim());

            }
        });

        // Responses are delivered on the main thread after initData returns, so building the
        // adapter here still comes before getSameCityCatListSuccess uses it.
        setList();

        // 输入关键字时重新搜索第一页
        et_shop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change fires a request, including each keystroke and clearing the box, in
                // which case the keyword sent is an empty string.
                page = 1;
                getPresenter().getSameCitySelectCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID, et_shop.getText().toString().trim());
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on both hide and show. The page is reset here, so the reload asks for page 1
        // and replaces the list.
        page = 1;
        // The arguments are read again, so CatID and the title follow the bundle the fragment
        // holds now.
        CatID = getArguments().getString("SameCatID");
        String SameCatName = getArguments().getString("SameCatName");
        tv_title.setText(SameCatName);

        getPresenter().getSameCityCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID);

        // These listeners take the place of the ones registered in initData and behave the same
        // way.
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().getSameCitySelectCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID, et_shop.getText().toString().trim());
            }
        });

        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPresenter().getSameCitySelectCatList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page, CatID, et_shop.getText().toString().trim());

            }
        });

        // A fresh, empty adapter is attached, and the page 1 response requested above fills it
        // through replaceAll.
        setList();
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Builds the row adapter, sets a one-column layout, then sets SmartRefreshLayout defaults that
     * are static and so reach refresh headers created later anywhere in the app.
     */
    private void setList() {
        adapter = new BaseRecyclerAdapter<SameCityCatListBean.ListBean>(R.layout.item_same_city_cat) {

            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, SameCityCatListBean.ListBean listBean, int position) {

                ImageView image = holder.findViewById(R.id.image);
                TextView tv_title = holder.findViewById(R.id.tv_title);
                TextView tv_ping = holder.findViewById(R.id.tv_ping);
                TextView tv_distance = holder.findViewById(R.id.tv_distance);
                LinearLayout ll_label = holder.findViewById(R.id.ll_label);
                // Rows are recycled, so each container is emptied first; otherwise children from
                // an earlier binding would pile up.
                ll_label.removeAllViews();
                LinearLayout ll_start = holder.findViewById(R.id.ll_start);
                ll_start.removeAllViews();
                LinearLayout layoutr_project = holder.findViewById(R.id.ll_project);
                layoutr_project.removeAllViews();

                // Draws one filled star per score point and then 5 minus score empty ones; for a
                // score of 3 that gives 3 filled and 2 empty, five icons in all.
                for (int i = 0; i < listBean.getScore(); i++) {
                    LinearLayout headerView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_same_city_cat_start, null);
                    ImageView iv_start = headerView.findViewById(R.id.iv_start);
                    iv_start.setImageResource(R.mipmap.ic_red_start);
                    ll_start.addView(headerView);
                }

                if (listBean.getScore() != 5) {
                    int a = 5 - listBean.getScore();
                    for (int b = 0; b < a; b++) {
                        LinearLayout headerView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_same_city_cat_start, null);
                        ImageView iv_start = headerView.findViewById(R.id.iv_start);
                        iv_start.setImageResource(R.mipmap.ic_un_red_start);
                        ll_start.addView(headerView);
                    }

                }

                ImgLoader.display(getActivity(), listBean.getLogo(), image);
                tv_title.setText(listBean.getName());
                // The score is shown as a number followed by the 分 suffix, for example 4分.
                tv_ping.setText(listBean.getScore() + "分");
                tv_distance.setText(listBean.getDistance());

                // Each row gets one label chip, made of "#" and the category name.
                LinearLayout button = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.textview_play, null);
                TextView tv_lab = button.findViewById(R.id.tv_label);
                tv_lab.setText("#" + listBean.getCatName());
                ll_label.addView(button);

                // getGoodsList() must not be null; the loop runs once, for k = 0, so only the
                // first goods item is shown.
                if (listBean.getGoodsList().size() != 0) {
                    for (int k = 0; k < 1; k++) {
                        LinearLayout headerView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_same_tuan_gou, null);
                        TextView tv_shop_money = headerView.findViewById(R.id.tv_money);
                        TextView tv_project = headerView.findViewById(R.id.tv_project);

                        tv_shop_money.setText(listBean.getGoodsList().get(k).getPrice());
                        tv_project.setText(listBean.getGoodsList().get(k).getName());

                        layoutr_project.addView(headerView);
                    }
                }

            }

            @Override
            protected void onItemClick(SameCityCatListBean.ListBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", "https://store.example/dist/#/StoreDisplay");
                bundle.putString("WebUrl", "&shop_id=" + data.getId() + "&longitude=" + AppUtils.LNG + "&latitude=" + AppUtils.LAT);
                // requireNonNull throws if the fragment is no longer attached to an activity.
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), Web1Fragment.class, bundle);

            }
        };
        // A grid with a span count of 1 lays the rows out as a single vertical list.
        recycler_activity.setLayoutManager(new GridLayoutManager(getActivity(), 1) {
            @SuppressLint("WrongConstant")
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_activity.setAdapter(adapter);


        // The creator is static, so it applies to refresh layouts created after this call and not
        // to ones that already exist.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.bg_home, R.color.white);
            return new ClassicsHeader(context);

        });

        // These static ClassicsHeader texts are shared by every classic header in the process.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 Y-M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";


    }


    @Override
    public SameCityCatPresenter createPresenter() {
        return new SameCityCatPresenter(new SameCityCatModel(), this);
    }

    /**
     * Both animations are ended because either a refresh or a load-more may be the request that
     * failed.
     */
    @Override
    public void getSameCityCatListFail(String msg) {
        hRefreshLayout.finishRefresh();
        hRefreshLayout.finishLoadMore();
        // The check keeps the page at 1 or above, so a failed first page does not leave it at 0.
        if (page > 1) page--;
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The page parameter is the one the request asked for and hides the field, so a reply is
     * sorted by what was requested even if the field has changed since.
     */
    @Override
    public void getSameCityCatListSuccess(int page, SameCityCatListBean data) {

        // getList() must not be null; an empty page turns load-more off until a page 1 reply with
        // items turns it back on.
        if (data.getList().size() == 0) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }


        if (page == 1) {
            List<String> list = new ArrayList<>();
            list.clear();

            // Collects one picture URL per banner entry; an empty banner list gives the banner no
            // images.
            for (int i = 0; i < data.getBanner().size(); i++) {
                list.add(data.getBanner().get(i).getPicUrl());
            }

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });


            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline rounds the banner corners with a 20 px radius, and the clip set
                    // next makes the corners take effect.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true); //不可缺少
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list);
            banner.start();

            hRefreshLayout.finishRefresh();
            // Load-more is turned back on only when the first page has items.
            hRefreshLayout.setEnableLoadMore(data.getList().size() != 0);
            adapter.replaceAll(data.getList());
        } else {
            hRefreshLayout.finishLoadMore();
            // Later pages are appended after the rows already shown.
            adapter.addAll(data.getList());
        }

    }
}
