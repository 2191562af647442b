package uni.UNI8AB9E0E.ui.mvp;

/**
 * Marker for the presenter a screen creates in createPresenter().
 */
public interface IPresenter {
}
