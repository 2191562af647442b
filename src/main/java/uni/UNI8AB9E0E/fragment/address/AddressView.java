/*
 * Callbacks through which AddressPresenter reports list results, completed deletes and default
 * changes.
 */
package uni.UNI8AB9E0E.fragment.address;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface AddressView  extends BaseView {

    void setAddressList(List<LBAddress> addressList);

    void deleteComplete();

    void setAddressDefaultSuccess();
}
