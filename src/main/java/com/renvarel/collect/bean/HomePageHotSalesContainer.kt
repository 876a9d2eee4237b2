/*
 * Home page entry holding an optional ad and goods list.
 */
package com.renvarel.collect.bean

data class HomePageHotSalesContainer(
    var ad: AdInfoStBean? = null,
    var list: List<GoodsItemStBean>? = null
) : HomePageMultiItem {
    /**
     * Always reports type 5 for this entry.
     */
    override fun getHomePageItemType(): Int = 5
}
