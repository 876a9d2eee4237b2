/*
 * Form screen for applying to open a payment term. It shows the account's enterprise name and
 * collects a contact name and phone number. It checks both fields before submitting them through
 * ContractViewModel.insertIouApplicationRecord. The base activity gets its view model, binding,
 * layout and status-bar styling from the overrides here. initView then wires the back button,
 * title and submit button.
 */
package com.renvarel.collect.business.mine

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityRegisterLoanBinding
import com.blankj.utilcode.util.RegexUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.singleClick
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.viewmodel.ContractViewModel

class RegisterLoanYygStActivity : BaseActivity<ActivityRegisterLoanBinding, ContractViewModel>() {

    companion object{
    }

    override fun createViewModel() = getViewModel(ContractViewModel::class.java)

    override fun createContentBinding(content: View) = ActivityRegisterLoanBinding.bind(content)

    override fun createImmersion() = ImmersionStBean(statusBarColor = R.color.white, hide = true)

    override fun getContentLayoutId() = R.layout.activity_register_loan_yyg

    override fun initView() {
        // The title bar's back arrow only finishes this screen and sends nothing.
        mContentBinding.titleBar.ivBack.apply {
            setImageResource(R.drawable.vy_back)
            setOnClickListener {
                finish()
            }
        }
        mContentBinding.titleBar.tvTitle.apply {
            setText("开通账期")
            setTextColor(ContextCompat.getColor(context, R.color.black333))
        }

        mContentBinding.tvEnterprise.apply {
            // orDash covers a null accountInfo or a null enterprise name, so the field is never
            // left unset.
            setText(UserSession.accountInfo?.enterprise.orDash())
        }

        mContentBinding.tvCommit.singleClick {
            // Checks run in this order, and the first failure shows its toast and stops the
            // submit: both fields filled, phone passes isMobileExact, then name passes isZh.
            if(mContentBinding.etPhone.text.isNullOrEmpty()||mContentBinding.etName.text.isNullOrEmpty()){
                ToastUtils.show("数据不能为空")
                return@singleClick
            }
            if(!RegexUtils.isMobileExact(mContentBinding.etPhone.text)){
                ToastUtils.show("请填写正确手机号码")
                return@singleClick
            }
            // isZh accepts only Chinese characters, and the length test rejects 11 or more. A
            // 10-character name passes and an 11-character name fails, which matches the "1-10" in
            // the message. Empty names were already stopped by the first check.
            if(!RegexUtils.isZh(mContentBinding.etName.text)||mContentBinding.etName.text.length>=11){
                ToastUtils.show("姓名限制输入汉字1-10")
                return@singleClick
            }
            // Name goes first and phone second. The screen closes only when the view model invokes
            // this callback, so a request that never calls it leaves the form open with its input.
            mBaseViewModel.insertIouApplicationRecord(mContentBinding.etName.text.toString(),mContentBinding.etPhone.text.toString()){
                finish()
            }
        }
    }
}
