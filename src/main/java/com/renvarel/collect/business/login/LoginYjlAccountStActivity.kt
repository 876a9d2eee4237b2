/*
 * Username login screen that sends a login request only after the account and password fields are
 * non-empty and the agreement flag is set, then hands the response to the view model. The
 * agreement flag is mBaseViewModel.registered; the check icon and the agreement dialog both change
 * it and redraw the icon from it. When AppConfig.isFeatureEnabled() is true, a config area shows
 * labels for EnvSwitcher environment types 1 and 0 plus the current base URL, and tapping a label
 * switches to that type.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.setting.VerifyPhoneNumberStActivity
import com.renvarel.collect.dialog.AgreementDialog
import com.renvarel.collect.utils.AppConfig
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.bindClearButton
import com.renvarel.collect.utils.bindPasswordToggle
import com.renvarel.collect.utils.setAgreementLinks
import com.renvarel.collect.utils.setCheckIcon
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.viewmodel.LoginViewModel
import app.api.ApiRepository
import app.api.EnvSwitcher
import app.binding.LoginYjlAccountBinding

/**
 * 登录页面
 */
class LoginYjlAccountStActivity : BaseActivity<LoginYjlAccountBinding, LoginViewModel>() {

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login3
    }

    override fun initView() {
        //返回按钮
        mContentBinding.ivBack.setOnClickListener { finish() }

        //清空按钮
        mContentBinding.etAccount.bindClearButton(mContentBinding.ivClear)

        //隐藏密码按钮
        mContentBinding.etPwd.bindPasswordToggle(mContentBinding.ivEye)

        //忘记密码
        mContentBinding.tvForgetPwd.visibility = View.GONE
        mContentBinding.tvForgetPwd.setDebouncedClick {
            VerifyPhoneNumberStActivity.start(this, "忘记密码",1)
        }

        // 登录
        mContentBinding.tvLogin.setDebouncedClick {
            // 校验账号
            if (mContentBinding.etAccount.text.isNullOrEmpty()) {
                // The field's hint text is used as the toast message, so the prompt wording comes
                // from the layout; a missing hint passes null.
                ToastUtils.showTextToast(mContentBinding.etAccount.hint?.toString())
                return@setDebouncedClick
            }
            // 校验密码
            if (mContentBinding.etPwd.text.isNullOrEmpty()) {
                ToastUtils.showTextToast(mContentBinding.etPwd.hint?.toString())
                return@setDebouncedClick
            }
            // This check runs after both field checks, so the dialog only appears once both fields
            // are filled; consenting in it does not send the request, so the user must tap login
            // again.
            if (!mBaseViewModel.registered) {
                mAgreementDialog.show()
                return@setDebouncedClick
            }
            // 登录
            mBaseViewModel.doRequest({
                // Both field texts are read inside the request lambda, so they are read when
                // doRequest runs it.
                ApiRepository.loginWithUsername(mContentBinding.etAccount.text.toString(), mContentBinding.etPwd.text.toString())
            }) {
                // Every response, successful or not, goes to dealLoginResp with no success check
                // here.
                mBaseViewModel.dealLoginResp(this, it)
            }
        }

        //已阅读协议
        mContentBinding.ivCheck.setOnClickListener {
            // Flips the flag and redraws the icon from the new value; e.g. false becomes true and
            // the icon shows checked.
            mBaseViewModel.registered = !mBaseViewModel.registered
            mContentBinding.ivCheck.setCheckIcon(mBaseViewModel.registered)
        }

        mContentBinding.tvAgreement.setAgreementLinks(this)

        //环境配置
        mContentBinding.llConfig.setVisibleOrGone(AppConfig.isFeatureEnabled())
        // Each label compares its own type with the current one: if getEnvType returns 1, tvDev
        // gets the selected background and tvRelease the unselected one.
        mContentBinding.tvDev.bindEnvLabel(1, EnvSwitcher.INSTANCE.getEnvType())
        mContentBinding.tvRelease.bindEnvLabel(0, EnvSwitcher.INSTANCE.getEnvType())
        mContentBinding.tvBaseUrl.setVisibleOrGone(AppConfig.isFeatureEnabled())
        // The URL text is set even when the view is hidden.
        mContentBinding.tvBaseUrl.text = EnvSwitcher.INSTANCE.getBaseUrl()
    }

    override fun createViewModel(): LoginViewModel {
        return getViewModel(LoginViewModel::class.java)
    }

    override fun createContentBinding(content: View): LoginYjlAccountBinding {
        return LoginYjlAccountBinding.bind(content)
    }

    /**
     * Types 0 and 1 get their own label text and any other value gets a fallback; the selected
     * background is used only when envType equals currentEnv.
     */
    private fun TextView.bindEnvLabel(envType: Int, currentEnv: Int) {
        text = when (envType) {
            0 -> "生产环境"
            1 -> "测试环境"
            else -> "未知"
        }
        setBackgroundResource(
            if (envType == currentEnv) {
                R.drawable.bg_env_selected
            } else {
                R.drawable.bg_env_unselected
            }
        )
        // Backgrounds are not redrawn after switching, so they show the environment read when
        // initView ran.
        setDebouncedClick { EnvSwitcher.INSTANCE.switchEnv(envType) }
    }

    /**
     * 提示框
     */
    private val mAgreementDialog: AgreementDialog by lazy {
        // Created lazily on first show; the callback's boolean sets the flag and icon the same way
        // the check icon does.
        AgreementDialog(this) {
            mBaseViewModel.registered = it
            mContentBinding.ivCheck.setCheckIcon(mBaseViewModel.registered)
        }
    }

    /**
     * 启动器
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginYjlAccountStActivity::class.java))
        }
    }
}
