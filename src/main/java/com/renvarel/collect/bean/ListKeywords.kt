package com.renvarel.collect.bean

import java.io.Serializable

/**
 * 分类中 跳转搜索页需要携带的信息
 */
data class ListKeywords(
    var from: Int = 0, // 搜索入口
    var title: String = "", // 标题
    var searchWord: String? = null ,// 搜索词
    var goodsType: Int? = null,              // 商品分类
    var manufacturerSet: List<String>? = null,
    var specificationSet: List<String>? = null,
    var warehouseId: Int? = null,
    var warehouseName: String? = null,
    var businessId: Int? = null,                // 开单业务
    var onlyActivity: Int = 0,              // 只看活动
    var pageId: Int = -1,
    var redirectType: Int = -1,
    var id:Int = -1
) : Serializable
