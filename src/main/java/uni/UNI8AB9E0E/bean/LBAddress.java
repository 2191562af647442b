/*
 * Holds an address with both numeric region ids and their names; is_default is an Integer, not a
 * boolean.
 */
package uni.UNI8AB9E0E.bean;

public class LBAddress {
    public Integer id;
    public String name;
    public String mobile;
    public Integer province_id;
    public Integer city_id;
    public Integer district_id;
    public String address;
    public Integer is_default;
    public String province;
    public String city;
    public String district;
    public String detail;
}
