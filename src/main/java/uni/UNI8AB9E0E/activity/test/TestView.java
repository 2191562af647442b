/*
 * View contract for the test screen, adding only a badge-count setter to BaseView.
 */
package uni.UNI8AB9E0E.activity.test;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface TestView extends BaseView {


    public void setBadgeCount(Integer count);

}
