package uni.UNI8AB9E0E.bean;

/**
 * Sticky event of a home nav click: the category HomeActivity opens.
 */
public class CatEvent {

    private String id;
    private String name;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
