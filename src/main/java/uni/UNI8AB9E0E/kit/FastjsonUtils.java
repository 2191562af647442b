package uni.UNI8AB9E0E.kit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Bean mapping with fastjson. Empty input gives null, as optString("") does for a missing key.
 */
public final class FastjsonUtils {

    private FastjsonUtils() {
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    public static String toString(Object obj) {
        return JSON.toJSONString(obj);
    }
}
