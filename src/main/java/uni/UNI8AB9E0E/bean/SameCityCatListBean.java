/*
 * Holds one page of shops for a category, together with the banner above them. Nested beans mirror
 * the reply, with @JSONField for keys whose names differ from the fields. Each shop carries its
 * own short goods list.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Shops of a same-city category: the banner on top and one page of shops.
 */
public class SameCityCatListBean {

    /**
     * Null when the key is missing, so check it before building the banner.
     */
    private List<BannerBean> banner;
    private List<ListBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same key as LBBannerList, but it is a separate class and the two cannot be swapped.
     */
    public static class BannerBean {
        @JSONField(name = "pic_url")
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    public static class ListBean {
        private String id;
        private String name;
        private String logo;
        /**
         * Stars out of 5.
         */
        private int score;
        /**
         * distance is text, shown as sent.
         */
        private String distance;
        @JSONField(name = "cat_name")
        private String catName;
        /**
         * The goods shown under a shop; null when the key is missing.
         */
        @JSONField(name = "goods_list")
        private List<GoodsListBean> goodsList;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Returned as parsed; nothing clamps it to the 0 to 5 range.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * price is a string, so it must be parsed before any arithmetic.
     */
    public static class GoodsListBean {
        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
