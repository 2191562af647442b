/*
 * Declares the one callback through which the presenter hands a page of activities to the screen.
 */
package uni.UNI8AB9E0E.fragment.home_cat;

import java.util.List;

import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface HomeCatView  extends BaseView{
    void setActivityList(List<ActivityListBean> list);
}
