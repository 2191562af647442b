/*
 * Holds the model and the view a presenter is built with; as an IPresenter it is what
 * BaseFragment.createPresenter returns, and subclasses read both through the getters.
 */
package uni.UNI8AB9E0E.ui.mvp.base;

import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class BasePresenter<M extends BaseModel, V extends BaseView> implements IPresenter {

    private final M model;
    /**
     * May be null (TestActivity passes none).
     */
    private final V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }
}
