package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.OrderReq

/** One credit bill on screen: the request that names it and its orders, and the amount left to pay. */
class BillDetailViewModel : BaseViewModel() {
    val request = OrderReq()
    var billAmount: String? = null
}
