/*
 * Adds a VAT invoice title next to the saved ordinary one from the invoice information screen and
 * checks that saving waits for the confirmation letter. The list fragment's adapter gives each
 * row's billType, the VAT form is filled field by field, and the saved result is checked twice:
 * through the API repository and on the member info screen.
 */
package com.renvarel.collect.business.mine.invoice

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.api.ApiRepository
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.business.mine.SettingsKit.click
import com.renvarel.collect.business.mine.SettingsKit.next
import com.renvarel.collect.business.mine.SettingsKit.waitFor
import com.renvarel.collect.business.mine.SettingsKit.waitToast
import com.renvarel.collect.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InvoiceInformationStActivityTest {
    @Test
    fun vatTitleAddedBesideTheOrdinaryOne_onlyOnceTheLetterIsConfirmed() {
        SettingsKit.login("xinkang", "Xk123456")
        // The Mine tab's "开票信息" entry opens this screen.
        val list = SettingsKit.open(InvoiceInformationStActivity::class.java).supportFragmentManager.fragments.filterIsInstance<InvoiceInformationListStFragment>().first()
        // The saved ordinary title and a blank VAT row to fill in.
        waitFor("two rows") { list.binding.list.findViewHolderForAdapterPosition(1) != null }
        // Row order matters: the tap below targets position 1, the row with billType 2.
        assertEquals(listOf(0, 2), list.adapter.items.map { it.billType })
        click(list.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.menuTv)!!)
        val vat = next(VatInvoiceStActivity::class.java)
        listOf(R.id.editThird to "新康大药房", R.id.editSixth to "91320106MA1XK00066", R.id.editSecond to "南京市中山北路66号",
            R.id.editFourth to "02583000006", R.id.editFifth to "南京银行鼓楼支行", R.id.editFirst to "6222000000000006")
            .forEach { (id, text) -> vat.findViewById<EditText>(id)!!.setText(text) }
        // txtName saves the form; while the confirmation checkbox is unticked it only shows the
        // toast asking to tick it.
        click(vat, R.id.txtName)
        waitToast("请勾选确认")
        // This text opens the confirmation letter; the assertion below shows the checkbox is
        // ticked once the letter's tvSure is pressed.
        click(vat, R.id.checkFormTextSecond)
        waitFor("confirmation letter") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure)!!)
        assertEquals(true, vat.findViewById<CheckBox>(R.id.checkbox)!!.isChecked)
        click(vat, R.id.txtName)
        waitToast("保存成功")
        // Both customers returned by the repository carry the same company name, the ordinary
        // title and the new VAT one.
        assertEquals(listOf("新康大药房", "新康大药房"), runBlocking { ApiRepository.queryAllCustomers() }.content!!.map { it.companyName })
        val vip = SettingsKit.open(VipInfoStActivity::class.java)
        // Waits for the shop name to load before reading the legal entity field.
        waitFor("member info") { vip.findViewById<TextView>(R.id.tvShopName)!!.text.toString() == "新康大药房" }
        assertEquals("周敏", vip.findViewById<TextView>(R.id.tvLegalEntity)!!.text.toString())
    }
}
