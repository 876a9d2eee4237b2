/*
 * Top-level and extension helpers shared across the app. They turn nulls into defaults, parse
 * numbers leniently through BigDecimal, style TextViews with spans and sized compound drawables,
 * bind debounced clicks, style tabs, copy to the clipboard, open the dialer and launch a WeChat
 * mini program. Most span helpers build the styled text inside a try and set the plain string if a
 * span index throws, so the view is never left blank. Helpers that take no view resolve resources
 * through the MyApp singleton, so the application instance must already exist. Every click alias
 * ends in setOnDebouncedClickListener, which wraps the listener in DebouncedClickListener with a
 * 300 ms default interval.
 */
@file:JvmName("ExtKt")

package com.renvarel.collect.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.dialog.ConfirmDialog3
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal

fun String?.isMobileNumber(): Boolean {
    // Only the length and the first character are tested. A null receiver gives length 0 through
    // intOrZero, so it returns false.
    return intOrZero(this?.length) == 11 && this?.startsWith("1") ?: false
}

fun Int?.isNullOrMinusOne(): Boolean {
    return this == null || this == -1
}

fun Int?.isNullOrZero() = this == null || this == 0

fun Int?.toIntOrZero() = this ?: 0

/**
 * Colors just the final character when the text ends with "*". For "Name*" (length 5), the span
 * covers [4, 5), and the rest of the text stays uncolored.
 */
fun highlightAsterisk(tv: TextView) {
    val s = tv.text?.toString() ?: ""
    if (s.endsWith("*")) {
        setColorSpanText(s, s.length - 1, s.length, R.color.color_E75756, tv)
    }
}

/**
 * Builds one sentence that ends with three bracketed titles. Each title gets an AgreementSpan that
 * carries the Int from its pair, and that Int is not the title's position (0, 2, 1).
 */
