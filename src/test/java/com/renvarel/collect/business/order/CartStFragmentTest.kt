/*
 * Walks one cart through the minimum-order rule. The cart starts with two goods at 12.50 + 18.90 =
 * 31.40 and is refused. The cold remedy is then raised to 4 (4 × 12.50 = 50.00) and the ibuprofen
 * is swiped away, leaving exactly the 50.00 minimum. Settlement then adds the 15.00 freight
 * charged below 500.00, giving 65.00.
 */
package com.renvarel.collect.business.order

import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.order.CartSteps.line
import com.renvarel.collect.business.order.CartSteps.text
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CartStFragmentTest {
    /**
     * This runs after each test so that the main screen's cart list cannot react to cart events
     * from later tests.
     */
    @After fun close() = CartSteps.close()

    /** Supplier 1 delivers from 50.00 and charges 15.00 freight below 500.00; 感冒灵 is 12.50 and 布洛芬 18.90 a box. */
    @Test
    fun twoGoods_belowMinimumRefused_quantityRaised_oneSwipedAway_settles() {
        val cart = CartSteps.fillCart(CartSteps.login("13800000060"), "感冒灵颗粒", "布洛芬缓释胶囊")
        val b = cart.binding
        // It waits for the ibuprofen row first, so the total is read only after the list is
        // filled.
        line(cart, "布洛芬缓释胶囊")
        waitFor("total") { text(b.totalPrice).contains("31.40") }
        click(b.tvCommit)
        // A cart of 31.40 is below the 50.00 minimum, so settling is refused.
        waitToast("未达到起配金额")
        // n runs 0, 1, 2, so the quantity goes from 1 to 2, 3 and 4.
        repeat(3) { n ->
            click(line(cart, "感冒灵颗粒").mBinding.ivAdd)
            // Each tap is confirmed against the quantity the cart model reloaded from the server
            // for goods 1001, so the next tap never races the last one.
            waitFor("quantity ${n + 2}") { CartSteps.quantity(cart, 1001) == n + 2 }
        }
        val ibuprofen = line(cart, "布洛芬缓释胶囊")
        // The delete button appears only after the row has been dragged open.
        CartSteps.swipeOpen(ibuprofen.mBinding.swipeLayout)
        click(ibuprofen.mBinding.tvDelete)
        // With four at 12.50 and the ibuprofen gone, the total is 50.00.
        waitFor("total after removal") { text(b.totalPrice).contains("50.00") }
        assertEquals("已选1件", text(b.tvSelectedCount))
        val confirm = CartSteps.settle(cart)
        // 50.00 is below 500.00, so the 15.00 freight is added, giving 65.00.
        waitFor("settlement with freight") { text(confirm.requireViewById(R.id.tvPayAmount)).contains("65.00") }
    }
}
