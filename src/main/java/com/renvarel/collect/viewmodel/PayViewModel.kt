package com.renvarel.collect.viewmodel

/** State of one payment in PayStActivity: what is paid and when the screen was last left and shown again. */
class PayViewModel : BaseViewModel() {
    var orderType = -1
    var payType = -1
    var orderGroupId: String? = null
    var payAmount = 0.0
    var reconciliationId: String? = null
    var pauseTime = 0L
    var resumeTime = 0L
    var finished = false
}
