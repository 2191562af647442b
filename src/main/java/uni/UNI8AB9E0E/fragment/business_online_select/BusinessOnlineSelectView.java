/*
 * Callback the presenter uses to deliver a parsed page of LBBusShop entries to the screen.
 */
package uni.UNI8AB9E0E.fragment.business_online_select;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessOnlineSelectView extends BaseView {
    void setBusShop(List<LBBusShop> list);
}
