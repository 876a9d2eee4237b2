package com.renvarel.collect.business.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import apistub.ApiStubServer
import com.google.android.material.tabs.TabLayout
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.R
import com.renvarel.collect.business.MainStActivity
import app.api.ApiRepository
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Mine area's test steps: a logged-in user on the API stand-in, waiting on the app's requests and the screens it opens. */
object MineTestKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** The screen a job is opened from. */
    val host: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Logs in the way the app's password login does: the account (token, supplier) goes to the session. */
    fun login(user: String, password: String) = runBlocking {
        ApiStubServer.shared()
        UserSession.accountInfo = ApiRepository.loginWithUsername(user, password).content
        ApiRepository.checkUserExists(UserSession.chosenSupplierId.toString())
    }

    fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out; last dialog ${ShadowDialog.getLatestDialog()}, toast ${org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.renvarel.collect.R.id.tv_toast_title)?.text}")
    }

    /** Logs in (a user of several suppliers picks [supplier]), opens the main screen and taps its Mine tab. */
    fun mineTab(user: String, password: String, supplier: Int = 0): MineStFragment {
        if (supplier != 0) UserSession.chosenSupplierId = supplier
        login(user, password)
        MainStActivity.start(host)
        val main = Robolectric.buildActivity(MainStActivity::class.java, AppTestKit.started(AppTestKit.MAIN)).setup().visible().get()
        // The cart page has a tab bar too: the main screen's own one is its last view.
        val tabs = (main.findViewById<View>(R.id.viewPager)!!.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as TabLayout }
        waitFor { tabs.tabCount == 4 }
        click(tabs.getTabAt(3)!!.view)
        var mine: MineStFragment? = null
        waitFor { mine = main.supportFragmentManager.fragments.filterIsInstance<MineStFragment>().firstOrNull(); mine?.view?.isShown == true }
        return mine!!
    }

    /** Opens the main screen on the Mine tab and taps its service entry labelled [label]. */
    fun tapService(label: String) {
        MainStActivity.startWithPosition(host, 3)
        val main = Robolectric.buildActivity(MainStActivity::class.java, AppTestKit.started(AppTestKit.MAIN)).setup().visible().get()
        val entry = { main.findViewById<View>(R.id.rvServices)?.let { rv -> AppTestKit.textViews(rv).firstOrNull { it.text.toString() == label } } }
        AppTestKit.waitFor("the entry $label of Mine") { entry() != null }
        AppTestKit.click(generateSequence(entry() as View) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView })
    }

    /** Opens the screen the app just started, with the app's intent. */
    fun <T : Activity> next(cls: Class<T>): T = AppTestKit.next(cls)

    /** The list of the screen's list page of type [cls], once it holds [rows] rows of its own adapter. */
    fun <F : BaseListFragment<*>> list(act: FragmentActivity, cls: Class<F>, rows: Int): F {
        var f: F? = null
        waitFor { f = act.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull(); f?.adapter?.items?.size == rows }
        return f!!
    }

    /** The view of row [index] of the page's own list (after its headers). */
    fun row(f: BaseListFragment<*>, index: Int): View {
        val rv = f.binding.list
        var v: View? = null
        waitFor {
            v = (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { rv.getChildViewHolder(it).let { h -> h.bindingAdapter === f.adapter && h.bindingAdapterPosition == index } }
            v != null
        }
        return v!!
    }

    /** The dialog of type [cls] the screen shows, once it does. */
    fun <D : android.app.Dialog> shown(cls: Class<D>): D {
        var d: D? = null
        waitFor { d = ShadowDialog.getShownDialogs().filterIsInstance(cls).lastOrNull { it.isShowing }; d != null }
        return d!!
    }

    /** Taps [v], which must be on screen: a user taps only what is shown. */
    fun click(v: View?) {
        Thread.sleep(320)
        check(v!!.isShown) { "tapped a view not on screen: $v" }
        v.performClick()
    }
}
