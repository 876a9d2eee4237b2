/*
 * Holds a recommended GoodsItemStBean list beside a pageResult ListResp of them, both nullable.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.net.resp.ListResp

data class SalesmanShopGoodsListStBean(
    val recommendGoods: MutableList<GoodsItemStBean>? = null,
    val pageResult: ListResp<GoodsItemStBean>? = null
)
