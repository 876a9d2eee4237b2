/*
 * Request body for a goods filter query. It carries paging, a search word, sorting, manufacturer
 * and specification sets, and activity or category ids. By default the page size is 20 and the
 * channel is fixed.
 */
package com.renvarel.collect.bean

data class GoodsFilterBodyStBean(
    var pageNum: Int? = null,
    var pageSize: Int? = 20,
    var channel: String? = "APPPLETS",
    var saleId: Int? = null,
    var searchWord: String? = null,
    var code: String? = null,
    var sortId: Int? = null,
    var userId: Int? = null,
    var manufacturerSet: List<String>? = null,
    var specificationSet: List<String>? = null,
    var activityId: Int? = null,
    var activityType: Int? = null,
    var advertisementId: Int? = null,
    var goodsGroupId: Int? = null,
    var onlyActivity: Int? = null,
    var isSaveHistory: Int? = null,
    var goodsType: Int? = null,
    var categoryId: Int? = null,
    // defaults to the given sale id
    var businessId: Int? = saleId,
    var tagChannel: Int = 1,
    var deliveryService: Int? = null
) {
    /**
     * Setting either category level copies the value into both goodsType and categoryId, so the
     * level set last wins. For example, setting level 1 to 5 and then level 2 to 12 leaves both
     * fields at 12.
     */
    var categoryLevel1Id: Int? = null
        set(value) {
            field = value
            goodsType = value
            categoryId = value
        }

    var categoryLevel2Id: Int? = null
        set(value) {
            field = value
            goodsType = value
            categoryId = value
        }
}
