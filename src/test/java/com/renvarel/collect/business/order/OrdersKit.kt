package com.renvarel.collect.business.order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import apistub.ApiStubServer
import app.api.ApiRepository
import app.api.CollectApi
import com.renvarel.collect.R
import com.renvarel.collect.bean.ConfirmOrderReq
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.bean.SubmitOrderReq
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signs the seed store renmin in as the app's password login does and places its orders through the app's API client. */
object OrdersKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** A screen of the app's to start others from, as the order screens do. */
    fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    fun login() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("renmin", "Rm123456") }.content
    }

    /** Orders two of [goodsId]; when [ship], pays on credit with the payment password and waits until the supplier ships. Returns the order number. */
    fun order(ship: Boolean, goodsId: Int = 2003): String = runBlocking {
        val cart = listOf(GoodsCart(goodsId = goodsId, goodsQuantity = 2, selection = 1))
        ApiRepository.addGoodsToCart(cart)
        val token = ApiRepository.confirmOrder(ConfirmOrderReq(goodsCartList = cart)).content!!.sourceToken
        val order = ApiRepository.submitOrder(SubmitOrderReq(sourceToken = token, invoice = 0)).content!!
        if (ship) {
            System.setProperty("apistub.shipSeconds", "1")
            ApiRepository.createPayment(order.orderNo!!, UserSession.getMineIdValue(), order.totalAmount!!.toDouble(), 90, "123456")
            while (CollectApi.INSTANCE.fetchGoodsDetail(order.orderNo).content?.status != 2) delay(200)
            System.clearProperty("apistub.shipSeconds")
        }
        order.orderNo!!
    }

    /** The screen the app asked Android to open last. */
    fun started(): Intent = shadowOf(app).nextStartedActivity

    fun waitFor(what: String, done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (last toast: ${toast()})")
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString()
}
