/*
 * Declares the back end's shop, points-mall, order, address, comment and activity endpoints as a
 * Retrofit interface, so each method returns an RxJava Observable that sends its request when
 * subscribed and emits the parsed response. Most paths start with burl, so the route travels in
 * the r query parameter of index.php, while the few paths without it resolve straight against the
 * base URL. Inputs go one of four ways: a query map, a multipart part map, a list of prebuilt
 * multipart parts for uploads, or a body map handed to the configured converter. Most calls yield
 * ResultBean, and the area, order, tag and pay-type lookups parse into their own beans.
 */
package uni.UNI8AB9E0E.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import uni.UNI8AB9E0E.bean.AreaBean;
import uni.UNI8AB9E0E.bean.PayTypeBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.SelectHobbyBean;
import uni.UNI8AB9E0E.bean.SelectOrderBean;

/**
 * Retrofit can only create this interface if an RxJava 2 call adapter factory is registered,
 * because plain Retrofit cannot return Observable types.
 */
public interface INetworkService {

    /**
     * Must stay a compile-time constant because it is joined into annotation values. For example,
     * with the goods-list route the relative URL becomes
     * index.php?_platform=android&store_id=1&r=api/default/goods-list, and query map entries are
     * added after it, each joined with an ampersand.
     */
    public static final String burl = "index.php?_platform=android&store_id=1&r=";

    /**
     * Although this is a POST, the parameters go into the URL through the query map rather than
     * the body, and Retrofit throws an exception for a null key or value in such a map.
     */
    @POST(burl + "api/default/goods-list")
    Observable<ResultBean> defaultGoodsList(@QueryMap Map<String,String> params);

    //营销积分商品
    @POST(burl + "api/integralmall/integralmall/goodsser-list")
    Observable<ResultBean> defaultIntegralmallGoodsList(@QueryMap Map<String,String> params);

    //营销积分接口
    @GET(burl + "api/integralmall/integralmall/index")
    Observable<ResultBean> getIntegralmall(@QueryMap Map<String, String> params);

    /**
     * Fetches the detail of one points-mall goods item, with the item chosen by whatever keys the
     * caller puts in the query map.
     */
    @POST(burl + "api/integralmall/integralmall/goods-info")
    Observable<ResultBean> getIntegralmallDetail(@QueryMap Map<String, String> params);

    //营销积分商品列表
    @GET(burl + "api/integralmall/integralmall/goods-list")
    Observable<ResultBean> queryIntegralmallGoodsList(@QueryMap Map<String,String> params);

    //营销订单列表
    @GET(burl + "api/integralmall/integralmall/list")
    Observable<ResultBean> queryOrderExpressList(@QueryMap Map<String,String> params);

    //营销提交订单详情
    @GET(burl + "api/integralmall/integralmall/confirm")
    Observable<ResultBean> orderExpressConfirm(@QueryMap Map<String,String> params);

    //营销订单详情
    @GET(burl + "api/integralmall/integralmall/clerk-order-details")
    Observable<ResultBean> getorderExpressDetailinfo(@QueryMap Map<String,String> params);

    //营销立即购买
    @POST(burl + "api/integralmall/integralmall/submit-preview")
    Observable<ResultBean> submitintegralmallOrder(@QueryMap Map<String,String> params);

    //营销创建订单
    @Multipart
    @POST(burl + "api/integralmall/integralmall/submit")
    Observable<ResultBean> submitLBOrder(@PartMap Map<String,RequestBody> params);

    /**
     * Uses the same query-in-URL POST pattern as the list call, aimed at the detail route for a
     * single ordinary goods item.
     */
    @POST(burl + "api/default/goods")
    Observable<ResultBean> getGoodsDetail(@QueryMap Map<String,String> params);

    /**
     * Sends each prepared part in the list as its own multipart section, so the caller sets the
     * form field names, file names and media types when building the parts.
     */
    @Multipart
    @POST(burl + "mobile/default/upload-video")
    Observable<ResultBean> upVideo(@Part List<MultipartBody.Part> files);

    /**
     * Uploads images, and the caller must build the parts the same way as for video.
     */
    @Multipart
    @POST(burl + "mobile/default/upload-image")
    Observable<ResultBean> upImg(@Part List<MultipartBody.Part> files);

    /**
     * Posts to the same upload-image route as upImg, so the two methods send identical requests.
     */
    @Multipart
    @POST(burl + "mobile/default/upload-image")
    Observable<ResultBean> upload(@Part List<MultipartBody.Part> files);

    //添加地址
    @Multipart
    @POST(burl + "api/user/address-save")
    Observable<ResultBean> saveAddress(@PartMap Map<String, RequestBody> maps);

