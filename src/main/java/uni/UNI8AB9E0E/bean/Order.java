/*
 * Plain holder for an order: consignee, address, money totals, status, times and its OrderItem
 * lines. Money values are Strings and need parsing before arithmetic. Times use java.util.Date,
 * which is mutable.
 */
package uni.UNI8AB9E0E.bean;

import java.util.Date;
import java.util.List;

public class Order {
    public Long id;
    public String sn;
    public String consignee;
    public String areaName;
    public String address;
    public String phone;
    public String memo;
    public String freight;
    public String amount;
    public String exchangePoint;
    public String offsetAmount;
    public String invoiceTitle;
    public String invoiceContent;
    public Integer status;
    /**
     * Boxed Long and Integer fields are null when unset.
     */
    public Date expire;
    public Long memberId;
    public Integer quantity;
    public Date createTime;
   public List<OrderItem> list ;
}
