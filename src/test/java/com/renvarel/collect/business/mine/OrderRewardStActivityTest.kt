/*
 * Robolectric test that follows the reward of an unshipped order from the order detail screen into
 * the reward list, then searches that list by a wrong number and by the real one. The detail's
 * reward status must read "待发放" before the order number is read and the status is tapped. The
 * reward screen is built from the intent that tap started, and its single OrderRewardStFragment is
 * polled after each search. OrdersKit supplies the login, the order, the started intents and the
 * polling.
 */
package com.renvarel.collect.business.mine

import android.widget.EditText
import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.business.order.OrderDetailStActivity
import com.renvarel.collect.business.order.OrdersKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderRewardStActivityTest {
    @Test
    fun findsTheRewardOfAnOrderAndNoneForAWrongNumber() {
        OrdersKit.login()
        OrderDetailStActivity.start2(OrdersKit.caller(), OrdersKit.order(ship = false))
        val detail = Robolectric.buildActivity(OrderDetailStActivity::class.java, OrdersKit.started()).setup().get()
        val rewardStatus = detail.requireViewById<TextView>(R.id.tvRewardStatus)
        // The status text arrives asynchronously, so the tap waits until it shows the pending
        // reward.
        OrdersKit.waitFor("order reward") { rewardStatus.text == "待发放" }
        val orderId = detail.requireViewById<TextView>(R.id.tvOrderNumValue).text.toString()
        rewardStatus.performClick()
        val screen = Robolectric.buildActivity(OrderRewardStActivity::class.java, OrdersKit.started()).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<OrderRewardStFragment>().single()
        // One adapter item is not enough: the row must also be laid out, or requireViewById below
        // finds no tvOrderId.
        OrdersKit.waitFor("reward of the order") { list.adapter.items.size == 1 && list.binding.list.findViewById<TextView>(R.id.tvOrderId) != null }
        assertEquals(orderId, list.binding.list.requireViewById<TextView>(R.id.tvOrderId).text.toString())

        // This number matches no order, so the search should empty the list.
        screen.requireViewById<EditText>(R.id.searchEdit).setText("000000")
        screen.requireViewById<TextView>(R.id.searchButton).performClick()
        OrdersKit.waitFor("no reward for a wrong number") { list.adapter.items.isEmpty() }

        screen.requireViewById<EditText>(R.id.searchEdit).setText(orderId)
        screen.requireViewById<TextView>(R.id.searchButton).performClick()
        OrdersKit.waitFor("reward again") { list.adapter.items.size == 1 && list.binding.list.findViewById<TextView>(R.id.tvOrderId) != null }
        (list.binding.list.requireViewById<TextView>(R.id.tvOrderId).parent.parent as android.view.View).performClick()
        assertEquals(OrderDetailStActivity::class.java.name, OrdersKit.started().component!!.className)
    }
}
