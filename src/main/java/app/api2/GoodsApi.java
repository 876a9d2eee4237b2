/*
 * Declares the goods-side HTTP endpoints: searching goods in several ways, fetching one item's
 * detail, qualification and after-sale data, and reading or clearing a user's search history.
 * Every method uses the Java form of a Kotlin suspend function, taking a Continuation last and
 * returning Object. Retrofit performs the request and resumes the caller's coroutine with the
 * parsed BaseResp wrapper. POST methods send a caller-built Map as the request body, serialized by
 * the Retrofit converter, so its keys must match what the server expects. GET methods pass their
 * values through path segments and query parameters.
 */
package app.api2;

import com.renvarel.collect.bean.AfterSaleInfo;
import com.renvarel.collect.bean.GoodsCertification;
import com.renvarel.collect.bean.GoodsDetailStBean;
import com.renvarel.collect.bean.GoodsItemStBean;
import com.renvarel.collect.bean.ListSetStBean;
import com.renvarel.collect.bean.SalesmanShopGoodsListStBean;
import com.renvarel.collect.bean.SearchRecord;
import com.renvarel.collect.bean.SearchTipStBean;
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

public interface GoodsApi {
    @POST("yjlgoods/goodsSearch/searchGoodsByBarCode")
    Object searchGoodsByBarCode(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<String>> continuation
    );

    /**
     * All six values go into the query string. The ints and the boolean are primitives and are
     * always sent, so a zero salesmanId or tagChannel reaches the server as 0 rather than being
     * left out; only a null channel would be omitted by Retrofit.
     */
    @GET("yjlgoods/user/goods/obtainGoodsDetail")
    Object obtainGoodsDetail(@Query("id") int id,
                             @Query("supplierId") int supplierId,
                             @Query("channel") String channel,
                             @Query("shareFlag") boolean shareFlag,
                             @Query("salesmanId") int salesmanId,
                             @Query("tagChannel") int tagChannel,
                             Continuation<? super BaseResp<GoodsDetailStBean>> continuation);
    /**
     * The int replaces the {businessId} segment of the path, and no body or query is sent.
     */
    @GET("yjlgoods/goods/queryUserSearchHistory/{businessId}")
    Object querySearchHistory(@Path("businessId") int businessId, Continuation<? super BaseResp<List<SearchRecord>>> continuation);

    @POST("yjlgoods/goods/deleteUserSearchHistory")
    Object deleteSearchHistory(@Body Map<String, Object> params,Continuation<? super BaseResp<String>> continuation);

    /**
     * Unlike the other POST bodies, this map is typed to Integer values, so a caller cannot put
     * strings or nested objects into it.
     */
    @POST("yjlgoods/user/goods/findSaleProtectionBySupplierId")
    Object findSaleProtectionBySupplierId(@Body Map<String,Integer> params,
                                              Continuation<? super BaseResp<AfterSaleInfo>> continuation);

    @GET("yjlgoods/activity/getQualificationInfo/{goodsId}")
    Object getQualificationInfo(
            @Path("goodsId") int goodsId,
            Continuation<? super BaseResp<List<GoodsCertification>>> continuation
    );

    /**
     * 根据关键字搜索商品
     */
    @POST("yjlgoods/goodsSearch/searchGoodsList")
    Object searchGoodsList(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<ListResp<GoodsItemStBean>>> continuation
    );
    /**
     * 获取搜索提示
     */
    @POST("yjlgoods/goodsSearch/searchGoodInfoPrompt")
    Object searchGoodInfoPrompt(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<SearchTipStBean>> continuation
    );
    /**
     * 规格和工厂列表信息*/
    @POST("yjlgoods/goodsSearch/searchGoodsFactoryAndSpecNew")
    Object searchFactoryAndSpec(@Body Map<String, Object> params,
                                Continuation<? super BaseResp<ListSetStBean>> continuation);
    /**
     * 业务员的店铺商品
     * */
    @POST("ptgoods/user/goods/search")
    Object searchUserGoods(
            @Body Map<String, Object> params,
            Continuation<? super BaseResp<SalesmanShopGoodsListStBean>> continuation
    );



}
