package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.GoodsDetailStBean

/**
 * State of GoodsDetailStActivity: the goods and the supplier and salesman it is shown for (from
 * the launching intent), the loaded detail, and whether adding to the cart is forbidden (the
 * button then dials mobile) or the price is hidden.
 */
class GoodsDetailViewModel : BaseViewModel() {
    var id = 0
    var salesmanId: Int? = null
    var businessId = 0
    var isForbidAdd = false
    var mobile: String? = null
    var goodsDetail: GoodsDetailStBean? = null
    var priceHidden = false
}
