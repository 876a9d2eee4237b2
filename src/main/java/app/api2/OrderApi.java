/*
 * Declares the order-side HTTP endpoints, covering order lists, post-purchase actions, invoices
 * and logistics, salesperson binding and the app version check. As in the goods interface, each
 * method is the Java signature of a Kotlin suspend function, so Retrofit sends the request and
 * resumes the caller's coroutine with a BaseResp around the typed payload. POST calls send a
 * caller-built Map body, and GET calls use path and query values. Some values go out under a query
 * name that differs from the Java parameter name: getSalesmanMobile sends its businessId as
 * salesmanId, and getInvoiceWithGoods sends its id as orderId.
 */
package app.api2;

import com.renvarel.collect.bean.InvoiceInfo;
import com.renvarel.collect.bean.OrderDetail;
import com.renvarel.collect.bean.OrderGroup;
import com.renvarel.collect.bean.OrderItem;
import com.renvarel.collect.bean.ReceiptStatus;
import com.renvarel.collect.bean.ShopSalesmanInfoStBean;
import com.renvarel.collect.bean.TransferBean;
import com.renvarel.collect.bean.Version;
import com.renvarel.collect.bean.Waybill;
import com.renvarel.collect.net.resp.BaseResp;
import com.renvarel.collect.net.resp.ListResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several GET methods take ids as String path values. Retrofit URL-encodes path values by default,
 * so an id containing a slash or space is escaped rather than splitting the path.
 */
public interface OrderApi {
    /**
     * 搜索订单
     *
     * @param params 筛选参数
     */
    @POST("yjluser/user/order/list")
    Object listOrders(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<ListResp<OrderGroup>>> continuation
    );

    /**
     * 搜索订单详情
     *
     * @param params 筛选参数
     */
    @POST("yjluser/user/order/orderList")
    Object listOrderDetails(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<ListResp<OrderItem>>> continuation
    );

    /**
     * 再次购买
     *
     * @param params 筛选参数
     */
    @POST("yjluser/user/order/bugAgain")
    Object buyAgain(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<String>> continuation
    );

    /**
     * 取消售后
     */
    @POST("yjluser/after-sales-order/cancelOrder")
    Object cancelAfterSalesOrder(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<String>> continuation
    );

    /**
     * 添加商品到购物车
     * @param params 筛选参数
     */
    @POST("yjluser/shoppingCart/addGoodsCart")
    Object addGoodsToCart(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<Boolean>> continuation
    );
    /**
     * 确认收货
     */
    @GET("yjluser/user/orderItem/confirmReceiving/{id}")
    Object confirmReceiving(
            @Path("id") String id,
            Continuation<? super BaseResp<String>>  continuation
    );

    /**
     * The order id fills the {orderId} path segment, and the reply carries the InvoiceInfo list
     * for that order.
     */
    @GET("yjluser/user/order/getInvList/{orderId}")
    Object getInvoiceList(
            @Path("orderId") String orderId,
            Continuation<? super BaseResp<List<InvoiceInfo>>> continuation
    );

    /**
     * This call uses a different path prefix from the neighbouring order calls but the same
     * Retrofit base URL, so only the relative path differs; the String id is placed into {id}.
     */
    @GET("ptuser/orderItem/info/{id}")
    Object getOrderItemInfo(
            @Path("id") String id,
            Continuation<? super BaseResp<OrderDetail>> continuation
    );



    /**
     * 订单详情
    * */
    @GET("yjluser/user/orderItem/selectSingleReceipt")
    Object getSingleReceipt(@Query("orderId") String orderId,
                                                Continuation<? super BaseResp<ReceiptStatus>> continuation);

    /**
     * 公司转账配置信息
     */
    @GET("mgengine/supplier/corporate/config/get")
    Object getCorporateConfig(
            @Query("businessId") int businessId,
            @Query("status") int status,
            Continuation<? super BaseResp<List<TransferBean>>> continuation
    );
    /**
     * 查看每单的物流
     *
     */
    @GET("yjluser/user/orderItem/getInvoiceWithTheGoods")
    Object  getInvoiceWithGoods(
            @Query("orderId") String id,
            Continuation<? super BaseResp<List<Waybill>>> continuation
    );
    /**
     * 我的界面订单的数量
     */
    @GET("yjluser/user/order/countUserOrders")
    Object countUserOrders(
            Continuation<? super BaseResp<Integer>> continuation
    );
    /**
     * 获取上次绑定的业务员信息
     */
    @GET("yjluser/shareList/selectSalesmanMobile")
    Object getSalesmanMobile(
            @Query("salesmanId") int businessId,
            Continuation<? super BaseResp<ShopSalesmanInfoStBean>> continuation
    );
    /**
     * 绑定业务员
     */
    @GET("ptuser/PersonalCenter/bindSalesPerson/{salesId}")
    Object bindSalesPerson(
            @Path("salesId") int salesId,
            Continuation<? super BaseResp<Object>> continuation
    );

    /**
     * 获取更新app信息
     */
    @GET("ptuser/UserLogin/checkVersion")
    Object checkVersion(@Query("appType") int appType,
                        @Query("platform") int platform,
                        @Query("currentVersion") int currentVersion,
                        Continuation<? super BaseResp<Version>> continuation);
}
