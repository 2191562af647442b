/*
 * Same shape as IndexCat: a nullable Integer id and a name.
 */
package uni.UNI8AB9E0E.bean;

public class IndexCatol {
    public Integer id;
    public String name;
}
