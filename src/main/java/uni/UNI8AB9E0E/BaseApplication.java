/*
 * Keeps the running Application in a static field for getInstance(), which is null before
 * onCreate, and creates the WeChat SDK API object in AppUtils.api with no app id.
 */
package uni.UNI8AB9E0E;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import uni.UNI8AB9E0E.kit.AppUtils;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.api = WXAPIFactory.createWXAPI(this, null);
    }
}
