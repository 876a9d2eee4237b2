package com.renvarel.collect.business.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import apistub.ApiStubServer
import com.renvarel.collect.AppTestKit
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Drives the settings screens as a user would, against the shared API stand-in. */
object SettingsKit {
    val server: ApiStubServer get() = ApiStubServer.shared()

    /** Logs in the way the app's password login does: the account it answers becomes the session. */
    fun login(user: String, password: String) {
        server
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword(user, password) }.content
        // The Mine tab loads this after a login; screens opened straight away read the user id from it.
        UserSession.mineInfo = runBlocking { ApiRepository.getUserMineInfo() }.content
    }

    fun waitFor(what: String, done: () -> Boolean) = AppTestKit.waitFor(what, done)

    fun toast(): String? = AppTestKit.toast()

    fun waitToast(text: String) = AppTestKit.waitToast(text)

    fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** Waits until the app starts [cls] and opens that screen with the app's intent. */
    fun <T : Activity> next(cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("start of ${cls.simpleName}") {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.let { intent = it }
            intent != null
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps [id] of [activity], after the app's click debounce (300 ms) has passed. */
    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id)!!)

    fun click(v: View) {
        Thread.sleep(320)
        v.performClick()
    }
}
