/*
 * Shows one shared review: its author, goods, like, favourite and reply counts, a square picture
 * banner and a paged list of replies. The presenter fetches data and reports back through the
 * ReviewDetailsView callbacks, which fill the bound views and the state fields. When the review
 * has a video cover, each picture and the cover are decoded to bitmaps and sent to mhandler with a
 * slot index. The handler builds the banner once every slot is filled, dims the cover and draws a
 * play icon on it. Like and favourite toggles change the counts locally, while posting a reply or
 * liking one reloads replies from page 1.
 */
package uni.UNI8AB9E0E.fragment.review_details;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.CommentBanner;
import uni.UNI8AB9E0E.bean.CommentContentListBean;
import uni.UNI8AB9E0E.bean.CommentDetail;
import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.fragment.video.VideoPlayFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.GlideImageLoader;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.ScreenUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * Results from the presenter built in createPresenter come back through the ReviewDetailsView
 * methods below; each writes into the bound views and the state fields.
 */
public class ReviewDetailsFragment extends BaseFragment<ReviewDetailsPresenter> implements ReviewDetailsView {
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_comment_logo)
    ImageView iv_comment_logo;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_sr_good)
    ImageView iv_sr_good;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.tv_price_content)
    TextView tv_price_content;
    @BindView(R.id.iv_user_logo)
    ImageView iv_user_logo;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.iv_cang)
    ImageView iv_cang;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_ping)
    TextView tv_ping;
    @BindView(R.id.tv_cang)
    TextView tv_cang;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.comment_edit)
    EditText comment_edit;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * initData and onHiddenChanged size the banner to width × width, so it is a square as wide as
     * the screen; for example, a 1080-pixel screen gives a 1080 × 1080 banner.
     */
    int width = ScreenUtils.getScreenWidth();

    /**
     * Mirrors the server flags read in getCommentSuccess; the toggle callbacks flip these, and the
     * current value decides whether the next toggle adds or removes one.
     */
    private boolean is_zan;
    private boolean is_cang;
    private String CommentID;
    /**
     * Counts are parsed from the detail's strings and then changed locally by one, so a toggle or
     * a new reply doesn't need the detail to be fetched again.
     */
    private int Zan;
    private int Cang;
    private int Ping;
    /**
     * Reply page: refresh, posting a reply and liking a reply reset it to 1, and load-more
     * increments it.
     */
    private int page;
    private String comment_id;
    private String goods_id;
    /**
     * Kept for the banner's cover click, which hands it to VideoPlayFragment.
     */
    private String VideoUrl;
    /**
     * Slot i holds picture i and the last slot holds the video cover; a null entry marks a slot
     * whose bitmap hasn't arrived yet.
     */
    private List<CommentBanner> bannerList;

    BaseRecyclerAdapter<CommentContentListBean> activityAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_review_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
    }

    @Override
    public ReviewDetailsPresenter createPresenter() {
        return new ReviewDetailsPresenter(new ReviewDetailsModel(), this);
    }


    @Override
    public void initData() {
        // Every request on this screen is keyed by the "CommentID" argument.
        CommentID = getArguments().getString("CommentID");


        banner.setLayoutParams(new LinearLayout.LayoutParams(width, width));

        // The detail and the first reply page are requested separately, and their results arrive
        // in separate callbacks in either order.
        getPresenter().getCommentDetail(CommentID);


        page = 1;
        getPresenter().postCommentPingList(CommentID, page);


        // Binds one reply row; the heart shows getIsZan, where 0 means not liked. A tap sends the
        // reply's own id with CommentID, and on success postCommentPingZanSuccess reloads the list
        // instead of editing this row.
        activityAdapter = new BaseRecyclerAdapter<CommentContentListBean>(R.layout.item_comment_ping) {


            @Override
            protected void convert(ViewHolder holder, CommentContentListBean bean, int pos) {
                ImageView iv_logo = holder.findViewById(R.id.iv_ping_logo);
                TextView tv_name = holder.findViewById(R.id.tv_user_name);
                TextView tv_content_ping = holder.findViewById(R.id.tv_user_content);
                ImageView iv_zan = holder.findViewById(R.id.iv_zan);
                TextView tv_zan = holder.findViewById(R.id.tv_zan);

                ImgLoader.display(getActivity(), bean.getAvatarUrl(), iv_logo);
                tv_name.setText(bean.getNickname());
                tv_content_ping.setText(bean.getContent());
                tv_zan.setText(bean.getZan());
                if (bean.getIsZan() == 0) {
                    iv_zan.setImageResource(R.mipmap.un_red_love);
                } else {
                    iv_zan.setImageResource(R.mipmap.red_love);
                }
                holder.findViewById(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().postCommentPingZan(CommentID, bean.getId());
                    }
                });
            }
        };
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPresenter().postCommentPingList(CommentID, page);
            }
        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPresenter().postCommentPingList(CommentID, page);
            }
        });
        // A one-column grid stacks rows like a vertical list; the override only defers to the
        // default scrolling.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_view.setAdapter(activityAdapter);


        // A static setter, so this header style becomes the default for refresh layouts across the
        // app, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });


        // These are static fields of ClassicsHeader, so the new texts apply to every classic
        // header in the app.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 Y-M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both when the fragment is hidden and when it is shown. Only the detail is fetched
        // again, so counts and banner are rebuilt while the reply list keeps its page.
        CommentID = getArguments().getString("CommentID");


        banner.setLayoutParams(new LinearLayout.LayoutParams(width, width));

        getPresenter().getCommentDetail(CommentID);

    }

    @OnClick({R.id.btn_back, R.id.iv_love, R.id.iv_cang, R.id.tv_commit_content, R.id.ll_buy, R.id.tv_buy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_love:
                getPresenter().postCommentZan(CommentID);
                break;
            case R.id.iv_cang:
                getPresenter().postCommentCang(CommentID);
                break;
            case R.id.ll_buy:
            case R.id.tv_buy:
                // goods_id is filled only by getCommentSuccess: until the share has loaded there
                // is no goods to open.
                if (XEmptyUtils.isEmpty(goods_id)) {
                    break;
                }
                Goods goodsModel = new Goods();
                // Long.valueOf throws NumberFormatException if the goods id is not a plain number.
                goodsModel.id = Long.valueOf(goods_id);
                Bundle bundle = new Bundle();
                // The goods detail screen receives the goods as JSON text under "INTENT_KEY1",
                // with only its id set.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(goodsModel));
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), GoodsDetailFragment.class, bundle);
                break;
            case R.id.tv_commit_content:
                // The trimmed text is both checked and sent, so a reply of only spaces counts as
                // empty and shows the toast instead.
                if (!XEmptyUtils.isEmpty(comment_edit.getText().toString().trim())) {
                    getPresenter().postCommentPing(CommentID, comment_edit.getText().toString().trim());
                } else {
                    ToastUtils.showToast("评论不能为空");
                }
                break;
        }
    }


    @Override
    public void getCommentSuccess(CommentDetail bean) {
        comment_id = bean.getId();
        // From here on the buy buttons can open the goods page.
        goods_id = bean.getGoods_id();
        ImgLoader.display(getActivity(), bean.getAvatar_url(), iv_comment_logo);
        user_name.setText(bean.getNickname());
        tv_title.setText(bean.getTitle());
        tv_content.setText(bean.getContent());
        tv_address.setText(bean.getAddress());
        ImgLoader.display(getActivity(), bean.getCover_pic(), iv_sr_good);
        tv_title_content.setText(bean.getName());
        tv_price_content.setText(bean.getPrice());


        // The bottom bar's avatar is the logged-in member's from AppUtils, not the review
        // author's.
        ImgLoader.display(getActivity(), AppUtils.getMember().avatar_url, iv_user_logo);
        ImgLoader.display(getActivity(), bean.getCover_pic(), iv_goods);
        tv_price.setText(bean.getPrice());

        // 0 means not liked and any other value means liked; favourites below follow the same
        // rule.
        if(bean.getIs_zan()==0){
            is_zan =false;
            iv_love.setBackgroundResource(R.mipmap.ic_un_red_zan);
        }else {
            is_zan = true;
            iv_love.setBackgroundResource(R.mipmap.ic_red_zan);
        }
        if(bean.getIs_cang() ==0){
            is_cang = false;
            iv_cang.setBackgroundResource(R.mipmap.ic_un_red_start);

        }
        else {
            is_cang = true;
            iv_cang.setBackgroundResource(R.mipmap.ic_red_start);
        }


        // The counts arrive as strings. parseInt throws NumberFormatException on an empty or
        // non-numeric one, which would end this method before the banner is set up.
        Zan = Integer.parseInt(bean.getZan());
        Cang = Integer.parseInt(bean.getCang());
        Ping = Integer.parseInt(bean.getPing());

        tv_zan.setText(bean.getZan());
        tv_cang.setText(bean.getCang());
        tv_ping.setText(bean.getPing());


        // A new list each call, so a reload from onHiddenChanged starts from fresh empty slots.
        bannerList = new ArrayList<>();
        bannerList.clear();
        // With a video cover, each picture is decoded to a Bitmap and passed through mhandler with
        // its index. The banner is then built in the handler, not here.
        if (!XEmptyUtils.isEmpty(bean.getVideo_thumb())) {
            VideoUrl = bean.getVideo_url();
            // start is the picture count before the video cover is appended. Example: 3 pictures
            // give start = 3. bannerList gets one empty slot per picture and one for the cover.
            start=bean.getPic_list().size();
            bannerList.addAll(Collections.nCopies(start + 1, (CommentBanner) null));
            for (int i = 0; i < bean.getPic_list().size(); i++) {
                final int index = i;

                CustomTarget<Bitmap> simpleTarget = new CustomTarget<Bitmap>() {


                    @Override
                    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = obj;
                        msg.arg1 = index;
                        mhandler.sendMessage(msg);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                };
                // The callback posts the bitmap with index i, so it lands in slot i whatever order
                // the loads finish in.
                Glide.with(getActivity()).asBitmap().load((String) bean.getPic_list().get(i)).into(simpleTarget);
            }



            // 延迟后再加载视频封面，作为最后一张轮播图
            // The activity is taken now: getActivity() is null on the thread once the screen has
            // been left.
            final Activity activity = getActivity();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The cover goes to the last slot whenever it arrives, so the delay only
                        // lets the pictures load first. Interruption is rethrown, which ends this
                        // thread.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // Appending the cover makes its index pic_list.size() - 1, which equals start,
                    // the last slot of bannerList; with 3 pictures the cover is index 3.
                    bean.getPic_list().add(bean.getVideo_thumb());

                    CustomTarget<Bitmap> simpleTarget1 = new CustomTarget<Bitmap>() {


                        @Override
                        public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = obj;
                            msg.arg1 = bean.getPic_list().size() - 1;
                            mhandler.sendMessage(msg);

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    };
                    // end is the picture count plus the cover; the banner click compares a
                    // position with end - 1 to find the cover. Example: 3 pictures give end = 4,
                    // and the cover is at position 3.
                    end=bean.getPic_list().size();
                    Glide.with(activity).asBitmap().load(bean.getVideo_thumb()).into(simpleTarget1);
                }
            }).start();


            // The banner's content is clipped to the view's outline shape.
            banner.setClipToOutline(true);

        } else {
            banner.setClipToOutline(true);
            // Without a video cover the picture URLs go straight to the banner through
            // GlideImageLoader, so mhandler and bannerList are not used.
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(bean.getPic_list());
            banner.start();
        }


    }

    @Override
    public void postCommentZanSuccess(ResultBean bean) {
        if(is_zan){
            is_zan = false;
            Zan = Zan-1;
            tv_zan.setText(String.valueOf(Zan));
            iv_love.setBackgroundResource(R.mipmap.ic_un_red_zan);
        }
        else {
            is_zan = true;
            Zan = Zan+1;
            tv_zan.setText(String.valueOf(Zan));
            iv_love.setBackgroundResource(R.mipmap.ic_red_zan);
        }
    }

    @Override
    public void postCommentCangSuccess() {
        if(is_cang){
            is_cang = false;
            Cang = Cang-1;
            tv_cang.setText(String.valueOf(Cang));
            iv_cang.setBackgroundResource(R.mipmap.ic_un_red_start);
        }
        else {
            is_cang = true;
            Cang = Cang+1;
            tv_cang.setText(String.valueOf(Cang));
            iv_cang.setBackgroundResource(R.mipmap.ic_red_start);
        }
    }

    @Override
    public void postCommentPingSuccess() {
        // The count goes up by one locally, the input is cleared, and page 1 is reloaded so the
        // new reply appears in the list.
        Ping = Ping + 1;
        comment_edit.setText("");
        page = 1;
        getPresenter().postCommentPingList(CommentID, page);
        tv_ping.setText(String.valueOf(Ping));

    }

    @Override
    public void postCommentPingZanSuccess() {

        // Reloads the replies from page 1, which replaces the list; load-more goes on from there.
        page = 1;
        getPresenter().postCommentPingList(CommentID, page);
    }

    @Override
    public void postCommentPingList(int pageNo, List<CommentContentListBean> list) {
        // An empty list turns load-more off, but page 1 turns it back on before replacing the
        // list, so only an empty later page ends paging.
        if (list.size() == 0) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }
        // pageNo is the page the results belong to. Page 1 replaces the adapter contents and ends
        // the refresh; any other page is appended and ends the load-more.
        if (pageNo == 1) {
            activityAdapter.notifyItemChanged(0);
            hRefreshLayout.finishRefresh();
            hRefreshLayout.setEnableLoadMore(true);
            activityAdapter.replaceAll(list);
        } else {
            hRefreshLayout.finishLoadMore();
            activityAdapter.addAll(list);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Set in getCommentSuccess (picture count) and in the cover thread (picture count plus cover);
     * end is read by the banner click.
     */
    private int start=0;
    private int end=0;
    // 在主线程中处理 Bitmap 对象
    public  Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A bitmap that arrives after the screen was left is dropped.
            if (msg.what == 1 && isAdded()) {
                 // The bitmap and commentBanner fields below are only scratch space for this
                 // method.
                 bitmap = (Bitmap) msg.obj;
                // 处理 Bitmap 对象

                commentBanner = new CommentBanner(bitmap);

                // Each bitmap fills its own slot. The banner is built once, when the last empty
                // slot is filled, whatever the order the bitmaps arrive in.
                if (bannerList.set(msg.arg1, commentBanner) == null && !bannerList.contains(null)) {

                    Drawable go = getResources().getDrawable(R.mipmap.go);
                    // The go icon is scaled to 100 × 125 pixels before first() centres it on the
                    // cover.
                    Bitmap sourceBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) go).getBitmap(), 100, 125, true);

                    // Only the last entry in bannerList, the video cover, gets the overlay.
                    bannerList.get(bannerList.size() - 1).setBitmap(first(bannerList.get(bannerList.size() - 1).getBitmap(), sourceBitmap));


                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Each banner item is a CommentBanner that already holds its bitmap,
                            // so the loader shows it without any fetch.
                            imageView.setImageBitmap(((CommentBanner) path).getBitmap());
                        }
                    });

                    // Only a tap on the cover at position end - 1 opens the video player with
                    // VideoUrl; taps on the pictures do nothing.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //点击事件的回调，position为点击位置
                            if (position == (int) (end-1)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("VideoUrl", VideoUrl);
                                WtoolBarFragmentActivity.createFragment(getActivity(), VideoPlayFragment.class, bundle);
                            }
                        }
                    });
                    // The banner gets the CommentBanner list itself, and the custom loader above
                    // unpacks each bitmap.
                    banner.setImages(bannerList);
                    banner.start();

                }

            }
        }

    };
    private Bitmap bitmap;
    private CommentBanner commentBanner;
    /**
     * Returns a mutable ARGB_8888 copy of myBitmap, covered by grey at alpha 125 of 255 (about
     * half), with myBitmap2 drawn centred on top; neither input is drawn on.
     */
    public Bitmap first(Bitmap myBitmap, Bitmap myBitmap2) {
        Bitmap bmOverlay = Bitmap.createBitmap(myBitmap);
        bmOverlay = bmOverlay.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        int w1 = myBitmap.getWidth();
        int h1 = myBitmap.getHeight();
        int w2 = myBitmap2.getWidth();
        int h2 = myBitmap2.getHeight();
        paint.setColor(Color.GRAY);
        paint.setAlpha(125);
        canvas.drawRect(0, 0, myBitmap.getWidth(), myBitmap.getHeight(), paint);
        Paint paint2 = new Paint();

        //设置中心图片的位置，并将中心图片绘制到新图片中
        int x = Math.abs(w1 - w2) / 2;
        int y = Math.abs(h1 - h2) / 2;
        // The offsets are half the size differences, rounded down. Example: a 400 × 300 cover and
        // a 100 × 125 icon give x = 150 and y = 175 / 2 = 87.
        canvas.drawBitmap(myBitmap2, x, y, paint2);
        canvas.save();
        canvas.restore();


        return bmOverlay;
    }
}
