package com.renvarel.collect.business.goods

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import apistub.ApiStubServer
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** For the goods screens' tests: a buyer logged in on the API stand-in as the app's login does, and waits on the app. */
object GoodsTestKit {
    /** Store 人民大药房 (one supplier, 2): its account is kept and the supplier confirmed, as after the app's login. */
    fun login() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("renmin", "Rm123456") }.content
        runBlocking { ApiRepository.checkUserExists(UserSession.chosenSupplierId.toString()) }
    }

    fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()

    fun waitToast(text: String) = waitFor("toast $text") { toast() == text }

    /** The screen a goods screen is opened from. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Opens the screen the app started last, with the app's intent. */
    fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** Lays out a view not shown in a window here (a popup's content), so its list rows exist. */
    fun layOut(v: android.view.View) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    /** Clicks after the app's click debounce (300 ms). */
    fun click(v: android.view.View) {
        Thread.sleep(320)
        v.performClick()
    }
}
