package uni.UNI8AB9E0E.bean;

/**
 * A chosen activity tag, handed from the tag picker to the publish form as JSON.
 */
public class SelectHobbyEvent {

    private String id;
    private String name;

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
}
