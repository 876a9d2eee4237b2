/*
 * Binds an associated account. The user enters an account name, password, mobile number and SMS
 * code, and one shared text watcher enables the two buttons only while those fields are valid.
 * Requesting a code calls ApiRepository.changeUserStatus with the mobile number and starts a
 * countdown on the code button. Confirming sends all four fields plus the id from the launching
 * intent to ApiRepository.registerUser. When that returns content true, the account info held in
 * UserSession goes to dealLoginResp; otherwise the server message is toasted. The countdown timer
 * is cancelled in onDestroy.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import app.api.ApiRepository
import binding.BindYjlAccountBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.bindClearButton
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.isMobileNumber
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.bindPasswordToggle
import com.renvarel.collect.utils.startCountDownTimer
import com.renvarel.collect.viewmodel.LoginViewModel

class BindYjlAccountStActivity :
    BaseActivity<BindYjlAccountBinding, LoginViewModel>() {
    companion object {
        fun start(context: Context, id: Int) {
            val intent = Intent(context, BindYjlAccountStActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the first successful code request; after that, the current timer is passed to
     * startCountDownTimer and the timer it returns replaces it.
     */
    private var smsCountDownTimer: TickCountDownTimer? = null
    private val accountTextWatcher = AccountTextWatcher()

    /**
     * A single instance watches all four fields, so any edit re-evaluates both buttons from the
     * current contents of every field, not only the field that changed.
     */
    private inner class AccountTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            mContentBinding.tvGetSmsCode.isEnabled =
                mContentBinding.etMobile.text?.toString().isMobileNumber()
            // Confirm needs a non-empty account, password and SMS code, plus a mobile number that
            // passes isMobileNumber; for example, a filled form with an empty code leaves it
            // disabled.
            mContentBinding.tvSure.isEnabled =
                !mContentBinding.etAccount.text.isNullOrEmpty() && !mContentBinding.etPwd.text.isNullOrEmpty()
                        && mContentBinding.etMobile.text?.toString()
                    .isMobileNumber() && !mContentBinding.etSmsCode.text.isNullOrEmpty()
        }
    }

    override fun getContentLayoutId() = R.layout.activity_bind_yjl_account

    override fun createViewModel() = getViewModel(LoginViewModel::class.java)

    override fun createImmersion() = ImmersionStBean(
        title = getString(R.string.bind_associated_accounts),
        titleContainerBg = com.pingan.bank.kyb_sdk.R.color.white
    )

    override fun initView() {
        mContentBinding.apply {
            etAccount.addTextChangedListener(accountTextWatcher)
            etPwd.addTextChangedListener(accountTextWatcher)
            etMobile.addTextChangedListener(accountTextWatcher)
            etSmsCode.addTextChangedListener(accountTextWatcher)
            etAccount.bindClearButton(ivClear1)
            etMobile.bindClearButton(ivClear2)
            etPwd.bindPasswordToggle(ivEye)
            tvGetSmsCode.setDebouncedClick { onGetSmsCodeClick(it) }
            tvSure.setDebouncedClick { onSureClick(it) }
        }
    }

    private fun onGetSmsCodeClick(view: View) {
        mBaseViewModel.doRequest({
            ApiRepository.changeUserStatus(
                mContentBinding.etMobile.text?.toString() ?: "",
                12
            )
        }) {
            if (it.isSuccess()) {
                ToastUtils.showTextToast("\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f")
                // The countdown starts only after the server reports success, so a failed request
                // does not start a countdown on the button.
                smsCountDownTimer = startCountDownTimer(smsCountDownTimer, mContentBinding.tvGetSmsCode)
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    private fun onSureClick(view: View) {
        mBaseViewModel.doRequest({
            ApiRepository.registerUser(
                id = intent?.getIntExtra("id", 0).intOrZero(),
                mContentBinding.etAccount.text?.toString() ?: "",
                mContentBinding.etPwd.text?.toString() ?: "",
                mContentBinding.etMobile.text?.toString() ?: "",
                mContentBinding.etSmsCode.text?.toString() ?: "",
            )
        }) {
            // Only content that is exactly true counts as success; false or null content falls
            // through to the message toast.
            if (it.content == true) {
                ToastUtils.showTypedToast(
                    1,
                    "\u8d26\u53f7\u7ed1\u5b9a\u6210\u529f"
                )
                // Hand the current account info on as a successful login response
                mBaseViewModel.dealLoginResp(this, BaseResp("000000", content = UserSession.accountInfo))
            } else
                ToastUtils.showTextToast(it.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        smsCountDownTimer?.cancelTimer()
    }

    override fun createContentBinding(content: View): BindYjlAccountBinding {
        return BindYjlAccountBinding.bind(content)
    }
}
