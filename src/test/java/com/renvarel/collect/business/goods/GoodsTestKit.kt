package com.renvarel.collect.business.goods

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apistub.ApiStubServer
import app.api.ApiRepository
import com.google.android.material.tabs.TabLayout
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.R
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** For the goods screens' tests: a buyer logged in on the API stand-in as the app's login does, and waits on the app. */
object GoodsTestKit {
    /** Store 同济药房 (one supplier, 2; this area's seed user): its account is kept and the supplier confirmed, as after the app's login. */
    fun login() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("tongji", "Tj123456") }.content
        runBlocking { ApiRepository.checkUserExists(UserSession.chosenSupplierId.toString()) }
    }

    /** Logs in, opens the main screen as the login does and, once its four tabs are up, taps tab [tab]. */
    fun main(tab: Int = 0): MainStActivity {
        login()
        MainStActivity.start(host())
        val main = next(MainStActivity::class.java)
        var bar: TabLayout? = null
        waitFor("tabs") { bar = tabs(main.window.decorView); bar != null }
        if (tab > 0) click(bar!!.getTabAt(tab)!!.view)
        return main
    }

    private fun tabs(v: View): TabLayout? = (v as? TabLayout)?.takeIf { it.tabCount == 4 }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }

    fun waitFor(what: String, done: () -> Boolean) = AppTestKit.waitFor(what, done)

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()

    fun waitToast(text: String) = waitFor("toast $text") { toast() == text }

    /** The screen a goods screen is opened from. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Opens the screen the app starts next of class [cls], with the app's intent. */
    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, AppTestKit.started(cls.name)).setup().visible().get()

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
