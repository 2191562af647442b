/*
 * Read-only model of the order-list reply, filled by Gson. Gson writes the private fields
 * directly, so the class has no setters, and each DataBean is one order row of the data array.
 */
package uni.UNI8AB9E0E.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get-my-order: {"code":0,"msg":"...","data":[{"id","address","order_no","goods_name","total_price"}]}.
 */
public class SelectOrderBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String address;
        /**
         * Gson's SerializedName maps the snake_case keys onto camelCase fields; id and address
         * rely on their Java names matching the keys.
         */
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("goods_name")
        private String goodsName;
        /**
         * The price stays a string, as sent, so any sum or comparison needs parsing first.
         */
        @SerializedName("total_price")
        private String totalPrice;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
