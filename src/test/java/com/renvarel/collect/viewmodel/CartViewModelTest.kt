/*
 * Checks the cart view model's totals against the API server. Two goods are added straight through
 * the repository, and then the view model loads the cart. Deselecting a line must change the
 * total, the selected count and the all-selected flag, and deleting every line must leave the list
 * empty.
 */
package com.renvarel.collect.viewmodel

import apistub.ApiStubServer
import app.api.ApiRepository
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.business.order.OrdersKit.waitFor
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    /** Supplier 1 delivers from 50.00: 布洛芬 18.90 and 蒙脱石散 15.20 a box. */
    @Test
    fun totalCountsTheSelectedValidLinesOnly() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("kangjian", "Kj123456") }.content
        // Sets supplier 1 in the session before the goods are added.
        UserSession.chosenSupplierId = 1
        runBlocking { ApiRepository.addGoodsToCart(listOf(GoodsCart(goodsId = 1002, goodsQuantity = 2), GoodsCart(goodsId = 1003, goodsQuantity = 1))) }
        val cart = CartViewModel()
        cart.searchGoodsCarts("")
        waitFor("cart") { cart.goodsList.value?.size == 2 }
        // 2 x 18.90 + 1 x 15.20 = 37.80 + 15.20 = 53.00.
        assertEquals(53.0, cart.totalPrice.value!!.first, 0.001)
        assertEquals(50.0, cart.resultCategory.value?.thresholdAmount)
        assertEquals(true, cart.allSelected.value)
        // Sets selection 0 on the 1003 line in place, then passes that line to the view model so
        // the change is sent.
        cart.userCartSelectionByIds(cart.cartGoods.value!!.filter { it?.goodsId == 1003 }.onEach { it?.selection = 0 })
        waitFor("deselected") { cart.selectedCount.value == 1 }
        // Only the two 布洛芬 boxes are still selected: 2 x 18.90 = 37.80.
        assertEquals(37.8, cart.totalPrice.value!!.first, 0.001)
        assertEquals(false, cart.allSelected.value)
        // Every current cart line is passed for deletion.
        cart.delGoodsUserCart(cart.cartGoods.value)
        waitFor("emptied") { cart.goodsList.value?.isEmpty() == true }
    }
}
