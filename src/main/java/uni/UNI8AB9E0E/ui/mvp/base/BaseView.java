/*
 * Views that a presenter can tell to show or hide loading feedback.
 */
package uni.UNI8AB9E0E.ui.mvp.base;

public interface BaseView {

    void showLoading();

    void hideLoading();
}
