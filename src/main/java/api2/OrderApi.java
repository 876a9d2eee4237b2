/*
 * Declares the Retrofit endpoints for cart, order, payment and logistics calls: adding, updating,
 * counting and deleting cart goods, confirming and submitting orders, starting the different
 * payment kinds and polling their status, order lists, cancel, delete, receipt and reminders,
 * voucher and image upload, rewards and delivery methods. Every method ends with a Kotlin
 * Continuation and returns Object, so Retrofit runs it as a suspend call whose result is a
 * BaseResp around the named payload. The payment-creation calls reply with a string map, except
 * createOrderPayment, which returns a plain String. The cart and order flow is split across
 * confirmOrder, submitOrder, getOrderInfo by batch number and queryPayStatus by serial number.
 */
package api2;

import com.renvarel.collect.bean.CartStBean;
import com.renvarel.collect.bean.ConfirmOrderBean;
import com.renvarel.collect.bean.ConfirmOrderReq;
import com.renvarel.collect.bean.Delivery;
import com.renvarel.collect.bean.GoodsCart;
import com.renvarel.collect.bean.GoodsItemStBean;
import com.renvarel.collect.bean.LogisticsItem;
import com.renvarel.collect.bean.OrderBean;
import com.renvarel.collect.bean.OrderGoods;
import com.renvarel.collect.bean.OrderInfoListStBean;
import com.renvarel.collect.bean.OrderRewardInfo;
import com.renvarel.collect.bean.OrderRewardItem;
import com.renvarel.collect.bean.PaymentMethodInfoStBean;
import com.renvarel.collect.bean.SubmitOrderBean;
import com.renvarel.collect.bean.SubmitOrderReq;
import com.renvarel.collect.bean.UpdateNumberResultStBean;
import com.renvarel.collect.bean.UploadSingleImg;
import com.renvarel.collect.net.resp.BaseResp;
import com.renvarel.collect.net.resp.ListResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit URL-encodes the {orderId} path values in cancelOrder, deleteOrder, confirmReceipt and
 * getOrderGoods, and rejects a null value there. uploadSingleImage sends its MultipartBody
 * unchanged, since it is already a request body. Some names don't match their paths:
 * checkOrderStatus counts cart goods, updateCartGoods deletes cart goods, and queryOrders lists
 * orders awaiting repayment using six query parameters, where a null channel is omitted from the
 * URL.
 */
public interface OrderApi {

