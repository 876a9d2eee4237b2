/*
 * Covers the two other login ways on the mobile login screen. The first test opens the account
 * login, checks that an empty account is refused and that the shown base URL is the test server's,
 * then logs in with account and password. The second test logs in with a yyg account, which leads
 * first to binding an account. On the bind screen it checks the eye toggle, the SMS code countdown
 * and the confirm button's enabled state before the main screen is expected.
 */
package com.renvarel.collect.business.login

import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginYjlAccountStActivityTest {
    /**
     * Waits for the other-ways list to bind the row at position, then taps it. Position 0 opens
     * the account login and 1 opens the yyg login.
     */
    private fun otherWay(login: LoginMobileStActivity, position: Int) {
        var rv: RecyclerView? = null
        waitFor("other ways") { login.findViewById<RecyclerView>(R.id.rvOtherWays)?.also { rv = it }?.findViewHolderForAdapterPosition(position) != null }
        click(rv!!.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun accountLogin_emptyFieldRefused_envSwitchShown() {
        val login = AppTestKit.openLogin()
        otherWay(login, 0)
        val yjl = next(LoginYjlAccountStActivity::class.java)
        click(yjl.requireViewById(R.id.tvLogin))
        // Tapping login with both fields empty must be refused by this toast.
        waitToast("请输入账号")
        // The screen shows the base URL its requests go to, which must be the test server's.
        assertEquals(AppTestKit.server.baseUrl(), yjl.requireViewById<TextView>(R.id.tvBaseUrl).text.toString())
        yjl.requireViewById<EditText>(R.id.etAccount).setText("renmin")
        yjl.requireViewById<EditText>(R.id.etPwd).setText("Rm123456")
        click(yjl.requireViewById(R.id.ivCheck))
        click(yjl.requireViewById(R.id.tvLogin))
        AppTestKit.started(AppTestKit.MAIN)
    }

    @Test
    fun yygLoginBindsAnAccountFirst() {
        val login = AppTestKit.openLogin()
        otherWay(login, 1)
        val yyg = next(LoginYygAccountStActivity::class.java)
        yyg.requireViewById<EditText>(R.id.etAccount).setText("yyg_kangning")
        yyg.requireViewById<EditText>(R.id.etPwd).setText("Yy123456")
        click(yyg.requireViewById(R.id.ivCheck))
        click(yyg.requireViewById(R.id.tvLogin))
        val bind = next(BindYjlAccountStActivity::class.java)
        val pwd = bind.requireViewById<EditText>(R.id.etPwd)
        click(bind.requireViewById(R.id.ivEye))
        // After one tap on the eye, the password field uses the visible-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.inputType)
        bind.requireViewById<EditText>(R.id.etAccount).setText("kangning")
        pwd.setText("Kn123456")
        bind.requireViewById<EditText>(R.id.etMobile).setText("13800000005")
        val getCode = bind.requireViewById<TextView>(R.id.tvGetSmsCode)
        click(getCode)
        // After the code is requested, the button is disabled and its text ends with "s", a
        // seconds countdown.
        waitFor("countdown") { !getCode.isEnabled && getCode.text.endsWith("s") }
        // Confirm stays disabled until the code field is filled.
        assertFalse(bind.requireViewById<TextView>(R.id.tvSure).isEnabled)
        // Typing the server's last code for that phone enables confirm.
        bind.requireViewById<EditText>(R.id.etSmsCode).setText(AppTestKit.server.lastSmsCode("13800000005"))
        assertTrue(bind.requireViewById<TextView>(R.id.tvSure).isEnabled)
        click(bind.requireViewById(R.id.tvSure))
        AppTestKit.started(AppTestKit.MAIN)
    }
}
