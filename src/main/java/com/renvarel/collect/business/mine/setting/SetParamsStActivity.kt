/*
 * Edits one field of the receiving address, either the consignee name or the phone, chosen by the
 * PARAMS_TYPE extra, and saves it through ReceivingInformationViewModel. loadData fetches the
 * current address. When receivingAddressLiveData emits, the observer fills the input, sets its
 * input type and hint, and attaches the save handler for that field to label. Saving sends the
 * edited value with the other field left as an empty string, and the activity finishes inside the
 * update callback. A text watcher shows the clear icon and enables label only while the input has
 * text.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import app.binding.InputImageLabelBinding
import com.blankj.utilcode.util.RegexUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setOnSingleClick
import com.renvarel.collect.viewmodel.ReceivingInformationViewModel

class SetParamsStActivity : BaseActivity<InputImageLabelBinding, ReceivingInformationViewModel>() {

    /**
     * Both extras are read by this activity: title becomes the screen title in createImmersion,
     * and PARAMS_TYPE selects the edited field in initView.
     */
    companion object ParamsLauncher {
        fun start(context: Context, title: String, type: Int) {
            context.startActivity(
                Intent(
                    context,
                    SetParamsStActivity::class.java
                ).apply {
                    putExtra("title", title)
                    putExtra("PARAMS_TYPE", type)
                }
            )
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_set_params
    }

    override fun createContentBinding(content: View): InputImageLabelBinding {
        return InputImageLabelBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = intent.getStringExtra("title"))
    }

    override fun createViewModel(): ReceivingInformationViewModel {
        return getViewModel(ReceivingInformationViewModel::class.java)
    }

    override fun initView() {
        mContentBinding.inputField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The clear icon and label follow the same non-empty test, so label is disabled
                // whenever the input is empty.
                mContentBinding.imageView.isVisible = intOrZero(s?.length) > 0
                mContentBinding.label.isEnabled = mContentBinding.inputField.text.isNotEmpty()
            }
        })
        // Each emission overwrites the input with the fetched value and replaces label's click
        // handler, so a later emission discards any unsaved typing. The setText call also fires
        // the text watcher, which refreshes the icon and label.
        mBaseViewModel.receivingAddressLiveData.observe(this) { address ->
            val editText = mContentBinding.inputField
            // 0 edits the consignee name, 1 edits the phone number
            when (intent.getIntExtra("PARAMS_TYPE", 0)) {
                // A missing PARAMS_TYPE falls back to 0, the name editor. Any value other than 0
                // or 1 leaves the input unfilled and label with no handler.
                0 -> {
                    mContentBinding.inputField.setText(address.consignee)
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                    editText.hint = "请填写收货人"

                    mContentBinding.label.setOnSingleClick {
                        if (mContentBinding.inputField.text.isEmpty()) {
                            ToastUtils.showTextToast("数据不能为空")
                            return@setOnSingleClick
                        }
                        // The name goes in the second argument and the phone argument is blank. A
                        // null receivingInfoId is sent as an empty string. finish runs only in the
                        // callback, not right after the call.
                        mBaseViewModel.updateReceivingInfo(
                            address.receivingInfoId ?: "",
                            mContentBinding.inputField.text.toString(),
                            ""
                        ) {
                            finish()
                        }
                    }
                }

                1 -> {
                    mContentBinding.inputField.setText(address.mobile)
                    editText.inputType = InputType.TYPE_CLASS_PHONE
                    editText.hint = "请填写收货电话"

                    mContentBinding.label.setOnSingleClick {
                        // The phone must pass the RegexUtils.isMobileExact check before saving.
                        if (!RegexUtils.isMobileExact(mContentBinding.inputField.text)) {
                            ToastUtils.showTextToast("请填写正确手机号码")
                            return@setOnSingleClick
                        }
                        // This mirrors the name branch: the name argument is blank and the phone
                        // goes third.
                        mBaseViewModel.updateReceivingInfo(
                            address.receivingInfoId ?: "",
                            "",
                            mContentBinding.inputField.text.toString()
                        ) {
                            finish()
                        }
                    }

                }
            }
        }
        // Clearing the input fires the text watcher, which then hides this icon and disables
        // label.
        mContentBinding.imageView.setOnSingleClick {
            mContentBinding.inputField.setText("")
        }
    }

    /**
     * This fetch is what triggers the observer in initView. Without it the input stays empty and
     * label never gets a click handler.
     */
    override fun loadData() {
        super.loadData()
        mBaseViewModel.getReceivingAddress()
    }
}
