/*
 * Shows one merchant's detail. It reads the shop passed in as JSON under "INTENT_KEY1", asks
 * BusinessDetailPresenter for that shop's info, and fills the logo, name, address and phone views
 * when setBusniessDetail is called back. The loaded LBBusinessDetail is kept in a field. The click
 * handlers reuse it to open map navigation, the phone dialer or the pay screen.
 */
package uni.UNI8AB9E0E.fragment.business_detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.mapgoNav.MapGoNavActivity;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBBusinessDetail;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.mch_coupon.MchCouponFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.ToolbarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.listview.WidthEqualsHeightImageView;

public class BusinessDetailFragment extends BaseFragment<BusinessDetailPresenter> implements BusinessDetailView {
    @BindView(R.id.busimg)
    WidthEqualsHeightImageView busimg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.tel)
    TextView tel;
    /**
     * Set only by setBusniessDetail; it stays null until the shop-info request succeeds.
     */
    LBBusinessDetail lbBusinessDetail;

    public int getViewId() {
        return R.layout.business_detail;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // The argument is the JSON of an LBBusShop, as BusinessListFragment writes it on item
        // click; only its id is used here.
        String item = getArguments().getString("INTENT_KEY1");
        LBBusShop lbBusShop = FastjsonUtils.toObject(item, LBBusShop.class);
        getPresenter().getShopInfo(lbBusShop.getId());
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public BusinessDetailPresenter createPresenter() {
        return new BusinessDetailPresenter(new BusinessDetailModel(), this);
    }


    /**
     * Butter Knife wires these four ids to this method through BusinessDetailFragment_ViewBinding,
     * with debounced listeners.
     */
    @OnClick({R.id.back, R.id.dizhi, R.id.contel, R.id.fukuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dizhi:
                Bundle bundle = new Bundle();
                // The whole detail is serialized back to JSON under the same key name, so
                // MapGoNavActivity can rebuild it.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(lbBusinessDetail));
                goIntent(MapGoNavActivity.class, bundle);
                break;
            case R.id.contel:
                // Without a loaded detail there is no number to dial, so the tap is ignored.
                if (lbBusinessDetail == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + lbBusinessDetail.tel);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.fukuan:
                // Paying needs a logged-in user. Otherwise the login screen opens and the pay
                // screen is not shown.
                if (AppUtils.isLogin()) {
                    Bundle pay = new Bundle();
                    pay.putString("INTENT_KEY1", FastjsonUtils.toString(lbBusinessDetail));
                    // The merchant id is also passed on its own as a string, alongside the full
                    // JSON.
                    pay.putString("INTENT_KEY2", String.valueOf(lbBusinessDetail.id));
                    WtoolBarFragmentActivity.createFragment(requireContext(), MchCouponFragment.class, pay);
                } else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
        }
    }

    @Override
    public void setBusniessDetail(LBBusinessDetail lbBusinessDetail) {
        // Stored for the click handlers. This runs on the main thread because the model observes
        // on AndroidSchedulers.mainThread().
        this.lbBusinessDetail = lbBusinessDetail;
        AppUtils.loadImage(lbBusinessDetail.logo, busimg);
        name.setText(lbBusinessDetail.name);
        context.setText(lbBusinessDetail.address);
        tel.setText(lbBusinessDetail.tel);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
