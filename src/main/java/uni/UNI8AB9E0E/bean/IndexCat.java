/*
 * Pairs a nullable Integer id with a name string.
 */
package uni.UNI8AB9E0E.bean;

public class IndexCat {
    public Integer id;
    public String name;
}
