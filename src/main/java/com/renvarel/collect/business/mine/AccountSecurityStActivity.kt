/*
 * Shows the signed-in account's name and phone-binding state, and sends the user to the phone or
 * password flows. loadData asks MineViewModel for the account-security data. The observer set up
 * in initView fills the views from that data and rebinds the phone row's click each time new data
 * arrives. onResume calls loadData, so the page fetches again whenever it comes back to the
 * foreground. That refreshes it after the change-phone or reset-password screens close.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.AccountSecurityStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.setting.ChangePhoneNumberStActivity
import com.renvarel.collect.business.mine.setting.VerifyPhoneNumberStActivity
import com.renvarel.collect.utils.maskPhoneNumber
import com.renvarel.collect.utils.setOnDebounceClick
import com.renvarel.collect.viewmodel.AccountSecurityViewModel
import com.renvarel.collect.viewmodel.MineViewModel

/**
 * 账号安全
 */
class AccountSecurityStActivity : BaseActivity<AccountSecurityStBinding, AccountSecurityViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AccountSecurityStActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The account data comes from this separately obtained MineViewModel, not from the
     * AccountSecurityViewModel returned by createViewModel.
     */
    val mineViewModel by lazy { getViewModel(MineViewModel::class.java) }

    override fun createViewModel(): AccountSecurityViewModel {
        return getViewModel(AccountSecurityViewModel::class.java)
    }

    override fun createContentBinding(content: View): AccountSecurityStBinding {
        return AccountSecurityStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "账号安全")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_account_security
    }

    override fun initView() {
        mContentBinding.llChangePassword.setOnDebounceClick(this::onChangePasswordClick)
        // Runs on every emission, so the phone row's text, colour and click target always follow
        // the most recent data.
        mineViewModel.accountSecurity.observe(this) { accountSecurity ->
            mContentBinding.tvAccount.text = accountSecurity.account
            // Null and an empty string both count as unbound: the row reads "未绑定" and the action
            // becomes "立即设置" in the highlight colour.
            if (accountSecurity.mobile.isNullOrEmpty()) {
                mContentBinding.tvPhoneNumber.text = "未绑定"
                mContentBinding.tvChangePhoneNumber.apply {
                    text = "立即设置"
                    setTextColor(ContextCompat.getColor(this@AccountSecurityStActivity, R.color.color_FF8101))
                }
            } else {
                mContentBinding.tvPhoneNumber.text = accountSecurity.mobile.maskPhoneNumber()
                mContentBinding.tvChangePhoneNumber.apply {
                    text = "更改"
                    setTextColor(ContextCompat.getColor(this@AccountSecurityStActivity, R.color._FF4E4B4B))
                }
            }
            // 未绑定手机号时直接设置，已绑定时先验证原手机号
            mContentBinding.llChangePhoneNumber.setOnDebounceClick {
                // Reads the accountSecurity captured by this emission. Each new emission replaces
                // the listener, so the branch follows the latest data.
                if (accountSecurity.mobile.isNullOrEmpty()) {
                    ChangePhoneNumberStActivity.start(this)
                } else {
                    // The verify screen gets a title and a mode: 0 for changing the phone here, 1
                    // for resetting the password in onChangePasswordClick.
                    VerifyPhoneNumberStActivity.start(this, "更换手机号", 0)
                }
            }
        }
    }

    /**
     * 重置密码
     */
    private fun onChangePasswordClick(view: View) {
        VerifyPhoneNumberStActivity.start(this, "重置密码", 1)
    }

    override fun loadData() {
        super.loadData()
        // The result reaches the screen only through the accountSecurity observer registered in
        // initView.
        mineViewModel.getAccountSecurity()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume, so a phone number bound or changed on a screen opened from
        // here appears when the user returns.
        loadData()
    }
}
