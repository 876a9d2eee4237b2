/*
 * Changes the password and then the phone from the account security screen, each behind an SMS
 * check of the bound phone. verify opens the check from a row, requests a code, reads it back from
 * the server and confirms. The password path then passes through ForgetPhoneNumberStActivity
 * before the change form. The phone change refuses the current number and accepts a new one.
 * Results are checked by logging in and by reading the account through the repository.
 */
package com.renvarel.collect.business.mine.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.ApiRepository
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.business.mine.SettingsKit.click
import com.renvarel.collect.business.mine.SettingsKit.next
import com.renvarel.collect.business.mine.SettingsKit.waitFor
import com.renvarel.collect.business.mine.SettingsKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.AccountSecurityStActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSecurityStActivityTest {
    /** From the account screen through the SMS check of the bound phone to the next screen. */
    private fun verify(security: AccountSecurityStActivity, row: Int): VerifyPhoneNumberStActivity {
        // row is the id of a security screen entry, here llChangePassword or llChangePhoneNumber.
        click(security, row)
        val verify = next(VerifyPhoneNumberStActivity::class.java)
        val getCode = verify.findViewById<TextView>(R.id.formLabel2)!!
        // The bound number shows masked; waiting for it means the account has loaded before a code
        // is requested.
        waitFor("bound phone") { verify.findViewById<TextView>(R.id.searchInputText2)!!.text.toString() == "138****0008" }
        click(getCode)
        // The code button turning disabled marks the countdown's start, after which the server
        // holds the code read next.
        waitFor("countdown") { !getCode.isEnabled }
        val sure = verify.findViewById<View>(R.id.submitText)!!
        verify.findViewById<EditText>(R.id.editText)!!.setText(SettingsKit.server.lastSmsCode("13800000008"))
        // A filled code field enables the confirm button.
        assertTrue(sure.isEnabled)
        click(sure)
        return verify
    }

    @Test
    fun passwordThenPhoneChanged_mismatchAndSamePhoneRefused() {
        SettingsKit.login("anhe", "Ah123456")
        // Settings → 账号安全
        val security = SettingsKit.open(AccountSecurityStActivity::class.java)
        waitFor("account") { security.findViewById<TextView>(R.id.tvAccount)!!.text.toString() == "anhe" }
        // icon1 on the verify screen leads to ForgetPhoneNumberStActivity, which then starts the
        // password form.
        click(verify(security, R.id.llChangePassword).findViewById<View>(R.id.icon1)!!)
        next(ForgetPhoneNumberStActivity::class.java)
        val pwd = next(ChangePasswordStActivity::class.java)
        // the confirmation typed first: the button waits for the other two fields
        pwd.findViewById<EditText>(R.id.thirdEditText)!!.setText("Ah65432")
        pwd.findViewById<EditText>(R.id.firstEditText)!!.setText("anhe")
        pwd.findViewById<EditText>(R.id.secondEditText)!!.setText("Ah654321")
        // All three fields hold text, so submit is enabled even though the confirmation does not
        // match.
        assertTrue(pwd.findViewById<View>(R.id.submitText)!!.isEnabled)
        click(pwd, R.id.submitText)
        waitToast("密码输入不一致")
        pwd.findViewById<EditText>(R.id.thirdEditText)!!.setText("Ah654321")
        click(pwd, R.id.submitText)
        waitToast("更改成功")
        // Code 000000 from a login with the new password shows it was stored.
        assertEquals("000000", runBlocking { ApiRepository.loginWithPassword("anhe", "Ah654321") }.code)
        verify(security, R.id.llChangePhoneNumber)
        val phone = next(ChangePhoneNumberStActivity::class.java)
        val getCode = phone.findViewById<View>(R.id.formLabel2)!!
        phone.findViewById<EditText>(R.id.input1)!!.setText("13800000008")
        // Waits until the button is both enabled and has a listener, meaning the account data has
        // loaded.
        waitFor("account data") { getCode.isEnabled && getCode.hasOnClickListeners() }
        click(getCode)
        // 13800000008 is the bound number, the one masked as 138****0008, so it is refused.
        waitToast("不能使用相同的手机号")
        phone.findViewById<EditText>(R.id.input1)!!.setText("13800000018")
        click(getCode)
        waitFor("code sent") { !getCode.isEnabled }
        // editing the number during the countdown does not offer another code
        phone.findViewById<EditText>(R.id.input1)!!.setText("13800000018")
        assertFalse(getCode.isEnabled)
        phone.findViewById<EditText>(R.id.editText)!!.setText(SettingsKit.server.lastSmsCode("13800000018"))
        click(phone, R.id.submitText)
        // The screen finishes on success; the repository then reports the new mobile.
        waitFor("phone changed") { phone.isFinishing }
        assertEquals("13800000018", runBlocking { ApiRepository.getCurrentUserAccount() }.content!!.mobile)
    }
}
