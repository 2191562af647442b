package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.bean.LBMember;

/**
 * App-wide state (login, location, WeChat API) and small helpers.
 */
public final class AppUtils {

    private static final String PREFS = "member";
    private static final String KEY_MEMBER = "member";

    /**
     * Last known location; 0 means unknown.
     */
    public static double LAT;
    public static double LNG;
    /**
     * True once a point was picked on the map: device fixes then leave LAT/LNG alone.
     */
    public static boolean ding;
    /**
     * Where a WeChat payment result leads.
     */
    public static int WX_PAY;
    public static IWXAPI api;
    /**
     * Result of a location permission request whose callers act on the location themselves.
     */
    public static Consumer<Boolean> consumer = granted -> {
    };

    /**
     * Hides an EditText's hint while it has focus and puts it back when focus leaves.
     */
    public static View.OnFocusChangeListener onFocusAutoClearHintListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                editText.setTag(editText.getHint());
                editText.setHint("");
            } else if (editText.getTag() != null) {
                editText.setHint(editText.getTag().toString());
            }
        }
    };

    private AppUtils() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveMember(LBMember member) {
        prefs().edit().putString(KEY_MEMBER, FastjsonUtils.toString(member)).apply();
    }

    public static LBMember getMember() {
        return FastjsonUtils.toObject(prefs().getString(KEY_MEMBER, null), LBMember.class);
    }

    public static boolean isLogin() {
        LBMember member = getMember();
        return member != null && !TextUtils.isEmpty(member.access_token);
    }

    public static void exitLogin() {
        prefs().edit().remove(KEY_MEMBER).apply();
    }

    /**
     * The parameters every request starts from: the stored access_token when logged in.
     * Raw, because callers use it as Map<String,String> and as Map<String,Object>.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map paramsMap() {
        Map params = new HashMap();
        LBMember member = getMember();
        if (member != null && member.access_token != null) {
            params.put("access_token", member.access_token);
        }
        return params;
    }

    /**
     * One text part per entry, for a @PartMap request.
     */
    public static Map<String, RequestBody> generateRequestBody(Map<?, ?> requestDataMap) {
        Map<String, RequestBody> body = new HashMap<>();
        for (Map.Entry<?, ?> entry : requestDataMap.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            body.put(entry.getKey().toString(), RequestBody.create(MediaType.parse("text/plain"), value));
        }
        return body;
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImageapply(String url, ImageView imageView, RequestOptions options) {
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public static void loadImageapply(String url, ImageView imageView, int radius) {
        loadImageapply(url, imageView, RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getInstance(), colorRes);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the text is already an absolute http(s) address.
     */
    public static boolean geturl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isValidateMobile(String mobile) {
        return mobile != null
                && mobile.matches("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");
    }

    public static String toRMBFormat(double price) {
        return "¥" + new DecimalFormat("0.00").format(price);
    }
}
