/*
 * Runs two store-switching tests from the Mine tab's 切换门店 entry. The first searches the stores
 * listed for the phone, clears the search and opens the other store, which starts the main screen
 * under that store's account. The second opens its own store for an account with two suppliers.
 * That path goes through ChooseSupplierStActivity before the main screen.
 */
package com.renvarel.collect.business.mine.setting

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.login.ChooseSupplierStActivity
import com.renvarel.collect.business.mine.MineTestKit.mineTab
import com.renvarel.collect.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchStoresStActivityTest {
    @Test
    fun otherStoreOfThePhoneOpened_unknownNameFindsNone() {
        // Mine tab → 切换门店
        click(mineTab("xinkang", "Xk123456").binding.tvChooseStore)
        val switch = next(SwitchStoresStActivity::class.java)
        val list = switch.supportFragmentManager.fragments.filterIsInstance<SwitchStoresListStFragment>().first()
        // Both stores are listed before any search.
        waitFor("both stores") { list.adapter.items.size == 2 }
        // A name matching no store empties the list.
        switch.findViewById<EditText>(R.id.searchEdit)!!.setText("人民")
        click(switch.findViewById(R.id.searchButton)!!)
        waitFor("no store") { list.adapter.items.isEmpty() }
        click(switch.findViewById(R.id.clearButton)!!)
        // Waits for a bound holder at position 1, not just the item count, because the click below
        // needs its view.
        waitFor("both stores again") { list.binding.list.findViewHolderForAdapterPosition(1) != null }
        // The other store is found by username, so the test does not rely on list order.
        val other = list.adapter.items.indexOfFirst { it.username == "xinkang2" }
        click(list.binding.list.findViewHolderForAdapterPosition(other)!!.itemView)
        AppTestKit.started(AppTestKit.MAIN)
        // The session now holds the account of the chosen store.
        assertEquals(107, UserSession.accountInfo?.id)
    }

    @Test
    fun ownStoreOfTwoSuppliersSwitchesSupplier() {
        click(mineTab("kangjian", "Kj123456", 1).binding.tvChooseStore)
        val list = next(SwitchStoresStActivity::class.java).supportFragmentManager.fragments.filterIsInstance<SwitchStoresListStFragment>().first()
        waitFor("own store") { list.binding.list.findViewHolderForAdapterPosition(0) != null }
        click(list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView)
        val suppliers = next(ChooseSupplierStActivity::class.java)
        var rv: RecyclerView? = null
        // Keeps the RecyclerView found during the poll in rv so the click uses that same view.
        waitFor("suppliers") { suppliers.findViewById<RecyclerView>(R.id.lvGoodsAd)?.also { rv = it }?.findViewHolderForAdapterPosition(1) != null }
        click(rv!!.findViewHolderForAdapterPosition(1)!!.itemView)
        AppTestKit.started(AppTestKit.MAIN)
        // The supplier picked in row 1 becomes the session's chosenSupplierId.
        assertEquals(2, UserSession.chosenSupplierId)
    }
}
