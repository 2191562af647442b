/*
 * Lazily creates one process-wide Retrofit service for the shop base URL. create builds an OkHttp
 * client with the INetwork timeouts, Gson conversion and RxJava 2 call adapters, and
 * RetrofitManager_BFB also uses it.
 */
package uni.UNI8AB9E0E.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.R;

/**
 * The shop server's client; its base URL is the shop_base_url setting.
 */
public class RetrofitManager {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RetrofitManager instance;

    public final INetworkService mNetwrokService;

    private RetrofitManager(String baseUrl) {
        mNetwrokService = create(baseUrl);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(BaseApplication.getInstance().getString(R.string.shop_base_url));
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new OkHttpClient, so the two managers do not share one client. The
     * timeout values are in seconds.
     */
    static INetworkService create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(INetwork.HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(INetwork.HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(INetwork.HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(INetworkService.class);
    }
}
