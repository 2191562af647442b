/*
 * A second lazily created singleton, built by RetrofitManager.create with the same client settings
 * and differing only in its base URL.
 */
package uni.UNI8AB9E0E.network;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.R;

/**
 * The client for the Transfer/TransferNotBase routes; its base URL is the shop_bfb_base_url
 * setting.
 */
public class RetrofitManager_BFB {

    /**
     * Volatile for the double-checked locking in getInstance, as in RetrofitManager.
     */
    private static volatile RetrofitManager_BFB instance;

    public final INetworkService mNetwrokService;

    private RetrofitManager_BFB(String baseUrl) {
        mNetwrokService = RetrofitManager.create(baseUrl);
    }

    public static RetrofitManager_BFB getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager_BFB.class) {
                if (instance == null) {
                    instance = new RetrofitManager_BFB(BaseApplication.getInstance().getString(R.string.shop_bfb_base_url));
                }
            }
        }
        return instance;
    }
}
