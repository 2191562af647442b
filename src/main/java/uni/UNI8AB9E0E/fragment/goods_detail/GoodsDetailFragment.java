/*
 * Shows a product detail page as a vertical list with a header row (image banner, prices, shop
 * block, group-play card) followed by one HTML description row, for either a regular product or an
 * integral-mall product. initData parses the Goods passed as JSON in the arguments and requests
 * the play list. It then picks the header adapter by whether INTENT_KEY2 is present and asks the
 * presenter for the matching detail. The presenter callbacks store the record in a field and add
 * rows, and header binding reads those fields rather than the bound item. getMorePlaySuccess fills
 * the play fields and rebinds, and the click handler serializes the stored record into bundles for
 * the spec, comment, publish and shop pages.
 */
package uni.UNI8AB9E0E.fragment.goods_detail;

import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.Constants;
import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.more_play.MorePlayActivity;
import uni.UNI8AB9E0E.activity.select_spec.SelectSpecActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.GoodDetailMorePlayBean;
import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.GoodsImage;
import uni.UNI8AB9E0E.bean.LBGoodsDetail;
import uni.UNI8AB9E0E.bean.LBIntegralmall;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.fragment.make_play_order.MakePlayOrderFragment;
import uni.UNI8AB9E0E.fragment.post_comment.PostCommentFragment;
import uni.UNI8AB9E0E.fragment.real_name.RealNameFragment;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.GlideImageLoaderNoPicture;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.MyWebViewClient;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseVLayoutAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * initData adds the adapters built in initView, so initView must have run before initData.
 */
