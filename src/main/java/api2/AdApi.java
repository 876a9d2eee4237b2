/*
 * Declares the Retrofit endpoints behind the home page and advertising screens: floor ordering, ad
 * images, banners and lists, gift goods, ad filter conditions, the category tree, supplier name
 * and logo, and goods search and paging. Like the other api2 interfaces, each method ends with a
 * Kotlin Continuation and returns Object, so Retrofit runs it as a suspend call and delivers a
 * BaseResp-wrapped result. The paginated goods queries return ListResp inside BaseResp. Those
 * queries take either a GoodsFilterBodyStBean or a free-form Map body.
 */
package api2;

import com.renvarel.collect.bean.AdInfoStBean;
import com.renvarel.collect.bean.GiftGoodsDetailStBean;
import com.renvarel.collect.bean.GoodsCategoryTree;
import com.renvarel.collect.bean.GoodsConditionParentStBean;
import com.renvarel.collect.bean.GoodsFilterBodyStBean;
import com.renvarel.collect.bean.GoodsItemStBean;
import com.renvarel.collect.bean.HomePageAdStBean;
import com.renvarel.collect.bean.HomePageSortStBean;
import com.renvarel.collect.bean.SupplierSimpleInfoStBean;
import com.renvarel.collect.net.resp.BaseResp;
import com.renvarel.collect.net.resp.ListResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints sit under two path prefixes, ptuser and yjlgoods, on one base URL. Several method
 * names don't describe their endpoint: queryAdvertisementsByIds posts to queryGiftGoodsByIds,
 * getAdvertisementDetail reads getSupplierSimpleInfo, and checkPhone records an ad click with a
 * BaseResp<Object> reply. The ids list passed to queryAdvertisementsByIds becomes the whole JSON
 * array body. queryGoodsItemList and searchGoodsItemList take the same body type and reply type
 * but hit different paths.
 */
public interface AdApi {

    /**
     * 获取首页楼层
     */
    @POST("ptuser/homePage/getHomePageSort")
    Object getHomePageSorts(@Body Map<String, Object> param, Continuation<? super BaseResp<List<HomePageSortStBean>>> continuation);

    /**
     * 获取广告跳转地址
     */
    @GET("ptuser/advertisement/getAdvertisementImage")
    Object getAdvertisementImage(@Query("id") int id, Continuation<? super BaseResp<String>> continuation);

    /**
     * 获取首页弹窗广告
     */
    @GET("ptuser/advertisement/getAdvertisementBanner")
    Object getAdvertisementBanner(@Query("businessId") int businessId, @Query("type") int type, Continuation<? super BaseResp<HomePageAdStBean>> continuation);

    /**
     * 获取广告列表
     */
    @POST("ptuser/advertisement/getAdvertisementList")
    Object getAdvertisementList(@Body Map<String, Object> param, Continuation<? super BaseResp<List<AdInfoStBean>>> continuation);

    /**
     * 获取赠品详情
     */
    @POST("yjlgoods/activity/queryGiftGoodsByIds")
    Object queryAdvertisementsByIds(@Body List<Integer> ids, Continuation<? super BaseResp<List<GiftGoodsDetailStBean>>> continuation);

    /**
     * 获取广告商品筛选条件
     */
    @POST("ptuser/advertisement/getAdvertisementInfo")
    Object getAdvertisementInfo(@Body Map<String, Object> param, Continuation<? super BaseResp<GoodsConditionParentStBean>> continuation);

    /**
     * 获取商品分类树
     */
    @POST("yjlgoods/category/getCategoryTree")
    Object getCategoryTree(@Body Map<String, Object> param, Continuation<? super BaseResp<List<GoodsCategoryTree>>> continuation);

    /**
     * 获取供货商名称和logo
     */
    @GET("ptuser/homePage/getSupplierSimpleInfo")
    Object getAdvertisementDetail(@Query("businessId") int businessId, Continuation<? super BaseResp<SupplierSimpleInfoStBean>> continuation);

    /**
     * 查询商品列表
     */
    @POST("yjlgoods/goodsSearch/queryGoodsItemList")
    Object queryGoodsItemList(@Body GoodsFilterBodyStBean body, Continuation<? super BaseResp<ListResp<GoodsItemStBean>>> continuation);

    /**
     * 记录广告点击
     */
    @GET("ptuser/advertisement/clickAdvertisement")
    Object checkPhone(@Query("id") String id, Continuation<? super BaseResp<Object>> continuation);

    /**
     * 按条件搜索商品列表
     */
    @POST("yjlgoods/goodsSearch/searchGoodsItemList")
    Object searchGoodsItemList(@Body GoodsFilterBodyStBean body, Continuation<? super BaseResp<ListResp<GoodsItemStBean>>> continuation);

    /**
     * 推荐商品分页
     */
    @POST("yjlgoods/goodsSearch/queryGoodsPage")
    Object queryGoodsPage(@Body Map<String, Object> param, Continuation<? super BaseResp<ListResp<GoodsItemStBean>>> continuation);
}
