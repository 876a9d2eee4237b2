/*
 * Logs in a user on supplier 1, opens the Mine tab and checks the account cards' values. It then
 * taps each entry and expects its screen or dialog: the other supplier's list dialog, the bill,
 * and order management at position 1. It also opens the service entries by index, the credit
 * portal after permissions, and the supplier's qualification page.
 */
package com.renvarel.collect.business.mine

import android.widget.TextView
import com.renvarel.collect.AppTestKit.allowPermissions
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.started
import com.renvarel.collect.AppTestKit.textViews
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.MineTestKit.click
import com.renvarel.collect.business.mine.MineTestKit.mineTab
import com.renvarel.collect.business.mine.MineTestKit.shown
import com.renvarel.collect.business.mine.MineTestKit.waitFor
import com.renvarel.collect.business.mine.bill.KongGangBaoLiH5StActivity
import com.renvarel.collect.business.mine.bill.MineBillStActivity
import com.renvarel.collect.business.mine.qualification.QualificationsStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.dialog.CommonListDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineStFragmentTest {
    @Test
    fun cardsShowTheAccountAndEntriesOpenTheirScreens() {
        val mine = mineTab("kangjian", "Kj123456", 1)
        val b = mine.binding
        // Waiting on the credit value shows the account data has arrived; the other texts are then
        // asserted directly.
        waitFor { b.tvAvailableCredit.text.toString() == "50000.00" }
        assertEquals("康健大药房", b.tvUserName.text.toString())
        assertEquals("3130.00", b.tvToBePaid.text.toString())
        assertEquals("400-826-0001", b.tvServerPhoneNumber.text.toString())
        // The other supplier's account period is listed in a dialog.
        click(b.rlOtherSupplier)
        // The dialog is dismissed so the next taps reach the Mine page.
        shown(CommonListDialog::class.java).dismiss()
        click(b.llCredit)
        started(MineBillStActivity::class.java.name)
        click(b.llOrderPending)
        // The pending-orders card opens order management on position 1, passed as the POSITION
        // extra.
        assertEquals(1, started(OrderManagerStActivity::class.java.name).getIntExtra("POSITION", -1))

        // Gets a service entry by adapter position. The !! fails if that row is not bound yet.
        val services = { i: Int -> b.rvServices.findViewHolderForAdapterPosition(i)!!.itemView }
        click(services(0))
        started(QualificationsStActivity::class.java.name)
        click(services(4))
        started(HistoryAccessStActivity::class.java.name)
        // Entry 6 must hold a single TextView with this label before it is tapped.
        assertEquals("订单奖励", textViews(services(6)).single().text.toString())
        click(services(6))
        started(OrderRewardStActivity::class.java.name)
        // 开通空港保理 asks for the camera and album before it opens the credit portal.
        waitFor { b.icOpenKongGang.isShown }
        click(b.icOpenKongGang)
        // The permission requests are granted here; only then is the portal expected to start.
        allowPermissions()
        started(KongGangBaoLiH5StActivity::class.java.name)
        click(services(5))
        // next opens the supplier page from its started intent, so its text can be waited on.
        val supplier = next(SupplierQualificationStActivity::class.java)
        waitFor { supplier.findViewById<TextView>(R.id.tvName)!!.text.toString() == "华东医药供应链有限公司" }
        assertEquals("联系电话：0571-88001234", supplier.findViewById<TextView>(R.id.tvContact)!!.text.toString())
    }
}
