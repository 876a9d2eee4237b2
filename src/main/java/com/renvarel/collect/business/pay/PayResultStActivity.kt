/*
 * Shows the result of a payment, chosen by the status extra. Status 1 shows the first row with the
 * formatted amount. Status 0 shows the second row with the failure message. Any other value,
 * including a missing extra read as -1, finishes the screen. Both row actions and the system back
 * gesture open the order manager with argument 0 and finish this screen, so leaving goes to the
 * order list rather than back to the previous screen.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.InfoRowBinding
import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.viewmodel.DateFilterViewModel

class PayResultStActivity : BaseActivity<InfoRowBinding, DateFilterViewModel>() {
    companion object {
        /**
         * The status should be 1 or 0. The amount is read only on success and msg only on failure.
         */
        fun start(
            context: Context,
            status: Int,
            amount: Double,
            msg: String,
        ) {
            val intent = Intent(context, PayResultStActivity::class.java).apply {
                putExtra("status", status)
                putExtra("amount", amount)
                putExtra("msg", msg)
            }
            context.startActivity(intent)
        }

    }

    override fun createImmersion(): ImmersionStBean = ImmersionStBean(
        statusBarColor = -1,
        title = "",
        titleContainerBg = com.pingan.bank.kyb_sdk.R.color.white
    )
    override fun getContentLayoutId(): Int = R.layout.activity_pay_result
    override fun createContentBinding(content : View): InfoRowBinding {
        return InfoRowBinding.bind(content)
    }
    override fun createViewModel(): DateFilterViewModel = getViewModel(DateFilterViewModel::class.java)
    override fun initView() {
        // 核心：系统返回键/手势返回都会触发该回调
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                OrderManagerStActivity.start(this@PayResultStActivity, 0)
                finish()
            }
        })
        // A missing extra gives -1, which falls into the else branch.
        val status = intent.getIntExtra("status", -1)

        when (status){
            1->{
                changeTitleText("支付成功")
                mContentBinding.firstRow.visibility = View.VISIBLE
                mContentBinding.secondRow.visibility = View.GONE
                val amount = intent.getDoubleExtra("amount", 0.0)
                // The amount is turned into a string first, for example 12.5 becomes "12.5", then
                // passed to PriceFormatter.adaptMoney2 and inserted into the pay_success string.
                val richText = SpannableStringBuilder(
                    MyApp.getInstance().getString(R.string.pay_success, PriceFormatter.adaptMoney2(amount.toString()))
                )
                val size = 18 // 自定义单位字号
                val end = 1
                // Sizes only the character at index 0 at 18, with true meaning dip units. The rest
                // of the label keeps its layout size.
                richText.setSpan(AbsoluteSizeSpan(size.toInt(), true),0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                mContentBinding.labelOne.text =richText

            }
            0->{
                changeTitleText("支付失败")
                mContentBinding.firstRow.visibility = View.GONE
                mContentBinding.secondRow.visibility = View.VISIBLE
                // If no msg extra was passed, getStringExtra returns null and the template shows
                // the text "null".
                mContentBinding.labelTwo.text = "失败原因：${intent.getStringExtra("msg")}"

            }
            else->{
                // finish does not return from initView, so the click listeners below are still
                // attached.
                finish()

            }
        }

        mContentBinding.valueOne.setOnClickListener {
            onOrdersButtonClick(it)
        }
        mContentBinding.valueTwo.setOnClickListener {
            onBackToOrdersClick(it)
        }
    }

    override fun loadData() {}

    /**
     * Both row actions do the same thing: open the order manager and close this screen.
     */
    private fun onOrdersButtonClick(v: View) {
        OrderManagerStActivity.start(this, 0)
        finish()
    }

    private fun onBackToOrdersClick(v: View) {
        OrderManagerStActivity.start(this, 0)
        finish()
    }
}
