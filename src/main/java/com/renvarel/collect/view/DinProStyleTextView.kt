package com.renvarel.collect.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renvarel.collect.R

/**
 * TextView for prices and amounts in the DIN Pro face (assets/fonts/DINPro-Medium.ttf).
 * styleType 0 (the default) draws it bold, any other value regular.
 */
class DinProStyleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DinProStyleTextView)
        applyFontStyle(typedArray.getInt(R.styleable.DinProStyleTextView_styleType, 0))
        typedArray.recycle()
    }

    fun applyFontStyle(styleType: Int) {
        val font = dinPro ?: Typeface.createFromAsset(context.assets, "fonts/DINPro-Medium.ttf").also { dinPro = it }
        typeface = if (styleType == 0) Typeface.create(font, Typeface.BOLD) else font
    }

    companion object {
        private var dinPro: Typeface? = null
    }
}
