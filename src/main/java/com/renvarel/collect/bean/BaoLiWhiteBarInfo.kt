/*
 * Holds one credit account's quotas, repayment figures and state string, and derives reminder text
 * and yes/no checks from them. getRepayReminder builds its message from repaySurplusDay.
 * isBillPayable combines isNormal, isRepayDueSoon and the parsed bill amount. Every field is
 * mutable and nullable, so each method reads the values as they are at call time.
 */
package com.renvarel.collect.bean

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.toBigDecimalOrZero
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Amounts are kept as strings and parsed only where compared, as in isBillPayable, which needs
 * state "normal", at most 3 days left and a bill amount above zero.
 */
data class BaoLiWhiteBarInfo(
        var state: String? = null,
        var approvedQuota: String? = null,
        //可用白条余额
        var availableQuota: String? = null,
        //冻结白条额度
        var freezeQuota: String? = null,
        //已使用白条额度
        var usedQuota: String? = null,
        var recentlyRepaymentDate: String? = null,
        var repaySurplusDay: Int? = null,
        var recentlyBillAmount: String? = null,
        var recentlyWaitingAmount: String? = null,
        var pendingInterest: String? = null,
        var fee: String? = null,
        var whiteUser: Boolean? = null,
        var typeName: String? = null
) {

    /**
     * summary : 判断提示语
     */
    fun getRepayReminder(): CharSequence {
        val content: String
        // Only 1 to 3 days left get the bolded message. A null repaySurplusDay fails all three
        // equality checks and falls through.
        if (repaySurplusDay == 3 || repaySurplusDay == 2 || repaySurplusDay == 1) {
            content = "距离还款日仅剩${repaySurplusDay}天，请尽快还款避免逾期"
            // 剩余天数加粗
            return try {
                SpannableStringBuilder(content).apply {
                    // Starts two characters after "仅剩" and ends before the full-width comma, so
                    // for 2 days the bold part is "2天".
                    setSpan(
                            StyleSpan(Typeface.BOLD), content.indexOf("仅剩") + 2, content.indexOf("，"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // If building the span throws, the plain text is returned without bold.
                e.printStackTrace()
                content
            }
        }
        // A null value also fails this zero check.
        content = if (repaySurplusDay == 0) {
            "今日为白条还款日，请尽快还款避免逾期"
        } else {
            // Negative days mean overdue, so -5 prints as 5 days. More than 3 days left gives an
            // empty string.
            if (repaySurplusDay.intOrZero() < 0) {
                "您逾期${abs(repaySurplusDay.intOrZero())}天已产生违约金，请尽快还款"
            } else ""
        }
        // Returns a plain String here, while the 1 to 3 day case returns a SpannableStringBuilder.
        return content
    }

    /**
     * summary : 是否是特殊类型
     */
    fun isSpecialType() = typeName == "连锁直营"

    /**
     * summary : 是否临近还款日
     */
    fun isRepayDueSoon() = repaySurplusDay.intOrZero() <= 3

    /**
     * summary : 是否可还白条账单
     */
    fun isBillPayable() = isNormal() && isRepayDueSoon() && recentlyBillAmount.toBigDecimalOrZero() > BigDecimal.ZERO

    /**
     * summary : 是否是正常使用中状态的白条
     */
    fun isNormal() = state == "normal"

    /**
     * summary : 是否是草稿状态的白条 或 空
     */
    fun isDraftOrEmpty() = state.isNullOrEmpty() || state == "draft"

    /**
     * Lists all thirteen constructor fields in declaration order under the BaoLiWhiteBarInfoStBean
     * label.
     */
    override fun toString(): String = "BaoLiWhiteBarInfoStBean(" +
            "state=$state" +
            ", approvedQuota=$approvedQuota" +
            ", availableQuota=$availableQuota" +
            ", freezeQuota=$freezeQuota" +
            ", usedQuota=$usedQuota" +
            ", recentlyRepaymentDate=$recentlyRepaymentDate" +
            ", repaySurplusDay=$repaySurplusDay" +
            ", recentlyBillAmount=$recentlyBillAmount" +
            ", recentlyWaitingAmount=$recentlyWaitingAmount" +
            ", pendingInterest=$pendingInterest" +
            ", fee=$fee" +
            ", whiteUser=$whiteUser" +
            ", typeName=$typeName" +
            ")"
}
