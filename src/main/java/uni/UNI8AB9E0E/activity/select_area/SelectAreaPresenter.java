/*
 * Turns view requests into model calls and routes each returned AreaBean list back to the view.
 * Every query takes an isNull flag that picks between the plain setter used after a user click and
 * the setNull* setter used while rebuilding a passed-in address. Failures are only printed to
 * standard output; no view method is called, so nothing is closed or retried.
 */
package uni.UNI8AB9E0E.activity.select_area;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.AreaBean;
import uni.UNI8AB9E0E.bean.LBAddressArea;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.AreaResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SelectAreaPresenter extends BasePresenter<SelectAreaModel, SelectAreaView> {

    public SelectAreaPresenter(SelectAreaModel model, SelectAreaView view) {
        super(model, view);
    }

    void queryProvince(boolean isNull) {
        getModel().queryProvince(new AreaResponse() {
            @Override
            public void onSuccess(AreaBean object) {
                // The raw list is serialized to JSON and parsed back to get typed LBAddressArea
                // objects.
                List<LBAddressArea> tmp = FastjsonUtils.toList(JSON.toJSONString(object.getList()), LBAddressArea.class);
                if (!isNull) {
                    getView().setProvinceList(tmp);
                } else {
                    getView().setNullProvinceList(tmp);
                }
            }

            @Override
            public void onError(String msg) {
                System.out.println("queryAreaByLevel:" + msg);
            }
        });
    }

    void queryCity(Integer id, boolean isNull) {

        // The parent id is sent under the key id; county queries use the same shape with a city
        // id.
        Map<String, Integer> map = new HashMap<>();

        map.put("id", id);
        getModel().queryCity(map, new AreaResponse() {
            @Override
            public void onSuccess(AreaBean object) {
                List<LBAddressArea> tmp = FastjsonUtils.toList(JSON.toJSONString(object.getList()), LBAddressArea.class);
                if (!isNull) {
                    getView().setCityList(tmp);
                } else {
                    getView().setNullCityList(tmp);
                }
            }

            @Override
            public void onError(String msg) {
                System.out.println("queryAreaByLevel:" + msg);
            }
        });
    }

    void queryCounty(Integer id, boolean isNull) {

        Map<String, Integer> map = new HashMap<>();

        map.put("id", id);

        getModel().queryCounty(map, new AreaResponse() {
            @Override
            public void onSuccess(AreaBean object) {
                List<LBAddressArea> tmp = FastjsonUtils.toList(JSON.toJSONString(object.getList()), LBAddressArea.class);
                if (!isNull){
                    getView().setCountyList(tmp);
                }else {
                    getView().setNullCountyList(tmp);
                }
            }

            @Override
            public void onError(String msg) {
                System.out.println("queryAreaByLevel:" + msg);
            }
        });
    }
}
