/*
 * Builds request parameters for the starting-circle screen, asks the model to run each request,
 * and turns the JSON reply into bean lists that it hands to the view. Both calls start from
 * AppUtils.paramsMap() and differ only in the extra fields they add and the reply key they read.
 * Failures reach onError, which does nothing, so the view is simply not updated.
 */
package uni.UNI8AB9E0E.fragment.starting_circle;

import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class StartingCirclePresenter extends BasePresenter<StartingCircleModel, StartingCircleView> {
    public StartingCirclePresenter(StartingCircleModel startingCircleModel, StartingCircleView startingCircleView) {
        super(startingCircleModel, startingCircleView);
    }

    void getCatList() {
        Map map = AppUtils.paramsMap();
        getModel().getCatList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                // The category list is read from the reply's "cart_list" key; optString yields an
                // empty string when the key is absent.
                String cat_list = data.getJSONObject().optString("cart_list");
                List<LBCatList> lbCatLists = FastjsonUtils.toList(cat_list, LBCatList.class);
                getView().setCat(lbCatLists);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    void getRecommendShopList(Integer page, Double longnitude, Double latitude) {
        Map map = AppUtils.paramsMap();
        // Values are stringified by concatenation, so page 2 is sent as "2" and a null argument is
        // sent as the text "null".
        map.put("page", "" + page);
        map.put("longitude", "" + longnitude);
        map.put("latitude", "" + latitude);
        getModel().recommendShopList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                JSONObject jsonObject = data.getJSONObject();
                Log.e("StartingCirclePresenter", "onSuccess: " + data.getData());
                List<LBBusShop> lbBusShops = FastjsonUtils.toList(jsonObject.optString("list"), LBBusShop.class);
                getView().setBusShop(lbBusShops);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
