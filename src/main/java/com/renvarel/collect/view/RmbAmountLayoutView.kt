/*
 * Lays out a money display made of an optional label, a currency symbol, the amount and an
 * optional struck-through price, styled entirely from XML attributes read once in init. The symbol
 * shares the amount's color and font style so the two read as one number. The price has its own
 * color, size and style. After construction, only the amount and label text can change, through
 * the two setters.
 */
package com.renvarel.collect.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.utils.setStrikeThrough
import app.binding.RmbAmountLayoutBinding

class RmbAmountLayoutView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RmbAmountLayoutBinding.inflate(LayoutInflater.from(context), this, false)


    val amountTextView get() = binding.tvAmount

    init {
        addView(binding.root)
        // 获取 XML 中的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RmbAmountLayoutView)

        val defaultTextColor = ContextCompat.getColor(context, R.color.black)
        val defaultSize14 = resources.getDimension(R.dimen.sp_14)
        val defaultSize15 = resources.getDimension(R.dimen.sp_15)
        val defaultSize11 = resources.getDimension(R.dimen.sp_11)
        val isLabelVisible = typedArray.getBoolean(12, false)
        val labelText = typedArray.getString(6)
        val labelTextColor = typedArray.getColor(3, defaultTextColor)
        val labelTextSize = typedArray.getDimension(4, defaultSize14)
        // The default of 1 maps to the regular typeface below; only a value of 0 makes the label
        // bold.
        val labelTextStyleType = typedArray.getInt(5, 1)
        val defaultMarginEnd = resources.getDimension(R.dimen.dp_12)
        val labelMarginEnd =
            typedArray.getDimension(14, defaultMarginEnd)

        val symbolMarginEnd =
            typedArray.getDimension(15, defaultMarginEnd)
        val symbolTextSize = typedArray.getDimension(16,defaultSize15)

        val numberTextColor =
            typedArray.getColor(0, defaultTextColor)
        val numberTextSize =
            typedArray.getDimension(1, defaultSize11)
        val numberTextStyleType =
            typedArray.getInt(2, 0)
        val isPriceVisible =
            typedArray.getBoolean(13, false)
        val isUnderlined = typedArray.getBoolean(7, false)
        val priceMaginStart = typedArray.getDimension(9, 0.0f)
        val priceTextColor =
            typedArray.getColor(8, defaultTextColor)
        val priceTextSize = typedArray.let {
            it.getDimension(10, defaultSize11)
        }
        val priceTextStyleType =
            typedArray.getInt(11, 2)
        typedArray.recycle()


        // 设置标签
        binding.tvLabel.apply {
            visibility = if (isLabelVisible) View.VISIBLE else View.GONE
            text = labelText ?: ""
            setTextColor(labelTextColor)
            // getDimension already returns pixels, so sizes are applied in PX units; SP here would
            // scale them a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            typeface = if (labelTextStyleType == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(labelMarginEnd.toInt())
        }
        // 设置 符号
        binding.tvSymbol.apply {
            // Uses the number's style and color rather than its own, so the symbol matches the
            // amount; only its size and end margin are separate. Margins apply only when the
            // layout params are MarginLayoutParams.
            applyFontStyle(numberTextStyleType)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolTextSize)
            setTextColor(numberTextColor)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(symbolMarginEnd.toInt())
        }

        // 设置数字
        binding.tvAmount.apply {
            applyFontStyle(numberTextStyleType)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize)
            setTextColor(numberTextColor)
        }

        // 设置价格
        binding.tvPrice.apply {
            visibility = if (isPriceVisible) View.VISIBLE else View.GONE
            // The isUnderlined flag leads to setStrikeThrough, so the price text is crossed out
            // rather than underlined.
            if (isUnderlined) {
                setStrikeThrough(this)
            }
            applyFontStyle(priceTextStyleType)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
            setTextColor(priceTextColor)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(priceMaginStart.toInt())
        }
    }

    fun setAmountText(text:CharSequence?){
        // A null amount is shown as empty text.
        binding.tvAmount.setText(text?:"")
    }

    fun setLabelText(text:CharSequence?){
        binding.tvLabel.also {
            it.text = text?:""
            // Unlike the XML flag, this setter decides visibility from the text: null or empty
            // hides the label, and anything else shows it, whatever isLabelVisible was.
            it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }


}
