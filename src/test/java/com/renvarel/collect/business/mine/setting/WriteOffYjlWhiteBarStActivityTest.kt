/*
 * Drives the credit write-off flow from the Mine tab under Robolectric. It enters the write-off
 * screen through settings and checks that confirming without a reason only shows a toast. It then
 * picks the first of the four reasons and confirms in the dialog. Finally it checks the result
 * screen and the main-screen intent its back button starts.
 */
package com.renvarel.collect.business.mine.setting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit.MAIN
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.started
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.MineTestKit
import com.renvarel.collect.business.mine.SettingStActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Logs in as heping through MineTestKit and walks the whole flow in one test, so every step
 * depends on the screen left by the one before.
 */
@RunWith(RobolectricTestRunner::class)
class WriteOffYjlWhiteBarStActivityTest {
    @Test
    fun creditWrittenOffWithAReason_noReasonRefused() {
        val mine = MineTestKit.mineTab("heping", "Hp123456").bindingOf()
        // Mine → 设置 → 注销白条 (listed while the park credit is open)
        waitFor("park credit") { mine.ilKongGang.root.isShown }
        click(mine.tvSetting)
        click(next(SettingStActivity::class.java).findViewById<View>(R.id.label10)!!)
        val page = next(WriteOffYjlWhiteBarStActivity::class.java)
        // Confirm is only tried once the layout the wait names "nothing owed" is shown, which
        // means the page has finished loading its state.
        waitFor("nothing owed") { page.findViewById<View>(R.id.fourthLayout)!!.isShown }
        val confirm = page.findViewById<TextView>(R.id.label13)!!
        click(confirm)
        // The first tap is made with no reason selected, so it must be refused with this toast and
        // must not open a dialog.
        waitToast("请选择注销原因")
        val reasons = page.findViewById<RecyclerView>(R.id.lvGoodsAd)!!
        // The reason list must hold exactly four entries before one is chosen.
        assertEquals(4, reasons.adapter!!.itemCount)
        Thread.sleep(200)
        // findViewHolderForAdapterPosition returns null until row 0 is laid out, and the !! then
        // fails the test.
        click(reasons.findViewHolderForAdapterPosition(0)!!.itemView)
        click(confirm)
        // The second confirm opens a dialog, and its badgeText view is the button that carries out
        // the write-off.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.badgeText)!!.performClick()
        val done = next(WriteOffYjlWhiteBarResultStActivity::class.java)
        assertEquals("白条注销成功", done.findViewById<TextView>(R.id.statusText)!!.text.toString())
        click(done.findViewById(R.id.tvBack)!!)
        // The back button must start the main screen with a POSITION extra of 3. The default of 0
        // makes a missing extra fail the check.
        assertEquals(3, started(MAIN).getIntExtra("POSITION", 0))
    }
}
