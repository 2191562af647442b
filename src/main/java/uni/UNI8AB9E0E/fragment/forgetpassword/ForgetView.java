/*
 * Callbacks the presenter uses to move the screen forward after each network reply.
 */
package uni.UNI8AB9E0E.fragment.forgetpassword;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface ForgetView extends BaseView {

    void codesucccess();

    void back();

    void startTime();
    void backsuccess();
    void errresult();
}
