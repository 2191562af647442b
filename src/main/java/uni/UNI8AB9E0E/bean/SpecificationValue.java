/*
 * Plain holder for one attribute value: id and name.
 */
package uni.UNI8AB9E0E.bean;

public class SpecificationValue {
    public Integer attr_id;
    public String attr_name;
}
