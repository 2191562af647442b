/*
 * Callback through which the presenter hands parsed activity details to the screen.
 */
package uni.UNI8AB9E0E.fragment.activity_details;

import uni.UNI8AB9E0E.bean.ActivityDetailsBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface ActivityDetailsView extends BaseView {

    void setActivityDetails(ActivityDetailsBean activityDetailsBean);
}
