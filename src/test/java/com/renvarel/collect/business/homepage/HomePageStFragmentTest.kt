/*
 * Logs a buyer in on the test API server, accepts the welcome dialog and checks the main screen's
 * home page. It checks the home list's eleven items by type and the buy dialog opened from a goods
 * row. It then follows the notice list to one notice, opens the hot-sales advert page with its
 * goods and filter labels, and taps the title bar menu's last entry. The helpers walk a view tree
 * for its texts and scroll a RecyclerView until a row is bound.
 */
package com.renvarel.collect.business.homepage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.WelcomeStActivity
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomePageStFragmentTest {
    /**
     * Collects the text of every TextView under v, depth first, so a screen's wording can be
     * checked without knowing its layout ids.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for rows not laid out. The
     * wait lets the layout pass run before the holder is read.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homePageListsAdvertsNoticesAndGoodsAndOpensThem() {
        // Touching AppTestKit.server inside the block makes the server exist before the login
        // call.
        UserSession.accountInfo = runBlocking { AppTestKit.server; ApiRepository.loginWithPassword("yikang1", "Yk123456") }.content
        Robolectric.buildActivity(WelcomeStActivity::class.java).setup()
        // Tapping the dialog's value text accepts the welcome dialog, after which the main screen
        // is expected.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.valueText).performClick()
        val main = next(MainStActivity::class.java)
        // Both lookups are lambdas because the fragments appear only after the activity starts, so
        // each wait reads them again.
        val home = { main.supportFragmentManager.fragments.filterIsInstance<HomePageStFragment>().firstOrNull() }
        val list = { home()?.childFragmentManager?.fragments?.filterIsInstance<HomePageListStFragment>()?.firstOrNull() }
        // banner, advert grid, notices, picture advert, hot sales, then the supplier's 6 goods
        waitFor("home page") { list()?.adapter?.items?.size == 11 }
        assertEquals("华东医药供应链有限公司", home()!!.binding.tvName.text.toString())
        // Types 1 to 5 are the header sections in the order the comment above gives, and 8 is a
        // goods row. Position 5 is therefore the first goods.
        assertEquals(listOf(1, 2, 3, 4, 5, 8, 8, 8, 8, 8, 8), list()!!.adapter.items.map { it.homePageItemType })
        val rows = list()!!.binding.list
        row(rows, 5).requireViewById<View>(R.id.re_bugGoods).performClick()
        // Searches all dialogs shown so far, not just the latest one.
        assertTrue(ShadowDialog.getShownDialogs().any { it is GoodsBuyDialog })
        // notices: the list (top notice first), then one notice
        row(rows, 2).performClick()
        val notices = next(NoticeListStActivity::class.java)
        val noticeRows = notices.requireViewById<RecyclerView>(R.id.refreshList)
        waitFor("notices") { noticeRows.adapter!!.itemCount >= 2 }
        // The first notice row is the top notice.
        row(noticeRows, 0).performClick()
        val notice = next(NoticeDetailStActivity::class.java)
        waitFor("notice") { "元旦发货安排" in texts(notice.window.decorView) }
        // hot sales: "更多" opens the advert's own page with its goods
        row(rows, 4).requireViewById<TextView>(R.id.moreText).performClick()
        val ad = next(AdInfoDetailStActivity::class.java)
        assertTrue("本周爆款" in texts(ad.window.decorView))
        waitFor("advert goods") { ad.supportFragmentManager.fragments.filterIsInstance<AdInfoGoodsListStFragment>().firstOrNull()?.adapter?.items?.size == 2 }
        assertTrue(texts(ad.window.decorView).containsAll(listOf("综合排序", "厂家", "规格", "活动")))
        // the title bar's menu leads to the notices
        val app = shadowOf(AppTestKit.app)
        // The tap is repeated on each poll until the application's latest popup window is set, so
        // a single early tap that opens nothing does not fail the test.
        waitFor("menu") { ad.requireViewById<View>(R.id.nestedItem).requireViewById<TextView>(R.id.textThird).performClick(); app.latestPopupWindow != null }
        val menu = app.latestPopupWindow!!.contentView.requireViewById<RecyclerView>(R.id.recyclerViewMenu)
        assertEquals(4, menu.adapter!!.itemCount)
        // Row 3 is the last of the four menu entries; it must start the notice list.
        row(menu, 3).performClick()
        next(NoticeListStActivity::class.java)
    }
}
