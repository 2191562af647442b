/*
 * Plain holder for one catalogue entry: id, name, image and describe text.
 */
package uni.UNI8AB9E0E.bean;

public class LBCatList{
    public Integer id;
    public String name;
    public String img;
    public String describe;
}
