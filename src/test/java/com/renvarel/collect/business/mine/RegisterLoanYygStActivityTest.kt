/*
 * Logs in as heping through ApiRepository and opens the loan registration screen directly with no
 * contract waiting. It checks that the enterprise name is shown, then submits twice. A ten-digit
 * phone is refused with a toast, and the eleven-digit one is accepted and finishes the screen.
 * submit() waits out the click delay, taps commit and polls until the expected toast is the
 * latest.
 */
package com.renvarel.collect.business.mine

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import apistub.ApiStubServer
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegisterLoanYygStActivityTest {
    /**
     * Reads the title view of the app's custom toast layout; gives null when no toast has been
     * shown or the view is missing.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()

    private fun submit(page: RegisterLoanYygStActivity, expected: String) {
        Thread.sleep(320)
        page.findViewById<TextView>(R.id.tvCommit)!!.performClick()
        // Up to 200 rounds of 100 ms looper time and 20 ms real sleep, letting the request thread
        // answer; it returns at the first matching toast.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (toast() == expected) return
            Thread.sleep(20)
        }
        throw AssertionError("expected toast $expected, got ${toast()}")
    }

    @Test
    fun loanRegistered_wrongPhoneRefused() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("heping", "Hp123456") }.content
        // Mine → 开通账期 (no contract waiting to be signed)
        val page = Robolectric.buildActivity(RegisterLoanYygStActivity::class.java).setup().get()
        assertEquals("和平药店", page.findViewById<TextView>(R.id.tvEnterprise)!!.text.toString())
        page.findViewById<EditText>(R.id.etName)!!.setText("王磊")
        // Ten digits, one short of a mobile number.
        page.findViewById<EditText>(R.id.etPhone)!!.setText("1380000003")
        submit(page, "请填写正确手机号码")
        page.findViewById<EditText>(R.id.etPhone)!!.setText("13800000030")
        submit(page, "申请成功")
        assertEquals(true, page.isFinishing)
    }
}
