/*
 * Plain holder pairing a name with a list of area name strings.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBCity {
    public String name;
    public List<String> area;
}
