/*
 * Shows the account's mobile number, lets the user request an SMS code, and checks a typed code
 * with the server before opening KongGongSetPwdStActivity. The get-code click sends a request. On
 * a true result, it starts a 60-second countdown on that button. The timer lives in smsTimer, so
 * the next start receives the previous timer and onDestroy can cancel it. A text watcher ties the
 * confirm button to the code's length, and both requests show the server message as a toast when
 * the result is not true.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import app.api.ApiRepository
import binding.ActivityKongGongResetPwdStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.maskPhoneNumber
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.utils.startCountDownTimer
import com.renvarel.collect.viewmodel.BaseViewModel

class KongGongResetPwdStActivity :
    BaseActivity<ActivityKongGongResetPwdStBinding, BaseViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, KongGongResetPwdStActivity::class.java))
        }
    }

    override fun createViewModel() = defaultBaseViewModel()

    override fun getContentLayoutId() = R.layout.activity_kong_gong_reset_pwd

    override fun createImmersion(): ImmersionStBean = ImmersionStBean(title = getString(R.string.kong_gong_reset_pwd_title))

    override fun initView() {
        mContentBinding.tvPhone.text = UserSession.accountInfo?.mobile.maskPhoneNumber()

        mContentBinding.etSmsCode.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Only exactly 6 characters enable confirm; 5 or 7 keep it disabled, and a null
                // Editable gives null, which is not 6.
                mContentBinding.tvSure.isEnabled = s?.length == 6
            }

        })
        mContentBinding.tvGetSmsCode.setThrottledClick {
            mBaseViewModel.doRequest({
                ApiRepository.sendSmsCode(0)
            }) {
                // Comparing with true makes a null content count as a failure.
                if (it.content == true) {
                    smsTimer = startCountDownTimer(smsTimer, mContentBinding.tvGetSmsCode, secondsCount = 60)
                    smsTimer?.startTimer()
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
        mContentBinding.tvSure.setThrottledClick {
            mBaseViewModel.doRequest({
                // A null text is sent as an empty string.
                ApiRepository.verifyCode(1, mContentBinding.etSmsCode.text?.toString() ?: "")
            }) {
                if (it.content == true) {
                    // This activity stays open here; KongGongSetPwdStActivity finishes it by class
                    // name after the password change succeeds.
                    KongGongSetPwdStActivity.start(this@KongGongResetPwdStActivity)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }
    }

    var smsTimer: TickCountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown that was started on the get-code button.
        smsTimer?.cancelTimer()
    }

    override fun createContentBinding(content: View): ActivityKongGongResetPwdStBinding =
        ActivityKongGongResetPwdStBinding.bind(content)
}
