/*
 * Edits the consignee and phone of the receiving information screen, then reopens it to read the
 * saved values, and finally drives ContactEditDialog on its own. edit opens SetParamsStActivity
 * from a row, waits for the old value, types the new one and taps input_label to save. A
 * successful save finishes that screen, which the test waits on.
 */
package com.renvarel.collect.business.mine.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.business.mine.SettingsKit.click
import com.renvarel.collect.business.mine.SettingsKit.next
import com.renvarel.collect.business.mine.SettingsKit.waitFor
import com.renvarel.collect.business.mine.SettingsKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.dialog.ContactEditDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceivingInformationStActivityTest {
    private fun edit(info: ReceivingInformationStActivity, row: Int, text: String): SetParamsStActivity {
        click(info, row)
        val edit = next(SetParamsStActivity::class.java)
        val field = edit.findViewById<EditText>(R.id.input_field)!!
        // The field is filled with the current value first, so the new text is typed only after it
        // appears.
        waitFor("old value") { field.text.isNotEmpty() }
        field.setText(text)
        click(edit, R.id.input_label)
        return edit
    }

    @Test
    fun consigneeAndPhoneChanged_badPhoneRefused() {
        SettingsKit.login("xinkang", "Xk123456")
        // Settings → 收货信息
        val info = SettingsKit.open(ReceivingInformationStActivity::class.java)
        waitFor("address") { info.findViewById<TextView>(R.id.tvAddress)!!.text.toString() == "中山北路66号" }
        val name = edit(info, R.id.tvUsername, "周小敏")
        waitFor("saved name") { name.isFinishing }
        // 1390000 has only seven digits, so the save is refused with a toast and the screen stays
        // open.
        val phone = edit(info, R.id.tvPhoneNumber, "1390000")
        waitToast("请填写正确手机号码")
        phone.findViewById<EditText>(R.id.input_field)!!.setText("13900000006")
        click(phone, R.id.input_label)
        waitFor("saved phone") { phone.isFinishing }
        // A fresh instance is opened so the values come from a new load, not the screen edited
        // above.
        val again = SettingsKit.open(ReceivingInformationStActivity::class.java)
        waitFor("new values") { again.findViewById<TextView>(R.id.tvPhoneNumber)!!.text.toString() == "13900000006" }
        assertEquals("周小敏", again.findViewById<TextView>(R.id.tvUsername)!!.text.toString())
        // The contact editor of the same area checks the name and the phone before handing them on.
        var contact: Pair<String, String>? = null
        // Built directly with an empty name and 138 as phone; the callback records what the dialog
        // hands on.
        val dialog = ContactEditDialog(again, "", "138") { n, m -> contact = n to m }.apply { show() }
        // The empty name is reported before the phone.
        click(dialog.findViewById<View>(R.id.tvLeft)!!)
        waitToast("请输入联系人姓名")
        dialog.findViewById<EditText>(R.id.etName)!!.setText("周敏")
        click(dialog.findViewById<View>(R.id.tvLeft)!!)
        waitToast("请输入正确的手机号")
        dialog.findViewById<EditText>(R.id.etMobile)!!.setText("13800000006")
        click(dialog.findViewById<View>(R.id.tvLeft)!!)
        // Once both checks pass, the callback receives the name and phone as typed.
        assertEquals("周敏" to "13800000006", contact)
    }
}
