/*
 * Nests static classes that are told apart by their type. The empty ones carry no data. Each of
 * the others holds a single public field: an area, a district, an address, a selected order or a
 * LatLng coordinate.
 */
package uni.UNI8AB9E0E.bean;

import com.amap.api.maps.model.LatLng;

public class Event {
    public static class LoginEvent {

    }

    public static class CartEvent {

    }

    public static class OrderEvent {

    }

    public static class ClickAreaEvent {
        public LBAddressArea LBArea;
    }

    public static class SelectAreaEvent {
        /**
         * Holds one LBAddressDistrict, not a collection, despite the field name.
         */
        public LBAddressDistrict LBAreaList;

    }

    public static class ReloadAddressEvent {
    }

    public static class SelectAddressEvent {
        public LBAddress LBAddress;
    }

    public static class SelectOrderEvent {
        public SelectOrderBean.DataBean selectOrderBean;
    }

    public static class PayEvent {

    }
    public static class ClearCacheEvent {

    }
    public static class LatlngEvent {
        public LatLng latLng;
    }

}
