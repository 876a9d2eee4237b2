/*
 * Describes one payment option with its type code, display name, icons and credit or IOU fields;
 * the companion lists the known payType codes, and two derived properties read them.
 */
package com.renvarel.collect.bean

/**
 * 支付方式
 */
data class PaymentMethodItemBean(
    val payType: Int? = null,
    val payTypeName: String? = null,
    val pictureUrl: String? = null,
    val iconUrl: String? = null,
    val useCreditLine: String? = null,
    val remark: String? = null,
    val needPassword: Int? = null,
    val amountProcessed: String? = null,
    val whetherOverdue: Int? = null,
    val iouFlag: Int? = null
) {
    /**
     * The codes are listed out of numeric order and with gaps, so payType is matched by value; a
     * new code must not reuse an existing number.
     */
    companion object PaymentMethodItemCompanion {
        const val TRANSFER = 0 // 转账
        const val ZJ_WX = 1 //自建微信
        const val ZJ_QOC = 11 // 自建，QOC
        const val ZJ_ALI_PAY = 12 // 自建支付宝
        const val HD_PAY = 40 //HD支付方式
        const val PING_AN_WHITE_BAR = 50 //平安白条
        const val JD_WHITE_BAR = 110 //京东白条
        const val YJL_WHITE_BAR = 90 //易极联白条
        const val JD_ALI_PAY = 100 //京东支付宝
        const val JD_WX = 80  //京东微信
        const val JD_BIND_CARD_PAY = 82 //京东绑卡支付
        const val SCAN_PAY = 81 //扫码支付
        const val CHAIN_WHITE_BAR = 75 //链动白条
        const val SETTLEMENT = 70 //结算
        const val STATIC_QR_CODE = 60 //客户静态码支付
        const val KONG_GANG_BAO_LI = 120
    }

    /**
     * True only when iouFlag is exactly 0; a null or any other value gives false.
     */
    val isIouFree: Boolean
        get() = iouFlag == 0

    /**
     * Only codes 50 and 110 count, so the other white-bar codes 90 and 75, and a null payType,
     * give false.
     */
    val isWhiteBarPay: Boolean
        get() = payType == PING_AN_WHITE_BAR || payType == JD_WHITE_BAR

    override fun toString(): String {
        return "PaymentMethodItemStBean(payType=$payType, payTypeName=$payTypeName, pictureUrl=$pictureUrl, iconUrl=$iconUrl, useCreditLine=$useCreditLine, remark=$remark, needPassword=$needPassword, amountProcessed=$amountProcessed, whetherOverdue=$whetherOverdue, iouFlag=$iouFlag)"
    }

}