    /**
     * Takes no parameters and parses the response into AreaBean instead of ResultBean, so the
     * province list arrives already typed.
     */
    @GET(burl + "api/default/get-province")
    Observable<AreaBean> queryProvince();

    /**
     * Query values are integers that Retrofit writes out in string form, so a key mapped to 11 is
     * sent as 11, and the city list parses as AreaBean.
     */
    @GET(burl + "api/default/get-city")
    Observable<AreaBean> queryCity(@QueryMap Map<String,Integer> params);

    /**
     * Mirrors the city lookup one level down, returning the county list as AreaBean for the
     * integer parameters given.
     */
    @GET(burl + "api/default/get-area")
    Observable<AreaBean> queryCounty(@QueryMap Map<String,Integer> params);

    /**
     * Each map key becomes the name of a form-data part whose content is the matching RequestBody,
     * so callers must wrap plain strings in RequestBody first.
     */
    @Multipart
    @POST(burl + "api/cart/add-cart")
    Observable<ResultBean> saveCart(@PartMap Map<String, RequestBody> maps);

    /**
     * Values are Objects that Retrofit converts to strings, so numeric and text parameters can
     * share one map.
     */
    @POST(burl + "api/cart/list")
    Observable<ResultBean> queryAllCart(@QueryMap Map<String,Object> params);


