/*
 * Immutable salesman id and name pair, printed under the SalesmanShopQrStBean label.
 */
package com.renvarel.collect.bean

data class SalesmanShopQr(val salesmanId: Int? = null, val salesmanName: String? = null) {
    override fun toString(): String {
        return "SalesmanShopQrStBean(salesmanId=$salesmanId, salesmanName=$salesmanName)"
    }
}
