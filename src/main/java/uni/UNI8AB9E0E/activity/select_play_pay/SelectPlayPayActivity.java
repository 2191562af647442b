/*
 * Screen that loads the available payment methods, shows them as a single-choice list, and on
 * confirm pays for an order either from the balance or by opening a WeChat mini program page.
 * initData reads the order id, price and mode flags from the intent and asks the presenter for the
 * methods. getPayTypeSuccess fills the list and sets use_integral, which row taps also update and
 * the confirm handler switches on. The balance-payment result comes back through
 * getOrderPaySuccess or getEnrollPaySuccess. These read the global AppUtils.WX_PAY, which onClick
 * sets just before the request, to decide where to go next.
 */
package uni.UNI8AB9E0E.activity.select_play_pay;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.PayItem;
import uni.UNI8AB9E0E.bean.PayTypeBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.fragment.order.OrderFragment;
import uni.UNI8AB9E0E.fragment.start_list.StartOrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.video_util.DialogUtil;

public class SelectPlayPayActivity extends BaseActivity<SelectPlayPayPresenter> implements SelectPlayPayView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.sure_btn)
    TextView sure_btn;

    /**
     * Set in convert to the code of whichever selected row was bound last. The confirm handler
     * reads use_integral instead.
     */
    Integer payment;
    String cha;

    BaseRecyclerAdapter<PayItem> mAdapter;
    private String price;
    /**
     * Payment code of the chosen method. On confirm, 3 pays from the balance and 8 opens the mini
     * program.
     */
    Integer use_integral;
    String come = "";
    private SelectPlayPayActivity mActivity;
    String orderid;
    /**
     * From the "Pay" extra. A value of 1 selects the order-pay request and mini-program status
     * "3"; any other value selects the enroll-pay request and status "1".
     */
    private int pay;
    /**
     * From the "IsWXPay" extra. It is copied into AppUtils.WX_PAY on confirm so the success
     * handlers can choose their destination: 1 goes home, 3 goes to the start-order list.
     */
    private int is_wx_pay;
    /**
     * Created on first use in showLoading and reused after that.
     */
    private Dialog mLoading;

    @Override
    public void initView(Bundle savedInstanceState) {
        mActivity = this;
        mAdapter = new BaseRecyclerAdapter<PayItem>(R.layout.item_play_pay) {

            @Override
            protected void convert(ViewHolder holder, PayItem elem, int pos) {
                ImageView select = holder.findViewById(R.id.select);
                ImageView icon = holder.findViewById(R.id.icon);
                TextView title = holder.findViewById(R.id.title);

                if (elem.isSelect) {
                    select.setVisibility(View.VISIBLE);
                    payment = elem.payment;
                } else {
                    select.setVisibility(View.GONE);
                }
                if (elem.payment == 3) {
                    TextView cha1 = holder.findViewById(R.id.cha);
                    cha1.setText(cha);
                    cha1.setVisibility(View.VISIBLE);
                }
                AppUtils.loadImage(elem.icon, icon);
                title.setText(elem.title);
            }

            @Override
            protected void onItemClick(PayItem item, int pos) {
                super.onItemClick(item, pos);
                Log.e("SelectPlayPayActivity", "onItemClick: " + item.payment);
                // use_integral is updated before the redraw, so a confirm tap right after a row
                // tap pays with the newly chosen method.
                use_integral = item.payment;
                onSingleSelect(item);
            }
        };

        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(RecyclerView.VERTICAL, DPUtils.dp2px(getResources(), 1f)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public SelectPlayPayPresenter createPresenter() {
        return new SelectPlayPayPresenter(new SelectPlayPayModel(), this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The keys read here are "Pay", "ORDERID", "price", "IsWXPay" and "JoinTypesOf".
        pay = bundle.getInt("Pay");
        orderid = bundle.getString("ORDERID");
        price = bundle.getString("price");
        is_wx_pay = bundle.getInt("IsWXPay");
        tv_price.setText(price);
        //1 为发布，其他为报名
        if (bundle.getInt("JoinTypesOf") == 1) {
            tv_title.setText("发布提醒");
            tv_content.setText(R.string.fa_bu_063);
            sure_btn.setText("确认发布");
        } else {
            tv_title.setText("报名提醒");
            tv_content.setText(R.string.fa_bu_064);
            sure_btn.setText("确认报名");
        }
        //调用接口获取支付方式
        getPresenter().getPayType();
    }

    /**
     * Marks only items equal to the tapped one and clears all the others, then redraws every row.
     */
    public void onSingleSelect(PayItem select) {
        for (PayItem elem : mAdapter.getData()) {
            elem.isSelect = (elem.equals(select));
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.back1, R.id.back2, R.id.back3, R.id.cute, R.id.sure_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.back1:
            case R.id.back2:
            case R.id.back3:
            case R.id.cute:
                finish();
                break;
            case R.id.sure_btn:
                // Without an order id, or before a method is chosen (no method came), the button
                // does nothing. use_integral is set by getPayTypeSuccess or a row click.
                if (orderid != null && !orderid.equals("") && use_integral != null) {
                    if(use_integral == 0) {

                    } else if(use_integral == 3) {
                        showLoading();
                        // The flag is stored globally before the request because the success
                        // handler runs later and reads it back. Example: pay == 1 and is_wx_pay ==
                        // 3 sends getOrderPay(orderid, "BALANCE_PAY"), and on success
                        // StartOrderFragment opens with StartList 2.
                        AppUtils.WX_PAY=is_wx_pay;
                        if (pay == 1) {
                            getPresenter().getOrderPay(orderid,"BALANCE_PAY");
                        } else {
                            getPresenter().getEnrollPay(orderid,"BALANCE_PAY");
                        }
                    } else if(use_integral == 4) {

                    }else if(use_integral == 8) {
                        AppUtils.WX_PAY=is_wx_pay;
                        if (pay == 1) {
                            WXPay(orderid,"3");
                        } else {
                            WXPay(orderid,"1");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens a mini program page through the WeChat SDK, passing the member's access token, the
     * order id and the status in the page path. It then closes this screen without waiting for any
     * result.
     */
    private void WXPay(String id,String status) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "/pages/perin/ileng?access_token="+ AppUtils.getMember().access_token+"&orderID="+id+"&status="+status+"&s=app";//拉起小程序页面的可带参路径
        req.miniprogramType = 0;
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
        finish();
    }
    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(this, "支付中");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void alipayResult(String s) {

        PayTask alipay = new PayTask(this);

        Observable.create(new ObservableOnSubscribe<Map<String, String>>() { // 创建被观察者
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        Map<String, String> aliPayInfo = alipay.payV2(s, true);
                        emitter.onNext(aliPayInfo);
                    }
                }).subscribeOn(Schedulers.io()) // 在子线程 切换事件发送线程
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程 切换事件接收线程
                .subscribe(new Observer<Map<String, String>>() { // 创建观察者
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("alipayResult", "onSubscribe: " + d);
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        Log.d("alipayResult", "onNext: " + result);

                        if (Objects.equals(result.get("resultStatus"), "9000")) {
                            ToastUtils.showToast("支付成功");

                            Bundle bundle = new Bundle();

                            bundle.putInt("INTENT_KEY1", 2);

                            if (come.equals("SUBMIT")) {
                                WtoolBarFragmentActivity.createFragment(getApplicationContext(), OrderFragment.class, bundle);
                            }else if (come.equals("COUPON")){
                                Event.PayEvent payEvent = new Event.PayEvent();
                                EventBus.getDefault().post(payEvent);
                            }

                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("alipayResult", "onError: " + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.d("alipayResult", "onComplete");
                    }
                });
    }

    @Override
    public void wxpayResult(PayReq request) {
        //调起微信支付的方法
        AppUtils.api.sendReq(request);
    }


    /**
     * Builds the same INTENT_KEY1 = 2 bundle that alipayResult uses for the "SUBMIT" case.
     */
    @Override
    public void gotoOrderList() {
        Bundle bundle = new Bundle();

        bundle.putInt("INTENT_KEY1", 2);

        WtoolBarFragmentActivity.createFragment(getApplicationContext(), OrderFragment.class, bundle);

        finish();
    }

    @Override
    public void getPayTypeSuccess(PayTypeBean payTypeBean) {
        // mode numbers the items from 1 in the order the server sent them. Example: methods with
        // codes [3, 4, 8] get modes 1, 2, 3, the third is preselected, and use_integral becomes 8.
        int mode = 1;
        List<PayItem> list = new ArrayList<>();
        for (PayTypeBean.DataBean bean : payTypeBean.getData()) {
            PayItem payItem = new PayItem();
            payItem.isSelect = false;
            payItem.icon = bean.getIcon();
            payItem.title = bean.getName();
            payItem.payment = bean.getPayment();
            payItem.mode = mode;
            mode++;
            list.add(payItem);
        }
        // The last method is preselected. For an empty list the adapter is not filled, and
        // use_integral keeps its old value.
        if (list.size() == 1) {
            list.get(0).isSelect = true;
            use_integral = list.get(0).payment;
            mAdapter.replaceAll(list);
        } else if (list.size() == 2) {
            list.get(1).isSelect = true;
            use_integral = list.get(1).payment;
            mAdapter.replaceAll(list);
        } else if (list.size() >= 3) {
            list.get(list.size() - 1).isSelect = true;
            use_integral = list.get(list.size() - 1).payment;
            mAdapter.replaceAll(list);
        }

    }

    @Override
    public void getOrderPaySuccess(ResultBean resultBean) {
        hideLoading();
        ToastUtils.showToast("报名成功！");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if(AppUtils.WX_PAY == 1){
                    EventBus.getDefault().postSticky("home_cat");
                    goIntent(HomeActivity.class);
                }else if(AppUtils.WX_PAY == 3){
                    Bundle bundle = new Bundle();
                    bundle.putInt("StartList", 2);
                    WtoolBarFragmentActivity.createFragment(mActivity, StartOrderFragment.class, bundle);
                }
                finish();

            }
        }).start();
    }

    @Override
    public void getOrderPayFail(String s) {
        hideLoading();
        ToastUtils.showToast(s);
    }

    @Override
    public void getEnrollPaySuccess(ResultBean resultBean) {
        hideLoading();
        ToastUtils.showToast("报名成功！");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if(AppUtils.WX_PAY == 1){
                    EventBus.getDefault().postSticky("home_cat");
                    goIntent(HomeActivity.class);
                }else if(AppUtils.WX_PAY == 3){
                    Bundle bundle = new Bundle();
                    bundle.putInt("StartList", 0);
                    WtoolBarFragmentActivity.createFragment(mActivity, StartOrderFragment.class, bundle);
                }
                finish();

            }
        }).start();
    }

    @Override
    public void getEnrollPayFail(String s) {
        hideLoading();
        ToastUtils.showToast(s);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_select_play_pay;
    }
}
