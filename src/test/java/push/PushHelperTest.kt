/*
 * Runs PushHelper against ApiStubServer after a real login. Before any registration, uploading
 * writes no device token. After PushHelper.init registers, a token appears for 103, and logging
 * out removes it. The test then checks that a custom message is shown as a toast and that a
 * notification gets its title and a small icon.
 */
package push

import android.app.Notification
import android.os.Looper
import apistub.ApiStubServer
import app.api.ApiRepository
import com.renvarel.collect.utils.UserSession
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushHelperTest {
    /**
     * Polls up to 300 times. Each pass advances the main looper by 100 ms of fake time and then
     * sleeps 20 ms of real time, so both posted main-thread work and background network calls can
     * finish. If the condition never holds, it gives up after about 6 s of real time with an
     * AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun deviceTokenIsSavedAfterRegisteringDeletedOnLogoutAndMessagesAreShown() {
        val server = ApiStubServer.shared()
        val app = RuntimeEnvironment.getApplication()
        // The token is cleared so that the login starts from a signed-out session.
        UserSession.token = null
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("yikang1", "Yk123456") }.content
        // not registered yet: there is no device token to save
        PushHelper.uploadDeviceToken(true)
        // Here nothing is expected to happen, so there is no condition to poll. A fixed pause
        // gives a wrongful upload time to reach the server before the count is checked.
        Thread.sleep(300)
        assertEquals(0, server.deviceTokens(103))
        // the main screen registers with the push service
        PushHelper.init(app)
        waitFor("device token saved") { server.deviceTokens(103) == 1 }
        UserSession.logout()
        waitFor("device token deleted") { server.deviceTokens(103) == 0 }
        // A custom message carries only text in custom; the handler is expected to show that text
        // as a toast.
        PushMessageHandler().dealWithCustomMessage(app, UMessage().apply { custom = "元旦发货安排" })
        waitFor("message shown") { ShadowToast.showedToast("元旦发货安排") }
        val note = PushMessageHandler().getNotification(app, UMessage().apply { builder_id = 1; title = "到货通知"; text = "订单已发货" })
        // The notification's title extra must equal the message's title, and a small icon must be
        // set, or the system cannot post the notification.
        assertEquals("到货通知", note.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(note.smallIcon)
    }
}
