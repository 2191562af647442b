/*
 * Contact and address text with coordinates kept as strings and regions nested in
 * LBAddressDistrict.
 */
package uni.UNI8AB9E0E.bean;

public class LBAddressDetail {
    public String mobile;
    public String name;
    public String detail;
    public Integer address_id;
    public String longitude;
    public String latitude;
    public LBAddressDistrict district;
}
