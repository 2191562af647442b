/*
 * One attribute line: group name, attribute name and id.
 */
package uni.UNI8AB9E0E.bean;

public class LBCartAttrList {
    public String attr_group_name;
    public String attr_name;
    public Integer attr_id;
}
