package com.renvarel.collect.dialog

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.order.CartSteps
import com.renvarel.collect.business.order.CartSteps.dialog
import com.renvarel.collect.business.order.CartSteps.text
import com.renvarel.collect.business.order.OrderListStFragment
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.business.order.PaySuccessStActivity
import com.renvarel.collect.business.order.SubmitOrderSuccessStActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PayDialogTest {
    @After fun close() = CartSteps.close()

    /** 连花清瘟 (13.80) from supplier 2, paid on the white-bar credit with the payment password. */
    @Test
    fun submittedOrderPaidOnCredit_showsInTheOrderList() {
        val confirm = CartSteps.settle(CartSteps.fillCart(CartSteps.login("13800000062"), "连花清瘟胶囊"))
        waitFor("settlement") { text(confirm.requireViewById(R.id.tvPayAmount)).contains("23.80") }
        confirm.requireViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        click(confirm.requireViewById(R.id.tvCommit))
        val success = next(SubmitOrderSuccessStActivity::class.java)
        waitFor("payment methods") { dialog<PayDialog>()?.findViewById<RecyclerView>(R.id.rvCredit)?.childCount == 1 }
        click(dialog<PayDialog>()!!.findViewById<RecyclerView>(R.id.rvCredit)!!.getChildAt(0))
        waitFor("password keys") { dialog<InputKongGangPwdDialog>()?.findViewById<RecyclerView>(R.id.keyboardList)?.childCount == 12 }
        val keys = dialog<InputKongGangPwdDialog>()!!.findViewById<RecyclerView>(R.id.keyboardList)!!
        "123456".forEach { keys.findViewHolderForAdapterPosition(it - '1')!!.itemView.performClick() }
        val paid = next(PaySuccessStActivity::class.java)
        assertTrue(success.isFinishing)
        click(paid.requireViewById(R.id.btnOrders))
        val orders = next(OrderManagerStActivity::class.java).supportFragmentManager.fragments.filterIsInstance<OrderListStFragment>()
        waitFor("the paid order listed") { orders.first { it.status == -1 }.adapter.items.singleOrNull()?.salesGroupVOList?.first()?.orderList?.first()?.status == 1 }
    }
}
