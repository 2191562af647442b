/*
 * Collects the gender, birthday and area in a registration flow and hands them to
 * RegisterNameFragment, together with the phone and verification code taken from the fragment
 * arguments. initData reads those arguments and sizes the two gender images to fit the screen.
 * onClick toggles the gender images, opens area selection or a date picker, and checks every input
 * when next is tapped. The chosen area comes back as an event that onSubscribeEvent passes to
 * setSelectAreaList, which keeps the province, city and district ids that next then sends on as
 * strings.
 */
package uni.UNI8AB9E0E.fragment.register;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_area.SelectAreaActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddressDistrict;
import uni.UNI8AB9E0E.kit.MyDatePickerDialogFragment;
import uni.UNI8AB9E0E.kit.ScreenUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class RegisterSexFragment extends BaseFragment {
    @BindView(R.id.register_bog)
    ImageView register_bog;
    @BindView(R.id.register_girl)
    ImageView register_girl;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.ll_boy)
    LinearLayout ll_boy;
    @BindView(R.id.ll_girl)
    LinearLayout ll_girl;
    /**
     * sex stays null until a gender image is tapped, and next will not continue while it is empty.
     */
    String sex,phone,ver_code;
    /**
     * All three ids stay at their default 0 until setSelectAreaList runs, and next treats a
     * city_id of 0 as no area chosen.
     */
    int city_id,province_id,area_id;
    LoadingDialog loadingDialog;
    /**
     * birth holds the date as year-month-day without zero padding, for example 1995-3-7, and is
     * the value next sends; the birthday TextView only displays it.
     */
    String birth;
    int img_width=0;int padding_num=0;
    @Override
    public int getViewId() {
        return R.layout.fragment_register_sex;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        setSupportEventBus();
        loadingDialog=new LoadingDialog(getActivity());
        //状态栏透明
        StatusBarUtils.setTranslucentStatus(getActivity ());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(),true);
        loadingDialog.setLoadingText("加载中...");
         // getArguments must be non-null here; a missing key leaves phone or ver_code null, and
         // that null is passed on unchanged.
         phone=getArguments().getString("RegisterPhone");
         ver_code=getArguments().getString("RegisterVerCode");
         //根据屏幕大小，自适应 图片大小，padding间距
        img_width= ScreenUtils.getScreenWidth()/75*24;
        // Continuing the 1080 example, (1080-22)/2 is 529, minus 336 gives 193, and 193/26 gives
        // 7, so each layout below gets 56 pixels of padding on its outer side.
        padding_num=(((ScreenUtils.getScreenWidth()-22)/2-img_width))/26;
        // One params object serves both images, so the two stay the same size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_width, img_width);
        register_bog.setLayoutParams(params);
        register_girl.setLayoutParams(params);
        ll_boy.setPadding(padding_num*8,0,0,0);
        ll_girl.setPadding(0,0,padding_num*8,0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAreaEvent selectAreaEvent) {
       setSelectAreaList(selectAreaEvent.LBAreaList);
        }
    @Override
    public RegisterNamePresenter createPresenter() {
        return null;
    }
    @OnClick({R.id.back,R.id.register_bog,R.id.register_girl,R.id.next,R.id.city,R.id.birthday})
    public void onClick(View view){
        switch (view.getId()){
            // Selecting one gender resets the other image to its unselected picture, so only one
            // image shows as selected at a time.
            case R.id.register_bog:
                register_bog.setImageResource(R.mipmap.bg_boy_select);
                register_girl.setImageResource(R.mipmap.bg_girl);
                sex="男";
                Log.e("RegisterSexFragment", "onDateChoose: "+sex );
                break;
            case R.id.register_girl:
                register_girl.setImageResource(R.mipmap.bg_girl_select);
                register_bog.setImageResource(R.mipmap.bg_boy);
                sex="女";
                Log.e("RegisterSexFragment", "onDateChoose: "+sex );
                break;
            case R.id.city:
                goIntent(SelectAreaActivity.class);
                break;
            case R.id.birthday:

                MyDatePickerDialogFragment myDatePickerDialogFragment=new MyDatePickerDialogFragment();
                myDatePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        birthday.setText(year+"年"+month+"月"+day+"日");
                        birth=year+"-"+month+"-"+day;
                        Log.e("RegisterSexFragment", "onDateChoose: "+birth );
                    }
                });
                myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "tag");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Checks run in order: gender, birthday, then area. Each failure shows a toast and
                // returns before any Bundle is built.
                if (XEmptyUtils.isEmpty(sex)) {
                    Toast.makeText(getActivity(), "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (XEmptyUtils.isEmpty(birth)) {
                    Toast.makeText(getActivity(), "请选择您的生日", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (city_id==0){
                    Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                //跳转进入下一个界面
                Bundle bundle = new Bundle();
                bundle.putString("RegisterPhone",phone);
                bundle.putString("RegisterVerCode", ver_code);
                bundle.putString("RegisterSex", sex);
                bundle.putString("RegisterBirthday", birth);
                // The numeric ids are sent as decimal strings, so a province id of 31 becomes
                // "31".
                bundle.putString("RegisterProvince",String.valueOf(province_id) );
                bundle.putString("RegisterCity",String.valueOf(city_id) );
                bundle.putString("AreaId", String.valueOf(area_id));
                WtoolBarFragmentActivity.createFragment(getActivity(), RegisterNameFragment.class,bundle);
                break;
        }
    }

    /**
     * Shows the province, city and district names joined by dashes and records their three ids; it
     * reads all three nested objects, so the event must carry each of them.
     */
    public void setSelectAreaList(LBAddressDistrict lbAddressDistrict) {
        city.setText(lbAddressDistrict.province.name+"-"+lbAddressDistrict.city.name+"-"+lbAddressDistrict.district.name);
        province_id=lbAddressDistrict.province.id;
        city_id=lbAddressDistrict.city.id;
        area_id=lbAddressDistrict.district.id;
        Log.e("RegisterSexFragment", "setSelectAreaList: "+province_id+"city"+city_id );

    }
}
