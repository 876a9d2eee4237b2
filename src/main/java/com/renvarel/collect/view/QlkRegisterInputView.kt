/*
 * Builds a titled text input from XML attributes. init inflates the layout, reads the title, hint,
 * input type and maximum length from the styleable, then applies them to the title and the edit
 * text.
 */
package com.renvarel.collect.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvarel.collect.R
import com.renvarel.collect.utils.highlightAsterisk
import app.binding.RegisterInputBinding

class QlkRegisterInputView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RegisterInputBinding.inflate(LayoutInflater.from(context), this, false)
    
    val mBinding get() = binding
    
    // Yields an empty string, never null, when the field has no text.
    val value get() = binding.etInput.text?.toString() ?: ""
    
    init {
        addView(binding.root)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.QlkRegisterInputView)
        // Styleable values are read by position, so these indices must match the attribute order
        // of R.styleable.QlkRegisterInputView.
        val title = typeArray.getString(3)
        val hint = typeArray.getString(2)
        val inputType = typeArray.getInt(1, InputType.TYPE_CLASS_TEXT)
        // With no length attribute, the LengthFilter gets Int.MAX_VALUE, so input length is in
        // practice not limited. The assignment below replaces any filters set in the layout.
        val length = typeArray.getInt(0, Int.MAX_VALUE)
        typeArray.recycle()
        
        with(binding.tvTitle) {
            text = title
            highlightAsterisk(this)
        }
        
        binding.etInput.also {
            it.hint = hint ?: context.getString(R.string.place_enter)
            it.inputType = inputType
            it.filters = arrayOf(InputFilter.LengthFilter(length))
        }
    }
}
