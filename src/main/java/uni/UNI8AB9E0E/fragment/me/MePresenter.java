/*
 * Loads the data for the profile screen through MeModel and passes parsed results to MeView. Each
 * request builds a new parameter map from AppUtils. On success it reads the response's data
 * string, parses it into a bean with FastjsonUtils and hands the bean to the view. onError is
 * empty, so an error reported there leaves the view unchanged.
 */
package uni.UNI8AB9E0E.fragment.me;

import android.util.Log;

import java.util.Map;

import uni.UNI8AB9E0E.bean.LBOrderAndUser;
import uni.UNI8AB9E0E.bean.LBUserInfo;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class MePresenter extends BasePresenter<MeModel, MeView> {

    public MePresenter(MeModel model, MeView view) {
        super(model, view);
    }

    /**
     * The callback runs on the main thread because MeModel uses observeOn, so calling getView()
     * here updates the screen on the UI thread.
     */
    void orderAndUserinfo() {
        Map<String, String> paramsMap = AppUtils.paramsMap();
        getModel().orderAndUserinfo(paramsMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean value) {
                String data = value.getData();
                // Logs the raw response body at error level on every success.
                Log.e("MePresenter", "onSuccess: " + data);
                // Despite its name, userId holds the whole parsed order-and-user bean, not an id.
                LBOrderAndUser userId = FastjsonUtils.toObject(data, LBOrderAndUser.class);
                getView().setOrderAndUser(userId);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * Follows the same request, parse and deliver flow as orderAndUserinfo, but with the user-info
     * bean.
     */
    void getMoreUserInfo() {
        Map<String, String> paramsMap = AppUtils.paramsMap();
        getModel().getMoreUserInfo(paramsMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean value) {
                String data = value.getData();
                LBUserInfo userInfo = FastjsonUtils.toObject(data, LBUserInfo.class);
                getView().setUserInfo(userInfo);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
