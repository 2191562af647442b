/*
 * Callbacks the presenter uses to tell the screen that a save succeeded or an address detail
 * loaded.
 */
package uni.UNI8AB9E0E.fragment.address_edit;

import uni.UNI8AB9E0E.bean.LBAddressDetail;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface AddressEditView extends BaseView{
    void saveUpdateSuccess();
    void addressDetail(LBAddressDetail mlBAddressDetail);
}
