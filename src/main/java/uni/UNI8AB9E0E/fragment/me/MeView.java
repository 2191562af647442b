/*
 * Receives the two parsed profile results from MePresenter, one method for each request, on the
 * main thread.
 */
package uni.UNI8AB9E0E.fragment.me;

import uni.UNI8AB9E0E.bean.LBOrderAndUser;
import uni.UNI8AB9E0E.bean.LBUserInfo;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface MeView extends BaseView {

    void setOrderAndUser(LBOrderAndUser orderAndUser);

    void setUserInfo(LBUserInfo userInfo);
}
