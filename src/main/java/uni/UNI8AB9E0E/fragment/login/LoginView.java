/*
 * Callbacks LoginPresenter uses to report login and code-request results.
 */
package uni.UNI8AB9E0E.fragment.login;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface LoginView extends BaseView {
    void goHome();

    void startTime();

    void loginfail(String msg);
}
