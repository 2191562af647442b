package uni.UNI8AB9E0E.kit;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-shot device location through AMap's location SDK. The city, district and address of the
 * last fix are kept for later reads.
 */
public final class GDLocationUtil {

    public interface MyLocationListener {
        void result(AMapLocation location);
    }

    private static AMapLocationClient client;
    private static String city;
    private static String area;
    private static String address;

    private GDLocationUtil() {
    }

    public static void init(Context context) {
        if (client != null) {
            return;
        }
        try {
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            // The SDK refuses to start before the user agreed to the privacy terms.
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
    }

    /**
     * Asks for one fix; the listener gets it (check getErrorCode() == 0 for success).
     */
    public static void getCurrentLocation(MyLocationListener listener) {
        if (client == null) {
            return;
        }
        client.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                city = location.getCity();
                area = location.getDistrict();
                address = location.getAddress();
            }
            listener.result(location);
        });
        client.startLocation();
    }

    public static String getCity() {
        return city;
    }

    public static String getArea() {
        return area;
    }

    public static String getAddress() {
        return address;
    }
}
