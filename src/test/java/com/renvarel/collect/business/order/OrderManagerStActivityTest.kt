/*
 * Tests the Mine tab's all-orders list with three orders placed through OrdersKit: a shipped one,
 * one to cancel and one to pay. It pays the newest on credit with the six-digit password and
 * cancels the middle one after a refused submit without a reason. It then switches to the
 * to-receive list and buys the shipped order again. Rows are found by order number at each step
 * because paying and cancelling reload the list.
 */
package com.renvarel.collect.business.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.MineStFragment
import com.renvarel.collect.business.order.CartSteps.dialog
import com.renvarel.collect.dialog.InputKongGangPwdDialog
import com.renvarel.collect.dialog.OrderCancelDialog
import com.renvarel.collect.dialog.PayDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class OrderManagerStActivityTest {
    @After fun close() = CartSteps.close()

    /** Mine → 全部订单: the newest unpaid order is paid on credit, the older one cancelled, the shipped one bought again. */
    @Test
    fun paysCancelsAndBuysAgainFromTheOrderList() {
        val main = CartSteps.login("13800000063")
        // The three orders are placed oldest first, and the list must show them newest first:
        // toPay, toCancel, shipped.
        val shipped = OrdersKit.order(ship = true)
        val toCancel = OrdersKit.order(ship = false)
        val toPay = OrdersKit.order(ship = false, goodsId = 2004)
        CartSteps.tab(main, 3)
        click(main.supportFragmentManager.fragments.filterIsInstance<MineStFragment>().first().binding.llOrderAll)
        val screen = next(OrderManagerStActivity::class.java)
        // The fragment whose status is -1 is the list of all orders.
        val all = screen.supportFragmentManager.fragments.filterIsInstance<OrderListStFragment>().first { it.status == -1 }
        // This gives null while an order's row is not laid out.
        val row = { id: String -> all.binding.list.findViewHolderForAdapterPosition(all.adapter.items.indexOfFirst { it.orderGroupId == id })?.itemView }
        waitFor("orders") { all.adapter.items.map { it.orderGroupId } == listOf(toPay, toCancel, shipped) && row(toCancel) != null }
        // The order's one goods picture shows in the first thumbnail, and the empty ones are hidden.
        val goods = row(toPay)!!.requireViewById<RecyclerView>(R.id.rv_orders).getChildAt(0)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(R.id.iv_test1, R.id.iv_test2).map { goods.requireViewById<View>(it).visibility })

        click(row(toPay)!!.requireViewById(R.id.text_pay))
        // Exactly one credit row must be offered.
        waitFor("credit") { dialog<PayDialog>()?.findViewById<RecyclerView>(R.id.rvCredit)?.childCount == 1 }
        click(dialog<PayDialog>()!!.findViewById<RecyclerView>(R.id.rvCredit)!!.getChildAt(0))
        // Twelve keys means the password keyboard is fully laid out.
        waitFor("keys") { dialog<InputKongGangPwdDialog>()?.findViewById<RecyclerView>(R.id.keyboardList)?.childCount == 12 }
        val keys = dialog<InputKongGangPwdDialog>()!!.findViewById<RecyclerView>(R.id.keyboardList)!!
        "123456".forEach { keys.findViewHolderForAdapterPosition(it - '1')!!.itemView.performClick() }
        next(PaySuccessStActivity::class.java)
        // Status 1 on the first order, the one just paid, shows the payment took effect.
        waitFor("paid") { all.adapter.items.first().salesGroupVOList?.first()?.orderList?.first()?.status == 1 }

        click(row(toCancel)!!.requireViewById(R.id.text_apply_refund))
        val cancel = dialog<OrderCancelDialog>()!!
        click(cancel.requireViewById(R.id.submitButton))
        // Submitting with no reason must be refused with this toast.
        waitToast("请选择原因")
        click(cancel.requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        click(cancel.requireViewById(R.id.submitButton))
        // items[1] is the middle order, and status 5 means it was cancelled.
        waitFor("cancelled") { all.adapter.items[1].salesGroupVOList?.first()?.orderList?.first()?.status == 5 }

        // Child 3 of the screen's tab list opens the to-receive tab, whose fragment has status 2.
        click(screen.requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(3))
        val toReceive = screen.supportFragmentManager.fragments.filterIsInstance<OrderList2StFragment>().first { it.status == 2 }
        // Only the shipped order may appear there, and its row must be laid out before it is
        // clicked.
        waitFor("to receive") { toReceive.adapter.items.singleOrNull()?.orderGroupId == shipped && toReceive.binding.list.childCount > 0 }
        click(toReceive.binding.list.getChildAt(0).requireViewById<View>(R.id.tv_processing))
        // This button on a shipped order puts its goods back in the cart.
        waitToast("加入购物车成功")
    }
}
