package com.renvarel.collect.business.mine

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
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.dialog.PromptDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepaymentOrderStActivityTest {
    private fun filter(act: RepaymentOrderStActivity, index: Int) {
        click(act.findViewById(R.id.tvPayType))
        val types = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(2131231532)!!
        waitFor { types.childCount == 4 }
        click(types.getChildAt(index))
    }

    @Test
    fun ordersFilterByPayTypeAndRepayButAnInterceptedOrderIsStopped() {
        // Mine tab → 我的还款 → the bills page's "还款记录" opens the orders waiting for repayment.
        click(mineTab("zhongxin", "Zx123456").binding.rvServices.findViewHolderForAdapterPosition(2)!!.itemView)
        val bills = list(next(MineBillStActivity::class.java), MineBillListStFragment::class.java, 2)
        click(bills.binding.list.findViewById(R.id.btnClick))
        val act = next(RepaymentOrderStActivity::class.java)
        val orders = list(act, RepaymentOrderStFragment::class.java, 4)
        filter(act, 2)
        waitFor { orders.adapter.items.size == 2 }
        assertEquals("账期还款", act.findViewById<android.widget.TextView>(R.id.tvPayType)!!.text)
        click(row(orders, 0).findViewById(R.id.repayment_day))
        shown(PayDialog::class.java)
        shown(PayDialog::class.java).dismiss()
        // An order deducted from the next order is checked first; with a bill overdue it is stopped.
        filter(act, 3)
        waitFor { orders.adapter.items.size == 1 }
        click(row(orders, 0).findViewById(R.id.repayment_day))
        shown(PromptDialog::class.java)
    }
}
