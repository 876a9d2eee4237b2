/*
 * Puts two of goods 1006 into kangjian's cart for supplier 1 and opens the main screen on the cart
 * tab. It then follows the cart's gift line to the gift's detail screen. Along the way it checks
 * that the gift is not marked off-shelf, that the gift line opens goods 1003, and that the detail
 * screen shows the gift's name.
 */
package com.renvarel.collect.business.goods

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftGoodsDetailStActivityTest {
    /**
     * Every TextView's text under v, depth first in child order, for finding text anywhere on a
     * screen.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Two bags of 枸杞子 earn one box of 蒙脱石散 (the stand-in's promotion); the gift's line opens its detail. */
    @Test
    fun aCartLinesGiftOpensTheGiftsDetail() {
        SettingsKit.login("kangjian", "Kj123456")
        UserSession.chosenSupplierId = 1
        runBlocking { ApiRepository.addGoodsToCart(listOf(GoodsCart(goodsId = 1006, goodsQuantity = 2))) }
        // startWithPosition needs a context to start from, so a throwaway Activity supplies it;
        // position 2 is the third tab, the cart.
        MainStActivity.startWithPosition(Robolectric.buildActivity(Activity::class.java).setup().get(), 2)
        // The main screen is built from the intent startWithPosition started; visible() attaches
        // the window so isShown can become true for the gift line.
        val main = Robolectric.buildActivity(MainStActivity::class.java, AppTestKit.started(AppTestKit.MAIN)).setup().visible().get()
        waitFor("the gift line") { main.findViewById<View>(R.id.rl_gift)?.isShown == true }
        // the gift is in stock: no "已下架" over its picture
        assertFalse(main.requireViewById<View>(R.id.rl_gift).requireViewById<View>(R.id.subtitle).isShown)
        click(main.requireViewById<View>(R.id.rl_gift))
        val intent = AppTestKit.started(GiftGoodsDetailStActivity::class.java.name)
        assertEquals(1003, intent.getIntExtra("id", 0))
        val gift = Robolectric.buildActivity(GiftGoodsDetailStActivity::class.java, intent).setup().visible().get()
        waitFor("the gift's detail") { texts(gift.window.decorView).any { it.contains("蒙脱石散") } }
    }
}
