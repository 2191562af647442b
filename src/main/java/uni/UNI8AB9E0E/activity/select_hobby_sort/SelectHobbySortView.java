/*
 * Contract through which the presenter hands the fetched hobby list to the screen.
 */
package uni.UNI8AB9E0E.activity.select_hobby_sort;

import java.util.List;

import uni.UNI8AB9E0E.bean.SelectHobbyBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectHobbySortView extends BaseView {
    void getHobby(List<SelectHobbyBean.ListDTO> list);
}
