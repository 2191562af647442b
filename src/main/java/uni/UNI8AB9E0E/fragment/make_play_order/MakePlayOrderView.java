/*
 * Callbacks the presenter calls on the main thread with the parsed apply result and the activity
 * details.
 */
package uni.UNI8AB9E0E.fragment.make_play_order;

import uni.UNI8AB9E0E.bean.ActivityDetailsBean;
import uni.UNI8AB9E0E.bean.PostApplySuccessBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface MakePlayOrderView extends BaseView {
    void postApplySuccess(PostApplySuccessBean postApplySuccessBean);

    void setActivityDetails(ActivityDetailsBean activityDetailsBean);
}
