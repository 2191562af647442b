/*
 * Plain holder for one attribute group and its SpecificationValue list, plus single-attribute
 * fields.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class SpecificationItem {
    public String attr_group_name;
    public List<SpecificationValue> attr_list;
    public Integer attr_id;
    public String attr_name;
    public String no;
    public Integer attr_group_id;
    @Override
    public String toString() {
        return "SpecificationItem{" +
                "attr_group_name='" + attr_group_name + '\'' +
                ", attr_group_id=" + attr_group_id +
                ", attr_list=" + attr_list +
                '}';
    }
}
