/*
 * Plain holder for tracking info: carrier, number, status code and text, plus an ordered list of
 * LBExpressList steps.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBExpressDetail {
    public String words;
    public String express;
    public Integer status;
    public String express_no;
    public String status_text;
    public List<LBExpressList> list;
    public String goods_pic;
}
