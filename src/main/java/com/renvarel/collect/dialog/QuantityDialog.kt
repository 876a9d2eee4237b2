/*
 * Lets the user edit a quantity in a text field with minus and plus buttons, and passes the
 * corrected number to callback on confirm. It follows one of two rule sets. In simpleMode, values
 * are capped at maxValue and stepped by PurchaseQuantityUtils.adjustStep. Otherwise stock, step,
 * minQuantity, maxQuantity and quantityStep are handed to PurchaseQuantityUtils for stepping and
 * clamping. Every text change, whether typed or written back by validation, goes through the
 * watcher and recolours both icons.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.drawable.DrawableCompat
import com.renvarel.collect.R
import com.renvarel.collect.utils.PurchaseQuantityUtils
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import app.binding.DialogQuantityBinding

class QuantityDialog(
    private val activity: Activity,
    private val simpleMode: Boolean,
    private val initialValue: Int,
    private val maxValue: Int,
    private val stock: Int,
    private val step: Int,
    private val minQuantity: Int,
    private val extraCount: Int,
    private val maxQuantity: Int,
    private val quantityStep: Int,
    private val callback: (Int) -> Unit
) : BaseDialog<DialogQuantityBinding>(activity, R.style.dialog_quantity) {

    // Dialog 是否已附加到 Window
    private var isWindowAttached = false

    override fun createBinding(): DialogQuantityBinding = DialogQuantityBinding.inflate(layoutInflater)

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // Integer division before the multiply, for example 1080 / 6 * 5 = 900.
            width = ScreenUtils.getScreenWidth(activity) / 6 * 5
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isWindowAttached = true // 在 Dialog 已经附加上 Window 后将标志置为 true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        mBinding.tvTitle.text = "数量修改"
        
        // The text is set before the watcher is added, so the initial value does not run
        // updateButtons. The icons keep their layout state until the first change.
        mBinding.etQuantity.setText(initialValue.toString())
        mBinding.etQuantity.setSelection(initialValue.toString().length)
        mBinding.etQuantity.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // A field reading exactly "0" is replaced by stock when stock is non-zero. For
                // example, with stock 5, typing 0 gives 5. The setText fires this watcher again
                // with a non-"0" text, so the replacement does not repeat.
                if ("0" == s?.toString() && stock !=0) {
                    mBinding.etQuantity.setText(stock.toString())
                }
                // Runs after every change, including those made by validateInput and by the "0"
                // replacement.
                updateButtons()
            }
        })

        mBinding.ivMinus.setOnClickListener(::onMinusClick)
        mBinding.ivPlus.setOnClickListener(::onPlusClick)
        mBinding.tvConfirm.setOnClickListener(::onConfirmClick)
        mBinding.tvCancel.setOnClickListener(::onCancelClick)
        
        // 弹出软键盘
        mBinding.etQuantity.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for the keyboard without forcing it. The requestFocus call above comes first
        // so that the field is the target.
        imm.showSoftInput(mBinding.etQuantity, 0)
    }

    /**
     * simpleMode reads the field with parseIntOrZero. The other mode uses getCurrentValue, which
     * falls back to initialValue when the text is not a number. Either result is passed to
     * validateInput as text.
     */
    private fun applyStep(isAdd: Boolean) {
        if (simpleMode) {
            val currentVal = mBinding.etQuantity.text.toString().parseIntOrZero()
            val newValue = PurchaseQuantityUtils.adjustStep(isAdd, currentVal, maxValue)
            validateInput(newValue.toString())
        } else {
            validateInput(PurchaseQuantityUtils.parseRoundedStep(
                isAdd, getCurrentValue().toString(), stock, step
            ).toString())
        }
    }

    /**
     * 仅在 Dialog 已附加到 Window 后设置文本并将光标移到末尾
     */
    fun setTextAndSelectEnd(str: String) {
        // Does nothing before the window is attached. Any exception from setText or setSelection
        // is printed and swallowed.
        try {
            if (isWindowAttached) {
                mBinding.etQuantity.setText(str)
                mBinding.etQuantity.setSelection(str.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text that is not a valid Int, including empty, counts as 0.
     */
    private fun updateButtons() {
        val current = try {
            mBinding.etQuantity.text.toString().toInt()
        } catch (e: Exception) {
            0
        }
        // The minus icon gets the first tint while current is at most stock and the second above
        // it. With stock 5, a value of 5 gets the first tint and 6 gets the second.
        if (current < stock.intOrZero() + 1) {
            activity.getDrawable(R.mipmap.ic_quantity_minus)?.let {
                DrawableCompat.setTint(it, Color.parseColor("#C9CDD4"))
                mBinding.ivMinus.setImageDrawable(it)
            }
        } else {
            activity.getDrawable(R.mipmap.ic_quantity_minus)?.let {
                DrawableCompat.setTint(it, Color.parseColor("#091229"))
                mBinding.ivMinus.setImageDrawable(it)
            }
        }
        
        // The plus icon gets the first tint when isOverLimit returns true and the second
        // otherwise. Each branch loads a fresh drawable call before tinting.
        val isMax = PurchaseQuantityUtils.isOverLimit(
            current,
            minQuantity.intOrZero(),
            maxQuantity.intOrZero(),
            quantityStep.intOrZero()
        )
        if (isMax) {
            activity.getDrawable(R.mipmap.ic_quantity_plus)?.let {
                DrawableCompat.setTint(it, Color.parseColor("#C9CDD4"))
                mBinding.ivPlus.setImageDrawable(it)
            }
        } else {
            activity.getDrawable(R.mipmap.ic_quantity_plus)?.let {
                DrawableCompat.setTint(it, Color.parseColor("#091229"))
                mBinding.ivPlus.setImageDrawable(it)
            }
        }
    }

    private fun validateInput(inputStr: String) {
        // In simpleMode the field is rewritten only when the value is above maxValue (set to
        // maxValue) or not parsable (set to "1"). Otherwise the field is left unchanged.
        if (simpleMode) {
            try {
                val inputVal = inputStr.toInt()
                if (inputVal > maxValue) {
                    mBinding.etQuantity.setText(maxValue.toString())
                    mBinding.etQuantity.setSelection(maxValue.toString().length)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mBinding.etQuantity.setText("1")
                mBinding.etQuantity.setSelection(1)
            }
        } else {
            // In the other mode the field is always rewritten with clampQuantity's result. That
            // triggers the watcher and updateButtons.
            val valid = PurchaseQuantityUtils.clampQuantity(
                inputStr,
                stock.intOrZero(),
                minQuantity,
                maxQuantity,
                quantityStep,
                true
            )
            mBinding.etQuantity.setText(valid.toString())
            mBinding.etQuantity.setSelection(valid.toString().length)
        }
    }

    private fun getCurrentValue(): Int {
        return try {
            // Unparsable text, such as empty or too large for an Int, returns initialValue instead
            // of 0.
            mBinding.etQuantity.text.toString().toInt()
        } catch (e: Exception) {
            e.toString()
            initialValue
        }
    }

    private fun onMinusClick(view: View) {
        applyStep(false)
    }

    private fun onPlusClick(view: View) {
        applyStep(true)
    }

    private fun onConfirmClick(view: View) {
        // 确认前先校正输入值
        validateInput(mBinding.etQuantity.text?.toString() ?: "")
        val validValue = mBinding.etQuantity.text.toString().parseIntOrZero()
        callback(validValue)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
