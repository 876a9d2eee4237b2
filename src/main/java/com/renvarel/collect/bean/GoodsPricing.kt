/*
 * Pricing figures for a single goods item, with every amount kept as a nullable String, so callers
 * must parse and handle null before doing any arithmetic.
 */
package com.renvarel.collect.bean

/**
 * Being a data class, equality and hashCode compare all ten fields, including the string forms of
 * the prices.
 */
data class GoodsPricing(
    val brokerage: String? = null,
    val discountIntensity: String? = null,
    val goodsId: Int? = null,
    val isshow: Int? = null,
    val marketPrice: String? = null,
    val preferentialType: Int? = null,
    val sellingPrice: String? = null,
    val settlementPrice: String? = null,
    val whitePreferentialAmount: String? = null,
    val whitePrice: String? = null
) {
    /**
     * Fields print in declaration order.
     */
    override fun toString(): String {
        return "GoodsPricing(brokerage=$brokerage, discountIntensity=$discountIntensity, goodsId=$goodsId, isshow=$isshow, marketPrice=$marketPrice, preferentialType=$preferentialType, sellingPrice=$sellingPrice, settlementPrice=$settlementPrice, whitePreferentialAmount=$whitePreferentialAmount, whitePrice=$whitePrice)"
    }
}
