package uni.UNI8AB9E0E.fragment.fa_bu;

import uni.UNI8AB9E0E.bean.FaBuSuccessBean;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

/**
 * upImgSuccess, upFImgSuccess and upTImgSuccess answer upImg, upFirstImg and upThirdImg
 * respectively.
 */
public interface FaBuFirstView extends BaseView {
    void upImgSuccess(UpFileBean upFileBean);
    void upFImgSuccess(UpFileBean upFileBean);
    void upTImgSuccess(UpFileBean upFileBean);
    /**
     * A gallery or detail upload failed: its picture leaves the grid again.
     */
    void upImgFail();
    void upTImgFail();

 void faBuSuccess(FaBuSuccessBean faBuSuccessBean);
}
