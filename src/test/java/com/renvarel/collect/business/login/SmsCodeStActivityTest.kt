/*
 * Logs in with a phone number and SMS code. A short number is refused by toast, and the first
 * request for a valid number brings up a dialog that is accepted. A second request then opens the
 * code screen. A wrong code is refused; the right one starts the main screen with a token stored
 * and supplier 2 chosen.
 */
package com.renvarel.collect.business.login

import android.widget.EditText
import android.widget.TextView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.utils.SpUtils
import com.renvarel.collect.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmsCodeStActivityTest {
    @Test
    fun phoneAndSmsCodeLogIn_wrongCodeRefused() {
        val login = AppTestKit.openLogin()
        val phone = login.requireViewById<EditText>(R.id.etMobile)
        phone.setText("1380000")
        click(login.requireViewById(R.id.tvGetSmsCode))
        waitToast("请输入正确的手机号")
        phone.setText("13800000009")
        click(login.requireViewById(R.id.tvGetSmsCode))
        // After this dialog is accepted, the code is requested a second time to reach the code
        // screen.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.valueText).performClick()
        click(login.requireViewById(R.id.tvGetSmsCode))
        val sms = next(SmsCodeStActivity::class.java)
        // The number shows with +86 in front and its middle four digits masked.
        assertEquals("+86 138****0009", sms.requireViewById<TextView>(R.id.tvMobile).text.toString())
        val code = AppTestKit.server.lastSmsCode("13800000009")
        // The wrong code always differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        sms.requireViewById<EditText>(R.id.etCode).setText(if (code == "000000") "111111" else "000000")
        // No submit tap is needed: typing the code alone must lead to this toast.
        waitToast("验证码错误")
        sms.requireViewById<EditText>(R.id.etCode).setText(code)
        AppTestKit.started(AppTestKit.MAIN)
        assertTrue(SpUtils.getString2("token").isNotEmpty())
        assertEquals(2, UserSession.chosenSupplierId)
    }
}
