package com.renvarel.collect

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import apistub.ApiStubServer
import com.blankj.utilcode.util.UtilsTransActivity
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.login.LoginMobileStActivity
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.business.login.SplashMain1StFragment
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.UserSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Drives the app as a user would: the shared API stand-in, waiting on the app's requests, toasts and the screens it opens. */
object AppTestKit {
    val server: ApiStubServer get() = ApiStubServer.shared()
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (delayed posts too) until [done] holds; the app's requests run on IO threads. */
    fun waitFor(what: String = "", done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last toast: ${toast()})")
    }

    /** The text views under [v], in layout order. */
    fun textViews(v: android.view.View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()

    fun waitToast(text: String) = waitFor("toast $text") { toast() == text }

    val MAIN: String = MainStActivity::class.java.name

    /** Waits until the app starts the activity class [name]; returns the app's intent. */
    fun started(name: String): Intent {
        var intent: Intent? = null
        waitFor("start of $name") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == name }?.let { intent = it }
            intent != null
        }
        return intent!!
    }

    /** Waits until the app starts [cls] and opens that screen with the app's intent. */
    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls.name)).setup().get()

    /** A fresh install: the welcome screen, the agreement accepted, the login host; then its login link. */
    fun openLogin(): LoginMobileStActivity {
        server
        UserSession.accountInfo = null
        Robolectric.buildActivity(WelcomeStActivity::class.java).setup()
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.valueText).performClick()
        val splash = next(SplashMainStActivity::class.java)
        waitFor("guide page") { splash.supportFragmentManager.fragments.any { it is SplashMain1StFragment } }
        splash.supportFragmentManager.fragments.filterIsInstance<SplashMain1StFragment>().first().binding.text2.performClick()
        return next(LoginMobileStActivity::class.java)
    }

    /**
     * Allows what the app asks for, as a user does: 确定 on the app's explanation ([explained]), then "allow" in the
     * system prompt (blankj's PermissionUtils asks from its UtilsTransActivity). Android grants only what the manifest
     * declares; PermissionUtils refuses the rest at once, with no prompt.
     */
    fun allowPermissions(explained: Boolean = true) {
        var explanation: ConfirmDialog3? = null
        if (explained) waitFor("permission explanation") { explanation = ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog3>().lastOrNull { it.isShowing }; explanation != null }
        explanation?.let { click(it.findViewById<android.view.View>(R.id.badgeText)!!) }
        val prompt = next(UtilsTransActivity::class.java)
        val asked = shadowOf(prompt).lastRequestedPermission
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(app).grantPermissions(*asked.requestedPermissions.filter { it in declared }.toTypedArray())
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
    }

    /** Clicks, after the app's click debounce (300 ms) has passed. */
    fun click(v: android.view.View) {
        Thread.sleep(320)
        v.performClick()
    }
}
