/*
 * A profile screen that shows the signed-in user's details and per-status order counts, and routes
 * taps on its entries to other screens. Loading always goes through getData: the first load comes
 * from initData, later ones from pull-to-refresh or a LoginEvent. getData shows a spinner and asks
 * the presenter for data, and setOrderAndUser binds the response, hides the spinner and ends the
 * refresh animation. Most navigation taps first check AppUtils.isLogin and open the login screen
 * instead when logged out. The shop and real-name taps read state that earlier responses or the
 * stored member leave behind.
 */
package uni.UNI8AB9E0E.fragment.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weioule.explainpermissionsutil.Callback;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBOrderAndUser;
import uni.UNI8AB9E0E.bean.LBUserInfo;
import uni.UNI8AB9E0E.fragment.activation.ActivationFragment;
import uni.UNI8AB9E0E.fragment.cang_list.CangListFragment;
import uni.UNI8AB9E0E.fragment.lb_exchange.LBExchangeFragment;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.order.OrderFragment;
import uni.UNI8AB9E0E.fragment.real_name.RealNameFragment;
import uni.UNI8AB9E0E.fragment.setting.SettingFragment;
import uni.UNI8AB9E0E.fragment.start_list.StartOrderFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.ToolbarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;

/**
 * MVP view whose presenter is built by createPresenter with a fresh MeModel and this fragment as
 * the view; results come back through the MeView callbacks implemented further down.
 */
