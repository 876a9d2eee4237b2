/*
 * Payment password prompt that shows the formatted amount and a six-column masked grid. Every
 * change from pinInput is copied into the grid adapter, and once the text is six characters long
 * it goes to callback. The caller then responds through showErrorTip or clearInput, both of which
 * need onCreate to have run first.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DialogInputKongGangPwdBinding
import com.renvarel.collect.adapter.MaskedTextAdapter
import com.renvarel.collect.business.pay.KongGongResetPwdStActivity
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setVisibleOrGone

class InputKongGangPwdDialog(
    val activity: Activity,
    val amount: String,
    val callback: (String) -> Unit,
): BaseDialog<DialogInputKongGangPwdBinding>(activity) {

    /**
     * Created on first access in onCreate, so one adapter instance is both attached to the grid
     * and updated by the input callback.
     */
    private val smsCodeAdapter by lazy { MaskedTextAdapter() }

    companion object

    fun clearInput() {
        binding.pinInput.clear()
    }

    override fun createBinding(): DialogInputKongGangPwdBinding {
        return DialogInputKongGangPwdBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        binding.ivBack.setDebouncedClick {
            dismiss()
        }
        binding.ivClose.setDebouncedClick {
            dismiss()
        }

        binding.amountText.text = PriceFormatter.adaptMoney2(amount)
        val rv = binding.recyclerView
        // Six columns match the six-character length that triggers callback.
        rv.layoutManager = GridLayoutManager(rv.context, 6)
        rv.adapter = smsCodeAdapter
        binding.pinInput.callback = {
            smsCodeAdapter.text = it
            if (smsCodeAdapter.text.length == 6) {
                callback.invoke(smsCodeAdapter.text)
            }
        }
        binding.tvForget.setDebouncedClick {
            KongGongResetPwdStActivity.start(activity)
        }
    }

    /**
     * A null or empty tip hides the error text; any other tip is shown.
     */
    fun showErrorTip(tip: String?) {
        binding.errorText.setVisibleOrGone(!tip.isNullOrEmpty())
        binding.errorText.text = tip
    }

}
