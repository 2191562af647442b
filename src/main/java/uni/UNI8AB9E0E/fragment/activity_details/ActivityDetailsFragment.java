/*
 * Shows the details of one activity. initData reads the activity id from the fragment arguments
 * and asks the presenter for the details. The presenter is built with this fragment as its view,
 * so the loading dialog and setActivityDetails are its callbacks, and setActivityDetails fills
 * every bound view from the returned bean. Pull-to-refresh and hide/show changes both cancel the
 * running countdown and request the same details again. The countDownTimer field is shared by
 * these paths and onDestroy. Clicks open the order screen or web pages keyed by the activity id or
 * the poster's user id.
 */
package uni.UNI8AB9E0E.fragment.activity_details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.ActivityDetailsBean;
import uni.UNI8AB9E0E.bean.PlayDetailsImgBean;
import uni.UNI8AB9E0E.fragment.make_play_order.MakePlayOrderFragment;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.GlideImageLoader;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.LongToTime;
import uni.UNI8AB9E0E.kit.ScreenUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;

public class ActivityDetailsFragment extends BaseFragment<ActivityDetailsPresenter> implements ActivityDetailsView {

    /**
     * ButterKnife binds the views below from fragment_activity_details. Field names match the
     * layout ids except iv_sex, which holds the poster's gender icon (iv_sex_user), and
     * iv_sex_top, which holds the participation-rule icon (iv_sex).
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_rate)
    TextView tv_user_rate;
    @BindView(R.id.iv_sex_user)
    ImageView iv_sex;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_enroll)
    TextView tv_enroll;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_play_time)
    TextView tv_play_time;
    @BindView(R.id.ll_details_mark)
    LinearLayout ll_details_mark;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.shop_photo)
    ImageView shop_photo;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_rate)
    TextView tv_shop_rate;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.rv_details_play)
    RecyclerView rv_details_play;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * Drives pull-to-refresh; initData switches load-more off, so only the refresh gesture is
     * active.
     */
    @BindView(R.id.details_refresh)
    RefreshLayout hRefreshLayout;
    @BindView(R.id.iv_sex)
    ImageView iv_sex_top;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Image rows for the content RecyclerView, rebuilt from content_img_arr on each load.
     * setActivityDetails declares a local list of banner URLs that shadows this field, so there it
     * is reached as this.list.
     */
    List<PlayDetailsImgBean> list = new ArrayList<>();
    /**
     * Replaced on every load rather than updated, so the RecyclerView gets a new adapter each
     * time.
     */
    BaseRecyclerAdapter<PlayDetailsImgBean> adapter;
    /**
     * Activity id from the arguments, set in initData and reused for refreshes and for the ids
     * sent to the order and registration-list screens.
     */
    String id;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private Dialog mLoading;
    /**
     * Only one countdown is tracked. setActivityDetails overwrites this reference, so callers
     * cancel it before reloading; otherwise the previous timer would keep writing to tv_play_time.
     */
    CountDownTimer countDownTimer;
    /**
     * Poster's user id. It is assigned only when a load shows the user card with non-empty
     * user_info; otherwise it keeps its earlier value.
     */
    String user_id;


    @Override
    public int getViewId() {
        return R.layout.fragment_activity_details;
    }

    @Override
    public void initView(Bundle saveInstanceState) {

    }

