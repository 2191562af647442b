/*
 * Declares three callbacks a registration screen's view offers on top of BaseView.
 */
package uni.UNI8AB9E0E.fragment.register;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface RegisterView extends BaseView {
    void startTime();

    void errresult();

    void goback();
}
