package uni.UNI8AB9E0E.bean;

/**
 * One content image of an activity's details.
 */
public class PlayDetailsImgBean {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
