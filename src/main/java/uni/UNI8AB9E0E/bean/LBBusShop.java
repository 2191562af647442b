/*
 * Maps one shop goods listing between JSON and Java for fastjson, pairing each camelCase private
 * field with its snake_case key and exposing it through plain getters and setters. id, price, num
 * and the delivery flags stay as Strings, so any arithmetic or comparison needs parsing first.
 * Only distance and sales are primitives.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LBBusShop {
    /**
     * The JSON key is given explicitly, so renaming the Java field does not change the serialized
     * key.
     */
    @JSONField(name = "id")
    private String id;
    /**
     * virtual_sales arrives as a String while sales below is an int, so the two cannot be compared
     * without parsing.
     */
    @JSONField(name = "virtual_sales")
    private String virtualSales;
    @JSONField(name = "unit")
    private String unit;

    @JSONField(name = "name")
    private String name;
    @JSONField(name = "use_attr")
    private String useAttr;
    /**
     * price and originalPrice are both Strings; nothing here checks that either parses as a
     * number.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "original_price")
    private String originalPrice;

    @JSONField(name = "pic_url")
    private String picUrl;
    @JSONField(name = "num")
    private String num;
    @JSONField(name = "mch_name")
    private String mchName;
    @JSONField(name = "express_delivery")
    private String expressDelivery;

    @JSONField(name = "self_delivery")
    private String selfDelivery;
    /**
     * isNegotiable, expressDelivery and selfDelivery are Strings, not booleans; the getters return
     * the raw value.
     */
    @JSONField(name = "is_negotiable")
    private String isNegotiable;
    /**
     * distance is a primitive double, so it reads 0.0 rather than null when never set.
     */
    @JSONField(name = "distance")
    private double distance;

    public String getVirtualSales() {
        return virtualSales;
    }

    public void setVirtualSales(String virtualSales) {
        this.virtualSales = virtualSales;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIsNegotiable() {
        return isNegotiable;
    }

    public void setIsNegotiable(String isNegotiable) {
        this.isNegotiable = isNegotiable;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Declared after several accessors but mapped the same way; field position has no effect on
     * serialization.
     */
    @JSONField(name = "sales")
    private int sales;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUseAttr() {
        return useAttr;
    }

    public void setUseAttr(String useAttr) {
        this.useAttr = useAttr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getExpressDelivery() {
        return expressDelivery;
    }

    public void setExpressDelivery(String expressDelivery) {
        this.expressDelivery = expressDelivery;
    }

    public String getSelfDelivery() {
        return selfDelivery;
    }

    public void setSelfDelivery(String selfDelivery) {
        this.selfDelivery = selfDelivery;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
