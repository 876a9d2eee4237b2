/*
 * Wraps two Retrofit services, a GoodsApi held as commonService and an OrderApi held as
 * shopService, behind one singleton for coroutine callers. Each method either forwards ids to one
 * service call or first builds a parameter map, then returns that call's result through the passed
 * Continuation. Several maps take businessId from the supplier currently chosen in UserSession, so
 * results depend on that session state. Search requests share one map builder, and most list
 * requests use a fixed page size of 20.
 */
package app.api;

import app.api2.GoodsApi;
import app.api2.OrderApi;

import kotlin.coroutines.jvm.internal.Boxing;

import com.renvarel.collect.bean.AfterSaleInfo;
import com.renvarel.collect.bean.GoodsItemStBean;
import com.renvarel.collect.bean.GoodsBaseInfo;
import com.renvarel.collect.bean.GoodsCertification;
import com.renvarel.collect.bean.GoodsDetailStBean;
import com.renvarel.collect.bean.GoodsPricing;
import com.renvarel.collect.bean.InvoiceInfo;
import com.renvarel.collect.bean.ListKeywords;
import com.renvarel.collect.bean.ListSetStBean;
import com.renvarel.collect.bean.OrderDetail;
import com.renvarel.collect.bean.OrderGroup;
import com.renvarel.collect.bean.OrderItem;
import com.renvarel.collect.bean.ReceiptStatus;
import com.renvarel.collect.bean.SalesmanShopGoodsListStBean;
import com.renvarel.collect.bean.SearchRecord;
import com.renvarel.collect.bean.SearchTipStBean;
import com.renvarel.collect.bean.ShopSalesmanInfoStBean;
import com.renvarel.collect.bean.TransferBean;
import com.renvarel.collect.bean.Version;
import com.renvarel.collect.bean.Waybill;
import com.renvarel.collect.net.resp.BaseResp;
import com.renvarel.collect.net.resp.ListResp;
import com.renvarel.collect.utils.AppConfig;
import com.renvarel.collect.utils.ExtKt;
import com.renvarel.collect.utils.PriceFormatter;
import com.renvarel.collect.utils.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class CollectApi {
    /**
     * Goods, search and history endpoints; created once in the static block below.
     */
    public static final GoodsApi commonService;
    public static final CollectApi INSTANCE = new CollectApi();
    /**
     * Cart, order, invoice and account endpoints; created once in the static block below.
     */
    public static final OrderApi shopService;

    static {
        // Both services come from the same factory when the class loads, so every method sees
        // ready, non-null services.
        RetrofitFactory retrofitFactory = RetrofitFactory.INSTANCE;
        commonService = retrofitFactory.create(GoodsApi.class);
        shopService = retrofitFactory.create(OrderApi.class);
    }

    /**
     * Builds the add-to-cart body from the detail bean; itemType 10 and source 1001 are fixed for
     * every call.
     */
    public final Object addGoodsToCart(int quantity, GoodsDetailStBean goodsDetail, int salesPersonId, int saleId, Continuation<? super BaseResp<Boolean>> continuation) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", Boxing.boxInt(goodsDetail.getGoodsId()));
        map.put("itemType", Boxing.boxInt(10));
        map.put("quantity", Boxing.boxInt(quantity));
        map.put("source", Boxing.boxInt(1001));
        GoodsBaseInfo storeInfo = goodsDetail.getGoodsBaseInfo();
        // storeId and supplierId both take the supplier id; with no base info intOrZero turns the
        // null into 0.
        map.put("storeId", Boxing.boxInt(ExtKt.intOrZero(storeInfo != null ? storeInfo.getSupplierId() : null)));
        GoodsBaseInfo supplierInfo = goodsDetail.getGoodsBaseInfo();
        map.put("supplierId", Boxing.boxInt(ExtKt.intOrZero(supplierInfo != null ? supplierInfo.getSupplierId() : null)));
        // Only this id is sent as text, for example 42 becomes "42", while the others stay boxed
        // ints.
        map.put("salesPersonId", String.valueOf(salesPersonId));
        map.put("saleId", Boxing.boxInt(saleId));
        PriceFormatter priceFormatter = PriceFormatter.INSTANCE;
        GoodsPricing goodsPricing = goodsDetail.getGoodsPricing();
        // With no pricing bean, null is handed to adaptMoney2.
        map.put("sellingPrice", priceFormatter.adaptMoney2(goodsPricing != null ? goodsPricing.getSellingPrice() : null));
        return shopService.addGoodsToCart(map, continuation);
    }

    public final Object removeCartItem(int id, Continuation<? super BaseResp<Object>> continuation) {
        // Forwards the id to shopService.bindSalesPerson.
        return shopService.bindSalesPerson(id, continuation);
    }

    public final Object submitOrders(List<String> orderIds, Continuation<? super BaseResp<String>> continuation) {
        Map<String, Object> map = new HashMap<>();
        if (orderIds != null) {
            // A null list leaves the map empty; the map is still sent to buyAgain.
            map.put("orderId", orderIds);
        }
        return shopService.buyAgain(map, continuation);
    }

    public final Object fetchSearchHint(Continuation<? super BaseResp<String>> continuation) {
        Map<String, Object> map = new HashMap<>();
        // Sends fixed type 1 and searchValueId 0 to deleteSearchHistory.
        map.put("type", Boxing.boxInt(1));
        map.put("searchValueId", Boxing.boxInt(0));
        return commonService.deleteSearchHistory(map, continuation);
    }

    public final Object fetchHomeData(Continuation<? super BaseResp<Version>> continuation) {
        // Calls checkVersion with 1, 1 and the configured default limit.
        return shopService.checkVersion(1, 1, AppConfig.INSTANCE.getDefaultLimit(), continuation);
    }

    public final Object fetchSupplierInfo(Continuation<? super BaseResp<AfterSaleInfo>> continuation) {
        // The chosen supplier id is a primitive int, so intOrZero never sees null here and passes
        // the value through unchanged.
        return commonService.findSaleProtectionBySupplierId(MapsKt.mapOf(new Pair<>("supplierId",
                Boxing.boxInt(ExtKt.intOrZero(Boxing.boxInt(UserSession.INSTANCE.getChosenSupplierId()))))), continuation);
    }

    public final Object checkInviteCode(String code, Continuation<? super BaseResp<String>> continuation) {
        Map<String, Object> map = new HashMap<>();
        // Sends the code with the chosen supplier as businessId to searchGoodsByBarCode.
        map.put("code", code);
        map.put("businessId", Boxing.boxInt(UserSession.INSTANCE.getChosenSupplierId()));
        return commonService.searchGoodsByBarCode(map, continuation);
    }

    public final Object fetchCategories(int id, Continuation<? super BaseResp<List<GoodsCertification>>> continuation) {
        return commonService.getQualificationInfo(id, continuation);
    }

    public final Object fetchProductDetail(int goodsId, int salesmanId, int saleId, Continuation<? super BaseResp<GoodsDetailStBean>> continuation) {
        // Argument order differs from this method's: saleId goes second and salesmanId fifth,
        // beside fixed channel "APPPLETS", false and 1.
        return commonService.obtainGoodsDetail(goodsId, saleId, "APPPLETS", false, salesmanId, 1, continuation);
    }

    public final Object searchGoods(int pageNum, int sortId, ListKeywords keywords, Continuation<? super BaseResp<ListResp<GoodsItemStBean>>> continuation) {
        // Shares buildSearchParams with fetchSearchSummary, so both requests carry the same
        // filters.
        return commonService.searchGoodsList(buildSearchParams(pageNum, sortId, keywords), continuation);
    }

    /**
     * Optional filters are added only when non-null; with keywords null the map holds just
     * pageNum, pageSize 20, sortId, channel, businessId from the session, onlyActivity 0,
     * isSaveHistory 0 and tagChannel 1.
     */
    public final HashMap<String, Object> buildSearchParams(int currentPage, int sortColumn, ListKeywords keywords) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", Integer.valueOf(currentPage));
        map.put("pageSize", Integer.valueOf(20));
        map.put("sortId", Integer.valueOf(sortColumn));
        map.put("channel", "APPPLETS");
        String searchWord = keywords == null ? null : keywords.getSearchWord();
        if (searchWord != null) {
            map.put("searchWord", searchWord);
        }
        Number goodsType = keywords == null ? null : keywords.getGoodsType();
        if (goodsType != null) {
            // Numeric filters are narrowed with intValue, so a Double 2.7 would be sent as 2.
            map.put("goodsType", Integer.valueOf(goodsType.intValue()));
        }
        List<String> manufacturerSet = keywords == null ? null : keywords.getManufacturerSet();
        if (manufacturerSet != null) {
            map.put("manufacturerSet", manufacturerSet);
        }
        List<String> specificationSet = keywords == null ? null : keywords.getSpecificationSet();
        if (specificationSet != null) {
            map.put("specificationSet", specificationSet);
        }
        Number warehouseId = keywords == null ? null : keywords.getWarehouseId();
        if (warehouseId != null) {
            map.put("warehouseId", Integer.valueOf(warehouseId.intValue()));
        }
        String warehouseName = keywords == null ? null : keywords.getWarehouseName();
        if (warehouseName != null) {
            map.put("warehouseName", warehouseName);
        }
        // Without an explicit business id the currently chosen supplier is used
        if (ExtKt.intOrZero(keywords == null ? null : keywords.getBusinessId()) == 0) {
            map.put("businessId", UserSession.INSTANCE.getChosenSupplierId());
        } else {
            // A non-zero id is used as given, e.g. 7 stays 7; null and 0 both fall back to the
            // session supplier above.
            map.put("businessId", Integer.valueOf(ExtKt.intOrZero(keywords != null ? keywords.getBusinessId() : null)));
        }
        // Normalised to 0 or 1: only an exact 1 yields 1, so a value of 2 sends 0.
        if (ExtKt.intOrZero(keywords == null ? null : Integer.valueOf(keywords.getOnlyActivity())) == 1) {
            map.put("onlyActivity", 1);
        } else {
            map.put("onlyActivity", 0);
        }
        // History is saved only when keywords exist and their from value is 1.
        if ((keywords != null && keywords.getFrom() == 1) != false) {
            map.put("isSaveHistory", 1);
        } else {
            map.put("isSaveHistory", 0);
        }
        map.put("tagChannel", 1);
        return map;
    }

    public final Object fetchSearchSummary(int pageNum, int sortId, ListKeywords keywords, Continuation<? super BaseResp<ListSetStBean>> continuation) {
        // Same parameters as searchGoods, sent to searchFactoryAndSpec.
        return commonService.searchFactoryAndSpec(buildSearchParams(pageNum, sortId, keywords), continuation);
    }

    public final Object fetchGoodsDetail(String id, Continuation<? super BaseResp<OrderDetail>> continuation) {
        // Forwards the id to getOrderItemInfo.
        return shopService.getOrderItemInfo(id, continuation);
    }

    public final Object fetchSkuList(String id, Continuation<? super BaseResp<List<InvoiceInfo>>> continuation) {
        // Forwards the id to getInvoiceList.
        return shopService.getInvoiceList(id, continuation);
    }

    /**
     * Status 0 passes the check and is sent, while -1 leaves the key out; channel and session
     * businessId are always added.
     */
    public final Object fetchOrderList(int page, int status, Continuation<? super BaseResp<ListResp<OrderGroup>>> continuation) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", Boxing.boxInt(page));
        map.put("size", Boxing.boxInt(20));
        // A negative status means no status filter
        if (status > -1) {
            map.put("status", Boxing.boxInt(status));
        }
        map.put("channel", "APPPLETS");
        map.put("businessId", Boxing.boxInt(UserSession.INSTANCE.getChosenSupplierId()));
        return shopService.listOrders(map, continuation);
    }

    public final Object fetchOrderGroups(int page, int status, Continuation<? super BaseResp<ListResp<OrderItem>>> continuation) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", Boxing.boxInt(page));
        map.put("size", Boxing.boxInt(20));
        // Unlike fetchOrderList, status is always sent, as text even when negative (-1 becomes
        // "-1"), and no channel or businessId is added.
        map.put("status", String.valueOf(status));
        return shopService.listOrderDetails(map, continuation);
    }

    public final Object deleteOrder(String id, Continuation<? super BaseResp<String>> continuation) {
        // Forwards the id to confirmReceiving.
        return shopService.confirmReceiving(id, continuation);
    }

    public final Object getOrderDailyReminderCount(Continuation<? super BaseResp<Integer>> continuation) {
        // Takes no parameters.
        return shopService.countUserOrders(continuation);
    }

    public final Object fetchUserInfo(String id, Continuation<? super BaseResp<ReceiptStatus>> continuation) {
        // Forwards the id to getSingleReceipt.
        return shopService.getSingleReceipt(id, continuation);
    }

    public final Object searchSalesGoods(int pageNum, int salesmanId, int saleId, String keyword, Continuation<? super BaseResp<SalesmanShopGoodsListStBean>> continuation) {
        GoodsApi goodsApi = commonService;
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", "APPPLETS");
        map.put("pageNum", Boxing.boxInt(pageNum));
        map.put("pageSize", Boxing.boxInt(20));
        map.put("salesmanId", Boxing.boxInt(salesmanId));
        map.put("saleId", Boxing.boxInt(saleId));
        // The keyword is put even when null, since HashMap accepts null values; shareFlag is
        // always false.
        map.put("searchWord", keyword);
        map.put("shareFlag", Boxing.boxBoolean(false));
        map.put("tagChannel", Boxing.boxInt(1));
        return goodsApi.searchUserGoods(map, continuation);
    }

    public final Object fetchBanners(Continuation<? super BaseResp<List<SearchRecord>>> continuation) {
        // Queries history for the chosen supplier.
        return commonService.querySearchHistory(UserSession.INSTANCE.getChosenSupplierId(), continuation);
    }

    public final Object searchSuggestions(String searchWord, Continuation<? super BaseResp<SearchTipStBean>> continuation) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchWord", searchWord);
        map.put("businessId", Boxing.boxInt(UserSession.INSTANCE.getChosenSupplierId()));
        // Sends the word with the chosen supplier to searchGoodInfoPrompt.
        return commonService.searchGoodInfoPrompt(map, continuation);
    }

    public final Object fetchStoreInfo(int id, Continuation<? super BaseResp<ShopSalesmanInfoStBean>> continuation) {
        // Forwards the id to getSalesmanMobile.
        return shopService.getSalesmanMobile(id, continuation);
    }

    public final Object fetchAddresses(int id, Continuation<? super BaseResp<List<TransferBean>>> continuation) {
        // Passes the id with a fixed 1 to getCorporateConfig.
        return shopService.getCorporateConfig(id, 1, continuation);
    }

    public final Object fetchCategoryGoods(String id, Continuation<? super BaseResp<List<Waybill>>> continuation) {
        // Forwards the id to getInvoiceWithGoods.
        return shopService.getInvoiceWithGoods(id, continuation);
    }

    public final Object applyRefund(String orderId, String reason, Continuation<? super BaseResp<String>> continuation) {
        Map<String, Object> map = new HashMap<>();
        // The caller's orderId goes under the key orderGroupId, with fixed type 1.
        map.put("orderGroupId", orderId);
        map.put("reason", reason);
        map.put("type", Boxing.boxInt(1));
        return shopService.cancelAfterSalesOrder(map, continuation);
    }
}
