/*
 * Callbacks through which GoodsPresenter hands results to the goods screen. setActivityList gets
 * back the page that was requested, and setBan receives a url string.
 */
package uni.UNI8AB9E0E.fragment.goods;

import java.util.List;

import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBNavList;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface GoodsView extends BaseView {
    void setBannerList(List<LBBannerList> list);

    void setNavList(List<LBNavList> list);

    void setActivityList(int page,List<ActivityListBean> activityList);
    void setActivityListFail(String s);
    void setBan(String url);
}
