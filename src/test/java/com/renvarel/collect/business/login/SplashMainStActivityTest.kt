/*
 * Follows a new user through the welcome dialog to the four-page guide. The test waits for
 * recommended goods on the first page. For each page it finds the login link, taps it, checks that
 * the login screen started with add_other_way set, and goes back. Last, it returns to the first
 * tab and checks that the recommended goods names shown hold no duplicates.
 */
package com.renvarel.collect.business.login

import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.WelcomeStActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class SplashMainStActivityTest {
    @Test
    fun newUserSeesTheFourGuidePagesAndEachLeadsToLogin() {
        // Reading AppTestKit.server makes the server exist before the welcome screen sends any
        // request.
        AppTestKit.server
        Robolectric.buildActivity(WelcomeStActivity::class.java).setup()
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.valueText).performClick()
        val splash = next(SplashMainStActivity::class.java)
        val pager = splash.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        assertEquals(4, splash.requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).tabCount)
        val home = splash.supportFragmentManager.fragments.filterIsInstance<SplashMain1StFragment>().first()
        val recommend = home.childFragmentManager.fragments.filterIsInstance<SplashMain1RecommendStFragment>().first()
        waitFor("recommended goods") { recommend.adapter.items.isNotEmpty() }
        // One lookup per page, by index. Each picks that page's fragment from the current
        // fragments and gives its login view, or null while that page is not created yet.
        val links = listOf<(List<androidx.fragment.app.Fragment>) -> android.view.View?>(
            { f -> f.filterIsInstance<SplashMain1StFragment>().firstOrNull()?.binding?.image2 },
            { f -> f.filterIsInstance<SplashMain2StFragment>().firstOrNull()?.binding?.tvLogin },
            { f -> f.filterIsInstance<SplashMain3StFragment>().firstOrNull()?.binding?.loginButton },
            { f -> f.filterIsInstance<SplashMain4StFragment>().firstOrNull()?.binding?.tvLoginOrRegister })
        links.forEachIndexed { page, link ->
            pager.setCurrentItem(page, false)
            var view: android.view.View? = null
            waitFor("page $page") { link(splash.supportFragmentManager.fragments).also { view = it } != null }
            AppTestKit.click(view!!)
            val login = next(LoginMobileStActivity::class.java)
            assertTrue(login.intent.getBooleanExtra("add_other_way", false))
            // Going back closes the login screen, so the next page's link is tapped on the guide.
            login.onBackPressedDispatcher.onBackPressed()
        }
        // Back from 我的 to 首页, the recommended goods show once
        AppTestKit.click(splash.requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
        lateinit var again: SplashMain1StFragment
        // Waits until there is exactly one first-page fragment and every one of its child
        // fragments holds items, so the names below come from loaded lists.
        waitFor("首页 again") {
            splash.supportFragmentManager.fragments.filterIsInstance<SplashMain1StFragment>().singleOrNull()?.also { again = it }?.childFragmentManager?.fragments
                ?.takeIf { it.isNotEmpty() }?.all { (it as SplashMain1RecommendStFragment).adapter.items.isNotEmpty() } == true
        }
        // Only shown TextViews with id tv_name count. The list matching its distinct copy means no
        // name repeats.
        val names = AppTestKit.textViews(again.requireView()).filter { it.isShown && it.id == R.id.tv_name }.map { it.text.toString() }
        assertTrue(names.isNotEmpty())
        assertEquals(names.distinct(), names)
    }
}
