/*
 * Builds the request for one activity's details and passes it to the model. On success, it parses
 * the response's info field into an ActivityDetailsBean and hands that to the view.
 */
package uni.UNI8AB9E0E.fragment.activity_details;

import android.util.Log;

import java.util.Map;

import uni.UNI8AB9E0E.bean.ActivityDetailsBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class ActivityDetailsPresenter extends BasePresenter<ActivityDetailsModel, ActivityDetailsView> {

    public ActivityDetailsPresenter(ActivityDetailsModel model, ActivityDetailsView view) {
        super(model, view);
    }

    void getActivityDetails(String id){
        // Whatever entries paramsMap supplies are sent along with the id added below.
        Map<String, String> maps = AppUtils.paramsMap();
        Log.e("ActivityDetails", "getActivityDetails: "+id);
        maps.put("id", id);
        getModel().getActivityDetails(maps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // optString returns an empty string when info is missing, instead of throwing.
                ActivityDetailsBean activityDetailsBean = FastjsonUtils.toObject(resultBean.getJSONObject().optString("info"), ActivityDetailsBean.class);
                getView().setActivityDetails(activityDetailsBean);
            }

            @Override
            public void onError(String e) {

            }
        });
    }
}