    /**
     * 批量加入购物车
     */
    @POST("yjluser/shoppingCart/addGoodsCartList")
    Object addCartGoods(@Body List<GoodsCart> list, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 修改购物车商品数量
     */
    @POST("yjluser/shoppingCart/updateGoodsCartNumber")
    Object updateCartCount(@Body GoodsCart cart, Continuation<? super BaseResp<UpdateNumberResultStBean>> continuation);

    /**
     * 订单奖励列表
     */
    @POST("yjluser/user/order/getOrderRewardList")
    Object getOrderItems(@Body Map<String, Object> param, Continuation<? super BaseResp<ListResp<OrderRewardItem>>> continuation);

    /**
     * 发送或校验支付密码验证码
     */
    @POST("yjluser/user/userAccount/verifyCode")
    Object verifyCode(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 设置支付密码
     */
    @POST("yjluser/user/userAccount/changePassword")
    Object changePassword(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 购物车提示
     */
    @GET("yjluser/shoppingCart/queryCartNotices")
    Object queryCartNotices(Continuation<? super BaseResp<String>> continuation);

    /**
     * 订单奖励信息
     */
    @GET("yjluser/user/order/getOrderReward")
    Object getOrderReward(@Query("orderId") String orderId, Continuation<? super BaseResp<OrderRewardInfo>> continuation);

    /**
     * 上传单张图片
     */
    @POST("yjluser/file/uploadSingleImg")
    Object uploadSingleImage(@Body MultipartBody body, Continuation<? super BaseResp<UploadSingleImg>> continuation);

    /**
     * 待处理事项
     */
    @GET("yjluser/user/order/queryPendingItems")
    Object queryPendingCount(Continuation<? super BaseResp<List<Object>>> continuation);

    /**
     * 查询购物车
     */
    @POST("yjluser/shoppingCart/searchGoodsCarts")
    Object queryCartInfo(@Body Map<String, Object> param, Continuation<? super BaseResp<CartStBean>> continuation);

    /**
     * 创建订单支付
     */
    @POST("yjluser/user/payment/createOrderPayment")
    Object createOrderPayment(@Body Map<String, Object> param, Continuation<? super BaseResp<String>> continuation);

    /**
     * 确认订单
     */
    @POST("yjluser/shoppingCart/confirmOrder")
    Object confirmOrder(@Body ConfirmOrderReq req, Continuation<? super BaseResp<ConfirmOrderBean>> continuation);

    /**
     * 微信扫码支付
     */
    @POST("yjluser/user/payment/createWeixinPayment")
    Object createWeixinPayment(@Body Map<String, Object> param, Continuation<? super BaseResp<Map<String, String>>> continuation);

    /**
     * 微信支付
     */
    @POST("yjluser/user/payment/createWechatPaymentNew")
    Object createWechatPaymentNew(@Body Map<String, Object> param, Continuation<? super BaseResp<Map<String, String>>> continuation);

    /**
     * 微信支付(旧)
     */
    @POST("yjluser/user/payment/createWechatPayment")
    Object createWechatPaymentLegacy(@Body Map<String, Object> param, Continuation<? super BaseResp<Map<String, String>>> continuation);

    /**
     * 获取支付方式
     */
    @POST("yjluser/user/payment/getPaymentMethods")
    Object getPaymentMethods(@Body Map<String, Object> param, Continuation<? super BaseResp<PaymentMethodInfoStBean>> continuation);

    /**
     * 提交订单
     */
    @POST("yjluser/user/order/submitOrder")
    Object submitOrder(@Body SubmitOrderReq req, Continuation<? super BaseResp<SubmitOrderBean>> continuation);

    /**
     * 购物车商品数量
     */
    @GET("yjluser/shoppingCart/countGoodsCart")
    Object checkOrderStatus(@Query("saleId") String saleId, @Query("salesPersonId") int salesPersonId, Continuation<? super BaseResp<Integer>> continuation);

    /**
     * 待还款订单列表
     */
    @GET("yjluser/user/order/getRepaymentOrderList")
    Object queryOrders(@Query("businessId") int businessId, @Query("channel") String channel, @Query("settleStatus") int settleStatus, @Query("payType") int payType, @Query("page") int page, @Query("size") int size, Continuation<? super BaseResp<ListResp<OrderBean>>> continuation);

    /**
     * 购物车商品详情
     */
    @POST("yjlgoods/user/goods/carGoodsList")
    Object queryGoodsByIds(@Body Map<String, Object> param, Continuation<? super BaseResp<List<GoodsItemStBean>>> continuation);

    /**
     * 订单物流
     */
    @GET("yjluser/user/orderItem/queryLogistics")
    Object queryLogistics(@Query("orderId") String orderId, Continuation<? super BaseResp<List<LogisticsItem>>> continuation);

    /**
     * 提交成功的订单信息
     */
    @GET("yjluser/user/order/getOrderInfoList")
    Object getOrderInfo(@Query("batchNo") String batchNo, Continuation<? super BaseResp<OrderInfoListStBean>> continuation);

    /**
     * 取消订单
     */
    @GET("yjluser/user/order/cancelOrder/{orderId}")
    Object cancelOrder(@Path("orderId") String orderId, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 删除订单
     */
    @GET("yjluser/user/order/deleteOrder/{orderId}")
    Object deleteOrder(@Path("orderId") String orderId, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 确认收货
     */
    @GET("yjluser/user/order/confirmReceipt/{orderId}")
    Object confirmReceipt(@Path("orderId") String orderId, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 提醒发货
     */
    @POST("yjluser/user/order/remindOrder")
    Object remindOrder(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 订单商品
     */
    @GET("yjluser/user/order/getOrderGoods/{orderId}")
    Object getOrderGoods(@Path("orderId") int orderId, Continuation<? super BaseResp<List<OrderGoods>>> continuation);

    /**
     * 创建支付
     */
    @POST("yjluser/user/payment/createPayment")
    Object createPayment(@Body Map<String, Object> param, Continuation<? super BaseResp<Map<String, String>>> continuation);

    /**
     * 上传回单
     */
    @POST("yjluser/user/orderItem/uploadOrderVoucher")
    Object uploadOrderVoucher(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 还款支付
     */
    @POST("yjluser/user/payment/createRepaymentPayment")
    Object createRepaymentPayment(@Body Map<String, Object> param, Continuation<? super BaseResp<Map<String, String>>> continuation);

    /**
     * 删除购物车商品
     */
    @POST("yjluser/shoppingCart/delGoodsUserCart")
    Object updateCartGoods(@Body List<GoodsCart> list, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 查询支付结果
     */
    @GET("yjluser/user/payment/queryPayStatus")
    Object queryPayStatus(@Query("type") int type, @Query("serialNumber") String serialNumber, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 供货商配送方式
     */
    @GET("yjluser/shoppingCart/deliveryMethod")
    Object deliveryMethod(@Query("businessId") int businessId, Continuation<? super BaseResp<List<Delivery>>> continuation);
}
