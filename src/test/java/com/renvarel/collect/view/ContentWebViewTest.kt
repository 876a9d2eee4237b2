/*
 * Opens a goods detail screen and checks that the goods instructions load into its web view as
 * HTML data. A tap on the web view must open a dialog with the same content, and a click in the
 * dialog must dismiss it. tap sends real touch events instead of calling performClick, so the web
 * view's own touch handling is what opens the dialog.
 */
package com.renvarel.collect.view

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.business.goods.GoodsTestKit
import com.renvarel.collect.dialog.WebContentDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContentWebViewTest {
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        // Both events share the down time t, and the up comes at t + 50, well short of a long
        // press, so the pair reads as a tap at (10, 10).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun goodsInstructionsShowInAWebViewAndATapOpensThemFullScreen() {
        GoodsTestKit.login()
        // A bare Activity serves as the caller for the start method; 2001 is the goods id passed.
        GoodsDetailStActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), 2001)
        val detail = GoodsTestKit.next(GoodsDetailStActivity::class.java)
        val web = detail.requireViewById<ContentWebView>(R.id.descriptionWebView)
        // The instructions count as loaded once the view is visible and Robolectric has recorded a
        // loadDataWithBaseURL call.
        GoodsTestKit.waitFor("the instructions") { web.visibility == View.VISIBLE && shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("连花清瘟胶囊"))

        tap(web)
        GoodsTestKit.waitFor("the full-screen instructions") { ShadowDialog.getLatestDialog() is WebContentDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val full = dialog.findViewById<ContentWebView>(2131232239)
        assertTrue(shadowOf(full).lastLoadDataWithBaseURL.data.contains("连花清瘟胶囊"))
        GoodsTestKit.click(dialog.findViewById<View>(2131231137)!!)
        // The click must close the dialog.
        assertFalse(dialog.isShowing)
    }
}
