/*
 * Shows an activity's sign-up summary and submits the application. initData reads the activity id
 * from the arguments and asks the presenter for details. setActivityDetails fills the views and
 * records joinType, which postApplySuccess later reads to work out the amount due. Submit either
 * opens real-name verification or posts the application. A reply with isPay 1 opens the
 * started-orders list after a delay; any other reply opens the payment screen with the computed
 * price.
 */
package uni.UNI8AB9E0E.fragment.make_play_order;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_play_pay.SelectPlayPayActivity;
import uni.UNI8AB9E0E.bean.ActivityDetailsBean;
import uni.UNI8AB9E0E.bean.PostApplySuccessBean;
import uni.UNI8AB9E0E.fragment.real_name.RealNameFragment;
import uni.UNI8AB9E0E.fragment.start_list.StartOrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class MakePlayOrderFragment extends BaseFragment<MakePlayOrderPresenter> implements MakePlayOrderView {


    @BindView(R.id.play_title)
    TextView play_title;
    @BindView(R.id.play_time)
    TextView play_time;
    @BindView(R.id.play_price)
    TextView play_price;
    @BindView(R.id.join_type)
    TextView join_type;
    @BindView(R.id.join_price)
    TextView join_price;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Amount due, computed from the apply reply and passed on as the payment price.
     */
    double num_next;
    int isPay;
    /**
     * Activity id read in initData and reused by submit as posts_id.
     */
    String id;


    @Override
    public int getViewId() {
        return R.layout.fragment_make_play_order;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

    }

    @Override
    public void initData() {
        // The arguments must hold ActivityDetailsId.
        id = getArguments().getString("ActivityDetailsId");
        getPresenter().getActivityDetails(id);

    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.submit:
                // Members whose is_real is "0" go to real-name verification and nothing is posted.
                if (AppUtils.getMember().is_real.equals("0")){
                    WtoolBarFragmentActivity.createFragment(getActivity(), RealNameFragment.class);
                }else {
                    getPresenter().postApply(id);
                }

                break;

        }
    }


    @Override
    public MakePlayOrderPresenter createPresenter() {
        return new MakePlayOrderPresenter(new MakePlayOrderModel(), this);
    }

    /**
     * 1 for split-the-bill, 0 otherwise; only setActivityDetails sets it, so it stays 0 if the
     * details never loaded.
     */
    int joinType;
    @Override

    public void postApplySuccess(PostApplySuccessBean postApplySuccessBean) {
        // Example: enrollFei 10.5 and taskFei 20 give 10.5 for joinType 0 and 30.5 for joinType 1.
        if (joinType==0){
            num_next = postApplySuccessBean.getEnrollFei();
        }else {
            num_next = add(postApplySuccessBean.getEnrollFei(),postApplySuccessBean.getTaskFei());
        }
        isPay = postApplySuccessBean.getIsPay();

        if (isPay==1){
            ToastUtils.showToast("报名成功！");
            // Taken before the delay, so the worker thread uses this context rather than the
            // fragment.
            final Context context = requireContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);

                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    Bundle bundle = new Bundle();

                    bundle.putInt("StartList",0);
                    WtoolBarFragmentActivity.createFragment(context,
                            StartOrderFragment.class, bundle);

                }
            }).start();

        }else {
            // Payment is needed: the order id and num_next as a string, such as "30.5", go to
            // SelectPlayPayActivity with fixed flag values.
            Bundle bundle = new Bundle();
            bundle.putString("ORDERID",postApplySuccessBean.getOrderId());
            bundle.putString("price",String.valueOf(num_next));
            bundle.putInt("JoinTypesOf",0);
            bundle.putInt("Pay",2);
            bundle.putInt("IsWXPay",3);
            goIntent(SelectPlayPayActivity.class,bundle);

        }



    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Adds via BigDecimal built from the decimal strings, so 0.1 + 0.2 gives 0.3 instead of the
     * plain double result 0.30000000000000004.
     */
    public double add(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();

    }

    @Override
    public void setActivityDetails(ActivityDetailsBean activityDetailsBean) {
        tv_address.setText(activityDetailsBean.getAddress());
        ImgLoader.display(getActivity(),activityDetailsBean.getImage(),image);
        play_title.setText(activityDetailsBean.getTitle());
        play_time.setText("活动时间："+activityDetailsBean.getTask_start_time());
        join_price.setText(String.valueOf(activityDetailsBean.getEnroll_fei()));
        // pay_type "1" is split-the-bill: a per-person price of 50 plus an enrollment fee of 10
        // shows 60.0; otherwise the price shows 0 and the total is the fee alone.
        if (activityDetailsBean.getPay_type().equals("1")){
            joinType=1;
            play_price.setText(String.valueOf(activityDetailsBean.getApiece_price()));
            join_type.setText("AA制");
            Log.e("MakePlayOrderFragment", "setActivityDetails: "+activityDetailsBean.getEnroll_fei()+"===="+activityDetailsBean.getApiece_price() );
            sum_price.setText(String.valueOf(add(activityDetailsBean.getApiece_price(),activityDetailsBean.getEnroll_fei())));
        }else {
            joinType=0;
            play_price.setText("0");
            join_type.setText("发起者承担");
            sum_price.setText(String.valueOf(activityDetailsBean.getEnroll_fei()));

        }
        // is_cancel "1" forbids cancelling, "2" allows it until 12 hours before the start, and any
        // other value allows it at any time.
        if (activityDetailsBean.getIs_cancel().equals("1")){
            cancel.setText("不允许取消");
        }else if (activityDetailsBean.getIs_cancel().equals("2")){
            cancel.setText("活动开始前12小时可取消");
        }else {
            cancel.setText("可随时取消");
        }
    }
}
