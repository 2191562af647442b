/*
 * Callback the real-name presenter calls once the verification request succeeds.
 */
package uni.UNI8AB9E0E.fragment.real_name;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface RealNameView extends BaseView {
    void realNameSuccess();
}
