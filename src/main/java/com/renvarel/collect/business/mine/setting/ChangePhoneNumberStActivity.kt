/*
 * Replaces the account's phone number using an SMS code. loadData asks MineViewModel for account
 * security data, and the get-code label gets its click handler only once that data arrives. Text
 * watchers keep the get-code and confirm labels enabled only while the input allows it. A
 * successful code request starts a countdown, held in countDownTimer, that blocks re-sending until
 * it ends. Confirming sends the phone and code, then finishes on success or shows the returned
 * message.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.AccountStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setOnDebounceClick
import com.renvarel.collect.viewmodel.ChangePhoneNumberViewModel
import com.renvarel.collect.viewmodel.MineViewModel
import app.binding.FormBinding

/**
 * 更换手机号
 */
class ChangePhoneNumberStActivity : BaseActivity<FormBinding, ChangePhoneNumberViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneNumberStActivity::class.java))
        }
    }

    /**
     * Non-null only while a countdown runs; the finish callback resets it to null, which lets the
     * phone watcher enable the get-code label again.
     */
    private var countDownTimer: TickCountDownTimer? = null

    private val mineViewModel by lazy { getViewModel(MineViewModel::class.java) }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "更换手机号")
    }

    override fun getContentLayoutId() = R.layout.activity_change_phone_number

    override fun initView() {
        val phoneWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mContentBinding.label2.isEnabled = isPhoneValid() && countDownTimer == null
                refreshSureButton()
            }
        }
        val codeWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                refreshSureButton()
            }
        }
        // Each emission replaces the click handler, so it compares against the latest account;
        // before the first emission this screen sets no handler on label2.
        mineViewModel.accountSecurity.observe(this) {
            mContentBinding.label2.setOnDebounceClick { view -> onGetCodeClick(it, view) }
        }
        mContentBinding.input1.addTextChangedListener(phoneWatcher)
        mContentBinding.input2.addTextChangedListener(codeWatcher)
        mContentBinding.label3.setOnDebounceClick {
            onSureClick(it)
        }
    }

    private fun onGetCodeClick(account: AccountStBean, view: View) {
        // Compares the typed text with account.phone exactly; if they match, no code is requested.
        if (mContentBinding.input1.text?.toString().equals(account.phone)) {
            ToastUtils.postTextToast("不能使用相同的手机号")
            return
        }
        // 30 is passed as given to sendSmsCode; the countdown starts only when its callback runs.
        mineViewModel.sendSmsCode(
            mContentBinding.input1.text?.toString() ?: "", 30
        ) {
            startCountDown()
        }
    }

    private fun onSureClick(view: View) {
        mineViewModel.changePhoneNumber(
            mContentBinding.input1.text.toString(),
            mContentBinding.input2.text.toString()
        ) {
            // Only an explicit true in content counts as success; false or null show it.message
            // instead.
            if (it.content == true) {
                ToastUtils.postTextToast("更改成功")
                finish()
            } else {
                ToastUtils.postTextToast(it.message)
            }

        }
    }

    private fun refreshSureButton() {
        mContentBinding.label3.isEnabled = isPhoneValid()
                && mContentBinding.input2.text.isNullOrEmpty().not()
    }

    /**
     * Checks only length and first character: an 11-character string starting with "1" passes,
     * while 10 characters or a leading "2" fail; null text returns false.
     */
    private fun isPhoneValid(): Boolean {
        mContentBinding.input1.text?.run {
            return intOrZero(this.length) == 11 && startsWith("1")
        }
        return false
    }

    private fun startCountDown() {
        // Cancels any earlier timer first so two timers never update label2 at once.
        countDownTimer?.cancelTimer()
        countDownTimer = TickCountDownTimer(120 * 1000L, 1000L, { millisUntilFinished ->
            mContentBinding.label2.run {
                text = "${millisUntilFinished}s"
                isEnabled = false
            }
        }) {
            mContentBinding.label2.run {
                text = context.getString(R.string.get_code)
                isEnabled = true
            }
            countDownTimer = null
        }
        countDownTimer!!.startTimer()
    }

    override fun loadData() {
        super.loadData()
        mineViewModel.getAccountSecurity()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancelTimer()
    }

    override fun createContentBinding(content: View) = FormBinding.bind(content)
    override fun createViewModel() = getViewModel(ChangePhoneNumberViewModel::class.java)
}
