/*
 * Plain holder for one category row: name, picture, sort key, a type code and linked store and
 * goods ids.
 */
package uni.UNI8AB9E0E.bean;

public class LBExchangeCat {
    public Integer id;
    public Integer is_delete;
    public Integer sort;
    public String addtime;
    public String name;
    public String pic_url;
    public Integer store_id;
    public Integer goods_id;
    public Integer type;
}
