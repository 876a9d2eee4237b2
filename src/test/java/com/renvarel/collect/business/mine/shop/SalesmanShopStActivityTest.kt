/*
 * Two Robolectric tests of the salesman shop screen against the stub API. The first signs in
 * straight through ApiRepository and opens salesman 11's shop. It searches the goods, adds the
 * single match through the buy dialog and follows the cart button to the cart screen, checking the
 * extras that carry the salesman and supplier. The second reaches a shop from tianhe's store
 * history and checks that the cart button dials the salesman instead. Views load asynchronously,
 * so each step polls with waitFor rather than asserting at once.
 */
package com.renvarel.collect.business.mine.shop

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.HistoryAccessStActivity
import com.renvarel.collect.business.mine.MineTestKit
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.business.order.HistoryAccessStoreStFragment
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SalesmanShopStActivityTest {
    @Test
    fun searchesTheSalesmansGoodsAddsOneToTheCartAndOpensTheCart() {
        // The server property is read only for its side effect, and its value is thrown away.
        AppTestKit.server
        // Setting the session straight from the password login skips the login screens.
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("yikang1", "Yk123456") }.content
        // The store history opens the shop of salesman 王明 (supplier 1) this way.
        SalesmanShopStActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), 11, "王明")
        // The 11 passed here must come back as the SALESMANID extra checked near the end.
        val shop = AppTestKit.next(SalesmanShopStActivity::class.java)
        assertEquals("王明的店铺", shop.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // The goods fragment is looked up again on every call because it may not be attached yet
        // when the waits begin.
        val list = { shop.supportFragmentManager.fragments.filterIsInstance<SalesmanShopGoodsStFragment>().firstOrNull() }
        // More than one item is required so that the later single-match search visibly narrows the
        // list.
        waitFor("the shop's goods") { (list()?.adapter?.items?.size ?: 0) > 1 }
        val cart = shop.requireViewById<TextView>(R.id.tvCart)
        // The plain label with no count shows an empty cart.
        waitFor("empty cart") { cart.text.toString() == "购物车" }

        shop.requireViewById<EditText>(R.id.searchEdit).setText("不存在的药")
        click(shop.requireViewById(R.id.searchButton))
        // A search for goods that do not exist must empty the adapter.
        waitFor("nothing found") { list()!!.adapter.items.isEmpty() }
        shop.requireViewById<EditText>(R.id.searchEdit).setText("感冒灵")
        click(shop.requireViewById(R.id.searchButton))
        // Both conditions are checked because the adapter holds the single match before the
        // RecyclerView has laid out its buy button.
        waitFor("one goods found") { list()!!.adapter.items.size == 1 && list()!!.binding.list.findViewById<android.view.View>(R.id.re_bugGoods) != null }

        click(list()!!.binding.list.requireViewById(R.id.re_bugGoods))
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog opens before its content has loaded, so clicking is held off until
        // contentLayout is visible.
        waitFor("goods detail in the dialog") { dialog.findViewById<android.view.View>(R.id.contentLayout)?.visibility == android.view.View.VISIBLE }
        click(dialog.findViewById<android.view.View>(R.id.tvAdName)!!)
        AppTestKit.waitToast("加入购物车成功")
        // After an add, the cart label gains the count, here 1.
        waitFor("cart count") { cart.text.toString() == "购物车 1" }

        click(shop.requireViewById(R.id.cartLayout))
        val intent = AppTestKit.started(SalesmanShopCartStActivity::class.java.name)
        assertEquals(11, intent.getIntExtra("SALESMANID", 0))
        assertEquals(1, intent.getIntExtra("business_id", 0))
        // Robolectric only records started intents, so the cart screen is built by hand from the
        // recorded intent.
        val cartScreen = Robolectric.buildActivity(SalesmanShopCartStActivity::class.java, intent).setup().visible().get()
        // The row may split its text over several views, so it matches any text in the tree that
        // starts with the goods name.
        waitFor("the goods in the salesman's cart") { texts(cartScreen.window.decorView).any { it.startsWith("感冒灵颗粒") } }
    }

    /** tianhe visited the shop of 赵强, whose supplier (南方药业) is not open to it: there the salesman takes orders by phone. */
    @Test
    fun aShopOfASupplierNotOpenToTheStoreTakesOrdersByPhone() {
        // This shop belongs to a supplier not open to tianhe, so its cart becomes a phone order.
        SettingsKit.login("tianhe", "Th123456")
        MineTestKit.tapService("历史访问")
        val history = AppTestKit.next(HistoryAccessStActivity::class.java)
        val stores = { history.supportFragmentManager.fragments.filterIsInstance<HistoryAccessStoreStFragment>().firstOrNull() }
        var row: android.view.View? = null
        // indexOfFirst gives -1 until 赵强's row is loaded, and the view holder is null until the
        // row is laid out, so the wait keeps trying until a real row view is found.
        waitFor("赵强's shop") { row = stores()?.run { binding.list.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.userName == "赵强" })?.itemView }; row != null }
        click(row!!)
        var go: TextView? = null
        // It searches every dialog still showing, because other dialogs may be open. It keeps the
        // last "确定前往" text view it finds.
        waitFor("确定前往") { go = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppTestKit.textViews(it.window!!.decorView) }.lastOrNull { it.text.toString() == "确定前往" }; go != null }
        click(go!!)
        val shop = AppTestKit.next(SalesmanShopStActivity::class.java)
        // For a supplier not open to the store, the cart label switches to the order-by-phone
        // text.
        waitFor("order by phone") { shop.requireViewById<TextView>(R.id.tvCart).text.toString() == "联系业务员下单" }
        click(shop.requireViewById(R.id.cartLayout))
        var dial: android.content.Intent? = null
        // The recorded started intents are drained until a dial intent turns up. generateSequence
        // stops at the first null, when none is left.
        waitFor("the dialer") { dial = generateSequence { shadowOf(AppTestKit.app).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_DIAL }; dial != null }
        assertEquals("tel:13900000021", dial!!.dataString)
    }

    /**
     * Collects the text of every TextView in the tree in depth-first order. Subclasses such as
     * EditText count too, and other leaf views add nothing.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
