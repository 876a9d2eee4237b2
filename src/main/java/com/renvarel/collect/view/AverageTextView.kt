/*
 * Renders a label as a row of single-character TextViews inside the inflated flex container,
 * followed by an optional tag view. The constructor reads the styled attributes once, builds one
 * child per visible character, then calls createTag, which decides from the showExt flag or a
 * trailing colon whether the tag appears and what it shows. endsWithColon is used at both steps:
 * per character it keeps colon characters out of the row, and on the whole text it switches the
 * tag on.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.utils.setBold
import app.binding.FlexTagsBinding

class AverageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FlexTagsBinding

    init {
        // 填充布局
        binding = FlexTagsBinding.inflate(LayoutInflater.from(context), this, false)
        // The binding is inflated with attachToParent false, so its root has to be added here
        // before the view shows anything.
        addView(binding.root)
        // 自定义属性

        val customTextColor = ContextCompat.getColor(context, R.color.c_4E5969)
        val customTextSize = resources.getDimension(R.dimen.d_device_list_text_second)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.AverageTextView)
        val regularText = ta.getString(R.styleable.AverageTextView_contentStr)
        val averageTagText = ta.getString(R.styleable.AverageTextView_extStr)
        val textColor = ta.getColor(R.styleable.AverageTextView_android_textColor, customTextColor)
        val textSize = ta.getDimension(R.styleable.AverageTextView_android_textSize, customTextSize)
        val averageTagVisible = ta.getBoolean(R.styleable.AverageTextView_showExt, false)
        val textBold = ta.getBoolean(R.styleable.AverageTextView_isBold, false)
        ta.recycle()

        // 初始化流式布局容器
        val flexLayout = binding.tagsLayout

        // 添加每个字符为 TextView
        for (char in regularText?.trim().orEmpty()) {
            // A character is skipped when it equals either colon string or is whitespace, so for
            // text ending in a colon the colon is left out of the row and only the other
            // characters get views.
            if (!endsWithColon(char.toString()) && char.toString().isNotBlank()) { // 忽略冒号和空白
                val textView = TextView(context).apply {
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    text = char.toString()
                    setBold(textBold)
                }
                flexLayout.addView(textView)
            }
        }

        // 添加标签
        createTag(regularText, averageTagText, textColor, textSize, averageTagVisible, textBold)

    }

    private fun createTag(regularText: String?, tag: String?, textColor: Int, textSize: Float, averageTagVisible: Boolean, textBold: Boolean) {

        val countText = binding.countText


        // The tag shows when showExt is set or the untrimmed text ends with a colon, so a trailing
        // space after the colon keeps it hidden unless showExt is set. With no extStr it shows the
        // last character of the text, which for colon-ending text is the colon itself, or an empty
        // string when the text is null.
        countText.apply {
            visibility = if (averageTagVisible || endsWithColon(regularText)) {
                // 设置文本样式
                setBold(textBold)

                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // 未设置标签文本时使用常规文本的最后一个字符
                text = tag ?: regularText?.lastOrNull()?.toString().orEmpty()
                VISIBLE
            } else {
                GONE
            }
        }


    }

    private fun endsWithColon(string: String?): Boolean {
        if (string == null) return false

        val chineseColon = context.getString(R.string.cn_colon) // 中文冒号

        val englishColon = context.getString(R.string.en_colon) // 英文冒号

        return string.endsWith(chineseColon) || string.endsWith(englishColon)
    }
}
