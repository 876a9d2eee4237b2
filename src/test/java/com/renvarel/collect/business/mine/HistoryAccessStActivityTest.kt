/*
 * Opens the Mine tab's visit history for a user of two suppliers, with supplier 1 chosen. On the
 * shops tab, the first row is dated today, asks for confirmation, then starts the salesman's shop
 * with that row's id. On the suppliers tab, declining the switch keeps supplier 1, while agreeing
 * sets supplier 2 and restarts the main screen. answer finds a dialog button by its label, and row
 * waits for a list row to be bound.
 */
package com.renvarel.collect.business.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.shop.SalesmanShopStActivity
import com.renvarel.collect.business.order.HistoryAccessStoreStFragment
import com.renvarel.collect.business.order.HistoryAccessSupplierStFragment
import com.renvarel.collect.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryAccessStActivityTest {
    /** Taps the button labelled [label] of the dialogs shown, once one shows it. */
    private fun answer(label: String) {
        var button: TextView? = null
        waitFor("button $label") {
            // Looks only at dialogs still showing and takes the last matching TextView, so a newer
            // dialog wins over an older one with the same label.
            button = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppTestKit.textViews(it.window!!.decorView) }.lastOrNull { it.text.toString() == label }
            button != null
        }
        click(button!!)
    }

    private fun row(list: RecyclerView, i: Int): View {
        waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun visitedShopsOpenTheSalesmansShopAndVisitedSuppliersSwitchTheMall() {
        SettingsKit.login("kangjian", "Kj123456")
        UserSession.chosenSupplierId = 1
        MineTestKit.tapService("历史访问")
        val history = AppTestKit.next(HistoryAccessStActivity::class.java)

        val stores = { history.supportFragmentManager.fragments.filterIsInstance<HistoryAccessStoreStFragment>().firstOrNull() }
        waitFor("the salesmen's shops") { (stores()?.adapter?.items?.size ?: 0) > 1 }
        // The date uses the same pattern and the device clock, so the first row must be a visit
        // made today.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
        assertEquals(today, row(stores()!!.binding.list, 0).requireViewById<TextView>(R.id.averageItemTextFifth).text.toString())
        click(row(stores()!!.binding.list, 0))
        answer("确定前往")
        val shop = AppTestKit.started(SalesmanShopStActivity::class.java.name)
        // The shop screen gets the first row's id as its SALESMANID extra; 0 is read if the extra
        // is missing.
        assertEquals(stores()!!.adapter.items[0].id, shop.getIntExtra("SALESMANID", 0))

        // Row 1 of the tab list must move the pager to its second page.
        click(row(history.requireViewById(R.id.rvTab), 1))
        assertEquals(1, history.requireViewById<ViewPager2>(R.id.viewPager).currentItem)
        val suppliers = { history.supportFragmentManager.fragments.filterIsInstance<HistoryAccessSupplierStFragment>().firstOrNull() }
        waitFor("both suppliers") { suppliers()?.adapter?.items?.size == 2 }
        // The row is picked by supplier id 2 instead of by position.
        val other = suppliers()!!.adapter.items.indexOfFirst { it.id.toString() == "2" }
        // Declining keeps the mall; agreeing switches to the other supplier and restarts the main screen.
        click(row(suppliers()!!.binding.list, other))
        answer("不了谢谢")
        assertEquals(1, UserSession.chosenSupplierId)
        click(row(suppliers()!!.binding.list, other))
        answer("确定")
        // Polled rather than asserted at once, so the switch has time to reach the session.
        waitFor("the other supplier") { UserSession.chosenSupplierId == 2 }
        AppTestKit.started(AppTestKit.MAIN)
    }
}
