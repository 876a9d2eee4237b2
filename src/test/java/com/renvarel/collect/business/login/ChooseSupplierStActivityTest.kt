/*
 * Logs in by SMS code with phone numbers that the test server links to two stores or two
 * suppliers, then checks where each row leads. smsLogin fills the phone, taps the check box,
 * requests a code and types the server's last code for that phone. tapRow waits until the list row
 * is bound before tapping it.
 */
package com.renvarel.collect.business.login

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseSupplierStActivityTest {
    private fun smsLogin(phone: String) {
        val login = AppTestKit.openLogin()
        login.requireViewById<EditText>(R.id.etMobile).setText(phone)
        click(login.requireViewById(R.id.ivCheck))
        click(login.requireViewById(R.id.tvGetSmsCode))
        next(SmsCodeStActivity::class.java).requireViewById<EditText>(R.id.etCode).setText(AppTestKit.server.lastSmsCode(phone))
    }

    private fun tapRow(list: android.app.Activity, position: Int) {
        var rv: RecyclerView? = null
        // The list is looked up on each poll and kept in rv, so the tap uses the same list whose
        // row was found bound.
        waitFor("list row $position") { list.findViewById<RecyclerView>(R.id.lvGoodsAd)?.also { rv = it }?.findViewHolderForAdapterPosition(position) != null }
        click(rv!!.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun twoStores_branchNotInHeadOfficeWarned_otherOpensMain() {
        smsLogin("13800000003")
        val stores = next(ChooseStoreStActivity::class.java)
        // Row 1 is the branch the warning screen names. The store list stays open below the
        // warning, so row 0 can be tapped next.
        tapRow(stores, 1)
        val warning = next(StoreNotInHQCodeWarningStActivity::class.java)
        assertEquals("益康药房（东门店）：", warning.requireViewById<TextView>(R.id.companyName).text.toString())
        tapRow(stores, 0)
        // Expects the main screen to be started next, and then checks the chosen supplier id in
        // the session.
        AppTestKit.started(AppTestKit.MAIN)
        assertEquals(1, UserSession.chosenSupplierId)
    }

    @Test
    fun twoSuppliers_chosenOneOpensMain() {
        smsLogin("13800000001")
        val suppliers = next(ChooseSupplierStActivity::class.java)
        // Row 1 of the supplier list must give supplier id 2.
        tapRow(suppliers, 1)
        AppTestKit.started(AppTestKit.MAIN)
        assertEquals(2, UserSession.chosenSupplierId)
    }
}