    @Override
    public void initData() {
        //沉浸式
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

        // The caller must put ActivityDetailsId into the arguments Bundle before this runs.
        id = getArguments().getString("ActivityDetailsId");
        getPresenter().getActivityDetails(String.valueOf(id));

        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cancel first, because the reload can start a new timer in setActivityDetails and
                // overwrite the field, leaving the old one running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                getPresenter().getActivityDetails(String.valueOf(id));
                // Closes the header after a 2 ms delay without waiting for the request made just
                // above to return.
                hRefreshLayout.finishRefresh(2);
            }
        });
        hRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.white, R.color.black);
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        // These ClassicsHeader text fields are static, so the assignments change the labels of
        // every classic header in the process, not only this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 Y-M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both when the fragment is hidden and when it is shown. Either way the countdown
        // stops and the details are fetched again, with the id re-read from the arguments.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        String StringId = getArguments().getString("ActivityDetailsId");
        getPresenter().getActivityDetails(StringId);
    }

    @OnClick({R.id.back, R.id.next, R.id.ll_show_list,R.id.ll_user})
    public void OnClick(View view) {
        // A new bundle per click; only the branches that open a screen fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                bundle.putString("ActivityDetailsId", id);
                WtoolBarFragmentActivity.createFragment(getActivity(), MakePlayOrderFragment.class, bundle);
                break;
            case R.id.ll_show_list:
                bundle.putString("INTENT_KEY1", "https://app.example/dist/#/RegistrationList");
                // WebUrl carries only a query suffix starting with an ampersand, e.g. id 15 gives
                // &posts_id=15. The base address goes separately under INTENT_KEY1.
                bundle.putString("WebUrl", "&" + "posts_id" + "=" + id);
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), Web1Fragment.class, bundle);
                break;
            case R.id.ll_user:
                bundle.putString("INTENT_KEY1", "https://app.example/dist/#/MyPage");
                // user_id is whatever the last setActivityDetails stored; loads that show the shop
                // card never set it.
                bundle.putString("WebUrl", "&" + "user_id" + "=" + user_id);
                WtoolBarFragmentActivity.createFragment(getActivity(), Web1Fragment.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public ActivityDetailsPresenter createPresenter() {
        return new ActivityDetailsPresenter(new ActivityDetailsModel(), this);
    }

    /**
     * 显示等待加载对话框
     */
    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "正在加载");
        }
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already closed.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Rebuilds every section from one bean: banner, labels, content images, rules, counts, poster
     * card and countdown. It runs again on each refresh and hide/show, so anything it adds is
     * cleared or replaced first: removeAllViews, this.list.clear, a new adapter, and the callers'
     * timer cancel.
     */
    @Override
    public void setActivityDetails(ActivityDetailsBean activityDetailsBean) {
        tv_title.setText(activityDetailsBean.getTitle());
        int screenWidth = ScreenUtils.getScreenWidth();
        // The height equals the screen width, which makes the banner square.
        RelativeLayout.LayoutParams layoutParamsOne = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth);
        banner.setLayoutParams(layoutParamsOne);
        List<String> list = new ArrayList<>();
        // Collects each image's feil_url in order; an empty images list leaves the banner with no
        // pictures.
        for (int i = 0; i < activityDetailsBean.getImages().size(); i++) {
            list.add(activityDetailsBean.getImages().get(i).getFeil_url());
        }
        tv_content.setText(activityDetailsBean.getContent());
        //设置 OnBannerListener 监听器，监听项目被点击的事件：
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds all four corners with a radius of 20 pixels; the outline clips the
                // content only because setClipToOutline is enabled next.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        banner.setClipToOutline(true);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //banner设置方法全部调用完毕时执行
        banner.start();

        tv_content_title.setText(activityDetailsBean.getTitle());

        // Cleared first so labels from an earlier load are not added a second time.
        ll_details_mark.removeAllViews();
        for (int i = 0; i < activityDetailsBean.getCart_arr().size(); i++) {
            // Inflated without a parent, so the root layout params from details_textview_play are
            // not applied before addView.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.details_textview_play, null);
            TextView tv_label = inflate.findViewById(R.id.tv_label);
            tv_label.setText("#" + activityDetailsBean.getCart_arr().get(i).getName());
            ll_details_mark.addView(inflate);
        }

        // Items with an empty img_url still get a row, but convert loads no image into it.
        this.list.clear();
        for (int i = 0; i < activityDetailsBean.getContent_img_arr().size(); i++) {
            PlayDetailsImgBean playDetailsImgBean = new PlayDetailsImgBean();
            playDetailsImgBean.setImg_url(activityDetailsBean.getContent_img_arr().get(i));
            this.list.add(playDetailsImgBean);
        }
        (adapter = new BaseRecyclerAdapter<PlayDetailsImgBean>(R.layout.item_play_details_content) {
            @Override
            protected void convert(ViewHolder holder, PlayDetailsImgBean item, int position) {
                ImageView iv_play_content = holder.findViewById(R.id.iv_play_content);
                if (!XEmptyUtils.isEmpty(item.getImg_url()))
                    ImgLoader.display(getActivity(), item.getImg_url(), iv_play_content);
            }
        }).addAll(this.list);
        rv_details_play.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_details_play.setAdapter(adapter);

        // join_ask codes: 1 is unrestricted, 2 men only, 3 women only. Any other value leaves the
        // icon and text from before untouched.
        if (activityDetailsBean.getJoin_ask().equals("1")) {
            iv_sex_top.setVisibility(View.GONE);
            tv_sex.setText("不限制");
        } else if (activityDetailsBean.getJoin_ask().equals("2")) {
            iv_sex_top.setVisibility(View.VISIBLE);
            iv_sex_top.setImageResource(R.mipmap.ic_details_boy);
            tv_sex.setText("只限男性");
        } else if (activityDetailsBean.getJoin_ask().equals("3")) {
            iv_sex_top.setVisibility(View.VISIBLE);
            iv_sex_top.setImageResource(R.mipmap.ic_details_girl);
            tv_sex.setText("只限女性");
        }
        // Appending an empty string turns the start time into text whatever its type.
        tv_time.setText(activityDetailsBean.getTask_start_time() + "");
        tv_address.setText(activityDetailsBean.getAddress());
        // pay_type 1 is AA, 2 the initiator pays, 3 men pay. Every other value, including unknown
        // ones, shows that women pay.
        if (activityDetailsBean.getPay_type().equals("1")) {
            tv_pay_type.setText("AA");
        } else if (activityDetailsBean.getPay_type().equals("2")) {
            tv_pay_type.setText("发起者承担");
        } else if (activityDetailsBean.getPay_type().equals("3")) {
            tv_pay_type.setText("男性承担");
        } else {
            tv_pay_type.setText("女性承担");
        }

        // Both counts arrive as strings and are parsed here; non-numeric text throws
        // NumberFormatException. Remaining places are number minus enroll, e.g. 10 and 7 show 3.
        int number = Integer.parseInt(activityDetailsBean.getNumber());
        int enroll = Integer.parseInt(activityDetailsBean.getEnroll());
        int i = number - enroll;
        tv_people_num.setText("仅剩" + i + "个名额");
        tv_number.setText("共计" + activityDetailsBean.getNumber() + "人/");
        tv_enroll.setText("报名" + activityDetailsBean.getEnroll() + "人");

        tv_price.setText(activityDetailsBean.getApiece_price() + "/人");

        // is_shop equal to 1 shows the user card and hides the shop card; any other value does the
        // reverse.
        if (activityDetailsBean.getIs_shop() == 1) {
            ll_shop.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);
            // When user_info is empty, the card is shown with whatever it held before and user_id
            // is left unchanged.
            if (XEmptyUtils.isEmpty(activityDetailsBean.getUser_info()) || activityDetailsBean.getUser_info().equals("[]")) {

            } else {
                ImgLoader.display(getActivity(), activityDetailsBean.getUser_info().getAvatar_url(), photo);
                user_id = activityDetailsBean.getUser_info().getId();
                // Any sex other than the exact string 男 gets the girl icon.
                if (activityDetailsBean.getUser_info().getSex().equals("男")) {
                    iv_sex.setImageResource(R.mipmap.ic_details_boy);
                } else {
                    iv_sex.setImageResource(R.mipmap.ic_details_girl);
                }
                tv_user_name.setText(activityDetailsBean.getUser_info().getNickname());
                tv_user_rate.setText("好评率" + activityDetailsBean.getUser_info().getRate() + "%");
            }
        } else {
            ll_user.setVisibility(View.GONE);
            ll_shop.setVisibility(View.VISIBLE);
            // As with the user card, empty shop_info shows the shop card with its earlier
            // contents.
            if (XEmptyUtils.isEmpty(activityDetailsBean.getShop_info()) || activityDetailsBean.getShop_info().equals("[]")) {

            } else {
                ImgLoader.display(getActivity(), activityDetailsBean.getShop_info().getLogo(), shop_photo);
                tv_shop_name.setText(activityDetailsBean.getShop_info().getName());
                tv_shop_address.setText(activityDetailsBean.getShop_info().getAddress());
                tv_shop_rate.setText("好评率" + activityDetailsBean.getShop_info().getRate() + "%");
            }
        }

        // enroll_status 4 means started and 0 ended. Any other status counts down from
        // distance_task_start, which is in seconds because it is multiplied by 1000 for the timer.
        if (activityDetailsBean.getEnroll_status() == 4) {
            tv_play_time.setText("活动已开始");
        } else if (activityDetailsBean.getEnroll_status() == 0) {
            tv_play_time.setText("活动已结束");
        } else {
            // The branch depends on the quotient by 86400 (seconds per day), and under one day on
            // the quotient by 3600 (seconds per hour). Over 10 days shows a fixed day count with
            // no timer; 1 to 10 days ticks in day format; at least an hour ticks in hour format;
            // anything less ticks as minutes and seconds.
            if (activityDetailsBean.getDistance_task_start() / 86400 % 1 == 0) {
                if (activityDetailsBean.getDistance_task_start() / 86400 != 0) {
                    Log.e("ActivityDetails", "setActivityDetails: " + activityDetailsBean.getDistance_task_start());
                    if (activityDetailsBean.getDistance_task_start() / 86400 > 10) {
                        tv_play_time.setText("距离活动开始还有:" + activityDetailsBean.getDistance_task_start() / 86400 + "天");
                    } else {
                        // Ticks every 1000 ms. millisUntilFinished / 1000 gives the remaining
                        // seconds for the formatter, and onFinish replaces the text with the
                        // started message.
                        countDownTimer = new CountDownTimer(activityDetailsBean.getDistance_task_start() * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_play_time.setText("距离活动开始还有:" + LongToTime.timeConversionDay(millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                tv_play_time.setText("活动已开始");
                            }
                        }.start();
                    }
                } else if (activityDetailsBean.getDistance_task_start() / 86400 == 0) {
                    if (activityDetailsBean.getDistance_task_start() / 3600 % 1 == 0) {
                        if (activityDetailsBean.getDistance_task_start() / 3600 != 0) {
                            countDownTimer = new CountDownTimer(activityDetailsBean.getDistance_task_start() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_play_time.setText("距离活动开始还有:" + LongToTime.timeConversionHour(millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    tv_play_time.setText("活动已开始");
                                }
                            }.start();
                        } else {    //几分几秒
                            // Less than an hour remains here, and formatLongToTimeStr shows it as
                            // minutes and seconds only.
                            countDownTimer = new CountDownTimer(activityDetailsBean.getDistance_task_start() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_play_time.setText("距离活动开始还有:" + formatLongToTimeStr(millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    tv_play_time.setText("活动已开始");
                                }
                            }.start();
                        }
                    }
                }
            }

        }
    }

    /**
     * Formats a count of seconds as two-digit minutes and seconds. For 125 the minute is 2 and the
     * second 5, giving 02分05秒. For 3725 the minute reaches 62, so hour becomes 1 and minute 2, but
     * hour is not part of the result, which is again 02分05秒. The argument is unboxed with
     * intValue, so it must not be null.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();  //秒
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        // The split uses more than 60, so exactly 3600 seconds stays at minute 60 and prints
        // 60分00秒.
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (minute < 10 ? "0" + minute : "" + minute) + "分" + (second < 10 ? "0" + second : "" + second) + "秒";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer writes to tv_play_time after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
