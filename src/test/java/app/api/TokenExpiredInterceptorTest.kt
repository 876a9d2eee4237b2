/*
 * Checks that a request made with an expired token ends the session: a toast is shown, the app
 * moves to the login host, and both the stored token and the in-memory account are cleared.
 */
package app.api

import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.WelcomeStActivity
import com.renvarel.collect.bean.SupplierBean
import com.renvarel.collect.bean.UserAccountInfo
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.utils.SpUtils
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TokenExpiredInterceptorTest {
    @Test
    fun expiredTokenLogsOutToTheLoginHost() {
        AppTestKit.server
        // A returning user: the agreement accepted and a login stored by an earlier session whose token has since expired.
        SpUtils.putInt2("privacy_version", WelcomeStActivity.currentVersion)
        UserSession.accountInfo = UserAccountInfo(id = 102, token = "expired-token", businessInfoVOS = listOf(SupplierBean(id = 2)))
        Robolectric.buildActivity(WelcomeStActivity::class.java).setup()
        AppTestKit.started(AppTestKit.MAIN)
        // The call runs on its own thread under runBlocking, so the test thread stays free to wait
        // for the toast and the next activity.
        thread { runBlocking { ApiRepository.checkUserExists("2") } }
        waitToast("登录已过期，请重新登录")
        next(SplashMainStActivity::class.java)
        assertEquals("", SpUtils.getString2("token"))
        assertEquals(null, UserSession.accountInfo)
    }
}
