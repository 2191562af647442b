package uni.UNI8AB9E0E.activity.mapgoNav;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBBusinessDetail;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * 地图导航
 */
public class MapGoNavActivity extends BaseActivity {
    @BindView(R.id.baidumap)
    Button baidumap;
    @BindView(R.id.gaodemap)
    Button gaodemap;
    /**
     * Set in initData from the INTENT_KEY1 JSON. Both map branches read address, latitude and
     * longitude from it, so initData must have run before any map button is clicked.
     */
    LBBusinessDetail detail;
    /**
     * The destination text is URI-encoded and appended to this prefix.
     */
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?query=";
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);

    }

    @Override
    public void initData() {
        // No null check on the extras, so the launching intent must carry a bundle holding
        // INTENT_KEY1.
        Bundle bundle = getIntent().getExtras();
        String status = bundle.getString("INTENT_KEY1");
        detail = FastjsonUtils.toObject(status, LBBusinessDetail.class);
        boolean ishasgaode = isAvilible(this, GAODE_PACKAGENAME);
        if (!ishasgaode) {
            gaodemap.setVisibility(View.GONE);
        }
        boolean ishasbaidu = isAvilible(this, BAIDU_PACKAGENAME);
        if (!ishasbaidu) {
            baidumap.setVisibility(View.GONE);
        }
        // With both buttons hidden there is nothing left to choose, so the screen closes right
        // after the toast.
        if (!ishasgaode && !ishasbaidu) {
            ToastUtils.showToast("请安转百度地图或高德地图");
            finish();
        }

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_map_go_nav;
    }

    @OnClick({R.id.baidumap, R.id.gaodemap, R.id.back, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.baidumap:
                goNaviByBaiDuMap(detail.address);
                break;
            case R.id.gaodemap:
                // Concatenating with an empty string turns each coordinate into its Java string
                // form before it is placed in the URI.
                goNaviByGaoDeMap("" + detail.latitude, "" + detail.longitude);
                break;
        }
    }

    /**
     * 高德地图导航
     *
     * @param latitude  终点纬度
     * @param longitude 终点经度
     */
    private void goNaviByGaoDeMap(String latitude, String longitude) {
        // Install state is checked again at click time; if the package is not found, the else
        // branch shows a toast and opens the store listing instead.
        if (isAvilible(this, GAODE_PACKAGENAME)) {
            Intent intent = new Intent();
            // Latitude and longitude are inserted as lat and lon query values without encoding;
            // every other query value is fixed text.
            String navi = "androidamap://navi?sourceApplication=" + "Test" + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2";
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri uri = Uri.parse(navi);
            intent.setData(uri);
            // setPackage restricts the VIEW intent to GAODE_PACKAGENAME, so only that app can
            // receive it.
            intent.setPackage(GAODE_PACKAGENAME);
            startActivity(intent);
            // Finishing after launch removes this chooser from the back stack, so returning from
            // the map app lands on the screen before it.
            finish();
        } else {
            Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + GAODE_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 百度地图导航
     *
     * @param address 地址信息
     */
    private void goNaviByBaiDuMap(String address) {
        if (isAvilible(this, BAIDU_PACKAGENAME)) {
            Intent intent = new Intent();
            // Uri.encode percent-escapes the address, so spaces, ampersands and non-ASCII text
            // stay inside the query value; for example "A & B" becomes "A%20%26%20B".
            intent.setData(Uri.parse(BAIDU_MAP_NAVI_URI + Uri.encode(address)));
            startActivity(intent); //启动调用
            finish();
        } else {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + BAIDU_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 判断手机是否安装百度/高德地图
     *
     * @param context     上下文
     * @param packageName 程序包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        // If the package manager returns a null list, pName stays empty and the method returns
        // false instead of throwing.
        List<String> pName = new ArrayList<>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        // contains compares with equals, so a package only matches on an exact, case-sensitive
        // name.
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
