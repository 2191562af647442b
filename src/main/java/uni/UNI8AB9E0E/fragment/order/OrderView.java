/*
 * View contract for the order screen that declares nothing beyond BaseView.
 */
package uni.UNI8AB9E0E.fragment.order;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface OrderView extends BaseView {
}
