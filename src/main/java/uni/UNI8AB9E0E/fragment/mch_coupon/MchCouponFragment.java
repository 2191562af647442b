/*
 * Lets the user enter an amount and a note for a merchant coupon, turns them into a one-item
 * order, and opens the payment screen with it. initData reads the merchant detail and merchant id
 * from the arguments and fills the header views. The submit click sends the amount to the
 * presenter, and the reply comes back through setCoupon, which builds the order list and asks the
 * presenter to submit it. orderinfo then writes the amount and note onto the returned lists and
 * starts SelectPayActivity. couponPrice is set before the first request and read in both
 * callbacks, and a PayEvent closes the screen.
 */
package uni.UNI8AB9E0E.fragment.mch_coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_pay.SelectPayActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBMchDetail;
import uni.UNI8AB9E0E.bean.LBMchGood;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.SpecificationValue;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class MchCouponFragment extends BaseFragment<MchCouponPresenter> implements MchCouponView {

    /**
     * Order list built by setCoupon and sent to submitOrder; a new list replaces it on every call.
     */
    List<LBMchList> lBMchGoodlist;
    List<LBPayType> lbPayTypes;
    /**
     * Merchant id as text from the arguments; setCoupon parses it with Integer.valueOf, so it must
     * hold a whole number.
     */
    String mchid;
    /**
     * Amount text captured when submit is pressed; both later callbacks read it instead of the
     * live field.
     */
    String couponPrice;

    @BindView(R.id.photo)
    ImageView imageView;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.price)
    EditText priceview;

    @BindView(R.id.content)
    EditText content;

    /**
     * Merchant detail parsed from the arguments; only its logo, name and address are used here.
     */
    LBMchDetail detail;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        priceview.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        content.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        // INTENT_KEY1 carries the merchant detail as JSON and INTENT_KEY2 the merchant id; the
        // fragment must be created with both arguments.
        String json = getArguments().getString("INTENT_KEY1");
        mchid = getArguments().getString("INTENT_KEY2");
        detail = FastjsonUtils.toObject(json, LBMchDetail.class);
        AppUtils.loadImage(detail.logo, imageView);
        name.setText(detail.name);
        address.setText(detail.address);
    }

    @Override
    public MchCouponPresenter createPresenter() {
        return new MchCouponPresenter(new MchCouponModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_mch_coupon;
    }

    @OnClick({R.id.back, R.id.con, R.id.submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the con view hides the keyboard and takes focus from both inputs.
            case R.id.con:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                priceview.clearFocus();
                content.clearFocus();
                break;
            // Only an empty field is rejected, so a blank amount shows the toast and sends
            // nothing. Typing "50" stores "50" in couponPrice and sends price=50.
            case R.id.submit_order:
                String price = priceview.getText().toString();
                if (!price.equals("")) {
                    couponPrice = price;
                    getPresenter().getCoupon(price);
                } else {
                    ToastUtils.showToast("请输入金额");
                }
                break;
        }
    }

    /**
     * Called with the goods id from the coupon lookup. The pay types passed in are not used here;
     * the order step fetches its own list.
     */
    @Override
    public void setCoupon(String goodsId, List<LBPayType> lbPayTypes) {
        // Build a single-item order for the coupon goods at the entered price
        LBMchList mchList = new LBMchList();
        LBMchGood mchGood = new LBMchGood();
        mchGood.goods_id = Integer.valueOf(goodsId);
        mchGood.num = 1;
        // The price is the value sent to getCoupon, so edits made while the request runs are
        // ignored.
        mchGood.price = Double.valueOf(couponPrice);
        // The coupon good gets one fixed specification, with attr_id 1 and attr_name "1".
        SpecificationValue spot = new SpecificationValue();
        spot.attr_id = 1;
        spot.attr_name = "1";
        List<SpecificationValue> specificationValues = new ArrayList<>();
        specificationValues.add(spot);
        mchGood.attr = specificationValues;
        List<LBMchGood> lbMchGoods = new ArrayList<>();
        lbMchGoods.add(mchGood);
        mchList.goods_list = lbMchGoods;
        mchList.mch_id = Integer.valueOf(mchid);
        lBMchGoodlist = new ArrayList<>();
        lBMchGoodlist.add(mchList);
        // An address id of 0 makes the presenter leave address_id out of the request.
        getPresenter().submitOrder(0, lBMchGoodlist);
    }

    /**
     * The order lists from the server get their total and level prices replaced by the entered
     * amount; shop lists, display flags and coupons are cleared, and plugin_type is set to 6. The
     * note text is also written onto each list, and the address argument is not used.
     */
    @Override
    public void orderinfo(List<LBMchList> lbMchLists, List<LBPayType> lbPayTypes, LBAddress address) {
        Bundle bundle = new Bundle();
        for (LBMchList lbMchList : lbMchLists) {
            lbMchList.total_price = Double.valueOf(couponPrice);
            lbMchList.level_price = Double.valueOf(couponPrice);
            lbMchList.shop_list = new ArrayList<>();
            lbMchList.show = 0;
            lbMchList.show_length = 0;
            lbMchList.offline = "0";
            lbMchList.coupon_list = "";
            lbMchList.plugin_type = 6;
            lbMchList.content = content.getText().toString();
        }
        // SelectPayActivity receives the pay types under INTENT_KEY1, the mode "COUPON" under
        // INTENT_KEY2 and the order lists under MCH_LIST.
        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(lbPayTypes));
        bundle.putString("INTENT_KEY2", "COUPON");
        bundle.putString("MCH_LIST", FastjsonUtils.toString(lbMchLists));
        goIntent(SelectPayActivity.class, bundle);
    }


    /**
     * Runs on the main thread; any PayEvent closes this screen once payment is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.PayEvent event) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
