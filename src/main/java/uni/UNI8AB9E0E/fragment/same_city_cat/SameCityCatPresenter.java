/*
 * Builds each request from AppUtils.paramsMap() plus coordinates, page and category id; the
 * keyword variant also adds the keyword. Both go through the same model call, parse the response
 * data with FastjsonUtils into SameCityCatListBean and hand the requested page and the result to
 * getSameCityCatListSuccess, while errors go to getSameCityCatListFail.
 */
package uni.UNI8AB9E0E.fragment.same_city_cat;

import java.util.Map;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.SameCityCatListBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SameCityCatPresenter extends BasePresenter<SameCityCatModel, SameCityCatView> {

    public SameCityCatPresenter(SameCityCatModel model, SameCityCatView view) {
        super(model, view);
    }

    void getSameCityCatList(String lng, String lat, int page, String CatID) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("page", String.valueOf(page));
        map.put("mch_common_cat_id", CatID);
        getModel().getSameCityCatList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                SameCityCatListBean e = FastjsonUtils.toObject(data.getData(), SameCityCatListBean.class);
                // The page captured here is the one sent, not the fragment's current field, so the
                // view can tell a replace from an append.
                getView().getSameCityCatListSuccess(page, e);
            }

            @Override
            public void onError(String msg) {
                getView().getSameCityCatListFail(msg);
            }
        });
    }

    void getSameCitySelectCatList(String lng, String lat, int page, String CatID, String name) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("page", String.valueOf(page));
        map.put("mch_common_cat_id", CatID);
        // The keyword is the only thing that sets this request apart from getSameCityCatList; an
        // empty box sends an empty string.
        map.put("keyword", name);
        getModel().getSameCityCatList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                SameCityCatListBean e = FastjsonUtils.toObject(data.getData(), SameCityCatListBean.class);
                getView().getSameCityCatListSuccess(page, e);
            }

            @Override
            public void onError(String msg) {
                getView().getSameCityCatListFail(msg);
            }
        });
    }

}
