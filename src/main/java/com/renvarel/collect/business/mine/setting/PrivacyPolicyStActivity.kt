/*
 * Lists three agreement links; each debounced click opens AgreementStActivity with its own integer
 * argument, and start(context) opens this screen.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.login.AgreementStActivity
import com.renvarel.collect.utils.setOnDebounceClick
import com.renvarel.collect.viewmodel.PrivacyPolicyViewModel
import app.binding.PrivacyPolicyStBinding

/**
 * 隐私政策
 */
class PrivacyPolicyStActivity :
    BaseActivity<PrivacyPolicyStBinding, PrivacyPolicyViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyPolicyStActivity::class.java))
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "隐私政策")
    }

    override fun getContentLayoutId() = R.layout.activity_privacy_policy

    /**
     * Each view is wired to a public handler that takes a View and ignores it.
     */
    override fun initView() {
        mContentBinding.tvUserAgreement.setOnDebounceClick { onUserAgreementClick(it) }
        mContentBinding.tvPrivacyPolicy.setOnDebounceClick { onPrivacyPolicyClick(it) }
        mContentBinding.tvPurchaseAgreement.setOnDebounceClick { onPurchaseAgreementClick(it) }
    }

    /**
     * The handlers pass 0 for the user agreement, 2 for the privacy policy and 1 for the purchase
     * agreement, so the numbers do not follow the order the views are wired in; changing one
     * changes what AgreementStActivity receives for that link.
     */
    fun onUserAgreementClick(view: View) {
        AgreementStActivity.start(this, 0)
    }

    fun onPrivacyPolicyClick(view: View) {
        AgreementStActivity.start(this, 2)
    }

    fun onPurchaseAgreementClick(view: View) {
        AgreementStActivity.start(this, 1)
    }

    override fun createContentBinding(content: View) = PrivacyPolicyStBinding.bind(content)
    override fun createViewModel() = getViewModel(PrivacyPolicyViewModel::class.java)
}
