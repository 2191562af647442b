/*
 * Nests four LBAddressArea levels: province, city, district and town.
 */
package uni.UNI8AB9E0E.bean;

public class LBAddressDistrict {
    public LBAddressArea province;
    public LBAddressArea city;
    public LBAddressArea district;
    public LBAddressArea town;
}
