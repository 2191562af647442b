package uni.UNI8AB9E0E.bean;

import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's reply envelope: {"code":0,"msg":"...","data":...}.
 */
public class ResultBean {

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * data as text: the JSON of an object or array, or the value of a string.
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public JSONObject getJSONObject() {
        try {
            return new JSONObject(getData());
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public JSONArray getJSONArray() {
        try {
            return new JSONArray(getData());
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
