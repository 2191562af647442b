/*
 * Callbacks that Web1Presenter invokes with the results of successful bridge requests, alongside
 * BaseView's methods.
 */
package uni.UNI8AB9E0E.fragment.web1;

import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface Web1View extends BaseView {

    void setImageView(String url);

    void deleteUserSuccess();

    void alipayResult(String data);

    void upImgSuccess(UpFileBean bean);

    void shopInsertSuccess();
}
