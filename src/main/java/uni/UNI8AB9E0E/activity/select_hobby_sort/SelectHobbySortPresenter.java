package uni.UNI8AB9E0E.activity.select_hobby_sort;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.SelectHobbyBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SelectHobbySortPresenter extends BasePresenter<SelectHobbySortModel,SelectHobbySortView> {
    public SelectHobbySortPresenter(SelectHobbySortModel model, SelectHobbySortView view) {
        super(model, view);
    }

    /**
     * Sends the common parameters as the query and passes the server's list straight to the
     * view. On error nothing is shown, so the tag area stays empty.
     */
    void getMarkList(){
        Map<String, String> map = AppUtils.paramsMap();
        getModel().getMarkList(map, new SelectBaseResponse() {
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onSuccess(SelectHobbyBean response) {
                List<SelectHobbyBean.ListDTO> list = response.getList();
                getView().getHobby(list);
            }
        });
    }
}