fun TextView.setAgreementLinks(activity: Activity) {
    val tv = this
    val links = listOf(
        Pair(0, "《示例商城用户服务协议》"),
        Pair(2, "《示例商城隐私协议》"),
        Pair(1, "《示例商城网上采购协议》")
    )

    // The titles are concatenated into the content, so each indexOf below finds its own title.
    // Because the titles differ, the first match is always the right range.
    val content = "我已阅读并同意${links[0].second}${links[1].second}${links[2].second}"

    val spannableString = SpannableStringBuilder(content)

    // If a title were missing, indexOf would give -1 and setSpan would throw. The catch still lets
    // the unlinked text be shown.
    try {
        links.forEach { link ->
            spannableString.setSpan(
                AgreementSpan(activity, link.first),
                content.indexOf(link.second),
                content.indexOf(link.second) + link.second.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    tv.text = spannableString
    // Without LinkMovementMethod, clickable spans do not receive taps.
    tv.movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight stops a tinted background from flashing over a link when it is
    // pressed.
    tv.highlightColor = ContextCompat.getColor(tv.context, R.color.transparent)
}

fun ImageView.setCheckIcon(checked: Boolean) {
    setImageResource(if (checked) R.drawable.icon_24_18 else R.drawable.icon_24_17)
}

/**
 * Null, empty and unparseable strings become zero, so they count as not positive. "0.01" gives
 * true and "-3" gives false.
 */
fun String?.isPositiveAmount(): Boolean {
    return this.orZeroBigDecimal().compareTo(BigDecimal.ZERO) > 0
}

/**
 * Defaults to -1, the sentinel that isNullOrMinusOne tests for.
 */
fun intOrMinusOne(integer: Int?): Int {
    return integer ?: -1
}

/**
 * The extension and the top-level function would both compile to a static intOrMinusOne(Integer)
 * in ExtKt, so the JvmName keeps the two JVM signatures apart. The same holds for the other
 * renamed pairs below.
 */
@JvmName("intOrMinusOneExt")
fun Int?.intOrMinusOne(): Int = intOrMinusOne(this)

fun doubleOrZero(d: Double?): Double {
    return d ?: 0.0
}

fun floatOrZero(f: Float?): Float {
    return f ?: 0f
}

@JvmName("floatOrZeroExt")
fun Float?.floatOrZero(): Float = floatOrZero(this)

fun intOrZero(integer: Int?): Int {
    return integer ?: 0
}

@JvmName("intOrZeroExt")
fun Int?.intOrZero(): Int = intOrZero(this)

fun Int?.orZero() = intOrZero(this)

fun String.print() = Log.d("print", this)

fun String.JDebug() = Log.d("JDebug", this)

/**
 * These aliases all forward to setOnDebouncedClickListener with the default interval. A view holds
 * one click listener, so the last call made wins.
 */
fun View.setDebouncedClick(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.setSingleClickListener(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.debounceClick(onClick: (View) -> Unit) = setOnDebouncedClickListener { onClick(it) }

fun View.setOnDebouncedClick(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.setDebounceClick(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.setSafeClickListener(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.singleClick(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.throttleClick(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

fun View.setDelayedClick(action: (View) -> Unit) = setOnDebouncedClickListener { action(it) }

/**
 * Parsing goes through BigDecimal, so decimals and exponents are accepted and the fraction is
 * dropped: "12.9" gives 12 and "1e2" gives 100. Text with spaces such as " 5", or non-numeric
 * text, throws and gives 0.
 */
fun String?.parseIntOrZero(): Int {
    return if (this.isNullOrEmpty()) 0 else try {
        BigDecimal(this).toInt()
    } catch (e: Exception) {
        0
    }
}

@JvmName("parseIntOrZeroOf")
fun parseIntOrZero(text: String?) = text.parseIntOrZero()

fun longOrZero(l: Long?): Long {
    return l ?: 0
}

@JvmName("longOrZeroExt")
fun Long?.longOrZero(): Long = longOrZero(this)

fun String?.toBigDecimalOrZero() = orZeroBigDecimal()

@JvmName("toBigDecimalOrZeroOf")
fun toBigDecimalOrZero(text: String?) = text.orZeroBigDecimal()

/**
 * The shared base for the amount helpers. The parsed scale is kept, so "1.50" stays 1.50, and any
 * parse failure gives BigDecimal.ZERO.
 */
fun String?.orZeroBigDecimal(): BigDecimal {
    return if (this.isNullOrEmpty()) BigDecimal.ZERO else try {
        BigDecimal(this)
    } catch (e: Exception) {
        BigDecimal.ZERO
    }
}

fun String?.parseDoubleOrZero(): Double {
    return if (this.isNullOrEmpty()) 0.0 else try {
        BigDecimal(this).toDouble()
    } catch (e: Exception) {
        0.0
    }
}

@JvmName("parseDoubleOrZeroOf")
fun parseDoubleOrZero(text: String?) = text.parseDoubleOrZero()

fun String?.parseFloatOrZero(): Float {
    return if (this.isNullOrEmpty()) 0f else try {
        BigDecimal(this).toFloat()
    } catch (e: Exception) {
        0f
    }
}

/**
 * Only null and "" become "-", while whitespace such as " " is returned unchanged. The result is
 * never null despite the nullable type.
 */
fun String?.orDash(): String? {
    return if (this.isNullOrEmpty()) "-" else this
}

@JvmName("orDashOf")
fun orDash(text: String?) = text.orDash()

/**
 * The eyeOpen flag lives in this closure, so each call gets its own toggle state, starting as
 * hidden. Only the icon is set up front; the field's input type changes only on taps.
 */
fun EditText.bindPasswordToggle(ivEye: ImageView) {
    val etPwd = this
    var eyeOpen = false
    ivEye.visibility = android.view.View.VISIBLE
    ivEye.setImageResource(R.drawable.icon_22_29)

    ivEye.setOnClickListener {
        eyeOpen = !eyeOpen
        if (eyeOpen) {
            ivEye.setImageResource(R.drawable.icon_22_28)
            // The VISIBLE_PASSWORD variation shows the characters, and the WEB_PASSWORD branch
            // below masks them again.
            etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                    InputType.TYPE_CLASS_TEXT
        } else {
            ivEye.setImageResource(R.drawable.icon_22_29)
            etPwd.inputType = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD or
                    InputType.TYPE_CLASS_TEXT
        }
        // Moves the cursor back to the end of the text after the input type changes. An empty or
        // null text gives position 0.
        etPwd.setSelection(intOrZero(etPwd.text?.toString()?.length))
    }
}

/**
 * toPlainString avoids the exponent form that stripTrailingZeros can produce. "100" becomes 1E+2
 * and prints as "100", "1.500" prints as "1.5", and null prints as "0".
 */
fun String?.stripTrailingZeros2(): String {
    return this.orZeroBigDecimal().stripTrailingZeros().toPlainString()
}

fun TextView.setBold(bold: Boolean) {
    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * bold picks both the color and the weight of tabText. A positive f sets the indicator width in
 * dp, while null or non-positive f uses MATCH_PARENT. The height is fixed at 2 dp.
 */
fun TabLayout.Tab.payTypeStyle(bold: Boolean, f: Float?, default: Boolean) {
    val view = customView
    view?.findViewById<TextView>(R.id.tabText)?.apply {
        setTextColor(
            if (bold) ContextCompat.getColor(context, R.color.black2821)
            else ContextCompat.getColor(context, R.color.color_616D7E)
        )
        setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
    val indicator = customView?.findViewById<View>(R.id.indicator)
    // LinearLayout.LayoutParams is assigned, so the indicator is expected to sit inside a
    // LinearLayout.
    indicator?.layoutParams = LinearLayout.LayoutParams(
        if (f != null && f > 0) SizeUtils.dp2px(f) else LinearLayout.LayoutParams.MATCH_PARENT,
        SizeUtils.dp2px(2f)
    )
    // The indicator shows only when both bold and default are true.
    indicator?.visibility = if (bold && default) View.VISIBLE else View.GONE
}

/**
 * A null checked value is styled the same as false.
 */
fun updateCheckState(checked: Boolean?, icon: ImageView?, label: TextView?) {
    if (checked == true) {
        icon?.setImageResource(R.drawable.icon_15_23)
        label?.setTextColor(getColorById(R.color.black2821))
    } else {
        icon?.setImageResource(R.drawable.icon_15_22)
        label?.setTextColor(getColorById(R.color.color_7687A3))
    }
}

/**
 * If either id is 0, every compound drawable is cleared, not just the missing side.
 */
fun setDrawables(leftId: Int, rightId: Int, leftWidth: Float, leftHeight: Float, rightWidth: Float, rightHeight: Float, tv: TextView) {
    if (leftId == 0 || rightId == 0) {
        tv.setCompoundDrawables(null, null, null, null)
        return
    }
    val context = tv.context
    try {
        // setCompoundDrawables draws using each drawable's bounds, so the bounds must be set
        // first. Width and height are in dp and are converted by ScreenUtils.
        val left = ContextCompat.getDrawable(context, leftId)?.apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, leftWidth), ScreenUtils.dpToPx(context, leftHeight))
        }
        val right = ContextCompat.getDrawable(context, rightId)?.apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, rightWidth), ScreenUtils.dpToPx(context, rightHeight))
        }
        tv.setCompoundDrawables(left, null, right, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Passes null for the other three sides, so it also removes any top, right or bottom drawable
 * already set.
 */
fun setLeftDrawable(drawableRes: Int, width: Float, height: Float, tv: TextView) {
    if (drawableRes == 0) {
        tv.setCompoundDrawables(null, null, null, null)
        return
    }
    val context = tv.context
    try {
        ContextCompat.getDrawable(context, drawableRes)?.apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, width), ScreenUtils.dpToPx(context, height))
            tv.setCompoundDrawables(this, null, null, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Puts a left icon of px by px dp before the text and always sets the text. The view is shown only
 * when type is 1.
 */
fun setRewardText(
    type: Int?,
    rewardValue: String?,
    userName: String?,
    tv: TextView,
    px: Float = 20f
) {
    setLeftDrawable(R.drawable.icon_15_15, px, px, tv)

    // Example: rewardValue "2.50" and userName "X" give "每购 1 个,奖励 2.5 个X". A null userName adds
    // nothing.
    var reward: CharSequence = "每购 1 个,奖励 ${rewardValue.stripTrailingZeros2()} 个${userName ?: ""}"

    reward = try {
        val content = reward
        val spannable = SpannableString(content)
        // In the example, "奖励" sits at index 7, so startIndex is 9, which is the space before the
        // value.
        val startIndex = content.indexOf("奖励") + 2
        // endIndex is 9 + 1 + 3 = 13, so the span covers " 2.5".
        val endIndex = startIndex + 1 + rewardValue.stripTrailingZeros2().length

        // The fixed range [2, 5) covers " 1 " in the sentence's fixed opening, so it only works
        // while that wording stays the same.
        spannable.setSpan(
            ForegroundColorSpan(getColorById(R.color.color_FD6B3E)),
            2,
            5,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(getColorById(R.color.color_FD6B3E)),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            2,
            5,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable
    } catch (e: Exception) {
        reward
    }
    tv.text = reward
    tv.setVisibleOrGone(type == 1)
}

/**
 * Every debounced alias in this file funnels here, and intervalMillis goes straight to
 * DebouncedClickListener.
 */
fun View.setOnDebouncedClickListener(intervalMillis: Long = 300, listener: View.OnClickListener) {
    setOnClickListener(DebouncedClickListener(listener, intervalMillis))
}

fun View.setThrottledClick(listener: (View) -> Unit) = setOnDebouncedClickListener { listener(it) }

fun View.setOnDebounceClick(listener: (View) -> Unit) = setOnDebouncedClickListener { listener(it) }

fun View.setOnSingleClickListener(listener: (View) -> Unit) = setOnDebouncedClickListener { listener(it) }

/**
 * The action runs with the clicked view as its receiver, so its body can use this.
 */
fun View.setOnSingleClick(action: View.() -> Unit) = setOnDebouncedClickListener { it.action() }

/**
 * 7 gives "07" and 12 gives "12". Any value below 10 gets a leading "0".
 */
fun Int.padTwoDigits(): String {
    return if (this < 10) "0$this" else "$this"
}

/**
 * Like setLeftDrawable, but only the right slot is set and the other sides are cleared.
 */
fun setRightDrawable(drawableRes: Int, width: Float, height: Float, tv: TextView) {
    if (drawableRes == 0) {
        tv.setCompoundDrawables(null, null, null, null)
        return
    }

    val context = tv.context
    try {
        ContextCompat.getDrawable(context, drawableRes)?.apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, width), ScreenUtils.dpToPx(context, height))
            tv.setCompoundDrawables(null, null, this, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Assigning flags replaces every existing paint flag with strike-through alone, which is why
 * anti-aliasing is turned on again afterwards.
 */
fun TextView?.setStrikeThrough() {
    this?.paint?.apply {
        flags = Paint.STRIKE_THRU_TEXT_FLAG
        isAntiAlias = true
    }
}


/**
 * Like setLeftDrawable, but only the top slot is set and the other sides are cleared.
 */
fun setTopDrawable(drawableRes: Int, width: Float, height: Float, tv: TextView) {
    if (drawableRes == 0) {
        tv.setCompoundDrawables(null, null, null, null)
        return
    }

    val context = tv.context
    try {
        ContextCompat.getDrawable(context, drawableRes)?.apply {
            setBounds(0, 0, ScreenUtils.dpToPx(context, width), ScreenUtils.dpToPx(context, height))
            tv.setCompoundDrawables(null, this, null, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Like setStrikeThrough, this replaces the paint flags, leaving only underline and anti-aliasing.
 */
fun TextView?.setUnderline() {
    this?.paint?.apply {
        flags = Paint.UNDERLINE_TEXT_FLAG
        isAntiAlias = true
    }
}

fun View.setVisibleOrGone(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Formats the value with PriceFormatter.adaptMoney2, then sizes everything after the first "." in
 * dp. If there is no ".", indexOf gives -1, the start becomes 0 and the whole string is resized.
 */
fun String?.setDecimalSizeText(contentSpSize: Int, textView: TextView) {
    try {
        val priceSpan = SpannableStringBuilder(PriceFormatter.adaptMoney2(this))

        priceSpan.setSpan(
            AbsoluteSizeSpan(contentSpSize, true),
            priceSpan.indexOf(".") + 1,
            priceSpan.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = priceSpan
    } catch (e: Exception) {
        e.printStackTrace()
        // The fallback shows the raw, unformatted receiver.
        textView.text = this
    }
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike setVisibleOrGone.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Formats the value into the rmb_space_x resource. The currency symbol is sized to symbolSpSize dp
 * and the decimal part to contentSpSize dp.
 */
fun String?.setPriceWithCurrency(symbolSpSize: Int, contentSpSize: Int, textView: TextView) {
    try {
        val symbolStr = MyApp.getInstance().getString(R.string.rmb)
        val priceStr = MyApp.getInstance().getString(R.string.rmb_space_x, PriceFormatter.adaptMoney2(this))

        val priceSpan = SpannableStringBuilder(priceStr)
        // If the symbol is not in the formatted string, symbolStart is -1, setSpan throws and the
        // catch shows the raw value.
        val symbolStart = priceSpan.indexOf(symbolStr)

        priceSpan.setSpan(
            AbsoluteSizeSpan(symbolSpSize, true),
            symbolStart,
            symbolStart + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceSpan.setSpan(
            AbsoluteSizeSpan(contentSpSize, true),
            priceSpan.indexOf(".") + 1,
            priceSpan.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Applies TextWidthSpan(0f) to the single character right after the symbol.
        priceSpan.setSpan(
            TextWidthSpan(0f),
            symbolStart + 1,
            symbolStart + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView.text = priceSpan
    } catch (e: Exception) {
        e.printStackTrace()
        textView.text = this
    }
}

/**
 * Turns off the ripple and the built-in indicator, because each custom tab view carries its own
 * indicator. px flows into payTypeStyle as the indicator width.
 */
fun TabLayout.setupTabs(titles: ArrayList<String>, px: Float? = 0f): TabLayout {
    setTabRippleColor(null)
    setSelectedTabIndicator(
        null
    )
    // Tabs that already exist are kept, so when there are fewer tabs than titles, a new custom tab
    // is appended for every title. Otherwise the first titles.size tabs are only relabeled.
    if (tabCount < titles.size) {
        titles.forEach { title ->
            val tab = newTab()
            val filterDateTab =
                tab.setCustomView(R.layout.custom_tab_item)
            val customView = filterDateTab.customView
            customView?.findViewById<TextView>(R.id.tabText)?.apply {
                text = title
            }
            addTab(tab)
        }
        // A lone tab is styled unselected. With several tabs, the first is styled bold, but
        // default is false here, so the indicator stays hidden in both cases.
        if (titles.size == 1) {
            getTabAt(0)?.let {
                it.payTypeStyle(false, px, false)
            }
        } else if (titles.size > 0) {
            getTabAt(0)?.let {
                it.payTypeStyle(true, px, false)
            }
        }
    } else {
        titles.forEachIndexed { index, title ->
            this
                .getTabAt(index)
                ?.customView
                ?.findViewById<TextView>(R.id.tabText)?.apply {
                    text = title
                }
        }
    }
    return this
}

/**
 * Formatting rmb_space_x with an empty argument gives the prefix to look for. Strings without that
 * prefix are shown unchanged.
 */
fun setRmbPrefixText(str: String, textView: TextView) {
    try {
        val symbolStr = MyApp.getInstance().getString(R.string.rmb_space_x, "")
        if (!str.contains(symbolStr)) {
            textView.text = str
            return
        }
        val prefix = MyApp.getInstance().getString(R.string.rmb)
        val priceSpan = SpannableStringBuilder(str)
        val prefixStart = priceSpan.indexOf(prefix)

        // Gives the character after the symbol the same TextWidthSpan(0f) that the price helpers
        // use.
        priceSpan.setSpan(
            TextWidthSpan(0f),
            prefixStart + 1,
            prefixStart + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView.text = priceSpan
    } catch (e: Exception) {
        textView.text = str
    }
}

/**
 * Start and end are character indices with an exclusive end. Out-of-range indices make setSpan
 * throw, and the plain string is shown instead.
 */
fun setColorSpanText(str: String, start: Int, end: Int, colorResId: Int, tv: TextView) {
    try {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, colorResId)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableString
    } catch (e: Exception) {
        tv.text = str
    }
}

/**
 * Asks for confirmation before leaving the app. On confirm, it opens the mini program with
 * UserSession.chosenSupplierId in the page path, or shows a toast if WeChat is not installed or
 * the request fails.
 */
fun showToMiniGramDialog(activity: Activity) {
    ConfirmDialog3(activity,
        "",
        "正在离开示例商城，打开微信小程序",
        rightText = getStringById(R.string.confirm),
        onRightClick = {
            val msgApi =
                WXAPIFactory.createWXAPI(
                    MyApp.getInstance().applicationContext,
                    "YOUR_WECHAT_APP_ID"
                )
            val req = WXLaunchMiniProgram.Req().apply {
                this.userName = "YOUR_MINI_PROGRAM_ID"
                this.path = "/pageIndex/contactSalesperson/contactSalesperson?businessId=${UserSession.chosenSupplierId}"
                // Uses getMiniProgramReleaseType, so every launch targets the release build.
                this.miniprogramType = getMiniProgramReleaseType()
            }

            val hasWechat = msgApi.isWXAppInstalled

            if (hasWechat) {
                // sendReq returns false when the request could not be handed to WeChat.
                val openResult = msgApi.sendReq(req)
                if (!openResult) {
                    ToastUtils.showToast("打开微信失败")
                }
            } else {
                ToastUtils.showToast("未安装微信")
            }
        },
        onBind = {
            it.text4.setVisibleOrGone(false)
            it.text1.setBold(true)
            it.text1.layoutParams?.let { lp ->
                val lp2 = lp as? ViewGroup.MarginLayoutParams
                // The height of 50 dp and the top margin of 20 dp apply only when text1's params
                // are MarginLayoutParams. Assigning them back makes the view lay out again.
                lp2?.apply {
                    height = getDimensionById(R.dimen.dp_50).toInt()
                    topMargin = getDimensionById(R.dimen.dp_20).toInt()
                    it.text1.layoutParams = lp2
                }
            }
        })
        .show()
}

/**
 * styleId is a Typeface style constant such as Typeface.BOLD. Both the color and the style cover
 * the same [start, end) range.
 */
fun setStyledSpanText(
    str: String,
    start: Int,
    end: Int,
    tv: TextView,
    colorId: Int,
    styleId: Int
) {
    try {
        val spannable = SpannableString(str)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, colorId)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(styleId),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = spannable
    } catch (e: Exception) {
        tv.text = str
    }
}


/**
 * Cancels the previous timer first, so two countdowns never drive the same view. The caller must
 * keep the returned timer so it can pass it in next time.
 */
fun startCountDownTimer(
    timer: TickCountDownTimer?,
    tv: TextView,
    suffix: String = "s",
    secondsCount: Int = 120,
    countingColor: Int = R.color.color_A5B1B3,
    countedColor: Int = R.color.black2821
): TickCountDownTimer {

    timer?.cancelTimer()

    // secondsCount * 1000L is computed as a Long, so 120 gives 120000 ms with a tick every 1000
    // ms. The view is disabled while counting and enabled again, showing the resend string, when
    // the timer finishes.
    return TickCountDownTimer(
        millisInFuture = secondsCount * 1000L,
        countDownInterval = 1000L,
        tickListener = { countTime ->
            tv.text = "$countTime$suffix"
            tv.setTextColor(ContextCompat.getColor(tv.context, countingColor))
            tv.isEnabled = false
        },
        finishListener = {
            tv.text = tv.context.getString(R.string.resend)
            tv.setTextColor(ContextCompat.getColor(tv.context, countedColor))
            tv.isEnabled = true
        }
    ).apply { startTimer() }
}

/**
 * The size value is passed with dip set to true, so it is read as dp despite its name.
 */
fun setSizeSpanText(str: String, stringIndexStart: Int, stringIndexEnd: Int, tv: TextView, px: Int) {
    try {
        val priceSpan = SpannableString(str)

        priceSpan.setSpan(
            AbsoluteSizeSpan(px, true),
            stringIndexStart,
            stringIndexEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = priceSpan
    } catch (e: Exception) {
        tv.text = str
    }
}

/**
 * Always returns a new list: a copy of the receiver, or an empty list for null.
 */
fun <T> List<T>?.toArrayList(): ArrayList<T> {
    return this?.let{ArrayList(it)} ?: arrayListOf()
}

/**
 * Works like setPriceWithCurrency, but leaves the decimal part at the view's own size.
 */
fun String?.setCurrencyPriceText(symbolSpSize: Int, textView: TextView) {
    try {
        val symbolStr = MyApp.getInstance().getString(R.string.rmb)
        val priceStr = MyApp.getInstance().getString(R.string.rmb_space_x, PriceFormatter.adaptMoney2(this))

        val priceSpan = SpannableStringBuilder(priceStr)
        val symbolStart = priceSpan.indexOf(symbolStr)

        priceSpan.setSpan(
            AbsoluteSizeSpan(symbolSpSize, true),
            symbolStart,
            symbolStart + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        priceSpan.setSpan(
            TextWidthSpan(0f),
            symbolStart + 1,
            symbolStart + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView.text = priceSpan
    } catch (e: Exception) {
        e.printStackTrace()
        textView.text = this
    }
}

/**
 * The outline is rebuilt from the view's current width and height whenever it is queried.
 * clipToOutline is what makes the content clip to that rounded rectangle.
 */
fun View.setRoundedCorners(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, intOrZero(view?.width), intOrZero(view?.height), radius)
        }
    }
}

/**
 * Null or empty text returns false and shows no toast. Otherwise it copies the text and shows the
 * success toast, even when the clipboard service is unavailable.
 */
fun CharSequence?.copyToClipboard(label: String, context: Context): Boolean {
    if (this.isNullOrEmpty()) return false

    val clipData = ClipData.newPlainText(label, this)
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(clipData)
    ToastUtils.showToast("复制成功")
    return true
}

/**
 * Same as copyToClipboard, but the toast shows the caller's hint.
 */
fun CharSequence?.copyToClipboardWithToast(label: String, context: Context, hint: String): Boolean {
    if (this.isNullOrEmpty()) return false

    val clipData = ClipData.newPlainText(label, this)
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(clipData)
    ToastUtils.showToast(hint)
    return true
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. If no
 * app can handle it, the exception is caught and a failure toast is shown.
 */
fun dialPhone(context: Context, mobile: String) {
    try {
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
        context.startActivity(dialIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils.showToast("拨号失败")
    }
}

/**
 * The icon's visibility changes only after an edit, so its starting state comes from the layout.
 * Tapping it clears the text, which fires the watcher and hides the icon.
 */
fun EditText.bindClearButton(iv: ImageView) {
    val et = this
    et.addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            iv.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    })
    iv.setOnClickListener { et.setText("") }
}

/**
 * Both values present gives "A(B)". Otherwise text2 is dropped: ("A", null) gives "A" and (null,
 * "B") gives "-".
 */
fun joinWithParentheses(text1: String?, text2: String?): String? {
    return if (!text1.isNullOrEmpty() && !text2.isNullOrEmpty()) {
        "$text1($text2)"
    } else {
        text1.orDash()
    }
}

// Mini program type passed to WeChat: 0 opens the release version
fun getMiniProgramReleaseType(): Int {
    return 0
}

/**
 * Colors are resolved against the application context from MyApp.
 */
fun getColorById(@ColorRes color: Int) =
    ContextCompat.getColor(MyApp.getInstance().applicationContext, color)

fun getDimensionById(@DimenRes dimension: Int) =
    MyApp.getInstance().resources.getDimension(dimension)

fun getStringById(@StringRes id: Int): String {
    return MyApp.getInstance().getString(id)
}

fun getFormattedStringById(@StringRes resId: Int, vararg formatArgs: Any): String {
    return MyApp.getInstance().getString(resId, *formatArgs)
}

/**
 * Keeps the first 3 characters and everything from index 7 on, so "13812345678" becomes
 * "138****5678". A non-empty string shorter than 7 characters throws in substring and gives "".
 */
fun String?.maskPhoneNumber(): String {
    return try {
        if (this.isNullOrEmpty()) "" else "${substring(0, 3)}****${substring(7)}"
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 801 and above gives the word for plenty, 1 through 800 gives the number itself, and 0 or below
 * gives the word for out of stock.
 */
fun Int.getStockStatusText(): String {
    return if (this > 800) "充足" else if (this > 0) "$this" else "缺货"
}
