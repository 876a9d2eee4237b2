/*
 * Logs in as kangjian with supplier 1 and opens the contract list. Two purchase contracts are
 * expected, and the second row starts the detail of HT2026-0001, which shows a signed status. Its
 * guarantee agreement opens a PDF preview once the documents load. In the tab bar, tapping the
 * shown tab keeps page 0, and the other tab lists the park contracts, whose row at position 2
 * opens a PDF titled 合同列表. Started screens are taken from the recorded intents and built by hand.
 */
package com.renvarel.collect.business.mine.contract

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubServer
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContractStActivityTest {
    /**
     * Up to 300 rounds, each advancing the looper 100 ms and sleeping 20 ms real time, then fails
     * with an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Each call takes the oldest intent recorded and not yet taken, so one started screen is read
     * only once; null when none is left.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps a row once the lists' click debounce (500 ms) has passed. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // 520 ms leaves a margin past the 500 ms debounce.
        Thread.sleep(520)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun contractsListedDetailedAndPreviewed() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("kangjian", "Kj123456") }.content
        UserSession.chosenSupplierId = 1
        // Mine → 我的合同
        val activity = Robolectric.buildActivity(ContractStActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!
        val tabs = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The pager creates its fragments later, so the lookup is a lambda run again on each poll,
        // giving null until the fragment is attached.
        val purchase = { activity.supportFragmentManager.fragments.filterIsInstance<ContractListStFragment>().firstOrNull() }
        waitFor("two contracts") { purchase()?.adapter?.items?.size == 2 }
        val list = purchase()!!.binding.list
        waitFor("rows laid out") { list.findViewHolderForAdapterPosition(1) != null }
        tapRow(list, 1)
        val detailIntent = started()!!
        assertEquals("HT2026-0001", (detailIntent.getSerializableExtra("CONTRACT_BEAN") as com.renvarel.collect.bean.ContractStBean).contractNumber)
        val detail = Robolectric.buildActivity(ContractDetailsStActivity::class.java, detailIntent).setup().get()
        assertEquals("合同签署成功", detail.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        // The guarantee agreement opens once the contract's documents have loaded.
        var guarantee: Intent? = null
        // Each round waits out the debounce, taps the row and checks for a started screen; taps
        // made before the documents arrive start nothing, so the tap is retried.
        waitFor("documents") { Thread.sleep(320); detail.findViewById<TextView>(R.id.rlDBS)!!.performClick(); guarantee = started(); guarantee != null }
        assertEquals(PdfPreviewStActivity::class.java.name, guarantee!!.component?.className)
        assertTrue(guarantee!!.getStringExtra("url")!!.endsWith("contract-HT2026-0002.pdf"))
        // Tapping the tab already shown changes nothing; the other tab lists the park contracts.
        tapRow(tabs, 0)
        // currentItem stays 0 after tapping the tab already shown.
        assertEquals(0, pager.currentItem)
        tapRow(tabs, 1)
        assertEquals(1, pager.currentItem)
        val park = { activity.supportFragmentManager.fragments.filterIsInstance<KongGangContractListStFragment>().firstOrNull() }
        waitFor("park contracts") { park()?.adapter?.items?.size == 2 }
        val parkList = park()!!.binding.list
        waitFor("park rows") { parkList.findViewHolderForAdapterPosition(2) != null }
        tapRow(parkList, 2)
        val pdf = started()!!
        // The PDF screen gets its title through the "title" extra.
        assertEquals("合同列表", pdf.getStringExtra("title"))
        assertTrue(pdf.getStringExtra("url")!!.endsWith("contract-HT2026-0002.pdf"))
    }
}
