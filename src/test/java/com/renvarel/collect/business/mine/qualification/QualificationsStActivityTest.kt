/*
 * Covers the 我的资质 screen in two tests: the own-qualification page with its tab strip and pager,
 * and signing a qualification that awaits signature. The first looks up each page's fragment by
 * type after a tab tap, then reads its adapter or views. The second reaches the screen through the
 * Mine tab's service entry. It then checks the contact dialog's fields in order, name before
 * phone, before an SMS is sent.
 */
package com.renvarel.collect.business.mine.qualification

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.MineTestKit
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.dialog.ContactEditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QualificationsStActivityTest {
    @Test
    fun ownQualificationsAuthorisedSuppliersAndGuide() {
        val a = QualKit.open("kangjian", "Kj123456")
        val own = QualKit.own(a)!!.binding
        assertEquals("康健大药房", own.tvShopName.text.toString())
        // The own page lists exactly these two item names, in this order.
        assertEquals(listOf("营业执照", "药品经营许可证"), own.imgViews.data.map { it.name })
        // layoutBottom is shown for this account's qualification.
        assertEquals(View.VISIBLE, own.layoutBottom.visibility)
        val tabs = a.findViewById<RecyclerView>(R.id.recyclerView)!!
        val pager = a.findViewById<ViewPager2>(R.id.pager)!!
        // Tapping the tab already shown changes nothing; 授权供应商 lists both suppliers.
        QualKit.tapRow(tabs, 0)
        assertEquals(0, pager.currentItem)
        QualKit.tapRow(tabs, 1)
        assertEquals(1, pager.currentItem)
        // A lambda, so each call looks up the fragment and its adapter again instead of holding
        // one list.
        val suppliers = { a.supportFragmentManager.fragments.filterIsInstance<AuthorizeSupplierStFragment>().first().adapter.items }
        waitFor("suppliers") { suppliers().size == 2 }
        assertEquals("华东医药供应链有限公司", suppliers()[0].supplierName)
        // 资质说明: the guide picture's host cannot be reached here, so its failure view shows.
        QualKit.tapRow(tabs, 2)
        assertEquals(2, pager.currentItem)
        // single() requires exactly one description fragment to be attached at this point.
        val guide = a.supportFragmentManager.fragments.filterIsInstance<PlatformQualificationDescriptionStFragment>().single().binding.root
        waitFor("guide failure view") { guide.findViewById<TextView>(R.id.fifthLabelView)?.text?.toString() == "加载失败~" }
    }

    /** huimin's qualification awaits signature: 去签署 sends the signer an SMS once the dialog's name and phone pass. */
    @Test
    fun qualificationAwaitingSignatureSendsTheSignerAnSms() {
        SettingsKit.login("huimin", "Hm123456")
        MineTestKit.tapService("我的资质")
        val a = AppTestKit.next(QualificationsStActivity::class.java)
        waitFor("awaiting signature") { QualKit.own(a)?.binding?.tvStatus?.text?.toString() == "待签署" }
        // The label is asserted inside also, so the click happens only if the button reads 去签署.
        click(QualKit.own(a)!!.binding.tvStatusAction.also { assertEquals("去签署", it.text.toString()) })
        val dialog = MineTestKit.shown(ContactEditDialog::class.java)
        val name = dialog.findViewById<EditText>(R.id.etName)!!
        val phone = dialog.findViewById<EditText>(R.id.etMobile)!!
        // The dialog opens prefilled with the signer's name and phone.
        assertEquals("钱坤 13800000070", "${name.text} ${phone.text}")
        // With the name cleared, the name error shows first even though the phone is valid.
        name.setText("")
        click(dialog.findViewById(R.id.tvLeft)!!)
        waitToast("请输入联系人姓名")
        name.setText("钱坤")
        // Ten digits: a valid name with a short phone fails on the phone check.
        phone.setText("1380000007")
        click(dialog.findViewById(R.id.tvLeft)!!)
        waitToast("请输入正确的手机号")
        phone.setText("13800000070")
        click(dialog.findViewById(R.id.tvLeft)!!)
        waitToast("短信发送成功")
        // The server holds a code for this phone, showing the SMS was requested.
        assertNotNull(AppTestKit.server.lastSmsCode("13800000070"))
    }
}
