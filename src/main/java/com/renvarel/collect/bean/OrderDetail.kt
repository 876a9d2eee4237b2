/*
 * Holds one order's details as nullable properties that outside code can only read, except
 * receiptStatus, which is also writable. Two derived properties turn stored codes into display
 * values: invoiceText maps the invoice code to a label, and receiptStatusLabel reads the nested
 * ReceiptStatus type and pairs a label with an R.color resource id, using the companion constants
 * as the case keys. equals and hashCode cover every property in the same order, so two instances
 * with matching values compare and hash alike, while nested objects defer to their own equality.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R

class OrderDetail {
    /**
     * Each property here has a private setter, so it is read-only outside the class, and the class
     * assigns none of them itself.
     */
    var address: OrderAddress? = null
        private set
    var afterSales: Boolean? = null
        private set
    var businessId: String? = null
        private set
    var businessName: String? = null
        private set
    var createTime: String? = null
        private set
    var deliveryService: Int? = null
        private set
    var freightAmount: Double? = null
        private set
    var id: String? = null
        private set
    var invalidTime: Int? = null
        private set
    var invoice: Int? = null
        private set//发票类型 0增值税普票 1纸质发票  2增值税专票
    var isOrderEphedrine: Int? = null
        private set
    var logisticsBill: String? = null
        private set
    var logisticsCompany: String? = null
        private set
    var orderInfoList: List<GoodsItemStBean>? = null
        private set
    var orderSource: String? = null
        private set
    var payableAmount: Double? = null
        private set
    var paymentMethod: String? = null
        private set
    var paymentMethodName: String? = null
        private set //成交方式
    /**
     * Unlike its neighbours this has a public setter, so callers can replace the receipt state;
     * because equals and hashCode include it, reassigning it while the instance sits in a
     * hash-based set or map key changes its hash.
     */
    var receiptStatus: ReceiptStatus? = null
    var salesId: Int? = null
        private set
    var salesmanId: String? = null
        private set
    var salesmanName: String? = null
        private set
    var status: Int? = null
        private set
    var strStatus: String? = null
        private set
    var theInvoiceNumber: Boolean? = null
        private set
    var totalAmount: Double? = null
        private set
    var updateTime: String? = null
        private set

    companion object {
        /**
         * These codes are matched against ReceiptStatus.type in receiptStatusLabel and follow the
         * 1/2/3 meanings documented on that field.
         */
        const val CHECKING_RECEIPT = 1
        const val PASSED_RECEIPT = 2
        const val REJECT_RECEIPT = 3
    }

    val invoiceText: String
        get() = when (invoice) {
            0 -> "增值税普票"
            1 -> "纸制发票"
            2 -> "增值税专票"
            else -> "-"
        }

    val receiptStatusLabel: Pair<String, Int>
        get() = when (receiptStatus?.type) {
            CHECKING_RECEIPT -> "审核中" to R.color.color_fea40a
            PASSED_RECEIPT -> "已通过" to R.color.color_A7BEF9
            REJECT_RECEIPT -> "已驳回" to R.color.color_ef5f65
            else -> "" to R.color.black//其他的暂时不显示
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetail) {
            return false
        }
        // Every property is compared, including address, receiptStatus and orderInfoList, which
        // rely on their own equals; the list check is element-wise, so element order matters.
        if (id != other.id) return false
        if (status != other.status) return false
        if (invalidTime != other.invalidTime) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (logisticsBill != other.logisticsBill) return false
        if (logisticsCompany != other.logisticsCompany) return false
        if (freightAmount != other.freightAmount) return false
        if (invoice != other.invoice) return false
        if (totalAmount != other.totalAmount) return false
        if (payableAmount != other.payableAmount) return false
        if (afterSales != other.afterSales) return false
        if (isOrderEphedrine != other.isOrderEphedrine) return false
        if (salesmanId != other.salesmanId) return false
        if (salesmanName != other.salesmanName) return false
        if (businessId != other.businessId) return false
        if (businessName != other.businessName) return false
        if (salesId != other.salesId) return false
        if (theInvoiceNumber != other.theInvoiceNumber) return false
        if (address != other.address) return false
        if (orderSource != other.orderSource) return false
        if (deliveryService != other.deliveryService) return false
        if (receiptStatus != other.receiptStatus) return false
        if (orderInfoList != other.orderInfoList) return false
        if (paymentMethodName != other.paymentMethodName) return false
        if (paymentMethod != other.paymentMethod) return false
        if (strStatus != other.strStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each property in the same order as equals with the multiply-by-31 step, treating
        // null as 0, so equal instances hash equally; overflow simply wraps in Int arithmetic.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (invalidTime?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (logisticsBill?.hashCode() ?: 0)
        result = 31 * result + (logisticsCompany?.hashCode() ?: 0)
        result = 31 * result + (freightAmount?.hashCode() ?: 0)
        result = 31 * result + (invoice?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (payableAmount?.hashCode() ?: 0)
        result = 31 * result + (afterSales?.hashCode() ?: 0)
        result = 31 * result + (isOrderEphedrine?.hashCode() ?: 0)
        result = 31 * result + (salesmanId?.hashCode() ?: 0)
        result = 31 * result + (salesmanName?.hashCode() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        result = 31 * result + (businessName?.hashCode() ?: 0)
        result = 31 * result + (salesId?.hashCode() ?: 0)
        result = 31 * result + (theInvoiceNumber?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (orderSource?.hashCode() ?: 0)
        result = 31 * result + (deliveryService?.hashCode() ?: 0)
        result = 31 * result + (receiptStatus?.hashCode() ?: 0)
        result = 31 * result + (orderInfoList?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodName?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (strStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed prefix is OrderDetailStBean rather than the class name, and nested objects
        // appear through their own toString.
        return "OrderDetailStBean(id=$id, status=$status, invalidTime=$invalidTime, createTime=$createTime, updateTime=$updateTime, logisticsBill=$logisticsBill, logisticsCompany=$logisticsCompany, freightAmount=$freightAmount, invoice=$invoice, totalAmount=$totalAmount, payableAmount=$payableAmount, afterSales=$afterSales" +
                ", isOrderEphedrine=$isOrderEphedrine, salesmanId=$salesmanId, salesmanName=$salesmanName, businessId=$businessId, businessName=$businessName, salesId=$salesId, theInvoiceNumber=$theInvoiceNumber, address=$address, orderSource=$orderSource, deliveryService=$deliveryService, receiptStatus=$receiptStatus" +
                ", orderInfoList=$orderInfoList, paymentMethodName=$paymentMethodName, paymentMethod=$paymentMethod, strStatus=$strStatus)"
    }
}
