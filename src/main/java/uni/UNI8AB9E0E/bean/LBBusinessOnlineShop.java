/*
 * Shop summary with comment counters by kind, plus sale and goods counts; score, latitude and
 * longitude are Strings.
 */
package uni.UNI8AB9E0E.bean;

public class LBBusinessOnlineShop {
    public Integer id;
    public String name;
    public String logo;
    public String header_bg;
    /**
     * header_bg_arr is a plain String kept beside header_bg.
     */
    public String header_bg_arr;
    public String business;
    /**
     * cs_icon is a boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean cs_icon;
    public String service_tel;
    public String tel;
    public String notice;
    public String main_content;
    public Integer mch_type;
    public String score;
    public Integer sale_num;
    public String address;
    public Integer discount;
    public Integer delivery_time;
    public Integer goods_num;
    public Integer comment_count;
    public Integer favorable_comment_count;
    public Integer middle_comment_count;
    public Integer negative_comment_count;
    public Integer pic_comment_count;
    public String longitude;
    public String wechat_name;
    public String realname;
    public String latitude;
    public String summary;
}
