package com.renvarel.collect.business.order

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.adapter.CartListAdapter
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.homepage.HomePageListStFragment
import com.renvarel.collect.business.login.SmsCodeStActivity
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.viewmodel.CartViewModel
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The user's steps shared by the cart, order and payment tests, taken in the app from its start. */
object CartSteps {
    /** Logs in by SMS code (a phone with one store and one supplier) and waits for the main screen's tabs. */
    fun login(phone: String): MainStActivity {
        val login = AppTestKit.openLogin()
        login.requireViewById<EditText>(R.id.etMobile).setText(phone)
        click(login.requireViewById(R.id.ivCheck))
        click(login.requireViewById(R.id.tvGetSmsCode))
        next(SmsCodeStActivity::class.java).requireViewById<EditText>(R.id.etCode).setText(AppTestKit.server.lastSmsCode(phone))
        val main = Robolectric.buildActivity(MainStActivity::class.java, AppTestKit.started(AppTestKit.MAIN)).setup().also { opened = it }.get()
        waitFor("main tabs") { main.supportFragmentManager.fragments.any { it is CartStFragment } }
        return main
    }

    private var opened: ActivityController<MainStActivity>? = null

    /** Closes the main screen, whose cart list (an EventBus subscriber) would otherwise hear later tests' cart events. */
    fun close() {
        opened?.pause()?.stop()?.destroy()
        opened = null
    }

    /** Taps tab [index] of the main screen's bottom bar. */
    fun tab(main: MainStActivity, index: Int) {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        click(all(main.window.decorView).filterIsInstance<TabLayout>().first { it.tabCount == 4 }.getTabAt(index)!!.view)
    }

    /** Adds each goods from the home page's list through its buy dialog, then opens the cart tab. */
    fun fillCart(main: MainStActivity, vararg names: String): CartStFragment {
        lateinit var home: HomePageListStFragment
        waitFor("home goods") {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomePageListStFragment>()
                .firstOrNull()?.also { home = it }?.adapter?.items?.any { it is GoodsItemStBean } == true
        }
        for (name in names) {
            val at = home.adapter.items.indexOfFirst { (it as? GoodsItemStBean)?.name == name }
            home.binding.list.scrollToPosition(at)
            waitFor("row $name") { home.binding.list.findViewHolderForAdapterPosition(at) != null }
            click(home.binding.list.findViewHolderForAdapterPosition(at)!!.itemView.requireViewById(R.id.re_bugGoods))
            waitFor("buy dialog") { dialog<GoodsBuyDialog>()?.findViewById<View>(R.id.contentLayout)?.visibility == View.VISIBLE }
            ShadowToast.reset()
            click(dialog<GoodsBuyDialog>()!!.requireViewById<View>(R.id.tvAdName))
            waitToast("加入购物车成功")
        }
        tab(main, 2)
        return main.supportFragmentManager.fragments.filterIsInstance<CartStFragment>().first()
    }

    /** The cart line of the goods with this name, once the list shows it. */
    fun line(cart: CartStFragment, name: String): CartListAdapter.CartGoodsHolder {
        var found: CartListAdapter.CartGoodsHolder? = null
        waitFor("cart line $name") {
            val list = cart.childFragmentManager.fragments.filterIsInstance<CartListStFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.list ?: return@waitFor false
            found = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<CartListAdapter.CartGoodsHolder>().firstOrNull { it.mBinding.tvName.text.toString() == name }
            found != null
        }
        return found!!
    }

    /** Drags a line to the left, as a finger does. */
    fun swipeOpen(row: View) {
        val t = System.currentTimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
            .forEach { (a, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 20f, 0)) }
    }

    /** Settles the whole cart: the confirmation opens with the supplier's invoice type ticked. */
    fun settle(cart: CartStFragment): ConfirmOrderStActivity {
        waitFor("goods to settle") { cart.binding.tvCommit.isEnabled }
        click(cart.binding.tvCommit)
        return next(ConfirmOrderStActivity::class.java)
    }

    /** The shown dialog of type [D] (the loading dialog and the home page's advert come and go around it). */
    inline fun <reified D : Dialog> dialog(): D? = ShadowDialog.getShownDialogs().filterIsInstance<D>().lastOrNull { it.isShowing }

    /** The quantity of a goods in the cart as last loaded from the server. */
    fun quantity(cart: CartStFragment, goodsId: Int) =
        ViewModelProvider(cart.requireActivity())[CartViewModel::class.java].goodsList.value?.firstOrNull { it?.goodsId == goodsId }?.goodsQuantity

    fun text(v: View) = (v as TextView).text.toString()
}
