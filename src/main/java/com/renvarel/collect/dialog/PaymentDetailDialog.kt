/*
 * Shows a read-only summary of three outstanding repayment amounts taken from an optional
 * RepaymentBillInfo. Each amount appears as a label followed by a yuan-formatted figure. onCreate
 * builds the three strings and then styles everything after the label: the first two lines in one
 * colour, and the total line in another colour and bold. Touching outside does not close the
 * dialog, but tapping the last text view does.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.binding.ConstraintTextViewsBinding
import com.renvarel.collect.R
import com.renvarel.collect.bean.RepaymentBillInfo
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.setColorSpanText
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.setStyledSpanText

/**
 * This is the start index of every styled span. Each label prefix is six characters long, so
 * styling begins at the two spaces before the amount and runs to the end of the string.
 */
private const val RMB = 6

class PaymentDetailDialog(val activity: Activity, val payment: RepaymentBillInfo?) :
    BaseDialog<ConstraintTextViewsBinding>(activity) {

    override fun createBinding() = ConstraintTextViewsBinding.inflate(layoutInflater)

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // The division happens before the multiplication, so the width is truncated first:
            // 1081 / 6 = 180, and 180 * 5 = 900 pixels.
            width = ScreenUtils.getScreenWidth(activity) / 6 * 5
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // payment is nullable, so a null bill passes null amounts into adaptMoney2, but all three
        // labels are still built and shown.
        val settlementPaymentText =
            "账期待还款:  ${getFormattedStringById(
                R.string.yuan_sign,
                PriceFormatter.adaptMoney2(payment?.accountingPeriodDebt)
            )}"
        val baoLiPaymentText =
            "白条待还款:  ${getFormattedStringById(
                R.string.yuan_sign,
                PriceFormatter.adaptMoney2(payment?.factoringDebt)
            )}"
        val totalAmountText =
            "合计待还款:  ${getFormattedStringById(
                R.string.yuan_sign,
                PriceFormatter.adaptMoney2(payment?.totalDebt)
            )}"
        setColorSpanText(
            settlementPaymentText,
            RMB,
            settlementPaymentText.length,
            R.color.text_color,
            binding.textView1
        )
        setColorSpanText(
            baoLiPaymentText,
            RMB,
            baoLiPaymentText.length,
            R.color.text_color,
            binding.textView2
        )
        setStyledSpanText(
            totalAmountText,
            RMB,
            totalAmountText.length,
            binding.textView3,
            R.color.color_text_color_light,
            Typeface.BOLD
        )
        binding.textView4.setOnDebouncedClickListener { onSureClick(it) }
    }

    private fun onSureClick(view: View) {
        dismiss()
    }
}
