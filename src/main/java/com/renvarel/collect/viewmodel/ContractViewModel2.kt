/*
 * Turns the stored purchase-sales contract into an ordered list of preview sections for display.
 * setContract must be called before buildContractSections, which reads the contract's
 * accountPeriodExamineContract through the build*Lines helpers and fills those values into string
 * resources with getFormattedText. It then finds fixed Chinese markers in each formatted clause
 * and underlines or bolds the filled-in values between them, using underlineRange. Sections of
 * kind 2 carry a heading and numbered clauses, while sections of kind 3 carry label/value rows for
 * each party and the signing place.
 */
package com.renvarel.collect.viewmodel

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.bean.ContractInfoPayWayStBean
import com.renvarel.collect.bean.ContractPreviewContent
import com.renvarel.collect.bean.PurchaseSalesContractBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.orDash

class ContractViewModel2 : BaseViewModel() {

    /**
     * Read by buildContractSections and by every helper; while it is null, buildContractSections
     * returns an empty list.
     */
    private var contract: PurchaseSalesContractBean? = null
    /**
     * Only stored and returned by its accessors; the signing-place row in buildContractSections
     * reads firstParty.signingUrl instead.
     */
    private var signLocation: String? = null

    companion object {
    }

    fun getContract(): PurchaseSalesContractBean? = contract

    fun setContract(contract: PurchaseSalesContractBean?) {
        this.contract = contract
    }

    fun getSignLocation(): String? = signLocation

    fun setSignLocation(signLocation: String?) {
        this.signLocation = signLocation
    }

    /**
     * With args, the spread fills the resource's format placeholders in array order, so each
     * build*Lines helper must list its values in the same order as the placeholders.
     */
    fun getFormattedText(id: Int, args: Array<String>? = null): SpannableStringBuilder {
        return if (args == null)
            SpannableStringBuilder(MyApp.getInstance().getString(id))
        else SpannableStringBuilder(MyApp.getInstance().getString(id, *args))
    }

