package uni.UNI8AB9E0E.bean;

/**
 * Reply data of an upload: where the stored file is served.
 */
public class UpFileBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
