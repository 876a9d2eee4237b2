/*
 * Submits real orders through the CartSteps helpers and pays them from the payment dialog. In the
 * first test the dialog lists one credit method; tapping it opens the password keypad, and six
 * digits lead to the success screen and an order list showing the order as paid. In the second
 * test the 微信支付 method fails with nothing paid. The unpaid order is then reopened from the list,
 * and the 微信扫码 and 静态码支付 methods must show their codes. Both tests start from submit, which
 * returns the screen shown after the order is committed.
 */
package com.renvarel.collect.dialog

import android.graphics.drawable.BitmapDrawable
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.textViews
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.order.CartSteps
import com.renvarel.collect.business.order.CartSteps.dialog
import com.renvarel.collect.business.order.CartSteps.text
import com.renvarel.collect.business.order.OrderListStFragment
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.business.order.PaySuccessStActivity
import com.renvarel.collect.business.order.SubmitOrderSuccessStActivity
import com.renvarel.collect.business.pay.PayStActivity
import com.renvarel.collect.business.pay.ScanPayStActivity
import com.renvarel.collect.business.pay.SubstitutePayStActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PayDialogTest {
    /**
     * Runs CartSteps.close after each test, whether the test passed or failed.
     */
    @After fun close() = CartSteps.close()

    /** 连花清瘟 (13.80) from supplier 2, paid on the white-bar credit with the payment password. */
    @Test
    fun submittedOrderPaidOnCredit_showsInTheOrderList() {
        // The amount given is the settlement total the confirm screen must show before the order
        // is committed.
        val success = submit("13800000062", "连花清瘟胶囊", "23.80")
        // The credit list is ready once exactly one row is laid out.
        waitFor("payment methods") { dialog<PayDialog>()?.findViewById<RecyclerView>(R.id.rvCredit)?.childCount == 1 }
        click(dialog<PayDialog>()!!.findViewById<RecyclerView>(R.id.rvCredit)!!.getChildAt(0))
        // Twelve laid-out children mean every key has a view holder, so the positions 0 to 5 used
        // below exist.
        waitFor("password keys") { dialog<InputKongGangPwdDialog>()?.findViewById<RecyclerView>(R.id.keyboardList)?.childCount == 12 }
        val keys = dialog<InputKongGangPwdDialog>()!!.findViewById<RecyclerView>(R.id.keyboardList)!!
        "123456".forEach { keys.findViewHolderForAdapterPosition(it - '1')!!.itemView.performClick() }
        val paid = next(PaySuccessStActivity::class.java)
        // The success screen must finish once the payment is through.
        assertTrue(success.isFinishing)
        click(paid.requireViewById(R.id.btnOrders))
        val orders = next(OrderManagerStActivity::class.java).supportFragmentManager.fragments.filterIsInstance<OrderListStFragment>()
        // In the list fragment whose status is -1, the single order's first group's first order
        // must reach status 1; the chain yields null, and the wait keeps polling, while anything
        // along it is missing.
        waitFor("the paid order listed") { orders.first { it.status == -1 }.adapter.items.singleOrNull()?.salesGroupVOList?.first()?.orderList?.first()?.status == 1 }
    }

    /** 电子血压计 (168.00 + 15.00 freight) from supplier 1, which also takes scan codes and a static code. */
    @Test
    fun weChatPaymentNobodyMadeStaysUnpaid_scanAndStaticCodesShowTheirCodes() {
        submit("13800000060", "电子血压计", "183.00")
        // Finds a row of the other-methods list by any text view that matches the method's name.
        // It returns null while the dialog or the row is absent, so it also serves as a wait
        // condition.
        val method = { name: String ->
            dialog<PayDialog>()?.findViewById<RecyclerView>(R.id.rvOther)?.let { rv -> (0 until rv.childCount).map(rv::getChildAt).firstOrNull { row -> textViews(row).any { it.text == name } } }
        }
        waitFor("payment methods") { method("静态码支付") != null }
        click(method("微信支付")!!)
        next(PayStActivity::class.java)
        // The payment screen must report failure, since nothing completed the payment.
        waitToast("支付失败,请检查网络是否通畅")
        // Nobody paid: seconds later the order still waits for payment.
        Thread.sleep(3_500)
        val unpaid = next(OrderManagerStActivity::class.java).supportFragmentManager.fragments.filterIsInstance<OrderListStFragment>()
        // Reads the first row of the status-0 list again on each call, because its view holder
        // exists only after the list has bound.
        val row = { unpaid.first { it.status == 0 }.binding.list.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor("the unpaid order") { row() != null }
        click(row()!!.requireViewById(R.id.text_pay))
        waitFor("payment methods") { method("微信扫码") != null }
        click(method("微信扫码")!!)
        val scan = next(ScanPayStActivity::class.java)
        // Matching only the year prefix "20" of the expiry text keeps the check free of a fixed
        // date.
        waitFor("the code to scan") { text(scan.requireViewById(R.id.tvTip)).contains("二维码有效期截止 20") }
        // The code image must be a bitmap drawable.
        assertTrue(scan.requireViewById<ImageView>(R.id.ivQrCode).drawable is BitmapDrawable)
        // Closing the scan screen goes back to the payment dialog, where the method lookup below
        // finds the next row.
        scan.finish()
        Thread.sleep(500) // the methods list takes one tap per 500 ms of the real clock, as a user's next tap comes later
        click(method("静态码支付")!!)
        val code = next(SubstitutePayStActivity::class.java).requireViewById<ImageView>(R.id.ivQrcode)
        // The supplier's code fills its 200dp view; the placeholder is a 24px icon.
        waitFor("the supplier's code") { code.drawable?.intrinsicWidth == 200 }
    }

    /** Logs [phone] in, puts [goods] in the cart, settles and submits the order of [amount]. */
    private fun submit(phone: String, goods: String, amount: String): SubmitOrderSuccessStActivity {
        // Chains the cart helpers: log in with the phone, add the goods, then settle, which gives
        // the confirm screen.
        val confirm = CartSteps.settle(CartSteps.fillCart(CartSteps.login(phone), goods))
        // The total appears only after settlement loads, so the amount text is polled.
        waitFor("settlement") { text(confirm.requireViewById(R.id.tvPayAmount)).contains(amount) }
        // Set directly rather than tapped, so no click listener on the checkbox runs, only the
        // checked-state change.
        confirm.requireViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        click(confirm.requireViewById(R.id.tvCommit))
        return next(SubmitOrderSuccessStActivity::class.java)
    }
}
