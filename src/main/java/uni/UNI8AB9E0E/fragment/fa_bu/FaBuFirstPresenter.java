/*
 * Turns the publish screen's inputs into network requests and routes each outcome back to
 * FaBuFirstView. The three upload methods wrap a file as a single multipart form part named
 * "image" and send it through the model's one image endpoint; they differ only in which view
 * callbacks run on success and failure. The two submit methods put text fields into a map started
 * from AppUtils.paramsMap, convert it with AppUtils.generateRequestBody, and post it. On success,
 * each method parses resultBean.getData() with Fastjson into a typed bean before calling the view.
 */
package uni.UNI8AB9E0E.fragment.fa_bu;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.FaBuSuccessBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class FaBuFirstPresenter extends BasePresenter<FaBuFirstModel,FaBuFirstView>  {
    public FaBuFirstPresenter(FaBuFirstModel model, FaBuFirstView view) {
        super(model, view);
    }
    void upImg(File file){
        // The part always gets the fixed file name IMG.jpg and the multipart/form-data media type,
        // whatever file is passed in.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody=new MultipartBody.Builder()
                .addFormDataPart("image", "IMG.jpg", requestFile)
                .setType(MultipartBody.FORM).build();

        // The model receives only multipartBody.parts(), which here is a one-element list.
        getModel().upImg(multipartBody.parts(), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The data is parsed as an UpFileBean and handed to upImgSuccess; the other two
                // upload methods repeat this parsing.
                UpFileBean upFileBean= FastjsonUtils.toObject(resultBean.getData(),UpFileBean.class);
                getView().upImgSuccess(upFileBean);
            }

            // A failure shows a toast, and the view takes the picture out again.
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().upImgFail();
            }
        });
    }
    /**
     * Same upload as upImg, but success goes to upFImgSuccess, and failure shows a toast and calls
     * hideLoading instead of any fail callback.
     */
    void upFirstImg(File file){
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody=new MultipartBody.Builder()
                .addFormDataPart("image", "IMG.jpg", requestFile)
                .setType(MultipartBody.FORM).build();

        getModel().upImg(multipartBody.parts(), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                UpFileBean upFileBean= FastjsonUtils.toObject(resultBean.getData(),UpFileBean.class);
                getView().upFImgSuccess(upFileBean);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().hideLoading();
            }
        });
    }
    /**
     * Same upload again, reporting to upTImgSuccess on success or upTImgFail on failure.
     */
    void upThirdImg(File file){
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody=new MultipartBody.Builder()
                .addFormDataPart("image", "IMG.jpg", requestFile)
                .setType(MultipartBody.FORM).build();

        getModel().upImg(multipartBody.parts(), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                UpFileBean upFileBean= FastjsonUtils.toObject(resultBean.getData(),UpFileBean.class);
                getView().upTImgSuccess(upFileBean);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().upTImgFail();
            }
        });
    }
    /**
     * Submits a post built from thirteen text parameters, each stored under its snake_case key.
     * The map starts from AppUtils.paramsMap, so any entries that helper supplies are sent along
     * too.
     */
    void postAddPosts( String title, String content, String picListUrl,
                      String cartIdArr, String taskStartTime,String enrollEndTime,String number,String isCancel
                      ,String joinAsk,String image,String contentImg,String orderId,String phone){
        Map<String,String> map= AppUtils.paramsMap();
        map.put("title",title);
        map.put("content",content);
        map.put("pic_list_url",picListUrl);
        map.put("cart_id_arr",cartIdArr);
        map.put("task_start_time",taskStartTime);
        map.put("enroll_end_time",enrollEndTime);
        map.put("number",number);
        map.put("is_cancel",isCancel);
        map.put("join_ask",joinAsk);
        map.put("image",image);
        map.put("content_img",contentImg);
        map.put("order_id",orderId);
        map.put("phone",phone);
        // The string map is converted to RequestBody values first, because the model's submit
        // methods accept only that form.
        Map<String,RequestBody> maps=AppUtils.generateRequestBody(map);
        getModel().postAddPosts(maps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                FaBuSuccessBean faBuSuccessBean= FastjsonUtils.toObject(resultBean.getData(),FaBuSuccessBean.class);
                getView().faBuSuccess(faBuSuccessBean);
            }

            // A failed submit only shows the message as a toast; no view method is called.
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
    /**
     * Differs from postAddPosts in two ways: it has no number field, and it sends goods_id where
     * that method sends order_id. It posts to postAAPosts but reports to the same faBuSuccess
     * callback.
     */
    void postAAPosts( String title, String content, String picListUrl,
                      String cartIdArr, String taskStartTime,String enrollEndTime,String isCancel
            ,String joinAsk,String image,String contentImg,String goodsId,String phone){
        Map<String,String> map= AppUtils.paramsMap();
        map.put("title",title);
        map.put("content",content);
        map.put("pic_list_url",picListUrl);
        map.put("cart_id_arr",cartIdArr);
        map.put("task_start_time",taskStartTime);
        map.put("enroll_end_time",enrollEndTime);
        map.put("is_cancel",isCancel);
        map.put("join_ask",joinAsk);
        map.put("image",image);
        map.put("content_img",contentImg);
        map.put("goods_id",goodsId);
        map.put("phone",phone);
        Map<String,RequestBody> maps=AppUtils.generateRequestBody(map);
        getModel().postAAPosts(maps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                FaBuSuccessBean faBuSuccessBean= FastjsonUtils.toObject(resultBean.getData(),FaBuSuccessBean.class);
                getView().faBuSuccess(faBuSuccessBean);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
