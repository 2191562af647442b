/*
 * Hosts an H5 page in a JS-bridge WebView and serves its native requests. The page sends JSON
 * messages with a "type" field, and the bridge handler dispatches on that type to image pickers,
 * the QR scanner, confirm dialogs, presenter calls or new screens. Results go back to the page
 * later through nativeCallJs("nativeBack", ...). The typename field is the shared state that ties
 * a request to its reply: it is set when a request starts and echoed as "type" when an area pick,
 * image upload or scan result arrives. initView prepares the picker, initData configures the
 * WebView and registers the handler, and presenter callbacks finish the server-side flows.
 */
package uni.UNI8AB9E0E.fragment.web1;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.zxing.client.android.CaptureActivity;
import com.lcw.library.imagepicker.ImagePicker;
import com.weioule.explainpermissionsutil.Callback;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_area.SelectAreaActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.LBAddressDistrict;
import uni.UNI8AB9E0E.bean.LBMobileRecharge;
import uni.UNI8AB9E0E.bean.LBShopAplyInfo;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.bean.WebIdBean;
import uni.UNI8AB9E0E.fragment.activity_details.ActivityDetailsFragment;
import uni.UNI8AB9E0E.fragment.address.AddressFragment;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.review_details.ReviewDetailsFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.interfa.ImageResultCallback;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.CopyLinkTextHelper;
import uni.UNI8AB9E0E.kit.CustomWebViewNew;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.GlideLoader;
import uni.UNI8AB9E0E.kit.MyBWebViewClient;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.MyImagePickerActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;
import uni.UNI8AB9E0E.ui.dialog.CommonSingleDialog;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;
import uni.UNI8AB9E0E.video_util.MediaUtil;

/**
 * The presenter is built in createPresenter and reports back through the Web1View methods
 * implemented further down, such as upImgSuccess, deleteUserSuccess, alipayResult and
 * shopInsertSuccess.
 */
public class Web1Fragment extends BaseFragment<Web1Presenter> implements Web1View {
    /**
     * ButterKnife binds this view from the layout. It is not set before initData runs, so every
     * WebView setting below depends on the binding having happened first.
     */
    @BindView(R.id.webView)
    BridgeWebView bridgeWebView;
    @BindView(R.id.con)
    ConstraintLayout constraintLayout;//表示所有内容
    /**
     * Created in initData and used for every reply sent to the page, so any callback that calls
     * nativeCallJs must not run before initData has finished.
     */
    CustomWebViewNew customWebViewNew;
    /**
     * Request code for MyImagePickerActivity. The scanner uses the literal codes 2 (order check)
     * and 3 (appointment check), and onActivityResult tells the three flows apart by these values.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    /**
     * One field is reused by every confirm dialog. Each case overwrites it, and the listeners read
     * the field rather than a local, so they always act on the most recently created dialog.
     */
    private CommonDialog dialog;//提示Dialog
    private CommonSingleDialog singleDialog;//二维码
    private ArrayList<String> mImagePaths;//选择图片
    /**
     * Built lazily on the first showLoading call and then reused, so its "上传中" text is fixed for
     * the life of the fragment.
     */
    private Dialog mLoading;
    /**
     * Type of the H5 request that is still waiting for a reply. Only cases that answer later set
     * it, and each reply built in onActivityResult, onSubscribeEvent, setImageView and
     * upImgSuccess copies it into "type". A newer request overwrites it before an older one has
     * been answered.
     */
    String typename;
    /**
     * Built once in initView and started only by the product-photo case, so the picker settings
     * made there apply to that flow.
     */
    Intent intent;
    /**
     * Label resource ids passed to the map choice dialog. The array starts empty, and the
     * NavigationGo case replaces it with the labels of the installed apps before chooseMap reads
     * it.
     */
    private Integer[] in_map = {
            //导航
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // The picker singleton is configured for one item, with camera, image and video entries.
        // The value of mImagePaths at this moment is passed as the preselected paths.
        ImagePicker.getInstance()
                .setTitle("标题")
                .showCamera(true)
                .showImage(true)
                .showVideo(true)
                .setMaxCount(1)
                .setSingleType(true)
                .setImagePaths(mImagePaths)
                .setImageLoader(new GlideLoader());
        // Only the target activity is set here. The picker reads its options from the singleton
        // configured above, not from intent extras.
        intent = new Intent(getActivity(), MyImagePickerActivity.class);
    }


