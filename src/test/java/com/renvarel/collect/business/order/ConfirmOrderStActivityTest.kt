/*
 * Settles a two-goods cart and checks the confirmation screen. The amount is 168.00 + 12.50 =
 * 180.50, plus 15.00 freight below 500.00, giving 195.50. The goods-list dialog must show both
 * goods, laid out below its message. Submitting with no invoice type must be refused. Once
 * submitted, the success screen shows the amount and a pay dialog with six methods.
 */
package com.renvarel.collect.business.order

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.textViews
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.order.CartSteps.text
import com.renvarel.collect.dialog.CommonListDialog2
import com.renvarel.collect.dialog.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ConfirmOrderStActivityTest {
    /**
     * Closes the main screen opened by CartSteps.login.
     */
    @After fun close() = CartSteps.close()

    /** A blood-pressure meter (168.00) and a cold remedy (12.50) from supplier 1, who charges 15.00 freight below 500.00. */
    @Test
    fun settledOrder_goodsListed_withoutInvoiceTypeRefused_thenSubmitted() {
        val confirm = CartSteps.settle(CartSteps.fillCart(CartSteps.login("13800000061"), "电子血压计", "感冒灵颗粒"))
        // 180.50 in goods is below 500.00, so the 15.00 freight makes 195.50.
        waitFor("settlement") { text(confirm.requireViewById(R.id.tvPayAmount)).contains("195.50") }
        assertEquals("共2件商品>>", text(confirm.requireViewById(R.id.tvGoodsCount)))
        click(confirm.requireViewById(R.id.tvGoodsCount))
        // The dialog is looked up again on each call because it may be re-created while its list
        // loads.
        val list = { CartSteps.dialog<CommonListDialog2<*>>()?.findViewById<RecyclerView>(R.id.list) }
        waitFor("goods list rows") { list()?.childCount == 2 }
        // Only shown tvName views are counted, as a set, so the check depends on neither row order
        // nor hidden copies.
        assertEquals(setOf("电子血压计", "感冒灵颗粒"), textViews(list()!!).filter { it.isShown && it.id == R.id.tvName }.map { it.text.toString() }.toSet())
        val message = CartSteps.dialog<CommonListDialog2<*>>()!!.requireViewById<TextView>(R.id.contentText)
        // The list's top must not be higher than the message's bottom, so the two do not overlap.
        assertTrue(list()!!.top >= message.bottom)
        assertTrue("the list draws its own card over the confirmation", (message.parent as android.view.View).background != null)
        click(CartSteps.dialog<CommonListDialog2<*>>()!!.requireViewById(R.id.icon))
        // The confirmation opens with an invoice type ticked. Unticking it here, with the
        // agreement ticked, leaves the missing invoice type as the only reason for a refusal.
        confirm.requireViewById<CheckBox>(R.id.cbInvoiceType0).isChecked = false
        confirm.requireViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        click(confirm.requireViewById(R.id.tvCommit))
        waitToast("请选择发票类型")
        confirm.requireViewById<CheckBox>(R.id.cbInvoiceType0).isChecked = true
        click(confirm.requireViewById(R.id.tvCommit))
        val success = next(SubmitOrderSuccessStActivity::class.java)
        assertEquals("应付金额：¥195.50", text(success.requireViewById(R.id.tvAmount)))
        // The dialog is matched by its amount text so that no other PayDialog still showing is
        // taken by mistake.
        val pay = { CartSteps.dialog<PayDialog>()?.takeIf { it.findViewById<TextView>(R.id.tvAmount)?.text == "195.50" } }
        // Six rows in rvOther means the dialog has loaded its payment methods.
        waitFor("pay dialog with its methods") { pay()?.findViewById<RecyclerView>(R.id.rvOther)?.childCount == 6 }
    }
}
