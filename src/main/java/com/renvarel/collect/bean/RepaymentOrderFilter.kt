/*
 * Builds the conditions for a repayment order query. By default it uses status 1, settleStatus 0,
 * payType -1, and the supplier chosen in UserSession when the instance is created, so a later
 * change of supplier does not update filters that already exist.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.UserSession

// 订单信息过滤条件
data class RepaymentOrderFilter(
    private var type: Int? = null,
    var businessId: Int? = UserSession.chosenSupplierId, // 供应商
    private var status: Int? = 1, // 订单状态
    var settleStatus: Int? = 0, // 待还款/待结算
    var payType: Int? = -1, // 账期还款/保理还款/不填=全部
    private var page: Int? = null, // 分页参数
    private var size: Int? = null
) {
    /**
     * The output includes the private type, status, page and size fields, which cannot be read
     * from outside the class.
     */
    override fun toString(): String {
        return "RepaymentOrderFilter(type=$type, businessId=$businessId, status=$status, settleStatus=$settleStatus, payType=$payType, page=$page, size=$size)"
    }
}