    @Override
    public void initData() {
        // Registration lets onSubscribeEvent receive SelectAreaEvent after SelectAreaActivity
        // posts a chosen area.
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        bridgeWebView.getSettings().setAllowFileAccess(true);
        bridgeWebView.getSettings().setAppCacheEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setGeolocationEnabled(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setLoadsImagesAutomatically(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setBuiltInZoomControls(true);
        // The default user agent is extended with "app" appended directly, with no separator, so
        // the page sees the unchanged string followed by "app".
        bridgeWebView.getSettings().setUserAgentString(bridgeWebView.getSettings().getUserAgentString() + "app");

        // Built-in zoom is enabled above, but hiding the controls and turning zoom support off
        // here means the page cannot be zoomed.
        bridgeWebView.getSettings().setDisplayZoomControls(false);
        bridgeWebView.getSettings().setSupportZoom(false);
        // setMixedContentMode exists only from API 21, which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上开启混合模式加载
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The custom client is given the same bridge WebView it is installed on.
        bridgeWebView.setWebViewClient(new MyBWebViewClient(bridgeWebView));
        //设置支持Web视图
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        //拼接Url
        String webUrl = getArguments().getString("INTENT_KEY1") + "?access_token=" + AppUtils.getMember().access_token;
        // The base URL always gets the token query first, and the optional parts are appended in a
        // fixed order. For example, base "B", token "T", WebUrl "&x=1" and INTENT_KEY2 "A" give
        // "B?access_token=T&x=1&access=A". WebUrl is appended raw, so it must carry its own "&".
        if (getArguments().containsKey("WebUrl")) {
            webUrl += getArguments().getString("WebUrl");
        }
        if (getArguments().containsKey("INTENT_KEY2")) {
            webUrl += "&access=" + getArguments().getString("INTENT_KEY2");
        }


        // The wrapper receives the finished URL. init() runs before jsCallNative registers the
        // handler below.
        customWebViewNew = new CustomWebViewNew(getActivity(), bridgeWebView, webUrl);
        customWebViewNew.init();

        customWebViewNew.jsCallNative(bridgeHandler);
    }

    /**
     * Field initializer, so the handler exists from construction and is ready when initData hands
     * it to the wrapper.
     */
    BridgeHandler bridgeHandler = new BridgeHandler() {

        @Override
        public void handler(String data, final CallBackFunction function) {
            //处理H5调用原生的请求
            //data: 例如 JSONObject{"type":"clickAboutUs","token":"xxxxxxxxxx","data":{"phoneNum","10086"}}
            //function: 处理完原生逻辑后，往H5传递数据
            try {
                // Malformed data throws JSONException here. The catch at the end only prints it,
                // so the page gets no acknowledgement for that message.
                JSONObject jsonObject = new JSONObject(data);
                // optString returns an empty string when "type" is missing, which matches no case
                // and falls through to default.
                String aboutUs = jsonObject.optString("type");
                Log.e("Web1Fragment", "handler: " + jsonObject.optString("data"));
                Log.e("bridgeHandler", "handler: " + aboutUs);
                // Every parsed message is acknowledged at once with a fixed text, before its case
                // runs. Real results reach the page later as separate "nativeBack" calls.
                function.onCallBack("成功了，你知道就好!~");
                // A single bundle is shared by the cases that open screens with extras. Each case
                // fills in only its own keys.
                final Bundle bundle = new Bundle();
                switch (aboutUs) {
                    //返回
                    case "nativeBack":
                    // Both types close the hosting screen with no reply to the page.
                    case "EndBackToRootVC":
                        finish();
                        break;
                    //1.申请加盟选择街道
                    case "ShopAplyJDAdressSelect":
                        //区域选择
                        typename = "ShopAplyJDAdressSelect";
                        //跳转到街道
                        bundle.putString("INTENT_KEY2", "f");
                        // Street selection passes INTENT_KEY2 "f" to the area picker. The chosen
                        // area returns through onSubscribeEvent, tagged with this typename.
                        goIntent(SelectAreaActivity.class, bundle);
                        break;
                    //2.门头照
                    case "ShopAplyDoorHeadPhoto":
                        typename = "ShopAplyDoorHeadPhoto";
                        // chooseImage leads to mImageResultCallback, then presenter upload, then
                        // upImgSuccess, which replies with the uploaded URL under this type.
                        chooseImage();
                        break;
                    //3.营业执照
                    case "ShopAplyBusinessLicensePhoto":
                        typename = "ShopAplyBusinessLicensePhoto";
                        chooseImage();
                        break;
                    //4.活动详情
                    case "ActivityDetail":
                        // "data" is itself a JSON string. It is parsed into WebIdBean, and only
                        // its id is forwarded to the detail screen.
                        bundle.putString("ActivityDetailsId", FastjsonUtils.toObject(jsonObject.optString("data"), WebIdBean.class).getId());

                        WtoolBarFragmentActivity.createFragment(getActivity(), ActivityDetailsFragment.class, bundle);
                        break;
                    //5.分享详情
                    case "ShareDetail":
                        bundle.putString("CommentID", FastjsonUtils.toObject(jsonObject.optString("data"), WebIdBean.class).getId());
                        WtoolBarFragmentActivity.createFragment(getActivity(), ReviewDetailsFragment.class, bundle);
                        break;
                    //6.商品照片
                    case "ShopAplyProductPhotos":
                        typename = "ShopAplyProductPhotos";
                        // Unlike the other photo cases, this one goes through
                        // MyImagePickerActivity. The selection comes back in onActivityResult
                        // under REQUEST_SELECT_IMAGES_CODE and then reaches the same upload
                        // callback.
                        startActivityForResult(intent, REQUEST_SELECT_IMAGES_CODE);
                        break;
                    //7.家乡
                    case "HomeTown":
                        typename = "HomeTown";
                        // Hometown and current residence open the area picker with no extras. Only
                        // typename tells the page which field the result is for.
                        goIntent(SelectAreaActivity.class);
                        break;
                    //8.现居
                    case "Currentlyliving":
                        typename = "Currentlyliving";
                        goIntent(SelectAreaActivity.class);
                        break;
                    //9.个人头像
                    case "PersonalChangeHeaderPhoto":
                        typename = "PersonalChangeHeaderPhoto";
                        chooseImage();
                        break;
                    //10.进入拨打
                    case "makingCall":
                        // "data" holds a nested JSON string. new JSONObject throws on anything
                        // else, which is caught below, and "key" is the number that is shown and
                        // then dialled.
                        String data1 = jsonObject.optString("data");
                        final String key = new JSONObject(data1).optString("key");
                        ArrayList<ExplainBean> permiss = new ArrayList<>();
                        permiss.add(new ExplainBean("拨打电话", "用于您拨打电话;", Manifest.permission.CALL_PHONE));
                        // If CALL_PHONE is already granted, the confirm dialog opens at once.
                        // Otherwise the explanation is shown and the permission is requested, and
                        // only a TRUE result continues; false or null ends the flow.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            callPhone(key);
                        } else {
                            ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, permiss, new Callback<Boolean>() {
                                @Override
                                public void onCallback(Boolean v) {
                                    if (!Boolean.TRUE.equals(v)) {
                                        return;
                                    }
                                    callPhone(key);
                                }
                            });
                        }
                        break;
                    //11.复制文本
                    case "MakingCall":
                        // This type differs from "makingCall" only in letter case. It copies the
                        // whole raw "data" string to the clipboard, not a field inside it.
                        String str = jsonObject.optString("data");
                        CopyLinkTextHelper.getInstance(getActivity()).CopyText(str);
                        ToastUtils.showToast("复制成功");
                        break;

                    //12.二维码收款
                    case "receiveMoneyCode":
                        typename = "receiveMoneyCode";
                        // typename is set before the presenter fetches the code, so any reply
                        // built from that result is tagged "receiveMoneyCode".
                        getPresenter().getMchQrcode();
                        break;
                    //13.查看隐私协议
                    case "ViewingPrivacyAgreements":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("INTENT_KEY1", "http://app.example/yin.html");
                        // requireNonNull throws when the fragment is no longer attached, instead
                        // of passing null on.
                        WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), WebFragment.class, bundle1);
                        break;
                    //14.立即抢购
                    case "RushToPurchase":
                        String data2 = jsonObject.optString("data");
                        final String id = new JSONObject(data2).optString("id");
                        Goods goods = new Goods();
                        // Long.valueOf throws NumberFormatException for an empty or non-numeric
                        // id. That exception is not a JSONException, so the catch below does not
                        // handle it.
                        goods.id = Long.valueOf(id);
                        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(goods));

                        // The goods detail screen gets the Goods serialized to a JSON string under
                        // INTENT_KEY1, with only the id filled in.
                        BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), GoodsDetailFragment.class, bundle);

                        break;
                    //15.我的tab退出登录
                    case "ClickLogoutActoin":

                        // Logout here is only local: nothing is sent to the server. Confirming
                        // clears the session, closes this screen and opens the login screen.
                        dialog = new CommonDialog(getContext());
                        dialog.setTitle("温馨提示");
                        dialog.setContent("是否确认退出登录");
                        dialog.setOnClickCancelListener(new View.OnClickListener() {
                            //取消按钮点击监听事件
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        dialog.setOnClickSureListener(new View.OnClickListener() {
                            //确认按钮点击监听事件
                            @Override
                            public void onClick(View v) {
                                // Order matters: the dialog is dismissed and the login cleared
                                // before finish(), and the login screen is opened last from the
                                // same activity reference.
                                dialog.dismiss();
                                AppUtils.exitLogin();
                                ToastUtils.showToast("退出登录成功");
                                finish();
                                WtoolBarFragmentActivity.createFragment(getActivity(), LoginFragment.class);
                            }
                        });
                        dialog.show();
                        break;
                    //确认 跳转地址管理
                    case "CheckShippingAddressList":
                        WtoolBarFragmentActivity.createFragment(getActivity(), AddressFragment.class);
                        break;
                    //退出登录
                    case "OutLogin":

                        dialog = new CommonDialog(getContext());
                        dialog.setTitle("提示");
                        dialog.setContent("是否确认退出登录？");
                        dialog.setOnClickCancelListener(new View.OnClickListener() {
                            //取消按钮点击监听事件
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnClickSureListener(new View.OnClickListener() {
                            //确认按钮点击监听事件
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                AppUtils.exitLogin();
                                ToastUtils.showToast("退出登录成功");
                                finish();
                                WtoolBarFragmentActivity.createFragment(getActivity(), LoginFragment.class);
                            }
                        });
                        dialog.show();
                        break;
                    //注销账户
                    case "CloseAccount":
                        // Unlike AlertIsCloseAnAccount, this type signs out at once, with no
                        // dialog and no presenter call.
                        AppUtils.exitLogin();
                        finish();
                        WtoolBarFragmentActivity.createFragment(getActivity(), LoginFragment.class);

                        break;
                    //注销账户确认
                    case "AlertIsCloseAnAccount":

                        dialog = new CommonDialog(getContext());
                        dialog.setTitle("温馨提示");
                        dialog.setContent("注销后您的账号全部数据权益都将会清除，记录将无法访问和找回");
                        dialog.setOnClickCancelListener(new View.OnClickListener() {
                            //取消按钮点击监听事件
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        dialog.setOnClickSureListener(new View.OnClickListener() {
                            //确认按钮点击监听事件
                            @Override
                            public void onClick(View v) {
                                // The account is deleted through the presenter. deleteUserSuccess
                                // then does the sign-out and navigation, so nothing else happens
                                // here after the call.
                                getPresenter().deleteUser();
                            }
                        });
                        dialog.show();
                        break;
                    //上门预约，扫码认证
                    case "AppointmentDetailsScan":
                        // Request code 3 makes onActivityResult apply the appointment rules to the
                        // scanned text instead of the order rules.
                        typename = "AppointmentDetailsScan";
                        ArrayList<ExplainBean> explainPermiss = new ArrayList<>();
                        explainPermiss.add(new ExplainBean("获取摄像头", "我们将要使用您手机的摄像头，进行扫码验证;", Manifest.permission.CAMERA));
                        explainPermiss.add(new ExplainBean("存储权限", "我们想要使用您手机的相册资源，进行扫码验证;", Manifest.permission.READ_EXTERNAL_STORAGE));

                        // Only CAMERA is checked for the shortcut. When it is missing, both camera
                        // and storage explanations are shown and requested together.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, 3);
                        } else {

                            ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, explainPermiss, new Callback<Boolean>() {
                                @Override
                                public void onCallback(Boolean v) {
                                    if (!Boolean.TRUE.equals(v)) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    startActivityForResult(intent, 3);
                                }
                            });
                        }
                        break;
                    //订单结算扫码核销
                    case "OrderCancellation":
                        // Request code 2 sends the scan through the order rules, which accept only
                        // two fixed paths.
                        typename = "OrderCancellation";
                        ArrayList<ExplainBean> explainPermiss2 = new ArrayList<>();
                        explainPermiss2.add(new ExplainBean("获取摄像头", "我们将要使用您手机的摄像头，进行扫码验证;", Manifest.permission.CAMERA));
                        explainPermiss2.add(new ExplainBean("存储权限", "我们想要使用您手机的相册资源，进行扫码验证;", Manifest.permission.READ_EXTERNAL_STORAGE));

                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, 2);
                        } else {

                            ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, explainPermiss2, new Callback<Boolean>() {
                                @Override
                                public void onCallback(Boolean v) {
                                    if (!Boolean.TRUE.equals(v)) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                    startActivityForResult(intent, 2);
                                }
                            });
                        }
                        break;
                    //话费充值类型
                    case "MobileRechargeType":
                        typename = "MobileRechargeType";

                        // The "data" JSON is mapped onto LBMobileRecharge and handed to the
                        // presenter. Nothing is returned to the page from this case.
                        LBMobileRecharge lbCoinGoods = FastjsonUtils.toObject(jsonObject.optString("data"), LBMobileRecharge.class);
                        getPresenter().mobileRecharge(lbCoinGoods);
                        break;
                    //申请开店
                    case "ShopAplyInfo":
                        typename = "ShopAplyInfo";

                        // The shop application form from the page is mapped onto LBShopAplyInfo.
                        // On success the presenter calls shopInsertSuccess.
                        LBShopAplyInfo lbShopAplyInfo = FastjsonUtils.toObject(jsonObject.optString("data"), LBShopAplyInfo.class);

                        getPresenter().shopInsert(lbShopAplyInfo);
                        break;

                    // 地图导航
                    case "NavigationGo":
                        String dataNav = jsonObject.optString("data");
                        JSONObject navObj = new JSONObject(dataNav);
                        String latitude = navObj.optString("latitude");
                        String longitude = navObj.optString("longitude");
                        // Installed packages decide which labels the dialog offers. For example,
                        // if only the second package is present, in_map becomes just gd_map and
                        // the dialog shows one entry. If neither is present, only a toast is
                        // shown.
                        if (isInstallByread("com.baidu.BaiduMap") && isInstallByread("com.autonavi.minimap")) {
                            in_map = new Integer[]{
                                    R.string.gd_map,
                                    R.string.bd_map,
                            };
                            chooseMap(latitude, longitude);
                        } else if (isInstallByread("com.autonavi.minimap")) {
                            in_map = new Integer[]{
                                    R.string.gd_map
                            };
                            chooseMap(latitude, longitude);
                        } else if (isInstallByread("com.baidu.BaiduMap")) {
                            in_map = new Integer[]{
                                    R.string.bd_map,
                            };
                            chooseMap(latitude, longitude);
                        } else {
                            ToastUtils.showToast("请先下载安装高德地图或百度地图！");
                        }

                        break;
                    //青少年开关
                    case "OpenSwitch":
                        String openSwitch = jsonObject.optString("data");
                        JSONObject openSwitchObj = new JSONObject(openSwitch);
                        String checked = openSwitchObj.optString("checked");
                        // Only the exact string "true" turns the setting on. Any other value,
                        // including a missing field (empty string), turns it off.
                        if(checked.equals("true")) {
                            //开启
                            MyPreferences.getInstance(getActivity()).setAgreeAdolescentAgreement(true);
                        }else {
                            //关闭
                            MyPreferences.getInstance(getActivity()).setAgreeAdolescentAgreement(false);
                        }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // Parsing errors end the request without any message to the page.
                e.printStackTrace();
            }
        }
    };


    /**
     * Shows a confirm dialog and places the call directly with ACTION_CALL. That action needs
     * CALL_PHONE, which the makingCall case checks or requests before calling here.
     */
    private void callPhone(final String key) {
        dialog = new CommonDialog(getContext());
        dialog.setTitle("温馨提示");
        dialog.setContent("是否确认拨打电话:" + key);
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            //取消按钮点击监听事件
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickSureListener(new View.OnClickListener() {
            //确认按钮点击监听事件
            @Override
            public void onClick(View v) {
                // The number goes into a "tel:" URI unchanged, so a value such as "10086" becomes
                // "tel:10086".
                Intent dialIntent = new Intent(
                        Intent.ACTION_CALL, Uri.parse("tel:" + key));
                startActivity(dialIntent);
            }
        });
        dialog.show();
    }


    @Override
    public Web1Presenter createPresenter() {
        // Each creation pairs a new model with this fragment as the view that receives results.
        return new Web1Presenter(new Web1Model(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_web1;
    }

    // 选图及扫码回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results count only with RESULT_OK. Each returned path is passed to the upload
        // callback, so with max count 1 normally one upload starts.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            mImagePaths = data.getStringArrayListExtra("selectItems");
            if (mImagePaths != null) {
                for (String path : mImagePaths) {
                    mImageResultCallback.onSuccess(new File(path));
                }
            }
        } else if (requestCode == 2) {
            //订单扫码回调
            if (!XEmptyUtils.isEmpty(data)) {
                // The scanner returns its decoded text under this extra. Both scan branches
                // compare only the part before "?", but reply with the full text.
                String dataString = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                Log.e("qrcode_result", dataString);
                // Splitting on "?" keeps the path. For example, "pages/clerk/clerk?id=5" gives
                // "pages/clerk/clerk", and text without "?" is kept whole.
                String checkAddress = dataString.split("\\?")[0];
                // The order scan accepts only the two listed paths. Anything else shows a dialog
                // whose button reopens the scanner with code 2, so the user stays in this loop
                // until a match or cancel.
                if (!checkAddress.equals("pages/clerk/clerk") && !checkAddress.equals("pages/fking/fking")) {

                    singleDialog = new CommonSingleDialog(getContext());
                    singleDialog.setTitle("温馨提示");
                    singleDialog.setContent("请扫描相关二维码");
                    singleDialog.setOnClickSureListener(new View.OnClickListener() {
                        //确认按钮点击监听事件
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, 2);
                        }
                    });
                    singleDialog.show();
                } else {//检验通过
                    // The reply has the shape {"type": typename, "data": {"qRCode": full scanned
                    // text}}, sent through the same "nativeBack" channel as the other results.
                    Map<String, Object> jsonMap = new HashMap<>();
                    Map<String, Object> dataMap = new HashMap<>();
                    jsonMap.put("type", typename);
                    dataMap.put("qRCode", dataString);
                    jsonMap.put("data", dataMap);
                    String qrcode = FastjsonUtils.toString(jsonMap);
                    customWebViewNew.nativeCallJs("nativeBack", qrcode, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });

                }
            }
        } else if (requestCode == 3) {
            //单独做上门预约
            if (!XEmptyUtils.isEmpty(data)) {
                String dataString = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                Log.e("qrcode_result", dataString);
                String checkAddress = dataString.split("\\?")[0];
                // The appointment scan passes if the path is the clerk path, or if it contains "Q"
                // and is exactly 21 characters long. For example, a 21-character code containing Q
                // passes, while the same code at 20 characters shows the rescan dialog.
                if (!checkAddress.equals("pages/clerk/clerk") && (!checkAddress.contains("Q") || checkAddress.length() != 21)) {

                    // The rescan button starts the scanner again with code 3, so the retry keeps
                    // the appointment rules.
                    singleDialog = new CommonSingleDialog(getContext());
                    singleDialog.setTitle("温馨提示");
                    singleDialog.setContent("请扫描相关二维码");
                    singleDialog.setOnClickSureListener(new View.OnClickListener() {
                        //确认按钮点击监听事件
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, 3);
                        }
                    });
                    singleDialog.show();
                } else {//检验通过
                    // The reply has the same shape as the order branch, with "type" taken from
                    // typename, which here was set by AppointmentDetailsScan.
                    Map<String, Object> jsonMap = new HashMap<>();
                    Map<String, Object> dataMap = new HashMap<>();
                    jsonMap.put("type", typename);
                    dataMap.put("qRCode", dataString);
                    jsonMap.put("data", dataMap);
                    String qrcode = FastjsonUtils.toString(jsonMap);
                    customWebViewNew.nativeCallJs("nativeBack", qrcode, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });

                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and shows it only when it is not already visible, so repeated
        // calls during one upload do not stack dialogs.
        if (mLoading == null)
            mLoading = DialogUtil.loadingDialog(getActivity(), "上传中");
        if (!mLoading.isShowing())
            mLoading.show();
    }

    @Override
    public void hideLoading() {
        // Safe to call before any showLoading, because a null or hidden dialog is left alone.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * 区域选择结果回传H5
     *
     * @param selectAreaEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAreaEvent selectAreaEvent) {
        // Runs on the main thread because of the subscription mode, which nativeCallJs on the
        // WebView needs.
        Log.e("Web1Fragment", "success");
        LBAddressDistrict lbAddressDistrict = selectAreaEvent.LBAreaList;
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("type", typename);
        Map<String, Object> dataMap = new HashMap<>();
        // Names are joined with "-" as province-city-district, and the ids are sent as strings in
        // a four-element array whose last entry is null. For example, ids 1, 2 and 3 give
        // ["1","2","3",null].
        dataMap.put("adressNames", lbAddressDistrict.province.name + "-" + lbAddressDistrict.city.name + "-" + lbAddressDistrict.district.name);
        dataMap.put("adressIDs", new String[]{lbAddressDistrict.province.id + "", lbAddressDistrict.city.id + "", lbAddressDistrict.district.id + "", null});
        jsonMap.put("data", dataMap);
        Log.e("map", FastjsonUtils.toString(jsonMap));
        customWebViewNew.nativeCallJs("nativeBack", FastjsonUtils.toString(jsonMap), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * H5图片展示
     *
     * @param url 图片地址
     */
    @Override
    public void setImageView(String url) {
        // Sends the same {"type","data":{"imageUrl"}} shape as upImgSuccess, but without hiding
        // the loading dialog.
        Map<String, Object> jsonMap = new HashMap<>();
        Map<String, Object> dataMap = new HashMap<>();
        jsonMap.put("type", typename);
        dataMap.put("imageUrl", url);
        jsonMap.put("data", dataMap);
        String qrcode = FastjsonUtils.toString(jsonMap);
        customWebViewNew.nativeCallJs("nativeBack", qrcode, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });

    }

    /**
     * 点击拍照或者从相册取
     */
    private void chooseImage() {
        // The dialog lists album first, then camera. Both routes deliver the picked file to
        // mImageResultCallback, which uploads it.
        DialogUtil.showStringArrayDialog(getActivity(), new Integer[]{R.string.alumb, R.string.camera}, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int id) {
                if (id == R.string.camera) {
                    MediaUtil.getImageByCamera(getActivity(), false, mImageResultCallback);
                } else if (id == R.string.alumb) {
                    MediaUtil.getImageByAlumb(getActivity(), false, mImageResultCallback);
                }
            }
        });
    }

    @Override
    public void deleteUserSuccess() {

        // Called by the presenter after deleteUser succeeds. It signs out, closes this screen and
        // opens login, the same order as the logout dialogs.
        AppUtils.exitLogin();
        ToastUtils.showToast("注销成功");
        finish();
        WtoolBarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
    }

    @Override
    public void alipayResult(String data) {
        // PayTask is built on the calling thread. The blocking payV2 call is moved to the io
        // scheduler, and the result is observed on the main thread so the toast and finish() run
        // there.
        PayTask alipay = new PayTask(getActivity());

        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {

                // 第二个参数为true则弹出loading
                Map<String, String> result = alipay.payV2(data, true);
                //接口请求结果
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d("alipayResult", "onSubscribe: " + d);
            }

            @Override
            public void onNext(Map<String, String> result) {
                Log.d("alipayResult", "onNext: " + result);
                // Only resultStatus "9000" shows the success toast and closes the screen. Any
                // other status, or a missing one, is only logged.
                if (Objects.equals(result.get("resultStatus"), "9000")) {
                    ToastUtils.showToast("支付成功");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors thrown by payV2 end here and are only logged. The screen stays open.
                Log.d("alipayResult", "onError: " + e);
            }

            @Override
            public void onComplete() {
                Log.d("alipayResult", "onComplete");
            }
        });


    }

    /**
     * Shared by the chooseImage dialog and the picker results in onActivityResult. A file that
     * exists starts an upload and shows the loading dialog, and upImgSuccess later hides it.
     */
    private ImageResultCallback mImageResultCallback = new ImageResultCallback() {
        @Override
        public void beforeCamera() {

        }

        @Override
        public void onSuccess(File file) {
            // A null or missing file only shows a toast. No reply goes to the page, so it keeps
            // waiting under the current typename.
            if (file != null && file.exists()) {
                getPresenter().upImg(file);
                showLoading();
            } else {
                ToastUtils.showToast("文件不存在");
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * 根据包名检测某个APP是否安装
     *
     * @param packageName
     * @return
     */
    private boolean isInstallByread(String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is not found, and that
        // exception is turned into false.
        try {
            requireContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void chooseMap(String  latitude, String  longitude) {
        // The dialog shows the labels in in_map, so NavigationGo must set in_map before calling
        // this method.
        DialogUtil.showStringArrayDialog(getActivity(), in_map, new DialogUtil.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String str, int id) {
                if(id == R.string.gd_map) {
                    // This navigation URI carries the coordinates as lat and lon. setPackage
                    // limits the intent to that one app, and the flags start it as a new task.
                    Intent intent =new Intent("android.intent.action.VIEW",Uri.parse("androidamap://navi?sourceApplication=amap&lat="+latitude+"&lon="+longitude+"&dev=1&style=0"));
                    intent.setPackage("com.autonavi.minimap");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK) ;

                    startActivity(intent);
                } else if(id == R.string.bd_map) {
                    Intent intent = new Intent();
                    // This intent has no package and is resolved by its URI scheme. The
                    // destination is sent as "latitude,longitude" in driving mode.
                    intent.setData(Uri.parse("baidumap://map/direction?destination=" + latitude + "," + longitude + "&mode=driving"));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 图片上传成功，回传H5
     *
     * @param bean
     */
    @Override
    public void upImgSuccess(final UpFileBean bean) {
        // The loading dialog is hidden first, then the uploaded URL is sent to the page under the
        // type of the request that started the upload.
        hideLoading();
        Log.e("WebFragment", "upImgSuccess: " + bean.getUrl());
        Map<String, Object> jsonMap = new HashMap<>();
        Map<String, Object> dataMap = new HashMap<>();
        jsonMap.put("type", typename);
        dataMap.put("imageUrl", bean.getUrl());
        jsonMap.put("data", dataMap);
        String qrcode = FastjsonUtils.toString(jsonMap);
        customWebViewNew.nativeCallJs("nativeBack", qrcode, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    public void shopInsertSuccess() {
        // Shop application success only shows a toast. Nothing is sent back to the page.
        ToastUtils.showToast("成功");
    }


}
