/*
 * Holds a salesman's mobile, name and id, plus a store's order-placing flag.
 */
package com.renvarel.collect.bean

data class ShopSalesmanInfoStBean(
    /** 业务员手机号 */
    var mobile: String? = null,
    /** 业务员姓名 */
    var salesmanName: String? = null,
    /** 门店是否可下单 */
    var storeCanPlaceOrders: Int? = null,
    /** 业务员id */
    var businessId: Int? = null
)