public class MeFragment extends BaseFragment<MePresenter> implements MeView{
    /**
     * Pull-down on this layout calls getData, and load-more is switched off in initData, so only
     * the header animation is ever active.
     */
    @BindView(R.id.me_refresh)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_personality)
    TextView user_personality;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.repayment)
    TextView repayment;
    @BindView(R.id.tv_real)
    TextView tv_real;
    @BindView(R.id.tv_uid)
    TextView tv_uid;


    @BindView(R.id.un_pay_order)
    TextView payorder;
    @BindView(R.id.un_send_order)
    TextView sendorder;
    @BindView(R.id.un_receive_order)
    TextView receiveorder;
    @BindView(R.id.orde_after)
    TextView orderafter;
    @BindView(R.id.finished_order)
    TextView finishedorder;
    @BindView(R.id.un_pay_order_img)
    ImageView payorderimg;
    @BindView(R.id.un_send_order_img)
    ImageView sendorderimg;
    @BindView(R.id.un_receive_order_img)
    ImageView receiveorderimg;
    @BindView(R.id.orde_after_img)
    ImageView orderafterimg;
    @BindView(R.id.finished_order_img)
    ImageView finishedorderimg;

    /**
     * Unread-style counters for four order states; setOrderAndUser hides each one when its count
     * is zero, and finished orders have no counter.
     */
    @BindView(R.id.un_pay_order_num)
    TextView un_pay_order_num;
    @BindView(R.id.un_send_order_num)
    TextView un_send_order_num;
    @BindView(R.id.un_receive_order_num)
    TextView un_receive_order_num;
    @BindView(R.id.orde_after_num)
    TextView orde_after_num;


    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_involved)
    TextView tv_involved;
    @BindView(R.id.tv_like_collect)
    TextView tv_like_collect;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Tap targets for the order rows; onClick maps each to an OrderList index for the order
     * screen.
     */
    @BindView(R.id.un_pay_order_linear)
    LinearLayout payorderlinear;
    @BindView(R.id.un_send_order_linear)
    LinearLayout sendorderlinear;
    @BindView(R.id.un_receive_order_linear)
    LinearLayout receiveorderlinear;
    @BindView(R.id.orde_after_linear)
    LinearLayout orderafterlinear;
    @BindView(R.id.finished_order_linear)
    LinearLayout finishedorderlinear;

    /**
     * Created lazily on the first showLoading and reused afterwards, so one dialog instance serves
     * every load.
     */
    private Dialog mLoading;
    /**
     * Copied from the response's is_mch; only the exact string "1" opens the store management
     * page, while null (before any response) or any other value opens the other page.
     */
    private String is_shop;
    /**
     * 1 when the last response's user_info.is_real was "1", otherwise 0; it is only written in
     * setOrderAndUser.
     */
    int is_real;

    /**
     * Overwritten by each setBadge call, so it refers only to the most recently created badge.
     */
    Badge mbadge;
    /**
     * Rebuilt on every callPhone; the cancel listener dismisses whatever dialog this field holds
     * at click time.
     */
    private CommonDialog dialog;

    @Override
    public int getViewId() {
        return R.layout.fragment_me;
    }

    @Override
    public MePresenter createPresenter() {
        return new MePresenter(new MeModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header creator is a static default on SmartRefreshLayout, so it applies to any
        // refresh layout that asks for a default header, not only the one on this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_home, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
        // Calling the subscriber directly with a new LoginEvent runs the first load through the
        // same getData path that refreshes and login events use; when logged out, this opens the
        // login screen as soon as the screen initialises.
        onEvent(new Event.LoginEvent());
        // The animation started here is ended either in setOrderAndUser after data is bound or
        // straight away in getData's logged-out branch.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);//关闭上拉加载
    }

    @OnClick({R.id.photo, R.id.all_order, R.id.un_pay_order_linear,
            R.id.un_send_order_linear, R.id.un_receive_order_linear, R.id.orde_after_linear,
            R.id.finished_order_linear, R.id.ll_shou_cang, R.id.ll_fen_xiang,
            R.id.ll_join, R.id.ll_phone, R.id.edit_message, R.id.ll_yao_qing,
            R.id.ll_fan, R.id.ll_follow, R.id.ll_shop, R.id.dai_check, R.id.tv_yue_all,
            R.id.ll_fa_bu, R.id.tv_yin, R.id.tv_real, R.id.ll_le_bei, R.id.ll_li_bao, R.id.ll_setting})
    public void onClick(View view) {
        // One bundle is made per tap and filled only by the cases that pass arguments; screens
        // opened without arguments never see it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The avatar and the edit button open the same web page, with no login check.
            case R.id.photo:
            case R.id.edit_message:
                bundle.putString("INTENT_KEY1", "https://h5.shop.example/dist/#/EditPage");
                // On devices whose brand is OPPO or OnePlus, an extra query fragment is added;
                // both brands send brand=OPPO, with brand_status 1 if the adolescent agreement was
                // accepted and 0 otherwise.
                if (Build.BRAND.equals("OPPO") || Build.BRAND.equals("OnePlus")) {
                    Log.e("MeFragment", "onClick: " + checkAgreement());
                    if (checkAgreement()) {
                        bundle.putString("WebUrl", "&brand=OPPO&brand_status=1");
                    } else {
                        bundle.putString("WebUrl", "&brand=OPPO&brand_status=0");
                    }
                }
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), Web1Fragment.class, bundle);
                break;
            // OrderList index by entry: all orders 0, unpaid 1, unsent 2, unreceived 3, and both
            // after-sale and finished 4, so those last two open the same tab.
            case R.id.all_order:
                if (AppUtils.isLogin()) {
                    bundle.putInt("OrderList", 0);
                    WtoolBarFragmentActivity.createFragment(requireContext(), OrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.un_pay_order_linear:
                if (AppUtils.isLogin()) {
                    bundle.putInt("OrderList", 1);
                    WtoolBarFragmentActivity.createFragment(requireContext(), OrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.un_send_order_linear:
                if (AppUtils.isLogin()) {
                    bundle.putInt("OrderList", 2);
                    WtoolBarFragmentActivity.createFragment(requireContext(), OrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.un_receive_order_linear:
                if (AppUtils.isLogin()) {
                    bundle.putInt("OrderList", 3);
                    WtoolBarFragmentActivity.createFragment(requireContext(), OrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.orde_after_linear:
            case R.id.finished_order_linear:
                if (AppUtils.isLogin()) {
                    bundle.putInt("OrderList", 4);
                    WtoolBarFragmentActivity.createFragment(requireContext(), OrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            // The same list screen serves two entries: ListType 0 for ll_shou_cang and 1 for
            // ll_fen_xiang.
            case R.id.ll_shou_cang:
                if (AppUtils.isLogin()) {
                    bundle.putInt("ListType", 0);
                    WtoolBarFragmentActivity.createFragment(requireContext(), CangListFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.ll_fen_xiang:
                if (AppUtils.isLogin()) {
                    bundle.putInt("ListType", 1);
                    WtoolBarFragmentActivity.createFragment(requireContext(), CangListFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            // StartList values across the click cases: dai_check 0, ll_join 1, ll_fa_bu and
            // tv_yue_all 2, ll_yao_qing 3.
            case R.id.ll_join:
                if (AppUtils.isLogin()) {
                    bundle.putInt("StartList", 1);
                    WtoolBarFragmentActivity.createFragment(requireContext(), StartOrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            // No login is needed. If CALL_PHONE is already granted, the confirmation dialog opens
            // at once; otherwise the explain-then-request flow runs with a single ExplainBean.
            case R.id.ll_phone://电话
                ArrayList<ExplainBean> data = new ArrayList<>();
                data.add(new ExplainBean("拨打电话", "用于您拨打电话;", Manifest.permission.CALL_PHONE));

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        == PermissionChecker.PERMISSION_GRANTED) {
                    callPhone("4001234567");
                } else {
                    ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, data, new Callback<Boolean>() {
                        @Override
                        public void onCallback(Boolean aBoolean) {
                            // Boolean.TRUE.equals treats a null result the same as false, so the
                            // dialog appears only on an explicit grant.
                            if (Boolean.TRUE.equals(aBoolean)) {
                                callPhone("4001234567");
                            }
                        }
                    });
                }


                break;
            case R.id.ll_yao_qing:
                if (AppUtils.isLogin()) {
                    bundle.putInt("StartList", 3);
                    WtoolBarFragmentActivity.createFragment(requireContext(), StartOrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            // Fans and follows open the same web page and differ only in the status fragment: 2
            // here, 1 for ll_follow.
            case R.id.ll_fan:
                if (AppUtils.isLogin()) {
                    bundle.putString("INTENT_KEY1", "https://h5.shop.example/dist/#/FansAndAttention");
                    bundle.putString("WebUrl", "&status=2");
                    WtoolBarFragmentActivity.createFragment(getActivity(), Web1Fragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.ll_follow:
                if (AppUtils.isLogin()) {
                    bundle.putString("INTENT_KEY1", "https://h5.shop.example/dist/#/FansAndAttention");
                    bundle.putString("WebUrl", "&status=1");
                    WtoolBarFragmentActivity.createFragment(getActivity(), Web1Fragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            // There is no login check here; the choice depends only on is_shop from the latest
            // response.
            case R.id.ll_shop:
                if ("1".equals(is_shop)) {
                    bundle.putString("INTENT_KEY1", "https://h5.shop.example/dist/#/StoreManagementPage");
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), Web1Fragment.class, bundle);
                } else {
                    bundle.putString("INTENT_KEY1", "https://h5.shop.example/dist/#/commercialLive");
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), Web1Fragment.class, bundle);
                }
                break;
            case R.id.dai_check:
                if (AppUtils.isLogin()) {
                    bundle.putInt("StartList", 0);
                    WtoolBarFragmentActivity.createFragment(requireContext(), StartOrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.ll_fa_bu:
            case R.id.tv_yue_all:
                if (AppUtils.isLogin()) {
                    bundle.putInt("StartList", 2);
                    WtoolBarFragmentActivity.createFragment(requireContext(), StartOrderFragment.class, bundle);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            // Both reward entries need a login, but the settings entry below opens without one.
            case R.id.ll_le_bei:
                if (AppUtils.isLogin()) {
                    WtoolBarFragmentActivity.createFragment(requireContext(), LBExchangeFragment.class);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.ll_li_bao:
                if (AppUtils.isLogin()) {
                    WtoolBarFragmentActivity.createFragment(requireContext(), ActivationFragment.class);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.ll_setting:
                WtoolBarFragmentActivity.createFragment(requireContext(), SettingFragment.class);
                break;
            // The privacy page uses WebFragment rather than Web1Fragment and gets no WebUrl
            // fragment.
            case R.id.tv_yin:
                //隐私协议
                bundle.putString("INTENT_KEY1", "http://www.shop.example/yin.html");
                WtoolBarFragmentActivity.createFragment(getActivity(), WebFragment.class, bundle);
                break;
            // The real-name screen opens only when the stored member's is_real is exactly "0"; it
            // reads AppUtils.getMember, not the is_real field, and any other value makes the tap
            // do nothing.
            case R.id.tv_real:
                if (AppUtils.getMember().is_real.equals("0")) {
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), RealNameFragment.class);
                }
                break;
        }
    }

    //是否已同意青少年协议
    private boolean checkAgreement() {
        // The preference is read fresh on every call, so a change to the agreement shows up on the
        // next avatar tap.
        return MyPreferences.getInstance(getActivity()).hasAgreeAdolescentAgreement();
    }

    /**
     * Shows a confirmation dialog; only the confirm button starts ACTION_CALL with a tel: URI,
     * which dials immediately and needs the CALL_PHONE permission checked in onClick.
     */
    private void callPhone(String iphone) {
        dialog = new CommonDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("是否确认拨打电话:" + iphone);
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + iphone));
                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * MAIN thread mode keeps getData's dialog and refresh-layout work on the UI thread whatever
     * thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.LoginEvent treeCount) {
        getData();
    }


    @Override
    public void showLoading() {
        // Showing only when not already visible keeps a refresh during a pending load from
        // stacking a second show call.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "正在加载");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run safely even if no load was ever started.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Logged in, this shows the spinner and asks the presenter for the combined order and user
     * data, which setOrderAndUser then hides and finishes. Logged out, it opens the login screen
     * and ends the refresh right away, since no response will arrive to do it.
     */
    public void getData() {
        if (AppUtils.isLogin()) {
            showLoading();
            getPresenter().orderAndUserinfo();
        } else {
            ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setOrderAndUser(LBOrderAndUser resp) {
        // The spinner is hidden before binding, so it closes even if binding fails partway
        // through.
        hideLoading();
        AppUtils.loadImage(resp.user_info.avatar_url, mPhoto);
        username.setText(resp.user_info.nickname);
        integral.setText(resp.user_info.constellation);
        // Cached here for the later ll_shop tap.
        is_shop = resp.is_mch;
        // Only "1" counts as verified; any other value shows the unverified label.
        if (resp.user_info.is_real.equals("1")) {
            is_real = 1;
            tv_real.setText("已认证");
        } else {
            is_real = 0;
            tv_real.setText("未认证");
        }
        user_personality.setText(resp.user_info.signature);
        // The exact value "男" selects the boy icon; any other value, including empty, falls back
        // to the girl icon.
        if (resp.user_info.sex.equals("男")) {
            iv_sex.setImageResource(R.mipmap.ic_boy);
        } else {
            iv_sex.setImageResource(R.mipmap.ic_girl);
        }
        tv_uid.setText("UID:" + resp.user_info.id);
        // Concatenating with an empty string turns the value into text, so setText never treats a
        // numeric value as a string resource id.
        tv_money.setText(resp.user_info.money + "");

        tv_fans.setText(resp.user_info.fans + "");
        tv_involved.setText(resp.user_info.involved + "");
        tv_like_collect.setText(resp.user_info.like_collect + "");
        Log.e("MeFragment", "setOrderAndUser: " + resp.order_count.status_1);

        // Each counter appears only for a non-zero count; for example, status_0 = 3 shows "3" on
        // unpaid, while 0 hides it. The mapping is status_0 unpaid, status_1 unsent, status_2
        // unreceived, and status_4 after-sale; status_3 is not shown.
        if (resp.order_count.status_0 == 0) {
            un_pay_order_num.setVisibility(View.GONE);
        } else {
            un_pay_order_num.setVisibility(View.VISIBLE);
            un_pay_order_num.setText(String.valueOf(resp.order_count.status_0));
        }
        if (resp.order_count.status_1 == 0) {
            un_send_order_num.setVisibility(View.GONE);
        } else {
            un_send_order_num.setVisibility(View.VISIBLE);
            un_send_order_num.setText(String.valueOf(resp.order_count.status_1));
        }
        if (resp.order_count.status_2 == 0) {
            un_receive_order_num.setVisibility(View.GONE);
        } else {
            un_receive_order_num.setVisibility(View.VISIBLE);
            un_receive_order_num.setText(String.valueOf(resp.order_count.status_2));
        }
        if (resp.order_count.status_4 == 0) {
            orde_after_num.setVisibility(View.GONE);
        } else {
            orde_after_num.setVisibility(View.VISIBLE);
            orde_after_num.setText(String.valueOf(resp.order_count.status_4));
        }
        // The pull-down animation is ended here after a response has been bound, or in getData
        // when logged out.
        mRefreshLayout.finishRefresh();
    }


    @Override
    public void setUserInfo(LBUserInfo resp) {
        // Only the repayment text comes from this callback; everything else on the screen is bound
        // in setOrderAndUser.
        repayment.setText(resp.repayment + "");
    }

    /**
     * Each call attaches a new QBadgeView to the target, anchors it at the top-start corner with
     * an offset of 33 and -2 taken as dp, and shows the count.
     */
    private void setBadge(View target, Integer count) {
        //角标
        mbadge = new QBadgeView(getActivity()).bindTarget(target);
        mbadge.setBadgeGravity(Gravity.START | Gravity.TOP);
        mbadge.setGravityOffset(33, -2, true);
        mbadge.setBadgeNumber(count);
    }

}
