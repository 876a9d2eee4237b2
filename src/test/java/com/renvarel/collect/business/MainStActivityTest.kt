/*
 * Logs kangjian in against the shared server, chooses supplier 1 and restarts through the welcome
 * screen, then checks the main screen. It expects four named tabs and the start-up licence-expiry
 * and advert dialogs, each leading to its own screen. A first back press only warns, and selecting
 * a tab drives the pager. No Umeng set-up error toast may appear.
 */
package com.renvarel.collect.business

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiRepository
import com.google.android.material.tabs.TabLayout
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.WelcomeStActivity
import com.renvarel.collect.business.homepage.AdInfoDetailStActivity
import com.renvarel.collect.business.mine.qualification.QualificationsStActivity
import com.renvarel.collect.dialog.ExpireNoticeDialog
import com.renvarel.collect.dialog.HomePageAdDialog
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainStActivityTest {
    /**
     * Robolectric keeps dismissed dialogs in its shown list, so this filters to the ones still on
     * screen.
     */
    private fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    @Test
    fun fourTabsAndStartUpNotices_oneBackPressOnlyWarns() {
        // kangjian logs in and picks supplier 1, as the supplier chooser does; the app starts again
        UserSession.accountInfo = runBlocking { AppTestKit.server; ApiRepository.loginWithPassword("kangjian", "Kj123456") }.content
        // Run blocking so the server call completes before the supplier is set and the app
        // restarts.
        runBlocking { ApiRepository.checkUserExists("1") }
        UserSession.chosenSupplierId = 1
        Robolectric.buildActivity(WelcomeStActivity::class.java).setup()
        // Accepting the agreement lets the welcome screen go on; with a session already present,
        // it starts the main screen.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.valueText).performClick()
        val main = next(MainStActivity::class.java)
        // the main layout's own tab bar and pager (the cart tab has a tab bar of its own)
        val layout = main.requireViewById<View>(R.id.layoutBottom).parent as ViewGroup
        // Only direct children of the main layout are searched, so the cart tab's own tabLayout
        // with the same id isn't matched.
        val tabs = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.id == R.id.tabLayout } as TabLayout
        waitFor("tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("首页", "分类", "购物车", "我的"), (0 until 4).map { tabs.getTabAt(it)!!.customView!!.requireViewById<TextView>(R.id.tvName).text.toString() })
        // kangjian's drug licence expires within 30 days (seed: 2027-01-10); supplier 1 has a pop-up advert
        waitFor("start-up notices") { shown().any { it is ExpireNoticeDialog } && shown().any { it is HomePageAdDialog } }
        // Each button is pressed only after both dialogs are showing, and each must open its own
        // screen.
        shown().first { it is ExpireNoticeDialog }.requireViewById<TextView>(R.id.tvConfirm).performClick()
        next(QualificationsStActivity::class.java)
        shown().first { it is HomePageAdDialog }.requireViewById<View>(R.id.firstImage).performClick()
        next(AdInfoDetailStActivity::class.java)
        // One back press shows the exit warning toast and leaves the activity running.
        main.onBackPressedDispatcher.onBackPressed()
        waitToast("再点击一次，退出应用")
        assertFalse(main.isFinishing)
        tabs.getTabAt(3)!!.select()
        // The pager is the layout's first child; selecting tab index 3 moves it to page 3.
        assertEquals(3, (layout.getChildAt(0) as ViewPager2).currentItem)
        // the Umeng SDK found its companion asms library
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"))
    }
}
