/*
 * Holds the parsed details of one activity. Plain fields map to JSON keys of the same name through
 * their setters, so renaming a setter breaks the mapping. Lists hold nested ImagesBean and
 * CartArrBean entries, or plain strings. The publisher and the shop are nested objects whose
 * setters accept any value and convert only a fastjson JSONObject, so either can end up null.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * An activity's details (posts/info "info"). join_ask "1" anyone, "2" men only, "3" women only;
 * pay_type "1" AA, "2" the publisher pays; enroll_status 4 started, 0 ended; distance_task_start in
 * seconds.
 */
public class ActivityDetailsBean {

    private String title;
    private String image;
    /**
     * Each entry is an object with a feil_url, whereas content_img_arr below holds plain strings.
     */
    private List<ImagesBean> images;
    private String content;
    private List<CartArrBean> cart_arr;
    private List<String> content_img_arr;
    /**
     * A string code, so compare it as text ("1"), not as a number.
     */
    private String join_ask;
    private String task_start_time;
    private String address;
    /**
     * A string, compared as text like join_ask.
     */
    private String pay_type;
    /**
     * number and enroll are both strings, so any arithmetic on them needs parsing first.
     */
    private String number;
    private String enroll;
    /**
     * A double; a missing key leaves 0.0.
     */
    private double apiece_price;
    private double enroll_fei;
    /**
     * Text, while is_shop below is an int, so each needs its own kind of check.
     */
    private String is_cancel;
    private int is_shop;
    /**
     * A missing key leaves 0, which is the value the class comment lists as ended.
     */
    private int enroll_status;
    /**
     * A long count of seconds, for example 3600 for one hour; a missing key leaves 0.
     */
    private long distance_task_start;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CartArrBean> getCart_arr() {
        return cart_arr;
    }

    public void setCart_arr(List<CartArrBean> cart_arr) {
        this.cart_arr = cart_arr;
    }

    public List<String> getContent_img_arr() {
        return content_img_arr;
    }

    public void setContent_img_arr(List<String> content_img_arr) {
        this.content_img_arr = content_img_arr;
    }

    public String getJoin_ask() {
        return join_ask;
    }

    public void setJoin_ask(String join_ask) {
        this.join_ask = join_ask;
    }

    public String getTask_start_time() {
        return task_start_time;
    }

    public void setTask_start_time(String task_start_time) {
        this.task_start_time = task_start_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEnroll() {
        return enroll;
    }

    public void setEnroll(String enroll) {
        this.enroll = enroll;
    }

    public double getApiece_price() {
        return apiece_price;
    }

    public void setApiece_price(double apiece_price) {
        this.apiece_price = apiece_price;
    }

    public double getEnroll_fei() {
        return enroll_fei;
    }

    public void setEnroll_fei(double enroll_fei) {
        this.enroll_fei = enroll_fei;
    }

    public String getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getEnroll_status() {
        return enroll_status;
    }

    public void setEnroll_status(int enroll_status) {
        this.enroll_status = enroll_status;
    }

    public long getDistance_task_start() {
        return distance_task_start;
    }

    public void setDistance_task_start(long distance_task_start) {
        this.distance_task_start = distance_task_start;
    }

    /**
     * The server sends [] instead of an object when there is no publisher or shop, so these two
     * take any value and keep only an object.
     */
    private UserInfoBean user_info;
    private ShopInfoBean shop_info;

    /**
     * The getter is typed, but the setter takes Object, so code that sets it directly must pass a
     * JSONObject; passing a UserInfoBean stores null.
     */
    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(Object user_info) {
        // A JSON object arrives as a fastjson JSONObject and is converted with toJavaObject; an
        // array, null or any other value leaves the field null, so callers must null-check
        // getUser_info().
        this.user_info = user_info instanceof JSONObject ? ((JSONObject) user_info).toJavaObject(UserInfoBean.class) : null;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(Object shop_info) {
        // Same rule as user_info: only a JSONObject yields a ShopInfoBean, and anything else
        // stores null.
        this.shop_info = shop_info instanceof JSONObject ? ((JSONObject) shop_info).toJavaObject(ShopInfoBean.class) : null;
    }

    /**
     * One entry of images; its only key is feil_url.
     */
    public static class ImagesBean {
        private String feil_url;

        public String getFeil_url() {
            return feil_url;
        }

        public void setFeil_url(String feil_url) {
            this.feil_url = feil_url;
        }
    }

    /**
     * Has the same shape as ActivityListBean.CartArrBean, but it is a separate class and the two
     * cannot be swapped.
     */
    public static class CartArrBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Every field is a string, including sex and rate, so comparisons are made on text.
     */
    public static class UserInfoBean {
        private String id;
        private String avatar_url;
        private String sex;
        private String nickname;
        private String rate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    /**
     * rate is a string here as well, parsed by the caller if needed.
     */
    public static class ShopInfoBean {
        private String logo;
        private String name;
        private String address;
        private String rate;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
