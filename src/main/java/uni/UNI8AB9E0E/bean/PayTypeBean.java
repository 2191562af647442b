/*
 * A read-only reply with only getters; data lists the offered pay types, each with a name, an icon
 * and a payment code.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

/**
 * Reply of get-pay-type: {"code":0,"msg":"...","data":[{"name","icon","payment"}]}.
 */
public class PayTypeBean {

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
        private String name;
        private String icon;
        /**
         * A boxed Integer, so it is null when the key is missing, and unboxing it to int then
         * throws.
         */
        private Integer payment;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getPayment() {
            return payment;
        }
    }
}
