/*
 * Collects a six-character SMS code and logs in with it. Typing goes into a hidden-cursor etCode
 * field, and each change is copied into the six-box grid adapter and the view model's storeCode.
 * When the text reaches six characters, the keyboard is hidden and loginWithSmsCode is sent with
 * the phone number read from the launching intent. The response is handed to dealGetStoreListResp.
 * One countdown field is restarted on entry and after each successful resend, and it is cancelled
 * in onDestroy.
 */
package com.renvarel.collect.business.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiRepository
import app.binding.SmsCodeStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.CharBoxAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.maskPhoneNumber
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.startCountDownTimer
import com.renvarel.collect.viewmodel.LoginViewModel

class SmsCodeStActivity :
    BaseActivity<SmsCodeStBinding, LoginViewModel>() {

    companion object {
        /**
         * Stores mobile under the "mobile" key, which initView reads back into the view model's
         * phone.
         */
        fun start(context: Context, mobile: String) {
            context.startActivity(Intent(context, SmsCodeStActivity::class.java).apply {
                putExtra("mobile", mobile)
            })
        }
    }

    // Six boxes that mirror the characters typed into the hidden input field
    val smsCodeAdapter by lazy {
        CharBoxAdapter().apply {
            // Six items to match the six grid columns and the six-character submit check.
            submitList((0 until 6).map { it.toString() })
            // Tapping any box sends focus back to etCode, where the typing actually happens.
            setOnItemClickListener { _, _, _ ->
                requestInputFocus()
            }
        }
    }

    /**
     * Holds the latest timer so a restart can hand the old one to startCountDownTimer and
     * onDestroy can cancel it.
     */
    var countdown: TickCountDownTimer? = null

    override fun getContentLayoutId(): Int = R.layout.activity_sms_code

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(statusBarColor = R.color.colorAccentST)
    }

    override fun createViewModel(): LoginViewModel {
        return getViewModel(LoginViewModel::class.java)
    }

    override fun createContentBinding(content: View): SmsCodeStBinding {
        return SmsCodeStBinding.bind(content)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // If the extra is missing, phone stays null and both requests below send an empty string.
        mBaseViewModel.phone = intent?.getStringExtra("mobile")
        mContentBinding.tvMobile.text = "+86 ${mBaseViewModel.phone.maskPhoneNumber()}"

        mContentBinding.rvCode.apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = smsCodeAdapter
        }
        mContentBinding.etCode.apply {
            // The cursor is hidden because the characters are shown in the box grid through
            // smsCodeAdapter.text.
            isCursorVisible = false
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // A null Editable becomes "", so neither the adapter text nor storeCode is set
                    // to null here.
                    smsCodeAdapter.text = s?.toString() ?: ""
                    mBaseViewModel.storeCode = s?.toString() ?: ""
                    // Submit automatically once all six characters are entered
                    if (smsCodeAdapter.text.length == 6) {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.hideSoftInputFromWindow(mContentBinding.etCode.windowToken, 0)
                        // This runs on every change that leaves exactly six characters, so
                        // deleting one and retyping it sends the login again.
                        mBaseViewModel.doRequest({
                            ApiRepository.loginWithSmsCode(
                                mBaseViewModel.phone ?: "", mBaseViewModel.storeCode ?: ""
                            )
                        }) {
                            // Passes the activity so the view model's handler can act on this
                            // screen.
                            mBaseViewModel.dealGetStoreListResp(it, this@SmsCodeStActivity)
                        }
                    }
                }
            })
        }
        requestInputFocus()
        // The countdown starts as soon as the screen opens, and the returned timer replaces the
        // field.
        countdown = startCountDownTimer(countdown, mContentBinding.tvGetAgain, "S后可重新获取验证码")
        mContentBinding.tvGetAgain.setDebouncedClick { _ ->
            mBaseViewModel.doRequest({
                ApiRepository.changeUserStatus(mBaseViewModel.phone ?: "", 10)
            }) {
                // Only content == true counts as success; false or null shows the server's message
                // instead.
                if (it.content == true) {
                    // The previous timer is passed in so startCountDownTimer can deal with it
                    // before starting a new one.
                    countdown =
                        startCountDownTimer(countdown, mContentBinding.tvGetAgain, "S后可重新获取验证码")
                    ToastUtils.showTextToast("获取验证码成功")
                } else {
                    ToastUtils.showTextToast(it.message)
                }
            }
        }
    }

    fun requestInputFocus() {
        // Posted so focus and the keyboard request run after the current UI work; requestFocus
        // comes first because showSoftInput acts on the focused view.
        mContentBinding.etCode.post {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                mContentBinding.etCode.requestFocus()
                it.showSoftInput(mContentBinding.etCode, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the last timer so it stops updating tvGetAgain once the activity is gone.
        countdown?.cancelTimer()
    }
}
