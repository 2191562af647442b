/*
 * Turns the fragment's requests into model calls and routes the parsed replies back to the view.
 * Both requests start from AppUtils.paramsMap and add the activity id under different keys. A
 * failure only shows its message as a toast; a success parses the JSON into a bean for the
 * matching view callback.
 */
package uni.UNI8AB9E0E.fragment.make_play_order;

import android.util.Log;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ActivityDetailsBean;
import uni.UNI8AB9E0E.bean.PostApplySuccessBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class MakePlayOrderPresenter extends BasePresenter<MakePlayOrderModel,MakePlayOrderView> {

    public MakePlayOrderPresenter(MakePlayOrderModel m, MakePlayOrderView v) {
        super(m, v);
    }



    void postApply(String id){
        // The apply request sends the id as posts_id, and every string parameter is converted to a
        // RequestBody part before posting.
        Map<String, String> params = AppUtils.paramsMap();
        params.put("posts_id", id);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(params);

        getModel().postApply(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
                // The reply's data field becomes PostApplySuccessBean, which carries the fees, the
                // isPay flag and the order id that the fragment uses.
                PostApplySuccessBean postApplySuccessBean = FastjsonUtils.toObject(bean.getData(), PostApplySuccessBean.class);
                getView().postApplySuccess(postApplySuccessBean);
            }

            @Override
            public void onError(String msg) {

                // No view callback runs on failure, so the fragment's amount and routing stay
                // unchanged.
                ToastUtils.showToast(msg);
            }
        });
    }

    void getActivityDetails(String id){
        Map<String, String> params = AppUtils.paramsMap();
        Log.e("ActivityDetails", "getActivityDetails: "+id );
        // The details request uses the key id, not posts_id.
        params.put("id", id);

        getModel().getActivityDetails(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
               // Details are parsed from the "info" entry of the response JSON. onError only
               // shows its message as a toast, so the screen keeps its layout defaults.
               ActivityDetailsBean  activityDetailsBean= FastjsonUtils.toObject(bean.getJSONObject().optString("info"), ActivityDetailsBean.class);
                getView().setActivityDetails(activityDetailsBean);
            }

            @Override
            public void onError(String msg) {

                ToastUtils.showToast(msg);
            }
        });
    }




}
