/*
 * Callbacks the nickname presenter uses to report success or failure.
 */
package uni.UNI8AB9E0E.fragment.register;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface RegisterNameView extends BaseView {
    ///启动计时器
    void startTime();
    //返回
    void goback();

    void errresult();
}
