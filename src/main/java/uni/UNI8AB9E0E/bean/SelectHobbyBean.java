/*
 * Read-only model of the tag-list reply. It has only getters, so whatever parser fills it must set
 * the private fields directly, and the field names must match the JSON keys exactly as they stand.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

/**
 * Reply of the post tag list: {"code":0,"msg":"...","list":[{"id","name"}]}.
 */
public class SelectHobbyBean {

    private int code;
    private String msg;
    private List<ListDTO> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
