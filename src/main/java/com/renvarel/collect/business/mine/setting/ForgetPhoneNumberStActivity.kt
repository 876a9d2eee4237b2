/*
 * Shows the forget-password screen titled 忘记密码 using layout activity_forget_phone_number; initView
 * registers no listeners, so the screen adds no input handling beyond what BaseActivity does with
 * its binding and view model.
 */
package com.renvarel.collect.business.mine.setting

import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.ForgetPhoneNumberViewModel
import app.binding.ForgetPhoneNumberStBinding

/**
 * 忘记密码
 */
class ForgetPhoneNumberStActivity :
    BaseActivity<ForgetPhoneNumberStBinding, ForgetPhoneNumberViewModel>() {
    /**
     * The companion is empty, so this screen offers no start(context) helper.
     */
    companion object {}

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "忘记密码")
    }

    override fun getContentLayoutId() = R.layout.activity_forget_phone_number

    override fun initView() {

    }


    override fun createContentBinding(content: View) = ForgetPhoneNumberStBinding.bind(content)
    override fun createViewModel() = getViewModel(ForgetPhoneNumberViewModel::class.java)
}
