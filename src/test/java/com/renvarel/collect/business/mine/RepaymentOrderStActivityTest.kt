/*
 * Logs in as zhongxin on the Mine tab and checks that the order manager's banner counts four
 * orders awaiting repayment. It then reaches the repayment order list through the 我的还款 service and
 * the bills page's first button. The settled tab shows one order with no repay or refund lines. On
 * the unsettled tab the third pay type leaves two orders whose repay tap opens PayDialog. The
 * fourth leaves one order whose repay tap opens PromptDialog instead. filter() chooses a pay type
 * from the popup.
 */
package com.renvarel.collect.business.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.MineTestKit.app
import com.renvarel.collect.business.mine.MineTestKit.click
import com.renvarel.collect.business.mine.MineTestKit.list
import com.renvarel.collect.business.mine.MineTestKit.mineTab
import com.renvarel.collect.business.mine.MineTestKit.next
import com.renvarel.collect.business.mine.MineTestKit.row
import com.renvarel.collect.business.mine.MineTestKit.shown
import com.renvarel.collect.business.mine.MineTestKit.waitFor
import com.renvarel.collect.business.mine.bill.MineBillListStFragment
import com.renvarel.collect.business.mine.bill.MineBillStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.dialog.PromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepaymentOrderStActivityTest {
    /**
     * Opens the pay-type popup, finds its list by the numeric resource id, waits until all four
     * entries are laid out and taps the one at index, counting from 0.
     */
    private fun filter(act: RepaymentOrderStActivity, index: Int) {
        click(act.findViewById(R.id.tvPayType))
        val types = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(2131231532)!!
        waitFor { types.childCount == 4 }
        click(types.getChildAt(index))
    }

    @Test
    fun ordersAwaitingRepaymentAreCountedAndRepaidButARefundingOrderIsStopped() {
        // Mine → 全部订单: the banner counts the orders awaiting repayment, four of zhongxin's five.
        val mine = mineTab("zhongxin", "Zx123456")
        click(mine.binding.llOrderAll)
        val manager = next(OrderManagerStActivity::class.java)
        waitFor { manager.findViewById<TextView>(R.id.linearRecyclerPagerTextView)!!.text == "您当前有4笔订单待还款，请前往还款" }
        manager.finish()
        // Mine tab → 我的还款 → the bills page's "还款记录" opens the orders waiting for repayment.
        click(mine.binding.rvServices.findViewHolderForAdapterPosition(2)!!.itemView)
        val bills = list(next(MineBillStActivity::class.java), MineBillListStFragment::class.java, 2)
        click(bills.binding.list.findViewById(R.id.btnClick))
        val act = next(RepaymentOrderStActivity::class.java)
        val orders = list(act, RepaymentOrderStFragment::class.java, 4)
        // A settled order offers no repayment.
        click(act.findViewById(R.id.tvSettled))
        // Only one settled order exists, 900005; singleOrNull yields null while the list holds
        // none or several.
        waitFor { orders.adapter.items.singleOrNull()?.id == "900005" }
        assertFalse(row(orders, 0).requireViewById<View>(R.id.repayment_day).isShown)
        // nothing was refunded, so no refund is shown
        assertFalse(row(orders, 0).requireViewById<View>(R.id.tv_refund_money).isShown)
        click(act.findViewById(R.id.tvUnsettled))
        filter(act, 2)
        // Index 2, the third type, leaves two orders and renames the label to 账期还款.
        waitFor { orders.adapter.items.size == 2 }
        assertEquals("账期还款", act.findViewById<TextView>(R.id.tvPayType)!!.text)
        click(row(orders, 0).findViewById(R.id.repayment_day))
        // The dialog is dismissed so the next popup and tap reach the screen.
        shown(PayDialog::class.java).dismiss()
        // An order deducted from the next order is checked first; this one is being refunded, so it is stopped.
        filter(act, 3)
        waitFor { orders.adapter.items.size == 1 }
        // The same tap that opened PayDialog before now shows PromptDialog for the refunding
        // order.
        click(row(orders, 0).findViewById(R.id.repayment_day))
        shown(PromptDialog::class.java)
    }
}
