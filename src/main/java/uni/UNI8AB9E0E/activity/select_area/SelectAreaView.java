/*
 * Callbacks the presenter uses to hand area lists to the screen: the plain setters serve browsing
 * after a click, and the Null variants rebuild a preselected province, city and district chain.
 */
package uni.UNI8AB9E0E.activity.select_area;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBAddressArea;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectAreaView extends BaseView {

    void setProvinceList(List<LBAddressArea> data);

    void setCityList(List<LBAddressArea> data);

    void setCountyList(List<LBAddressArea> data);

    void setNullProvinceList(List<LBAddressArea> data);

    void setNullCityList(List<LBAddressArea> data);

    void setNullCountyList(List<LBAddressArea> data);
}