    fun buildContractSections(): List<ContractPreviewContent> {
        val list = mutableListOf<ContractPreviewContent>()
        // Returning here, before any section is added, makes a missing contract give an empty list
        // rather than a partial preview.
        val pscb = contract ?: return list

        list.add(
            ContractPreviewContent(
                2,
                "一、双方资质验证",
                listOf(null to getFormattedText(R.string.contract_text1) as SpannableStringBuilder)
            )
        )
        list.add(
            ContractPreviewContent(
                2,
                "二、购货信息及供货价格",
                listOf(
                    "1." to getFormattedText(R.string.contract_text2) as SpannableStringBuilder,
                    "2." to getFormattedText(R.string.contract_text3) as SpannableStringBuilder,
                    "3." to getFormattedText(R.string.contract_text4) as SpannableStringBuilder
                )
            )
        )
        // The two spaces on each side widen the underlined blank; when no reconciliation date is
        // set the default yields "  5  ".
        val numberText = "  ${contract?.accountPeriodExamineContract?.reconciliationDate ?: 5}  "

        // The filled-in values inside each clause are underlined
        val settlementText = getFormattedText(
            R.string.contract_text5,
            buildCheckboxItems().toTypedArray()
        )
        // Underlines from just past the last "其他" (its two characters skipped) up to, but not
        // including, the final character.
        underlineRange(settlementText, settlementText.lastIndexOf("其他") + 2, settlementText.length - 1)
        val reconcileText = getFormattedText(
            R.string.contract_text6,
            arrayOf(numberText)
        )
        // The start offset 8 is fixed, so this depends on the length of the resource's text before
        // the number; the end is where "日对账，" begins.
        underlineRange(reconcileText, 8, reconcileText.indexOf("日对账，"))
        val paymentText = getFormattedText(
            R.string.contract_text7,
            buildPaymentSummaryLines().toTypedArray()
        )
        // Two spans follow the argument order of buildPaymentSummaryLines: from offset 4 to the
        // first "月" for the month, then from after "月" to "日前" for the date.
        underlineRange(paymentText, 4, paymentText.indexOf("月"))
        underlineRange(paymentText, paymentText.indexOf("月") + 1, paymentText.indexOf("日前"))

        list.add(
            ContractPreviewContent(
                2,
                "三、货款结算",
                listOf(
                    "1." to settlementText,
                    "2." to reconcileText,
                    "3." to paymentText,
                    "4." to (getFormattedText(R.string.contract_text8)),
                    "5." to (getFormattedText(R.string.contract_text9) as SpannableStringBuilder)
                )
            )
        )

        val amountText = getFormattedText(
            R.string.contract_text10,
            buildAmountLines().toTypedArray()
        )
        // Each underlineRange call returns its end index, which becomes the fromIndex for the next
        // search, so repeated markers such as "不低于" and "元" are found in the later part of the
        // clause instead of at their first occurrence.
        val yearEnd = underlineRange(amountText, 4, amountText.indexOf("年"))
        val leastEnd = underlineRange(
            amountText,
            amountText.indexOf("不低于", yearEnd) + 3,
            amountText.indexOf("元", yearEnd)
        )
        // Adding 4 skips the four characters of "元(大写", so the span starts at the amount written
        // in words.
        val bigLeastEnd = underlineRange(
            amountText,
            amountText.indexOf("元(大写", leastEnd) + 4,
            amountText.indexOf(")(采购目标)", leastEnd)
        )
        val monthLeastEnd = underlineRange(
            amountText,
            amountText.indexOf("不低于", bigLeastEnd) + 3,
            amountText.indexOf("元", bigLeastEnd)
        )
        underlineRange(
            amountText,
            amountText.indexOf("元(大写", monthLeastEnd) + 4,
            amountText.indexOf(")。", monthLeastEnd)
        )

        val scheduleText = getFormattedText(
            R.string.contract_text11,
            buildScheduleLines().toTypedArray()
        )
        // The year span starts two characters after "结合", skipping that marker, and ends at the
        // next "年".
        val combineIndex = scheduleText.indexOf("结合")
        val targetYearEnd = underlineRange(
            scheduleText,
            combineIndex + 2,
            scheduleText.indexOf("年", combineIndex)
        )
        // Starts at the ":" itself rather than after it, and ends where "元(大写" begins.
        val quotaEnd = underlineRange(
            scheduleText,
            scheduleText.indexOf(":", targetYearEnd),
            scheduleText.indexOf("元(大写")
        )
        // quotaEnd is where "元(大写" starts, so adding 4 lands on the amount in words, which runs up
        // to ")，".
        val bigQuotaEnd = underlineRange(scheduleText, quotaEnd + 4, scheduleText.indexOf(")，"))
        // Ends two characters before the end of the text, leaving the last two characters out of
        // the span.
        underlineRange(scheduleText, scheduleText.indexOf("时间为", bigQuotaEnd) + 3, scheduleText.length - 2)

        list.add(
            ContractPreviewContent(
                2,
                "四、购销目标及账期额度",
                listOf(
                    "1." to amountText,
                    "2." to scheduleText,
                    "3." to (getFormattedText(R.string.contract_text12) as SpannableStringBuilder)
                )
            )
        )

        // Bolds the first 7 characters of each rights clause; a resource shorter than 7 characters
        // would make setSpan throw, since these calls sit outside any try.
        val rightsText1 = getFormattedText(R.string.contract_text13)
        rightsText1.setSpan(StyleSpan(Typeface.BOLD), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val rightsText2 = getFormattedText(R.string.contract_text14)
        rightsText2.setSpan(StyleSpan(Typeface.BOLD), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        list.add(
            ContractPreviewContent(
                2,
                "五、双方权利与义务",
                listOf(
                    "1." to rightsText1,
                    "2." to rightsText2
                )
            )
        )
        list.add(
            ContractPreviewContent(
                2,
                "六、违约责任及争议处理",
                listOf(
                    "1." to (getFormattedText(R.string.contract_text15) as SpannableStringBuilder),
                    "2." to (getFormattedText(R.string.contract_text16) as SpannableStringBuilder),
                    "3." to (getFormattedText(R.string.contract_text17) as SpannableStringBuilder)
                )
            )
        )

        val validityText = getFormattedText(
            R.string.contract_text18,
            buildDateLines().toTypedArray()
        )
        // buildDateLines uses the yyyy年MM月dd日 pattern, so the first four characters are the start
        // year.
        underlineRange(validityText, 0, 4)
        underlineRange(validityText, validityText.indexOf("年") + 1, validityText.indexOf("月"))
        val startDayEnd = underlineRange(validityText, validityText.indexOf("月") + 1, validityText.indexOf("日"))
        // Adding 2 skips "日" and the one character after it, so the span begins at the end year;
        // the search for that "年" starts from startDayEnd to pass the start date.
        underlineRange(validityText, validityText.indexOf("日") + 2, validityText.indexOf("年", startDayEnd))
        underlineRange(
            validityText,
            validityText.indexOf("年", startDayEnd) + 1,
            validityText.indexOf("月", startDayEnd)
        )
        underlineRange(validityText, validityText.indexOf("月", startDayEnd) + 1, validityText.length - 1)
        // If "至" is missing, indexOf gives -1 and setSpan throws; the catch keeps the section
        // without bold instead of failing the whole build.
        try {
            // Bold both dates around the "至" separator
            validityText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                validityText.indexOf("至"),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            validityText.setSpan(
                StyleSpan(Typeface.BOLD),
                validityText.indexOf("至") + 1,
                validityText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list.add(
            ContractPreviewContent(
                2,
                "七、合同有效期:",
                listOf(
                    "1." to validityText,
                )
            )
        )

        // getAttachmentText supplies four spaces when there is no other provision, so the
        // underline below still covers a visible blank.
        val attachmentText = getFormattedText(
            R.string.contract_text21,
            arrayOf(
                getAttachmentText()
            )
        )
        // Underlines everything after the first ":" except the last character.
        underlineRange(attachmentText, attachmentText.indexOf(":") + 1, attachmentText.length - 1)
        list.add(
            ContractPreviewContent(
                2,
                "八、附 则",
                listOf(
                    "(1)." to (getFormattedText(R.string.contract_text19) as SpannableStringBuilder),
                    "(2)." to (getFormattedText(R.string.contract_text20) as SpannableStringBuilder),
                    "(3)." to attachmentText,
                )
            )
        )

        // The party block is added only when firstParty is set; a null signingDate is passed to
        // formatTimestamp as "".
        pscb.firstParty?.let {
            list.add(
                ContractPreviewContent(
                    3,
                    onlyContent = listOf(
                        "甲方(盖章)：" to it.enterprise.orDash(),
                        "地址：" to it.address.orDash(),
                        "开户银行：" to it.openAccountBank.orDash(),
                        "账号：" to it.account.orDash(),
                        "税号：" to it.taxId.orDash(),
                        "法定代表人：" to it.legal.orDash(),
                        "委托代理人：" to it.entrustedAgent.orDash(),
                        "联系电话：" to it.mobile.orDash(),
                        "传真：" to it.fax.orDash(),
                        "签订日期：" to DateUtils2.formatTimestamp(it.signingDate ?: "", "yyyy-MM-dd").orDash(),
                    )
                )
            )
        }

        // Mirrors the first-party block for secondParty and is likewise skipped when that party is
        // null.
        pscb.secondParty?.let {
            list.add(
                ContractPreviewContent(
                    3,
                    onlyContent = listOf(
                        "乙方(盖章)：" to it.enterprise.orDash(),
                        "地址：" to it.address.orDash(),
                        "开户银行：" to it.openAccountBank.orDash(),
                        "账号：" to it.account.orDash(),
                        "税号：" to it.taxId.orDash(),
                        "法定代表人①：" to it.legal.orDash(),
                        "委托代理人：" to it.entrustedAgent.orDash(),
                        "联系电话：" to it.mobile.orDash(),
                        "传真：" to it.fax.orDash(),
                        "签订日期：" to DateUtils2.formatTimestamp(it.signingDate ?: "", "yyyy-MM-dd").orDash(),
                    )
                )
            )
        }

        // Always added, even without a first party, in which case the value is "".
        list.add(
            ContractPreviewContent(
                3,
                onlyContent = listOf(
                    "签订地点：" to (pscb.firstParty?.signingUrl ?: ""),
                )
            )
        )

        return list
    }

    /**
     * Month first, then date, matching the two underline spans placed on contract_text7.
     */
    fun buildPaymentSummaryLines(): List<String> {
        contract?.accountPeriodExamineContract.let {
            val list = mutableListOf<String>()
            list.add("  ${it?.settlementMonth}  ")
            list.add("  ${it?.settlementDate}  ")
            return list
        }
    }

    fun getAttachmentText() = contract?.accountPeriodExamineContract?.otherProvision.let {
        return@let if (it.isNullOrEmpty()) "    " else it
    }

    /**
     * Yields exactly five strings: one symbol for each of ids "10", "20", "30" and "40" in that
     * fixed order, then the other-settlement text. For example, settlementMethod "10,30" gives ☑ □
     * ☑ □. Ids with no match are ignored, and a repeated id just sets checked again.
     */
    fun buildCheckboxItems(): List<String> {
        val settlementMethods =
            mutableListOf(
                ContractInfoPayWayStBean(id = "10"),
                ContractInfoPayWayStBean(id = "20"),
                ContractInfoPayWayStBean(id = "30"),
                ContractInfoPayWayStBean(id = "40")
            )
        // Each comma-separated value is compared as a whole string, so " 20" with a space does not
        // match "20".
        contract?.accountPeriodExamineContract?.settlementMethod?.split(",")?.forEach { i ->
            settlementMethods.find {
                it.id == i
            }?.checked = true
        }
        val checkbox = mutableListOf<String>()
        for (sm in settlementMethods) {
            checkbox.add(if (sm.checked == true) "☑" else "□")
        }
        // Four spaces stand in for an empty value so the blank stays visible after formatting.
        contract?.accountPeriodExamineContract?.otherSettlement.let {
            checkbox.add(if (it.isNullOrEmpty()) "    " else it)
        }
        return checkbox
    }

    /**
     * The order (target year, least order amount, then in words, monthly least amount, then in
     * words) is the sequence that the marker searches on amountText walk through.
     */
    fun buildAmountLines(): List<String> {
        val list = mutableListOf<String>()
        contract?.accountPeriodExamineContract.let {
            list.add("  ${it?.purchaseTargetDate}  ")
            list.add("  ${it?.leastOrderAmount}  ")
            list.add("  ${it?.bigLeastOrderAmount}  ")
            list.add("  ${it?.monthLeastOrderAmount}  ")
            list.add("  ${it?.bigMonthLeastOrderAmount}  ")
        }
        return list
    }

    /**
     * purchaseTargetDate appears here as well as in buildAmountLines, because contract_text11
     * repeats the target year before the quota and period values.
     */
    fun buildScheduleLines(): List<String> {
        val list = mutableListOf<String>()
        contract?.accountPeriodExamineContract.let {
            list.add("  ${it?.purchaseTargetDate}  ")
            list.add("  ${it?.quota}  ")
            list.add("  ${it?.bigQuota}  ")
            list.add("  ${it?.maxPeriodDays}  ")
        }
        return list
    }

    /**
     * Both dates use the same Chinese pattern, whose 年, 月 and 日 characters are the markers the
     * validity underlines search for.
     */
    fun buildDateLines(): List<String> {
        val list = mutableListOf<String>()
        contract?.accountPeriodExamineContract.let {
            list.add(
                DateUtils2.formatTimestamp(
                    it?.startTime ?: "",
                    "yyyy年MM月dd日"
                )
            )
            list.add(
                DateUtils2.formatTimestamp(
                    it?.endTime ?: "",
                    "yyyy年MM月dd日"
                )
            )
        }
        return list
    }

    /**
     * Returns e whether or not the span was set, so callers can chain searches from it. An invalid
     * range, such as a -1 from a missing marker or a start past the end, makes setSpan throw; the
     * exception is printed and no underline is added.
     */
    fun underlineRange(stringBuidler: SpannableStringBuilder, start: Int, e: Int): Int {
        try {
            stringBuidler.setSpan(UnderlineSpan(), start, e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return e
    }
}
