/*
 * Password login screen with the same field and agreement checks, calling loginWithPassword
 * instead of the username call. A successful response whose content has updateAccountStatus equal
 * to 0 is kept in UserSession.accountInfo and leads to BindYjlAccountStActivity; other successful
 * responses go to dealLoginResp, and failures only show the message.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.AgreementDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.bindClearButton
import com.renvarel.collect.utils.bindPasswordToggle
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setAgreementLinks
import com.renvarel.collect.utils.setCheckIcon
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.LoginViewModel
import app.api.ApiRepository
import app.binding.LoginYygAccountBinding

/**
 * 登录密码页
 */
class LoginYygAccountStActivity : BaseActivity<LoginYygAccountBinding, LoginViewModel>() {

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login4
    }

    override fun initView() {
        //返回按钮
        mContentBinding.ivBack.setOnClickListener { finish() }

        //清空按钮
        mContentBinding.etAccount.bindClearButton(mContentBinding.ivClear)

        //隐藏密码按钮
        mContentBinding.etPwd.bindPasswordToggle(mContentBinding.ivEye)

        // 登录
        mContentBinding.tvLogin.setDebouncedClick {
            // 校验账号
            if (mContentBinding.etAccount.text.isNullOrEmpty()) {
                // The hint doubles as the error message; a null hint is passed as null.
                ToastUtils.showTextToast(mContentBinding.etAccount.hint?.toString())
                return@setDebouncedClick
            }
            // 校验密码
            if (mContentBinding.etPwd.text.isNullOrEmpty()) {
                ToastUtils.showTextToast(mContentBinding.etPwd.hint?.toString())
                return@setDebouncedClick
            }
            // Without the agreement flag the dialog is shown and no request is sent; the user must
            // tap login again after consenting.
            if (!mBaseViewModel.registered) {
                mAgreementDialog.show()
                return@setDebouncedClick
            }
            // 登录
            mBaseViewModel.doRequest({
                ApiRepository.loginWithPassword(mContentBinding.etAccount.text.toString(), mContentBinding.etPwd.text.toString())
            }) {
                if (it.isSuccess()) {
                    // A null content gives null == 0, which is false, so such a response goes to
                    // dealLoginResp instead of the bind screen.
                    val needBind = it.content?.updateAccountStatus == 0
                    if (needBind) {
                        // The account content is stored in the session before the bind screen
                        // starts.
                        UserSession.accountInfo = it.content
                        // The id is passed through intOrZero before being handed to the bind
                        // screen.
                        BindYjlAccountStActivity.start(this, it.content?.id.intOrZero())
                    } else {
                        mBaseViewModel.dealLoginResp(this, it)
                    }
                } else {
                    // Failed responses only show their message and never reach dealLoginResp.
                    ToastUtils.showTextToast(it.message)
                }
            }
        }

        //已阅读协议
        mContentBinding.ivCheck.setOnClickListener {
            // Toggle the flag and redraw the icon from it.
            mBaseViewModel.registered = !mBaseViewModel.registered
            mContentBinding.ivCheck.setCheckIcon(mBaseViewModel.registered)
        }

        mContentBinding.tvAgreement.setAgreementLinks(this)
    }

    override fun createViewModel(): LoginViewModel {
        return getViewModel(LoginViewModel::class.java)
    }

    override fun createContentBinding(content: View): LoginYygAccountBinding {
        return LoginYygAccountBinding.bind(content)
    }

    /**
     * 提示框
     */
    private val mAgreementDialog: AgreementDialog by lazy {
        // Built on first use; the dialog's boolean result replaces the flag and the icon follows
        // it.
        AgreementDialog(this) {
            mBaseViewModel.registered = it
            mContentBinding.ivCheck.setCheckIcon(mBaseViewModel.registered)
        }
    }

    /**
     * 启动器
     */
    companion object {
        /**
         * Launches the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginYygAccountStActivity::class.java))
        }
    }
}
