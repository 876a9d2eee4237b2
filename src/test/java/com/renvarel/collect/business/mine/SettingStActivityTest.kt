/*
 * Opens settings from the Mine tab as xinkang2 and checks each row. The version label and update
 * row lead to VersionUpStActivity. The notice switch is stored in SPUtils. The privacy policy
 * opens the user agreement, the cache is cleared, and a request to close the account stays pending
 * when settings open again. The second test logs out and checks that the token and session are
 * cleared and the splash screen starts. AppTestKit's click, next and waitFor drive every tap and
 * started screen.
 */
package com.renvarel.collect.business.mine

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.api.ApiRepository
import com.blankj.utilcode.util.SPUtils
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.login.AgreementStActivity
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.business.mine.MineTestKit.mineTab
import com.renvarel.collect.business.mine.setting.PrivacyPolicyStActivity
import com.renvarel.collect.business.up.VersionUpStActivity
import com.renvarel.collect.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingStActivityTest {
    /** Mine tab → 设置. */
    private fun settings(): SettingStActivity {
        // Each call goes through the Mine tab again, so the second call in the first test gets a
        // freshly built settings screen.
        click(mineTab("xinkang2", "Xk123456").binding.tvSetting)
        return next(SettingStActivity::class.java)
    }

    @Test
    fun rowsOpenTheirScreens_closeAccountAskedOnce() {
        val settings = settings()
        val update = settings.findViewById<TextView>(R.id.statsLabel7)!!
        assertEquals("版本号1.0.0", settings.findViewById<TextView>(R.id.statsLabel1)!!.text.toString())
        // The label changes only once the version check answers.
        waitFor("version check") { update.text.toString() == "立即更新" }
        click(update)
        next(VersionUpStActivity::class.java)
        click(settings.findViewById<View>(R.id.statsLabel6)!!)
        val switch = next(NoticeSettingStActivity::class.java).findViewById<CompoundButton>(R.id.noticeSwitch)!!
        switch.performClick()
        // Checked is stored as 0 and unchecked as 1; reading isChecked after the click makes the
        // assertion hold whichever way the switch started.
        assertEquals(if (switch.isChecked) 0 else 1, SPUtils.getInstance().getInt("NOTICE_SETTING"))
        click(settings.findViewById<View>(R.id.statsLabel5)!!)
        click(next(PrivacyPolicyStActivity::class.java).findViewById<View>(R.id.tvUserAgreement)!!)
        // -1 is only the default, so a missing extra fails the assertion instead of matching 0.
        assertEquals(0, next(AgreementStActivity::class.java).intent.getIntExtra("agreement_type", -1))
        click(settings.findViewById<View>(R.id.statsLabel8)!!)
        // submitText confirms the clearing dialog.
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitText)!!)
        waitToast("缓存清除完成")
        // Closing the account is asked for once; the row stays pending when settings open again.
        click(settings.findViewById<View>(R.id.statsContainer)!!)
        // badgeText confirms the closing dialog.
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.badgeText)!!)
        val again = settings()
        assertEquals("审核中...", again.findViewById<TextView>(R.id.label9)!!.text.toString())
        // Disabled, the row cannot send the request a second time.
        assertFalse(again.findViewById<View>(R.id.statsContainer)!!.isEnabled)
    }

    @Test
    fun logOutReturnsToTheStart() {
        click(settings().findViewById<View>(R.id.label12)!!)
        next(SplashMainStActivity::class.java)
        // Logout leaves the token empty, not null.
        assertEquals("", ApiRepository.token)
        assertNull(UserSession.accountInfo)
    }
}