public class GoodsDetailFragment extends BaseFragment<GoodsDetailPresenter> implements GoodsDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds one header adapter and the web adapter in that order, so the header row always sits
     * above the description row.
     */
    DelegateAdapter mAdapter;
    /**
     * Set only by getGoodsDetail, and null until that callback arrives, so the regular-product
     * header binding and most buttons depend on it having loaded.
     */
    LBGoodsDetail mGoods;
    /**
     * Set only by getIntegralmallDetail; the integral-mall header binding and the lbbuy button
     * read it.
     */
    LBIntegralmall lbIntegralmall;
    @BindView(R.id.go_cart)
    TextView mGoCart;
    BaseVLayoutAdapter<LBGoodsDetail> mGoodsDetailAdapter;
    BaseVLayoutAdapter<String> mWebAdapter;
    BaseVLayoutAdapter<LBIntegralmall> mIntegralmallAdapter;
    /**
     * These play fields are filled from the first play record in getMorePlaySuccess and shown by
     * the regular-product header when it is bound.
     */
    private String more_play_img;
    private String more_play_time;
    private String more_play_title;
    private String person_join;
    private String more_play_sex;
    private String more_id;
    private Goods goods;
    private String goods_pic;
    /**
     * 1 when the play request returned at least one record, otherwise 0; the header hides the play
     * card and shows view_1 when it is 0.
     */
    private int play_num;
    @BindView(R.id.di)
    LinearLayout di;
    @BindView(R.id.shopdi)
    LinearLayout shopdi;
    @BindView(R.id.lbdi)
    LinearLayout lbdi;

    /**
     * Builds all three row adapters without adding them to the list; initData decides which header
     * adapter is used.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Objects.requireNonNull(this.getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Both header adapters share this helper, which works because initData adds only one of
        // them.
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // Binds the regular-product header from the mGoods field rather than the data argument;
        // both refer to the same record added in getGoodsDetail.
        this.mGoodsDetailAdapter = new BaseVLayoutAdapter<LBGoodsDetail>(layoutHelper, R.layout.item_goods_detail) {
            @Override
            protected void convert(ViewHolder holder, LBGoodsDetail data, int position) {
                Banner mViewPager = holder.findViewById(R.id.banner_view_pager);
                TextView mPrice = holder.findViewById(R.id.price);
                TextView mOldPrice = holder.findViewById(R.id.oldprice);
                TextView mName = holder.findViewById(R.id.name);
                TextView mSales = holder.findViewById(R.id.sales);
                TextView mRepayemnt = holder.findViewById(R.id.repayment);
                TextView mSong = holder.findViewById(R.id.song);
                CircleImageView circleImageView = holder.findViewById(R.id.circleImageView);
                TextView shopname = holder.findViewById(R.id.shopname);
                ConstraintLayout onlineshop = holder.findViewById(R.id.onlineshop);
                TextView gotoshop = holder.findViewById(R.id.gotoshop);
                gotoshop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mbundle = new Bundle();
                        mbundle.putString("INTENT_KEY1", "https://shop.example/dist/#/StoreDisplay");
                        mbundle.putString("WebUrl", "&shop_id=" + mGoods.mch.id + "&longitude=" + AppUtils.LNG + "&latitude=" + AppUtils.LAT);
                        WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(GoodsDetailFragment.this.getActivity()), Web1Fragment.class, mbundle);
                    }
                });
                View line3 = holder.findViewById(R.id.line3);
                // Both prices go through AppUtils.toRMBFormat, and the original price is drawn
                // struck through below.
                mPrice.setText(AppUtils.toRMBFormat(mGoods.price));
                mOldPrice.setText(AppUtils.toRMBFormat(mGoods.original_price));
                // Strike-through is added to the paint flags already set on this paint, which
                // stay set.
                mOldPrice.getPaint().setFlags(mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mName.setText(mGoods.name);
                mSales.setText("销量：" + mGoods.sales);
                mRepayemnt.setText("消费赠送：" + mGoods.repayment + "乐值");
                // The deduction line is shown only when dikou_mon is non-null and not the string
                // "0"; otherwise song keeps its layout visibility.
                if (mGoods.dikou_mon != null) {
                    if (!mGoods.dikou_mon.equals("0")) {
                        mSong.setVisibility(View.VISIBLE);
                        mSong.setText("可使用乐贝抵扣" + mGoods.dikou_mon + "元");
                    }
                }
                // A missing merchant, or merchant id 0 or 1, shows the di layout; any other id
                // shows the shop logo, name, divider and the shopdi layout.
                if (mGoods.mch == null || mGoods.mch.id == 0 || mGoods.mch.id == 1) {
                    di.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.loadImage(mGoods.mch.logo, circleImageView);
                    shopname.setText(mGoods.mch.name);
                    onlineshop.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                    shopdi.setVisibility(View.VISIBLE);
                }
                // A rounded outline with radius 20 plus setClipToOutline clips the banner images
                // to rounded corners.
                mViewPager.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);
                    }
                });
                // Collects the picture URLs in order; the first one is kept in goods_pic so the
                // comment page can show it.
                List<String> mUrl = new ArrayList<>();
                for (GoodsImage item : mGoods.pic_list) {
                    mUrl.add(item.pic_url);
                }
                goods_pic = mUrl.get(0);
                mViewPager.setClipToOutline(true);
                mViewPager.setImageLoader(new GlideImageLoaderNoPicture());
                mViewPager.setImages(mUrl);
                mViewPager.start();
                LinearLayout ll_detail_play = holder.findViewById(R.id.ll_detail_play);
                ImageView ivMorePlay = holder.findViewById(R.id.more_img);
                TextView sex_more_type = holder.findViewById(R.id.sex_more_type);
                TextView more_time = holder.findViewById(R.id.more_time);
                TextView more_title = holder.findViewById(R.id.more_title);
                TextView tv_person_num = holder.findViewById(R.id.tv_person_num);
                View view_1 = holder.findViewById(R.id.view_1);
                // The header is rebound after getMorePlaySuccess, so this check sees the play
                // result whichever response arrives first.
                if (play_num == 0) {
                    ll_detail_play.setVisibility(View.GONE);
                    view_1.setVisibility(View.VISIBLE);
                } else {
                    view_1.setVisibility(View.GONE);
                    ll_detail_play.setVisibility(View.VISIBLE);
                }
                // Before any play record arrives, these fields are null and the texts are set to
                // null.
                sex_more_type.setText(more_play_sex);
                ImgLoader.display(getActivity(), more_play_img, ivMorePlay);
                more_time.setText(more_play_time);
                more_title.setText(more_play_title);
                tv_person_num.setText(person_join);
                // The play-list page receives the id of the Goods parsed from the arguments, not
                // of the loaded detail.
                holder.findViewById(R.id.tv_more_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("GoodID", String.valueOf(goods.id));
                        GoodsDetailFragment.this.goIntent(MorePlayActivity.class, bundle);
                    }
                });
                // Opens the order page for the first play record through the more_id saved in
                // getMorePlaySuccess.
                holder.findViewById(R.id.more_play_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ActivityDetailsId", more_id);
                        WtoolBarFragmentActivity.createFragment(GoodsDetailFragment.this.getActivity(), MakePlayOrderFragment.class, bundle);
                    }
                });
            }
        };
        // The integral-mall header reuses the product header layout, hides the repayment text and
        // prices in 乐贝 from goods.integral, reading the lbIntegralmall field.
        this.mIntegralmallAdapter = new BaseVLayoutAdapter<LBIntegralmall>(layoutHelper, R.layout.item_goods_detail) {
            @Override
            protected void convert(ViewHolder holder, LBIntegralmall data, int position) {
                Banner mViewPager = holder.findViewById(R.id.banner_view_pager);
                TextView mPrice = holder.findViewById(R.id.price);
                TextView mOldPrice = holder.findViewById(R.id.oldprice);
                TextView mName = holder.findViewById(R.id.name);
                TextView mSales = holder.findViewById(R.id.sales);
                TextView mRepayemnt = holder.findViewById(R.id.repayment);
                mRepayemnt.setVisibility(View.GONE);
                TextView mSong = holder.findViewById(R.id.song);
                CircleImageView circleImageView = holder.findViewById(R.id.circleImageView);
                TextView shopname = holder.findViewById(R.id.shopname);
                ConstraintLayout onlineshop = holder.findViewById(R.id.onlineshop);
                View line3 = holder.findViewById(R.id.line3);
                mPrice.setText(lbIntegralmall.goods.integral + "乐贝");
                mOldPrice.setText(AppUtils.toRMBFormat(lbIntegralmall.goods.original_price));
                mName.setText(lbIntegralmall.goods.name);
                mSales.setText("销量：" + lbIntegralmall.goods.virtual_sales);
                // Only this binding reveals lbdi, so the integral-mall buy bar appears once the
                // record is bound.
                lbdi.setVisibility(View.VISIBLE);
                // The picture URL list is passed to the banner as is, with no copy into a new
                // list.
                List<String> mUrl = lbIntegralmall.goods.goods_pic_list;
                mViewPager.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);
                    }
                });
                mViewPager.setClipToOutline(true);
                mViewPager.setImageLoader(new GlideImageLoaderNoPicture());
                mViewPager.setImages(mUrl);
                mViewPager.start();
            }
        };
        //web布局
        LinearLayoutHelper layoutHelper2 = new LinearLayoutHelper();
        // The description row gets 8dp top and bottom margins and a 1dp divider, converted to
        // pixels for the current display.
        layoutHelper2.setMargin(0, DPUtils.dp2px(getResources(), 8), 0, DPUtils.dp2px(getResources(), 8));
        layoutHelper2.setDividerHeight(DPUtils.dp2px(getResources(), 1));
        // Each bound string is loaded as HTML markup, not navigated to as a URL.
        this.mWebAdapter = new BaseVLayoutAdapter<String>(layoutHelper2, R.layout.item_goods_web) {
            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                WebView web = holder.findViewById(R.id.web);
                web.getSettings().setAllowFileAccess(false);
                web.getSettings().setAppCacheEnabled(true);
                web.getSettings().setDatabaseEnabled(true);
                web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                web.getSettings().setGeolocationEnabled(true);
                web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                web.getSettings().setLoadsImagesAutomatically(true);
                web.getSettings().setDomStorageEnabled(true);
                web.getSettings().setJavaScriptEnabled(true);
                web.getSettings().setBuiltInZoomControls(true);
                // Appends "app" to the default user agent so pages can tell they run inside this
                // app.
                web.getSettings().setUserAgentString(web.getSettings().getUserAgentString() + "app");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                web.setWebChromeClient(new WebChromeClient());
                web.setWebViewClient(new MyWebViewClient());
                web.setVerticalScrollBarEnabled(false);
                web.setHorizontalScrollBarEnabled(false);
                web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                web.getSettings().setPluginState(WebSettings.PluginState.ON);
                web.getSettings().setDefaultTextEncodingName("UTF-8");
                web.getSettings().setAllowFileAccessFromFileURLs(false);
                web.getSettings().setAllowUniversalAccessFromFileURLs(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                // With a null base URL, relative links in the markup have no page to resolve
                // against, which is why scheme-relative links are rewritten before the row is
                // added.
                web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            }
        };
    }

    /**
     * The order matters: the layout manager and delegate adapter must be set before the presenter
     * callbacks add rows.
     */
    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(Objects.requireNonNull(this.getContext()));
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mAdapter = new DelegateAdapter(layoutManager);
        // The Goods argument under INTENT_KEY1 supplies only the id used for the requests and for
        // the play and comment pages.
        this.goods = FastjsonUtils.toObject(this.getArguments().getString("INTENT_KEY1"), Goods.class);
        // Requests page 1 of the play list before the detail, and the result is applied through
        // getMorePlaySuccess whenever it arrives.
        getPresenter().getMorePlay(String.valueOf(goods.id), 1);
        // Only the presence of INTENT_KEY2 is checked, not its value; its presence selects the
        // integral-mall header and detail request.
        if (this.getArguments().containsKey("INTENT_KEY2")) {
            this.mAdapter.addAdapter(this.mIntegralmallAdapter);
            this.mAdapter.addAdapter(this.mWebAdapter);
            this.mRecyclerView.setAdapter(this.mAdapter);
            getPresenter().getIntegralmallDetail(goods.id);
        } else {
            this.mAdapter.addAdapter(this.mGoodsDetailAdapter);
            this.mAdapter.addAdapter(this.mWebAdapter);
            this.mRecyclerView.setAdapter(this.mAdapter);
            getPresenter().getGoodsDetail(goods.id);
        }
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(new GoodsDetailModel(), this);
    }


    /**
     * Each case builds its own bundle, or fills the shared mbundle, so extras from one button
     * never leak into another.
     */
    @OnClick({R.id.back, R.id.add_cart, R.id.buy, R.id.go_cart, R.id.iv_ping, R.id.fa_bu_aa, R.id.lbbuy, R.id.shopbuy, R.id.shop_info})
    public void onClick(View view) {
        Bundle mbundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.add_cart:
                // Adding to the cart and buying both open the spec selector with the serialized
                // product; only the mode passed under INTENT_KEY2 differs.
                mbundle.putString("INTENT_KEY1", FastjsonUtils.toString(this.mGoods));
                mbundle.putInt("INTENT_KEY2", Constants.DETAIL_CART);
                this.goIntent(SelectSpecActivity.class, mbundle);
                break;
            // The buy and shopbuy buttons take the same path.
            case R.id.buy:
            case R.id.shopbuy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("INTENT_KEY1", FastjsonUtils.toString(this.mGoods));
                bundle2.putInt("INTENT_KEY2", Constants.DETAIL_BUY);
                this.goIntent(SelectSpecActivity.class, bundle2);
                break;
            // The integral-mall record goes under INTENT_KEY3, not INTENT_KEY1, with the buy mode.
            case R.id.lbbuy:
                Bundle bundle3 = new Bundle();
                bundle3.putString("INTENT_KEY3", FastjsonUtils.toString(this.lbIntegralmall));
                bundle3.putInt("INTENT_KEY2", Constants.DETAIL_BUY);
                this.goIntent(SelectSpecActivity.class, bundle3);
                break;
            // Builds the same shop page bundle as the header's gotoshop link: the base page plus
            // shop_id from the merchant and the stored coordinates.
            case R.id.shop_info:
                mbundle.putString("INTENT_KEY1", "https://shop.example/dist/#/StoreDisplay");
                mbundle.putString("WebUrl", "&shop_id=" + mGoods.mch.id + "&longitude=" + AppUtils.LNG + "&latitude=" + AppUtils.LAT);
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(GoodsDetailFragment.this.getActivity()), Web1Fragment.class, mbundle);
                break;
            // Sends 2 under INTENT_KEY1 to the home activity.
            case R.id.go_cart:
                Bundle mBundle = new Bundle();
                mBundle.putInt("INTENT_KEY1", 2);
                this.goIntent(HomeActivity.class, mBundle);
                break;
            // Uses the id from the arguments but the name from the loaded detail, with order id
            // "0" and the first banner picture.
            case R.id.iv_ping:
                mbundle.putString("GoodID", String.valueOf(goods.id));
                mbundle.putString("ORDERID", "0");
                mbundle.putString("GoodsPic", goods_pic);
                mbundle.putString("GoodsName", mGoods.name);
                WtoolBarFragmentActivity.createFragment(getActivity(), PostCommentFragment.class, mbundle);
                break;
            // A member whose is_real is "0" is sent to the real-name page first; otherwise the
            // publish page gets the merchant address, the users count and the product id, with
            // IsAA set to 1.
            case R.id.fa_bu_aa:
                if (AppUtils.getMember().is_real.equals("0")) {
                    WtoolBarFragmentActivity.createFragment(getActivity(), RealNameFragment.class);
                } else {
                    mbundle.putInt("IsAA", 1);
                    mbundle.putString("Address", mGoods.mch.address);
                    mbundle.putString("PersonNum", mGoods.users);
                    mbundle.putString("GoodID", String.valueOf(mGoods.id));
                    WtoolBarFragmentActivity.createFragment(getActivity(), FaBuFirstFragment.class, mbundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registered through setSupportEventBus in initData; cart events reach this handler on the
     * main thread and change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.CartEvent event) {
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_goods_detail;
    }

    /**
     * Stores the record before adding it, because the header binding reads mGoods rather than the
     * bound item.
     */
    @Override
    public void getGoodsDetail(LBGoodsDetail data) {
        mGoods = data;
        this.mGoodsDetailAdapter.add(data);
        this.mWebAdapter.add((AppUtils.geturl(mGoods.detail) ? mGoods.detail : mGoods.detail.replace("//", "http://")));
    }

    /**
     * Same flow as getGoodsDetail for integral-mall products, using the nested goods record's
     * detail text.
     */
    @Override
    public void getIntegralmallDetail(LBIntegralmall data) {
        lbIntegralmall = data;
        this.mIntegralmallAdapter.add(data);
        this.mWebAdapter.add((AppUtils.geturl(lbIntegralmall.goods.detail) ? lbIntegralmall.goods.detail : lbIntegralmall.goods.detail.replace("//", "http://")));
    }

    @Override
    public void setBadgeCount(int count) {
    }

    /**
     * Only the first play record is shown; an empty or null list leaves the earlier text fields
     * unchanged and just sets play_num to 0.
     */
    @Override
    public void getMorePlaySuccess(int code, List<GoodDetailMorePlayBean> data) {
        if (!XEmptyUtils.isEmpty(data)) {
            play_num = 1;
            more_id = data.get(0).getId();
            more_play_img = data.get(0).getImage();
            more_play_time = data.get(0).getTaskStartTime();
            more_play_title = data.get(0).getTitle();
            // JoinAsk "1" and "2" map to their own labels, and any other value, including an
            // unexpected one, gets the third label.
            if (data.get(0).getJoinAsk().equals("1")) {
                more_play_sex = "不限制";
            } else if (data.get(0).getJoinAsk().equals("2")) {
                more_play_sex = "兄弟局";
            } else {
                more_play_sex = "美女局";
            }
            // Shows enrolled over capacity, for example enroll 3 and number 5 give "3/5".
            person_join = data.get(0).getEnroll() + "/" + data.get(0).getNumber();
            // Rebinds the rows so a header bound before this response picks up the new play fields
            // and visibility.
            mWebAdapter.notifyDataSetChanged();
            mGoodsDetailAdapter.notifyDataSetChanged();
        } else {
            play_num = 0;
        }
    }
}