    //登录
    @Multipart
    @POST(burl+"mobile/auth/login")
    Observable<ResultBean> login(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Requests an SMS code using the same part-map form as login; verifySmsCode checks the code on
     * a separate route.
     */
    @Multipart
    @POST(burl + "mobile/auth/send-sms-code")
    Observable<ResultBean> sendsms(@PartMap Map<String, RequestBody> maps);

    /**
     * Registers a user through a multipart form built the same way as for sendsms.
     */
    @Multipart
    @POST(burl + "mobile/auth/reg-user")
    Observable<ResultBean> register(@PartMap Map<String, RequestBody> maps);

    /**
     * Gets payment data from the mobile order module, while chapay uses the same pay-data name
     * under the api module, so the two reach different back-end routes.
     */
    @GET(burl + "mobile/order/pay-data")
    Observable<ResultBean> alipay(@QueryMap Map<String,String> params);

    @GET(burl + "api/order/pay-data")
    Observable<ResultBean> chapay(@QueryMap Map<String,String> params);

    /**
     * Requests data from the wxapp-pay route in the mobile order module, with the parameters in
     * the query string.
     */
    @GET(burl + "mobile/order/wxapp-pay")
    Observable<ResultBean> wxpay(@QueryMap Map<String,String> params);

    /**
     * Accepts Object values like the cart list, so numeric fields can be passed without converting
     * them to strings first.
     */
    @GET(burl + "api/user/address-list")
    Observable<ResultBean> queryAddressList(@QueryMap Map<String,Object> params);

    /**
     * One call returns both order and user data from the mobile user index route.
     */
    @GET(burl + "mobile/user/index")
    Observable<ResultBean> orderAndUserinfo(@QueryMap Map<String,String> params);


    /**
     * Despite the method name, this reaches the cart delete route, so it removes cart entries,
     * with the selection sent as query parameters on a POST.
     */
    @POST(burl + "api/cart/delete")
    Observable<ResultBean> deleteorder(@QueryMap Map<String,Object> params);

    //提交订单详情
    @GET(burl+"api/order/confirm")
    Observable<ResultBean> orderConfirm(@QueryMap Map<String, String> params);

    //创建订单
    @Multipart
    @POST(burl+"api/order/new-submit")
    Observable<ResultBean> ordercommit(@PartMap Map<String, RequestBody> params);

    //订单预览
    @Multipart
    @POST(burl+"api/order/new-submit-preview")
    Observable<ResultBean> submitOrder(@PartMap Map<String, RequestBody> params);


    //拼团支付点击确认按钮
    @GET(burl+"api/order/posts-order-pay")
    Observable<ResultBean> getOrderPay(@QueryMap Map<String,String> params);
    //报名支付
    @GET(burl+"api/order/posts-enroll-pay")
    Observable<ResultBean> getEnrollPay(@QueryMap Map<String,String> params);
    //订单列表
    @GET(burl+"api/order/list")
    Observable<ResultBean> queryOrderList(@QueryMap Map<String, String> params);

    //订单详情
    @GET(burl+"api/order/detail")
    Observable<ResultBean> getorderDetailinfo(@QueryMap Map<String, String> params);

    //快递查询地址
    @GET(burl+"api/order/express-detail")
    Observable<ResultBean> getExpressDetail(@QueryMap Map<String, String> params);
    //设置默认地址
    @GET(burl + "api/user/address-set-default")
    Observable<ResultBean> addressSetDefault(@QueryMap Map<String,String> hashMap);

    //删除地址
    @GET(burl + "api/user/address-delete")
    Observable<ResultBean> deleteAddress(@QueryMap Map<String,String> hashMap);

    //地址详情
    @GET(burl + "api/user/address-detail")
    Observable<ResultBean> getAddressDetail(@QueryMap Map<String,String> hashMap);

    //实名认证
    @Multipart
    @POST(burl + "api/user/real-name")
    Observable<ResultBean> realName(@PartMap Map<String, RequestBody> params);

    //充值
    @Multipart
    @POST(burl + "api/recharge/submit")
    Observable<ResultBean> mobileRecharge(@PartMap Map<String, RequestBody> params);

    //拼团订单删除
    @Multipart
    @POST(burl + "api/posts/remove-order")
    Observable<ResultBean> postRemoveOrder(@PartMap Map<String, RequestBody> params);

    //拼团未支付删除
    @Multipart
    @POST(burl + "mobile/posts/remove-pay-order")
    Observable<ResultBean> postRemovePayOrder(@PartMap Map<String, RequestBody> params);

    //拼团发起删除
    @Multipart
    @POST(burl + "api/posts/remove-publish-order")
    Observable<ResultBean> postRemovePublishOrder(@PartMap Map<String, RequestBody> params);

    //拼团发起未支付删除
    @Multipart
    @POST(burl + "mobile/posts/remove-no-pay-publish")
    Observable<ResultBean> postRemovePublishPayOrder(@PartMap Map<String, RequestBody> params);

    //评论
    @Multipart
    @POST(burl + "api/order/comment")
    Observable<ResultBean> postComment(@PartMap Map<String, RequestBody> params);

    //评论赞
    @Multipart
    @POST(burl + "api/order/comment-zan")
    Observable<ResultBean> postCommentZan(@PartMap Map<String, RequestBody> params);

    //评论列表
    @GET(burl + "api/order/comment-ping-list")
    Observable<ResultBean> postCommentPingList(@QueryMap Map<String, String> params);

    //评论点赞
    @Multipart
    @POST(burl + "api/order/comment-ping-zan")
    Observable<ResultBean> postCommentPingZan(@PartMap Map<String, RequestBody> params);

    //我的评价详情
    @GET(burl + "api/order/comment-detail")
    Observable<ResultBean> getCommentDetail(@QueryMap Map<String, String> params);

    //我的评价评分列表
    @Multipart
    @POST(burl + "api/order/my-comment-list")
    Observable<ResultBean> postCommentPingFen(@PartMap Map<String, RequestBody> params);

    //我的评价评论列表
    @Multipart
    @POST(burl + "api/order/my-comment-cang-list")
    Observable<ResultBean> postCommentPingCang(@PartMap Map<String, RequestBody> params);



    //评论带图带视频评论
    @Multipart
    @POST(burl + "api/order/comment-ping")
    Observable<ResultBean> postCommentPing(@PartMap Map<String, RequestBody> params);
    //评论带图带视频被收藏与点赞和评论收藏

    @Multipart
    @POST(burl + "api/order/comment-cang")
    Observable<ResultBean> postCommentCang(@PartMap Map<String, RequestBody> params);


    //报名列表
    @POST(burl + "mobile/posts/my-apply-list")
    Observable<ResultBean> getStartList(@QueryMap Map<String, String> params);

    //拼图活动商品评论列表
    @POST(burl + "api/goods/comment-list")
    Observable<ResultBean> getStartCommentList(@QueryMap Map<String, String> params);

    //获取优惠券
    @GET(burl + "api/scancodepay/index/get-coupon")
    Observable<ResultBean> getCoupon(@QueryMap Map<String, String> params);

    //删除用户信息
    @POST("Transfer/delete_user")
    Observable<ResultBean> deleteUser(@QueryMap Map<String,String> params);

    //找专家城市列表
    @GET(burl + "mobile/mch/index/mch-list")
    Observable<ResultBean> getSameCityCatList(@QueryMap Map<String,String> params);

    //topbanner和导航
    @GET(burl + "mobile/posts/banner-cart")
    Observable<ResultBean> queryBannerAndNavList(@QueryMap Map<String,String> params);

    ///获取查分
    @GET("bfb/index.php/api/TransferNotBase/get_ban")
    Observable<ResultBean> getBan(@QueryMap Map<String,String> params);

    //找专家提交地址
    @GET(burl+"mobile/order/get-qrcode")
    Observable<ResultBean> getQrCode(@QueryMap Map<String,String> params);

    //找专家类型列表
    @GET(burl+"mobile/default/mch-cat-list")
    Observable<ResultBean> getCatList(@QueryMap Map<String,String> params);

    //获取查分
    @GET("Transfer/get_my_cha")
    Observable<ResultBean> getCha(@QueryMap Map<String, String> params);

    //获取用户信息
    @GET("Task/getuserinfo")
    Observable<ResultBean> getMoreUserInfo(@QueryMap Map<String, String> params);

    //地区
    @POST("queryAreaByParentId")
    Observable<ResultBean> queryAreaByParentId(@Body Map<String,Object> params);

    /**
     * Unlike the query-map calls, the map is sent as the request body through the Retrofit
     * converter. The path has no burl prefix, so it resolves directly against the base URL.
     */
    @POST("queryCurrentLevelAreaById")
    Observable<ResultBean> queryCurrentLevelAreaById(@Body Map<String,Object> params);

    //模糊搜索商品大类
    @GET("TransferNotBase/get_zy_nav_list")
    Observable<ResultBean> getZyNavList(@QueryMap Map<String,String> params);

    //模糊搜索
    @GET("queryGoodsByLike")
    Observable<ResultBean> queryGoodsByLike(@QueryMap Map<String,Object> params);

    //精选数据
    @GET("TransferNotBase/recommend_mch_list")
    Observable<ResultBean> recommendMchList(@QueryMap Map<String,String> params);

    //同城精选数据
    @GET(burl+"mobile/default/goods-list")
    Observable<ResultBean> recommendShopList(@QueryMap Map<String,String> params);

    //雷达发现
    @GET("Transfer/get_shop_info")
    Observable<ResultBean> getShopInfo(@QueryMap Map<String,String> params);

    //雷达添加收藏
    @POST("Transfer/shop_insert")
    Observable<ResultBean> shopInsert(@QueryMap Map<String,String> params);

    //校验短信验证码
    @Multipart
    @POST(burl+"mobile/auth/verify-sms-code")
    Observable<ResultBean> verifySmsCode(@PartMap Map<String, RequestBody> maps);

    //商品分类接口
    @Multipart
    @POST("TransferNotBase/mch_cat_goods")
    Observable<ResultBean> queryGoodsByCategory(@PartMap Map<String, RequestBody> params);

    //文化列表
    @Multipart
    @POST(burl+"mobile/posts/list")
    Observable<ResultBean> activityList(@PartMap Map<String, RequestBody> params);

    //文字活动详情
    @GET(burl+"mobile/posts/info")
    Observable<ResultBean> getActivityDetails(@QueryMap Map<String, String> params);

    //关注列表
    @GET(burl+"mobile/user/my-follow-list")
    Observable<ResultBean> getFollowList(@QueryMap Map<String,String> hashMap);

    //粉丝列表
    @GET(burl+"mobile/user/my-fans-list")
    Observable<ResultBean> getFanList(@QueryMap Map<String,String> hashMap);

    //活动报名
    @Multipart
    @POST(burl+"mobile/posts/posts-apply")
    Observable<ResultBean> postApply(@PartMap Map<String, RequestBody> params);

    //创建活动带图片
    @Multipart
    @POST(burl + "mobile/posts/add-posts")
    Observable<ResultBean> postAddPosts(@PartMap Map<String, RequestBody> params);

    //创建活动带视频
    @Multipart
    @POST(burl + "mobile/posts/add-posts-team")
    Observable<ResultBean> postAAPosts(@PartMap Map<String, RequestBody> params);

    //获取当前登陆者的广场订单
    @Multipart
    @POST(burl+"mobile/posts/get-my-order")
    Observable<SelectOrderBean> postMyOrder(@PartMap Map<String, RequestBody> params);

    //获取热门标签
    @GET(burl+"api/default/posts-cart")
    Observable<SelectHobbyBean> getMarkList(@QueryMap Map<String, String> params);

    /**
     * Loads a merchant's shop data from the api mch module, and the shop is picked by the caller's
     * query parameters.
     */
    @GET(burl+"api/mch/index/shop")
    Observable<ResultBean> getMchShopInfo(@QueryMap Map<String, String> params);
    //文化广场列表
    @GET(burl+"api/default/posts-list")
    Observable<ResultBean> getMorePlay(@QueryMap Map<String, String> params);
    //修改密码
    @Multipart
    @POST(burl+"mobile/auth/edit-pass")
    Observable<ResultBean> editpass(@PartMap Map<String, RequestBody> params);

    //获取商户二维码
    @GET(burl + "mobile/order/get-mch-qrcode")
    Observable<ResultBean> getMchQrcode(@QueryMap Map<String,String> hashMap);

    //规格
    @GET(burl +"api/default/goods-attr-info")
    Observable<ResultBean> getProductBySpec(@QueryMap Map<String,String> hashMap);

    //支付方式
    @GET(burl +"api/order/get-pay-type")
    Observable<PayTypeBean> getPayType(@QueryMap Map<String,String> hashMap);
}
