/*
 * Lets the user create a new delivery address or edit an existing one. If the arguments carry
 * "INTENT_KEY1", the fragment reads it as an LBAddress, asks the presenter for the full detail and
 * keeps a loading dialog up until addressDetail fills the form and stores the detail and its
 * district. The region comes back from SelectAreaActivity as an EventBus SelectAreaEvent, which
 * replaces district. Saving checks the fields locally, then calls updateAddress once a detail has
 * loaded, or saveAddress otherwise. On success the presenter calls saveUpdateSuccess, which posts
 * a reload event and closes the screen.
 */
package uni.UNI8AB9E0E.fragment.address_edit;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_area.SelectAreaActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBAddressArea;
import uni.UNI8AB9E0E.bean.LBAddressDetail;
import uni.UNI8AB9E0E.bean.LBAddressDistrict;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class AddressEditFragment extends BaseFragment<AddressEditPresenter> implements AddressEditView{

    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.titlename)
    TextView titlename;
    /**
     * Region currently chosen, set either from the loaded detail or from the picker; it stays null
     * until one of those runs, and save stops with a toast while it is null.
     */
    LBAddressDistrict district;

    LoadingDialog loadingDialog;
    /**
     * Non-null only after addressDetail has run; its presence decides both whether save updates or
     * creates and whether the area picker is handed the current district.
     */
    LBAddressDetail mlBAddressDetail;
    /**
     * Taken from the argument and used only to request the detail; the update call uses
     * mlBAddressDetail.address_id instead.
     */
    Integer address_id;
    @Override
    public int getViewId() {
        return R.layout.fragment_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        setSupportEventBus();
        loadingDialog = new LoadingDialog(getActivity());
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(),true);
        loadingDialog.setLoadingText("加载中...");
        // The presence of this key alone selects edit mode; its value is a JSON LBAddress whose id
        // drives the detail request.
        if(getArguments()!=null && getArguments().containsKey("INTENT_KEY1")){
            titlename.setText("编辑地址");
            LBAddress address = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY1"), LBAddress.class);
            address_id = address.id;
            getPresenter().getAddressDetail(address_id);
            // The dialog is closed only in addressDetail.
            loadingDialog.show();
        }else {
            titlename.setText("新增地址");
        }
    }

    @OnClick({R.id.area,R.id.back,R.id.save_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.save_btn:
                String address = mAddress.getText().toString();
                String name = this.name.getText().toString();
                String phone = mPhone.getText().toString();
                // Checks run in this order and the first failure shows one toast and returns, so
                // the user sees one message at a time; the phone is checked for emptiness before
                // its format.
                if(address.length()==0){
                    ToastUtils.showToast("地址不能为空");
                    return;
                }
                if(name.length()==0){
                    ToastUtils.showToast("收货人不能为空");
                    return;
                }
                if(phone.length()==0){
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                if(!AppUtils.isValidateMobile(phone)){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                // The region is checked last, after all text fields have passed.
                if(district==null){
                    ToastUtils.showToast("请选择地区");
                    return;
                }
                if(mlBAddressDetail!=null){//修改
                    // A new pick from SelectAreaActivity has no town level.
                    LBAddressArea town = district.town != null ? district.town : new LBAddressArea();
                    // Edits also send the town level; when town is the empty LBAddressArea,
                    // town.id and town.name are whatever that object holds by default.
                    getPresenter().updateAddress(mlBAddressDetail.address_id,name,phone,
                            district.province.id,district.city.id,district.district.id,town.id,
                            district.province.name,district.city.name,district.district.name,town.name,address);
                }else {
                    // New addresses are sent with three region levels and no town.
                    getPresenter().saveAddress(name,phone,
                            district.province.id,district.city.id,district.district.id,
                            district.province.name,district.city.name,district.district.name,address);
                }
                break;
            case R.id.area:
                // When editing, the current district, which may already hold a later pick, is
                // passed as JSON under "INTENT_KEY1" so the picker has it; a new address opens the
                // picker with no arguments.
                if(mlBAddressDetail!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_KEY1", FastjsonUtils.toString(district));
                    goIntent(SelectAreaActivity.class,bundle);
                }else {
                    goIntent(SelectAreaActivity.class);
                }
                break;
        }
    }

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter(new AddressEditModel(),this);
    }

    /**
     * Delivered on the main thread, so the handler can write to mArea directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAreaEvent selectArea1Event) {
        setSelectAreaList(selectArea1Event.LBAreaList);
    }

    /**
     * Left empty; the screen drives loadingDialog itself in initData and addressDetail.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveUpdateSuccess() {
        // Lets any ReloadAddressEvent subscriber refresh its address data before this screen
        // closes.
        EventBus.getDefault().post(new Event.ReloadAddressEvent());
        ToastUtils.showToast("修改成功");
        // The screen closes 1000 ms after the toast is shown rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    @Override
    public void addressDetail(LBAddressDetail mlBAddressDetail) {
        // Stored first, which switches both the save button and the area click into edit mode.
        this.mlBAddressDetail = mlBAddressDetail;
        mAddress.setText(mlBAddressDetail.detail);
        this.name.setText(this.mlBAddressDetail.name);
        this.mPhone.setText(this.mlBAddressDetail.mobile);
        // Shows four levels joined by "-", for example province-city-district-town, whereas a
        // fresh pick shows only three.
        this.mArea.setText(this.mlBAddressDetail.district.province.name
                        +"-"+
                this.mlBAddressDetail.district.city.name
                +"-"+
                this.mlBAddressDetail.district.district.name
                +"-"+
                this.mlBAddressDetail.district.town.name);
        // The loaded district keeps its town, which the update call then sends.
        this.district = this.mlBAddressDetail.district;
        loadingDialog.close();
    }

    public void setSelectAreaList(LBAddressDistrict district) {
        this.district = district;
        Log.e("AddressEditFragment", "setSelectAreaList: "+district.province.name);
        // Only province, city and district are shown, matching a pick that carries no town.
        mArea.setText(district.province.name+"-"+district.city.name+"-"+district.district.name);
    }
}
