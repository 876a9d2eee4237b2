/*
 * Holds one order's nullable fields for amounts, logistics and status, with two helpers deriving
 * display values: the first logistics line and a status label.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.utils.intOrZero

data class OrderItem(
    var id: String? = null,
    var groupId: String? = null,
    var orderGroupId: String? = null,
    var saleId: Int? = null,
    var supplierId: Int? = null,
    var name: String? = null,
    var status: Int? = null,
    var isEdited: Int? = null,
    var totalAmount: Double? = null,
    var paymentAmount: Double? = null,
    var whiteDiscountAmount: Double? = null,
    var refundAmount: String? = null, //退款金额
    var count: Int? = null,          //拍品数量
    var logisticsBill: String? = null, //物流信息
    var logisticsCompany: String? = null,//物流公司
    var mobile: String? = null,         //联系人手机号
    var settleStatus: Int? = null,
    var isOrderEphedrine: Int? = null,
    var erpAfterSalesStatus: Int? = null,
    var goodsPictureVOList: MutableList<OrderGoods>? = null,
    val theInvoiceNumber: Boolean? = null,
    val deliveryService: Int? = null,
    var deliveryServiceStr: String? = null,
    var paymentMethod: Int? = null,
    var freightMoney: Double? = null,
    var freightAmount: Double? = null,
    var createTime:Long? = null,
    var orderLogisticsVOList:MutableList<LogisticsLog>? = null,
    var strStatus:String? = null,
){
    /**
     * Reads the first entry's logistics only when the size passed through intOrZero is above zero,
     * so a null or empty list gives null.
     */
    fun getFirstLogistics(): String? {
        return if(orderLogisticsVOList?.size.intOrZero() >0){
            orderLogisticsVOList?.get(0)?.logistics
        }else null

    }
    fun getStatusText(): String {
        // A non-empty strStatus overrides the code; null or empty falls through.
        if(strStatus.orEmpty().isNotEmpty()){
            return strStatus.orEmpty()
        }
        // For example 1 gives own-warehouse awaiting shipment and 7 third-party-warehouse awaiting
        // shipment; null or unlisted codes, such as 6, give an empty string.
        return when (status) {
            0 -> "待付款"
            1 -> "自营仓待发货"
            2 -> "待收货"
            7 -> "三方仓待发货"
            3 -> "已完成"
            4 -> "交易结束"
            5 -> "已取消"
            else -> ""
        }
    }
}
