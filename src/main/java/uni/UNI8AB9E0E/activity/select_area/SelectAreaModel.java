/*
 * Wraps the three area lookups of the shared Retrofit network service. Each runs its request on
 * the RxJava IO scheduler and delivers the result to the given AreaResponse on the Android main
 * thread, so callbacks can update views directly.
 */
package uni.UNI8AB9E0E.activity.select_area;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.AreaResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectAreaModel extends BaseModel {

    void queryProvince(AreaResponse areaResponse) {
        RetrofitManager.getInstance().mNetwrokService.queryProvince().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(areaResponse);

    }

    /**
     * The map is handed to the service as given; the presenter fills it with the parent province
     * id under the key id.
     */
    void queryCity(Map<String, Integer> map, AreaResponse areaResponse) {
        RetrofitManager.getInstance().mNetwrokService.queryCity(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(areaResponse);

    }

    void queryCounty(Map<String, Integer> map, AreaResponse areaResponse) {
        RetrofitManager.getInstance().mNetwrokService.queryCounty(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(areaResponse);

    }

}
