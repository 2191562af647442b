/*
 * Lets the user pick a payment method and starts that payment for either an existing order or a
 * new one. initData turns the pay types passed as JSON in the intent into rows, and binding a
 * selected row copies its payment code into payment. The confirm button either calls orderinfo
 * with the given order id or has the presenter commit a new order. orderinfo dispatches on the
 * code to Alipay, chapay, WeChat Pay or a WeChat mini program, and after Alipay succeeds the
 * screen opens the order list or posts a PayEvent, depending on come.
 */
package uni.UNI8AB9E0E.activity.select_pay;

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
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.PayItem;
import uni.UNI8AB9E0E.fragment.order.OrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.video_util.DialogUtil;

public class SelectPayActivity extends BaseActivity<SelectPayPresenter> implements SelectPayView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseRecyclerAdapter<PayItem> mAdapter;

    /**
     * A non-empty orderid selects paying an existing order; mch_list and addressId are only read
     * for new SUBMIT or COUPON orders.
     */
    String mch_list, orderid;
    Integer addressId;
    private Dialog mLoading;
    /**
     * Payment code of the selected row, set during binding rather than on click. It stays null
     * until a selected row is bound, and while it is null orderinfo does nothing.
     */
    Integer payment;
    LoadingDialog loadingDialog;
    /**
     * Where the screen was opened from; SUBMIT and COUPON change both the setup and what happens
     * after Alipay succeeds.
     */
    String come = "";
    /**
     * Passed to the commit request; it is 2 unless the intent carries INTENT_KEY3.
     */
    Integer use_integral = 2;
    String cha;

    @Override
    public void initView(Bundle savedInstanceState) {

        mAdapter = new BaseRecyclerAdapter<PayItem>(R.layout.item_pay) {
            @Override
            protected void convert(ViewHolder holder, PayItem item, int position) {
                ImageView select = holder.findViewById(R.id.select);
                ImageView icon = holder.findViewById(R.id.icon);
                TextView title = holder.findViewById(R.id.title);
                if (item.isSelect) {
                    select.setVisibility(View.VISIBLE);
                    payment = item.payment;
                } else {
                    select.setVisibility(View.GONE);
                }
                if (item.payment == 3) {
                    TextView cha_t = holder.findViewById(R.id.cha);
                    cha_t.setText(cha);
                    cha_t.setVisibility(View.VISIBLE);
                }
                AppUtils.loadImage(item.icon, icon);
                title.setText(item.title);
            }

            @Override
            protected void onItemClick(PayItem item, int position) {
                super.onItemClick(item, position);
                onSingleSelect(item);
            }

        };
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, DPUtils.dp2px(getResources(), 1)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public SelectPayPresenter createPresenter() {
        return new SelectPayPresenter(new SelectPayModel(), this);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        List<PayItem> items = new ArrayList<>();
        String payTypes;

        // The screen must be started with extras, since CHA, INTENT_KEY1 and INTENT_KEY2 are read
        // without checks.
        Bundle v = getIntent().getExtras();
        cha = v.getString("CHA");
        payTypes = v.getString("INTENT_KEY1");
        come = v.getString("INTENT_KEY2");
        if (v.containsKey("INTENT_KEY3"))
            use_integral = v.getInt("INTENT_KEY3");
        // mode numbers rows from 1 in list order: three pay types get modes 1, 2 and 3.
        int sort = 1;
        for (LBPayType t : FastjsonUtils.toList(payTypes, LBPayType.class)) {
            PayItem item = new PayItem();
            item.isSelect = false;
            item.icon = t.icon;
            item.title = t.name;
            item.payment = t.payment;
            item.mode = sort;
            sort++;
            items.add(item);
        }
        mAdapter.replaceAll(items);

        orderid = v.getString("ORDERID");
        // A non-empty order id wins over come, so an existing order starts with no row preselected
        // and payment null.
        if (orderid != null && !orderid.equals("")) {
            // an existing order is paid directly; nothing else to prepare
        } else if (come != null && come.equals("SUBMIT")) {
            mch_list = v.getString("MCH_LIST");
            addressId = v.getInt("ADDRESSID");
            // A new order preselects the first pay type, so at least one pay type must be passed.
            items.get(0).isSelect = true;
        } else if (come != null && come.equals("COUPON")) {
            mch_list = v.getString("MCH_LIST");
            // COUPON orders send address 0 instead of reading ADDRESSID.
            addressId = 0;
            items.get(0).isSelect = true;
        }


    }

    /**
     * Marks rows equal to item as selected and clears the rest, then rebinds so that convert, the
     * only place payment is set, copies the new choice into payment.
     */
    public void onSingleSelect(PayItem item) {
        for (PayItem model : mAdapter.getData()) {
            model.isSelect = model.equals(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.cute, R.id.back, R.id.sure_btn})
    public void onClick(View view) {
        int ir = view.getId();
        if (ir == R.id.back || ir == R.id.cute) {
            finish();
        } else if (ir == R.id.sure_btn) {
            // The dialog stays up during the network call; orderinfo and chapayResultFail hide it.
            showLoading();
            if (orderid != null && !orderid.equals(""))
                orderinfo(orderid, payment);
            else
                getPresenter().ordercommit(mch_list, payment, addressId, use_integral);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_select_pay;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and shown only when not already visible, so
        // repeated taps do not stack dialogs.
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
    public void alipayResult(String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and its result
        // map is handled on the main thread.
        final PayTask alipay = new PayTask(this);
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {

                Map<String, String> result = alipay.payV2(data, true);
                // Only onNext is emitted, never onComplete; an exception thrown by payV2 reaches
                // onError instead.
                emitter.onNext(result);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("alipayResult", "onSubscribe: " + d);

                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        Log.d("alipayResult", "onNext: " + result);
                        // Only resultStatus 9000 counts as success; any other status is just
                        // logged and the screen stays open.
                        if (Objects.equals(result.get("resultStatus"), "9000")) {
                            //支付成功
                            ToastUtils.showToast("支付成功");
                            Bundle v = new Bundle();
                            v.putInt("INTENT_KEY1", 2);
                            if ("SUBMIT".equals(come)) {
                                WtoolBarFragmentActivity.createFragment(getApplicationContext(), OrderFragment.class, v);
                            } else if ("COUPON".equals(come)) {
                                Event.PayEvent event = new Event.PayEvent();
                                EventBus.getDefault().post(event);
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
    public void wxpayResult(PayReq data) {

        // The prepared PayReq goes through the shared API instance held in AppUtils, and this
        // screen stays open.
        AppUtils.api.sendReq(data);
    }

    @Override
    public void chapayResult(String data) {
        ToastUtils.showToast(data);
    }


    /**
     * The null check comes first because comparing a null Integer with an int literal unboxes it
     * and throws. Codes other than 4, 3, 0 and 8 only hide the loading dialog.
     */
    @Override
    public void orderinfo(String order_id, Integer payment) {
        hideLoading();
        if (payment == null) {
            // no method has been chosen yet
        } else if (payment == 4) {
            getPresenter().alipay(order_id);
        } else if (payment == 3) {
            getPresenter().chapay(order_id);
        } else if (payment == 0) {
            getPresenter().wxpay(order_id);
        } else if (payment == 8) {
            // The flag in AppUtils and the status in the mini program path both carry 9.
            AppUtils.WX_PAY = 9;
            WXPay(order_id, "9");
        }
    }

    private void WXPay(String order_id, String status) {

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始 id（查看是哪个小程序）
        // The query string carries the member's access token, the order id, the status and s=app.
        req.path = "/pages/perin/ileng?access_token=" + AppUtils.getMember().access_token + "&orderID=" + order_id + "&status=" + status + "&s=app";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");        //生成api
        api.sendReq(req); //发起请求，拉小程序

        // The screen closes at once, without waiting for the mini program to return.
        finish();
    }

    @Override
    public void gotoOrderList() {
        Bundle v = new Bundle();
        v.putInt("INTENT_KEY1", 2);
        WtoolBarFragmentActivity.createFragment(getApplicationContext(), OrderFragment.class, v);
        finish();
    }


    /**
     * Unlike chapayResult, the failure path also hides the loading dialog.
     */
    @Override
    public void chapayResultFail(String data) {
        hideLoading();
        ToastUtils.showToast(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.PayEvent event) {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
