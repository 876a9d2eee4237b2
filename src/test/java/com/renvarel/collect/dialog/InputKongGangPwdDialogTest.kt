/*
 * Runs the payment-password dialog through a reset. The dialog's forget link opens the reset
 * screen, an SMS code is fetched from the API server and typed in, and a new password is set.
 * Digits tapped on the dialog's keypad must then reach its callback. SMS codes are read back from
 * the server by phone number.
 */
package com.renvarel.collect.dialog

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubServer
import com.renvarel.collect.R
import com.renvarel.collect.business.order.OrdersKit
import com.renvarel.collect.business.order.OrdersKit.waitFor
import com.renvarel.collect.business.pay.KongGongResetPwdStActivity
import com.renvarel.collect.business.pay.KongGongSetPwdStActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InputKongGangPwdDialogTest {
    /** The payment password is forgotten, set again after an SMS check, then typed on the dialog's keys. */
    @Test
    fun forgottenPasswordSetAgain_shortSmsCodeNotAccepted_typedPasswordHandedOn() {
        OrdersKit.login()
        var typed = ""
        // The callback stores the entered password in typed, so the final assertion can check what
        // the dialog handed on.
        InputKongGangPwdDialog(OrdersKit.caller(), "23.8") { typed = it }.show()
        val dialog = ShadowDialog.getLatestDialog()
        // The amount "23.8" must be shown with two decimals, as 23.80.
        assertEquals("23.80", dialog.requireViewById<TextView>(R.id.amountText).text.toString())
        dialog.requireViewById<TextView>(R.id.tvForget).performClick()
        val reset = Robolectric.buildActivity(KongGongResetPwdStActivity::class.java, OrdersKit.started()).setup().get()
        // Remembers the code held before the request, so the wait below ends only once the server
        // has issued a different one.
        val sent = ApiStubServer.shared().lastSmsCode("13800000002")
        reset.requireViewById<TextView>(R.id.tvGetSmsCode).performClick()
        waitFor("sms code") { ApiStubServer.shared().lastSmsCode("13800000002") != sent }
        val code = ApiStubServer.shared().lastSmsCode("13800000002")
        // With one digit missing, the confirm button must stay disabled.
        reset.requireViewById<EditText>(R.id.etSmsCode).setText(code.dropLast(1))
        assertFalse(reset.requireViewById<TextView>(R.id.tvSure).isEnabled)
        reset.requireViewById<EditText>(R.id.etSmsCode).setText(code)
        reset.requireViewById<TextView>(R.id.tvSure).performClick()
        // nextStartedActivity consumes each start it returns, so the wait reads started intents
        // until one targets the set-password screen.
        waitFor("password page") { shadowOf(OrdersKit.app).nextStartedActivity?.component?.className == KongGongSetPwdStActivity::class.java.name }
        Robolectric.buildActivity(KongGongSetPwdStActivity::class.java).setup().get().requireViewById<EditText>(R.id.etPassword).setText("123456")
        // Typing the new password is expected to end the flow, which the reset screen finishing
        // confirms.
        waitFor("password saved") { reset.isFinishing }
        val keys = dialog.requireViewById<RecyclerView>(R.id.keyboardList)
        "123456".forEach { keys.findViewHolderForAdapterPosition(it - '1')!!.itemView.performClick() }
        assertEquals("123456", typed)
    }
}
