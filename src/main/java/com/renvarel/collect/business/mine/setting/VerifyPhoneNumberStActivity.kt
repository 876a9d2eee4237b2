/*
 * Confirms the user's current phone number with an SMS code before they change either the phone
 * number or the password. Loading account security data fills in the masked number. Only once that
 * data arrives does the screen wire up the send-code button, the code field and the submit button,
 * and all three use the number from that data. A successful send starts a countdown on the send
 * button; the timer is kept in countdownTimer and cancelled when the activity is destroyed. A
 * successful check opens the next page, chosen by the VERIFY_TYPE extra, and closes this one.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import app.binding.SearchInputBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.maskPhoneNumber
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.utils.startCountDownTimer
import com.renvarel.collect.viewmodel.ChangePhoneNumberViewModel
import com.renvarel.collect.viewmodel.MineViewModel

class VerifyPhoneNumberStActivity : BaseActivity<SearchInputBinding, ChangePhoneNumberViewModel>() {

    /**
     * Account data and the SMS send and verify calls come from this second view model, created on
     * first use, not from the activity's own ChangePhoneNumberViewModel.
     */
    private val mineViewModel by lazy { getViewModel(MineViewModel::class.java) }

    override fun getContentLayoutId() = R.layout.activity_verify_phone_number

    override fun createImmersion() = ImmersionStBean(
        title = intent.getStringExtra("title"),
    )

    //验证码满6位才可提交
    fun isCodeComplete(): Boolean {
        // Only a length of exactly six counts, so five or seven characters both leave the submit
        // button disabled.
        val text = mContentBinding.editText.text
        return text != null && text.length.intOrZero() == 6
    }

    override fun initView() {
        // A missing extra defaults to 0, which is the change-phone path.
        val type = intent.getIntExtra("VERIFY_TYPE", 0)
        // The help icon beside the code field leads to the page for a lost phone number.
        mContentBinding.image.setThrottledClick { startActivity(Intent(this, ForgetPhoneNumberStActivity::class.java)) }
        // The listeners are set inside the observer so they can capture data, which means this
        // screen sets no click handlers on these buttons until account data arrives.
        mineViewModel.accountSecurity.observe(this) { data ->
            mContentBinding.text2.text = data.mobile.maskPhoneNumber()
            //发送验证码
            mContentBinding.text1.setThrottledClick {
                mineViewModel.sendSmsCode(data.phone.orEmpty(), 50) {
                    // The returned timer replaces the stored one, so onDestroy cancels the latest
                    // countdown.
                    countdownTimer = startCountDownTimer(countdownTimer, mContentBinding.text1)
                }
            }
            mContentBinding.editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    // The submit button follows the field on every edit, and is turned off again
                    // as soon as the code is no longer six characters long.
                    mContentBinding.text3.isEnabled = isCodeComplete()
                }
            })
            mContentBinding.text3.setThrottledClick {
                mineViewModel.verifySmsCode(data.phone.orEmpty(), mContentBinding.editText.text.toString(), 50) {
                    // Only types 0 and 1 lead anywhere, so any other value leaves the user on this
                    // page after a successful check.
                    when (type) {
                        0 -> {
                            ChangePhoneNumberStActivity.start(this)
                            finish()
                        }
                        1 -> {
                            ChangePasswordStActivity.start(this)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Fetching account security data triggers the observer registered in initView, which then
        // fills the number and wires the buttons.
        mineViewModel.getAccountSecurity()
    }

    override fun createContentBinding(content: View) = SearchInputBinding.bind(content)

    override fun createViewModel() =
        getViewModel(ChangePhoneNumberViewModel::class.java)

    private var countdownTimer: TickCountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the running countdown, if there is one, when the screen goes away.
        countdownTimer?.cancelTimer()
    }

    companion object {
        /**
         * title becomes the toolbar title, and type picks the page opened after verification: 0
         * for phone, 1 for password.
         */
        fun start(context: Context, title: String, type: Int) {
            Intent(context, VerifyPhoneNumberStActivity::class.java).apply {
                putExtra("title", title)
                putExtra("VERIFY_TYPE", type)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
