/*
 * Two Robolectric tests of the order detail screen for orders placed through OrdersKit. The first
 * opens a shipped order of two goods and checks its goods dialog and the receive countdown. It
 * then uploads a receipt picture, confirms receipt and follows the service button to the dialer.
 * The second shortens the stub's receive time to six seconds and checks that the detail reloads as
 * received once the countdown ends. Each screen is built from the intent that start2 records.
 */
package com.renvarel.collect.business.order

import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrderDetailStActivityTest {
    @Test
    fun uploadsReceiptConfirmsReceiptAndCallsService() {
        OrdersKit.login()
        // With ship = true the order is paid and already shipped when this returns. The two boxes
        // of goods 2001 show as "x2".
        OrderDetailStActivity.start2(OrdersKit.caller(), OrdersKit.order(ship = true, goodsId = 2001))
        val screen = Robolectric.buildActivity(OrderDetailStActivity::class.java, OrdersKit.started()).setup().get()
        val status = screen.requireViewById<TextView>(R.id.tvStatus)
        OrdersKit.waitFor("detail") { status.text == "待收货" }
        assertEquals("x2", screen.requireViewById<TextView>(R.id.tvGoodsQuantity).text.toString())
        // This opens a dialog listing the order's goods, with one row per goods.
        screen.requireViewById<TextView>(R.id.tvGoodsNum).performClick()
        val goodsList = ShadowDialog.getLatestDialog()
        val rows = goodsList.requireViewById<RecyclerView>(R.id.recyclerView)
        OrdersKit.waitFor("goods list") { rows.childCount == 1 }
        val row = rows.getChildAt(0)
        assertEquals("连花清瘟胶囊 x2", row.requireViewById<TextView>(R.id.tv_name).text.toString() + " " + row.requireViewById<TextView>(R.id.tvAdTime).text)
        goodsList.dismiss()
        // A fresh shipped order shows just under seven days left before it is received
        // automatically.
        OrdersKit.waitFor("a week to automatic receipt") { screen.requireViewById<TextView>(R.id.tvCountdown).text.startsWith("还剩6天23小时") }

        screen.requireViewById<TextView>(R.id.tvUploadReceipt).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<TextView>(R.id.submitButton).performClick()
        // Submitting with no picture chosen must be refused with this toast.
        OrdersKit.waitFor("no picture chosen") { OrdersKit.toast() == "请选择回执单" }
        // Writes a 64-byte file into the app's external pictures folder so the picker has a
        // picture to offer.
        File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "receipt.jpg").writeBytes(ByteArray(64) { it.toByte() })
        // The first row of the dialog's list starts picking, and the permission request that
        // follows is granted on the next line.
        dialog.requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        AppTestKit.allowPermissions()
        // An item count of 2 is taken as the picture having been picked.
        OrdersKit.waitFor("picked") { dialog.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        dialog.requireViewById<TextView>(R.id.submitButton).performClick()
        // After upload the receipt status reads "审核中".
        OrdersKit.waitFor("receipt under review") { screen.requireViewById<TextView>(R.id.tvReceiptStatus).text == "审核中" }

        screen.requireViewById<TextView>(R.id.tvBtnConfirmReceipt).performClick()
        OrdersKit.waitFor("received") { status.text == "已完成" }

        screen.requireViewById<TextView>(R.id.tvContactService).performClick()
        // peekNextStartedActivity reads the intent without taking it, so started() can still
        // return it for the number check.
        OrdersKit.waitFor("dialer") { shadowOf(OrdersKit.app).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:400-826-0002", OrdersKit.started().dataString)
    }

    /** A shipped order counts down to its automatic receipt; at 0 the detail reloads it received. */
    @Test
    fun shippedOrderIsReceivedWhenItsCountdownEnds() {
        // The stub reads this property, so the automatic receipt falls due six seconds after
        // shipping.
        System.setProperty("apistub.receiveSeconds", "6")
        OrdersKit.login()
        OrderDetailStActivity.start2(OrdersKit.caller(), OrdersKit.order(ship = true))
        val screen = Robolectric.buildActivity(OrderDetailStActivity::class.java, OrdersKit.started()).setup().get()
        // The short countdown shows as mm:ss, anywhere from 00:06 down to 00:01.
        OrdersKit.waitFor("countdown") { screen.requireViewById<TextView>(R.id.tvCountdown).text.matches(Regex("还剩00:0[1-6]自动收货")) }
        Thread.sleep(6000) // the time runs out on the real clock, which both the screen and the stand-in read
        // When the countdown reaches zero the screen reloads the order and shows it completed.
        OrdersKit.waitFor("received") { screen.requireViewById<TextView>(R.id.tvStatus).text == "已完成" }
        // Clearing the property keeps later tests on the stub's default receive time.
        System.clearProperty("apistub.receiveSeconds")
    }
}
