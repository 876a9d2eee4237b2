package com.renvarel.collect.net.resp

import java.io.Serializable

open class BaseResp<T>(
    var code: String? = null,
    var message: String? = null,
    var content: T? = null,
    var failedServiceList: List<String>? = null
) : Serializable {
    /**
     * Only an exact match with SUCCESS_CODE is success. A null code, or any code listed below,
     * counts as failure.
     */
    fun isSuccess(): Boolean {
        return code == SUCCESS_CODE
    }

    /** The same check read as a property, the way most callers write it. */
    val isSuccess: Boolean @JvmName("successful") get() = isSuccess()

    companion object {
        const val SUCCESS_CODE = "000000"

        const val GOODS_USELESS = "2005"    // 商品失效
        const val GOODS_SOLD_OUT = "2010"
        const val QUALIFICATION_EXPIRED = "601255"    // 资质到期
        const val QUALIFICATION_NON_STANDARD = "601256"    // 资质不规范
        const val CHOOSE_STORE_NOT_IN_HQ = "601113"    // 创建的附属门店不在总店
        const val REQUEST_ERROR2 = "900000"    // 请求错误

        const val REQUEST_ERROR = "-99999"    // 请求错误
        const val NET_ERROR = "-88888"
        const val NET_CANCEL = "-77777"        // 请求取消
    }
}
