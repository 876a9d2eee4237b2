/*
 * Opens the 我的还款 bills as zhongxin and checks both bill tabs on a fixed 360 by 720 dp screen. On
 * the first tab, the first of two period bills has no paid line and its detail lists three orders.
 * Its pay button opens PayDialog. On the second tab, the overdue October bill is still 未结清 and
 * opens PayDialog as well. The first bill's detail shows 995.00 due before 2026-12-25, and its pay
 * tap is stopped by PromptDialog because an order is refunding.
 */
package com.renvarel.collect.business.mine.bill

import android.view.View
import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.adapter.BillAdapter
import com.renvarel.collect.business.mine.MineTestKit.click
import com.renvarel.collect.business.mine.MineTestKit.list
import com.renvarel.collect.business.mine.MineTestKit.mineTab
import com.renvarel.collect.business.mine.MineTestKit.next
import com.renvarel.collect.business.mine.MineTestKit.row
import com.renvarel.collect.business.mine.MineTestKit.shown
import com.renvarel.collect.business.mine.MineTestKit.waitFor
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.dialog.PromptDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MineBillStActivityTest {
    @Test
    fun billsShowTheirOrdersAndRepayUnlessAnOrderIsBeingRefunded() {
        // The Mine tab's "我的还款" entry opens the bills of the chosen supplier.
        click(mineTab("zhongxin", "Zx123456").binding.rvServices.findViewHolderForAdapterPosition(2)!!.itemView)
        val bills = next(MineBillStActivity::class.java)
        val period = list(bills, MineBillListStFragment::class.java, 2)
        assertEquals("账单编号：B2026-120-11", row(period, 0).findViewById<TextView>(R.id.tvId)!!.text)
        // Nothing of the bill is paid yet, so no paid line shows.
        assertEquals(View.INVISIBLE, row(period, 0).findViewById<TextView>(R.id.tvPaid)!!.visibility)
        // The bills screen stays usable after the detail is built, so the pay tap below still
        // reaches its list.
        click(row(period, 0))
        val orders = list(next(BillDetailStActivity::class.java), BillDetailListStFragment::class.java, 3)
        assertEquals("订单编号:900001", row(orders, 0).findViewById<TextView>(R.id.tv_order_id)!!.text)

        click(row(period, 0).findViewById(R.id.btnPay))
        shown(PayDialog::class.java).dismiss()

        // The second child of the tab bar switches to the KongGangBillListStFragment tab.
        click(bills.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.getChildAt(1))
        val credit = list(bills, KongGangBillListStFragment::class.java, 2)
        // The October bill is overdue: still 未结清, and it is repaid like any other.
        val overdue = (credit.binding.list.getChildViewHolder(row(credit, 1)) as BillAdapter.BillHolder).mBinding
        assertEquals("未结清", overdue.textEighth.text)
        click(overdue.textFifth)
        shown(PayDialog::class.java).dismiss()
        click(row(credit, 0))
        val detail = next(KongGangBillDetailStActivity::class.java)
        val billOrders = list(detail, KongGangBillDetailStFragment::class.java, 3)
        // The bill amount loads asynchronously, so it is polled rather than read at once.
        waitFor { detail.findViewById<TextView>(R.id.tvBillAmount)?.text == "995.00" }
        assertEquals("2026-12-25前应还 (元)", detail.findViewById<TextView>(R.id.tvRepayDeadline)!!.text)
        // An order of the November bill is being refunded, so repaying the bill is stopped with a prompt.
        click(detail.findViewById(R.id.tv_pay))
        shown(PromptDialog::class.java)
        // The prompt leaves the bill's three orders listed.
        assertEquals(3, billOrders.adapter.items.size)
    }
}
