/*
 * One region node: id, name and an Integer level.
 */
package uni.UNI8AB9E0E.bean;

public class LBAddressArea {
    public Integer id;
    public String name;
    public Integer level;
}
