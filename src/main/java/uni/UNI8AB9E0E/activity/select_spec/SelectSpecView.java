/*
 * Callbacks for the spec-selection screen: cart saved, spec info loaded, and going back.
 */
package uni.UNI8AB9E0E.activity.select_spec;

import uni.UNI8AB9E0E.bean.LBAttrInfo;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectSpecView extends BaseView {
    void saveCartSuccess();
    void setattrinfo(LBAttrInfo attrinfo);
    void goBack();
}
