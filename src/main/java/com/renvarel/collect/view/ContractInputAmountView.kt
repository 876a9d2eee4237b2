/*
 * Pairs an amount input with a read-only text that mirrors it through ChineseAmountConverter
 * followed by 圆. The watcher recomputes the mirror on every change, so setInputAmount, which only
 * sets the input, also updates it, and the two getters return the current strings.
 */
package com.renvarel.collect.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvarel.collect.utils.ChineseAmountConverter
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.setUnderline
import app.binding.ContractInputAmountBinding

class ContractInputAmountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ContractInputAmountBinding

    init {
        binding = ContractInputAmountBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.amountEdit.addTextChangedListener(object : SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                if (s?.toString().isNullOrEmpty()) {
                    // Empty input clears the mirror so its " / " hint shows.
                    binding.upperText.text = ""
                } else {
                    binding.upperText.text = "${
                        ChineseAmountConverter.toChineseAmount(
                            s.toString()
                        )
                    }圆"
                }
            }
        })

        binding.upperText.hint = " / "
        binding.upperText.setUnderline()
    }

    fun getInputAmount(): String {
        return binding.amountEdit.text?.toString() ?: ""
    }

    fun getInputUpper(): String {
        return binding.upperText.text?.toString() ?: ""
    }

    /**
     * A null amount clears the field and an empty one sets "". Any other value is parsed as a
     * double and truncated toward zero, e.g. "1234.56" becomes "1234" and "-3.9" becomes "-3";
     * unparsable text prints the stack trace and leaves the field "".
     */
    fun setInputAmount(amount: String?) {
        var value: String? = if (amount == null) null else ""
        if (!amount.isNullOrEmpty()) {
            try {
                // 将字符串转为整数
                val number = amount.toDouble().toLong()
                value = number.toString()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        binding.amountEdit.setText(value)
    }
}
