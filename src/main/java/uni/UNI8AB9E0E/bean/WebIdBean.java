package uni.UNI8AB9E0E.bean;

/**
 * The data of a web page bridge call that names an id.
 */
public class WebIdBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
