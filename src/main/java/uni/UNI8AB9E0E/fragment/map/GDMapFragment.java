package uni.UNI8AB9E0E.fragment.map;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * Picks a point on the map: the point under the pin at the map's centre (drag the map or tap a
 * place), with the address the user names. 确定 makes it the app's location (AppUtils.LNG/LAT; ding
 * keeps later device fixes from replacing it), tells the nearby lists (Event.LatlngEvent), hands the
 * address to the publish form (FaBuFirstFragment's handler, message 2) and closes.
 */
public class GDMapFragment extends BaseFragment {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.et_address)
    EditText et_address;

    private AMap mMap;
    /**
     * The map's centre once it settled; it starts at the last known location.
     */
    private LatLng mPoint;

    @Override
    public int getViewId() {
        return R.layout.fragment_gd_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        if (AppUtils.LAT != 0 || AppUtils.LNG != 0) {
            mPoint = new LatLng(AppUtils.LAT, AppUtils.LNG);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPoint, 15));
        }
        mMap.setOnMapClickListener(latLng -> mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng)));
        mMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mPoint = cameraPosition.target;
            }
        });
    }

    @Override
    public void initData() {
        if (GDLocationUtil.getAddress() != null) {
            et_address.setText(GDLocationUtil.getAddress());
        }
    }

    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.sure) {
            if (mPoint == null) {
                ToastUtils.showToast("请在地图上选择位置");
                return;
            }
            AppUtils.LAT = mPoint.latitude;
            AppUtils.LNG = mPoint.longitude;
            AppUtils.ding = true;
            Event.LatlngEvent event = new Event.LatlngEvent();
            event.latLng = mPoint;
            EventBus.getDefault().post(event);
            Message message = Message.obtain();
            message.what = 2;
            message.obj = et_address.getText().toString().trim();
            FaBuFirstFragment.getHandler().sendMessage(message);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
