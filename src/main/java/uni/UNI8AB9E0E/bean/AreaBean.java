/*
 * A read-only reply with no setters, so its values come only from the parser; list entries are
 * LBAddressArea, checked against code before use.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

/**
 * Reply of get-province, get-city and get-area: {"code":0,"msg":"...","list":[...]}.
 */
public class AreaBean {

    private int code;
    private String msg;
    private List<LBAddressArea> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<LBAddressArea> getList() {
        return list;
    }
}
