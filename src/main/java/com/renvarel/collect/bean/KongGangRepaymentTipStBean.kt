/*
 * Builds a repayment reminder from the day count num. One to three days left gives a message with
 * the count bolded, zero gives a due-today message, and a negative count gives an overdue message
 * with the formatted penalty amount. Values above three leave an empty string. The text is rebuilt
 * on every read.
 */
package com.renvarel.collect.bean

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.renvarel.collect.R
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.intOrZero
import kotlin.math.abs

data class KongGangRepaymentTipStBean(
    val show: Boolean? = null,
    val num: Int? = null,
    val billAmount: String? = null,
    val penaltyAmount: String? = null
) {
    val tipMessage: CharSequence
        get() {
            var msg: CharSequence = ""
            when (num) {
                1, 2, 3 -> {
                    msg = "距离还款日仅剩${num}天，请尽快还款避免逾期"
                    // Any failure while adding the span is printed, and the plain string is kept.
                    try {
                        // bold the remaining day count
                        msg = SpannableStringBuilder(msg).apply {
                            // For num 2 the span runs from the digit after 仅剩 up to the full-width
                            // comma, so 2天 is bold.
                            setSpan(
                                StyleSpan(Typeface.BOLD), msg.indexOf("仅剩") + 2,
                                msg.indexOf("，"),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                0 -> {
                    msg = "今日为白条还款日，请尽快还款避免逾期"
                }
            }
            // Checked after the when, so a negative count replaces its result; abs turns -3 into 3
            // overdue days.
            if (num.intOrZero() < 0) {
                msg = "您逾期${abs(num.intOrZero())}天,已产生违约金${
                    getFormattedStringById(R.string.repayment_due_tip_text, PriceFormatter.adaptMoney2(penaltyAmount))
                }"
            }
            return msg
        }
}
