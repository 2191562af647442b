/*
 * Holds one activity of a list, as fastjson maps it. @JSONField ties each camelCase field to its
 * snake_case key, so a field can be renamed as long as the annotation stays. id, title, address,
 * image, enroll and number match their keys by name. cartArr holds this class's own CartArrBean,
 * not the one in ActivityDetailsBean.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One activity of a list (posts_list[]): enroll_status 1 not started, 2 open, 3 ended;
 * distance_enroll_end in seconds; type_id "1" personal, "2" club, else shop.
 */
public class ActivityListBean {

    private String id;
    private String title;
    private String address;
    private String image;
    /**
     * A missing key leaves 0, which is none of the three values in the class comment.
     */
    @JSONField(name = "enroll_status")
    private int enrollStatus;
    @JSONField(name = "task_start_time")
    private String taskStartTime;
    /**
     * Seconds as a long; for example 90 means 1 minute 30 seconds are left.
     */
    @JSONField(name = "distance_enroll_end")
    private long distanceEnrollEnd;
    /**
     * A string here, unlike the double apiece_price of ActivityDetailsBean, so it must be parsed
     * before any arithmetic.
     */
    @JSONField(name = "apiece_price")
    private String apiecePrice;
    private String enroll;
    private String number;
    /**
     * Compared as text; null or any value other than "1" and "2" falls into the shop case.
     */
    @JSONField(name = "type_id")
    private String typeId;
    @JSONField(name = "cart_arr")
    private List<CartArrBean> cartArr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public long getDistanceEnrollEnd() {
        return distanceEnrollEnd;
    }

    public void setDistanceEnrollEnd(long distanceEnrollEnd) {
        this.distanceEnrollEnd = distanceEnrollEnd;
    }

    public String getApiecePrice() {
        return apiecePrice;
    }

    public void setApiecePrice(String apiecePrice) {
        this.apiecePrice = apiecePrice;
    }

    public String getEnroll() {
        return enroll;
    }

    public void setEnroll(String enroll) {
        this.enroll = enroll;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<CartArrBean> getCartArr() {
        return cartArr;
    }

    public void setCartArr(List<CartArrBean> cartArr) {
        this.cartArr = cartArr;
    }

    public static class CartArrBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
