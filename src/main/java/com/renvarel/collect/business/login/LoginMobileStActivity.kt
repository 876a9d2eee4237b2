/*
 * Runs a phone-number login screen. It checks the number, requires agreement consent before
 * requesting an SMS code, and then opens the code-entry screen, a register dialog or a toast
 * depending on the response. The consent flag lives in the view model's registered field. Tapping
 * the check icon toggles it, and the agreement dialog callback sets it; the icon is redrawn after
 * each change so it matches the flag. When started with add_other_way set to true, a stub is
 * inflated that shows a two-column grid of alternative login entries.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.adapter.IconLabelAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.AgreementDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.bindClearButton
import com.renvarel.collect.utils.isMobileNumber
import com.renvarel.collect.utils.setAgreementLinks
import com.renvarel.collect.utils.setCheckIcon
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.LoginViewModel
import databinding.ActivityLoginMobileStBinding
import databinding.LayoutLoginOtherWaysBinding

class LoginMobileStActivity : BaseActivity<ActivityLoginMobileStBinding, LoginViewModel>() {

    /**
     * Created lazily on first show. Its callback writes the dialog's result into the consent flag
     * and refreshes the check icon.
     */
    private val mAgreementDialog: AgreementDialog by lazy {
        AgreementDialog(this) {
            mBaseViewModel.registered = it
            mContentBinding.ivCheck.setCheckIcon(mBaseViewModel.registered)
        }
    }

    private val mOtherWaysAdapter: IconLabelAdapter by lazy {
        IconLabelAdapter().apply {
            submitList(
                mutableListOf<Pair<Int, String>>().apply {
                    add(R.mipmap.ic_login_iot to getString(R.string.login_switch_yjl_way))
                    add(R.mipmap.ic_login_ygg to getString(R.string.login_switch_yygaq_way))
                }
            )
            // The click is routed by comparing the item's label with the same string resources
            // used to build the list, so both sides stay in step. A null item or an unmatched
            // label does nothing.
            setOnItemClickListener { _, _, position ->
                val label = getItem(position)?.second
                when (label) {
                    getString(R.string.login_switch_yjl_way) -> {
                        LoginYjlAccountStActivity.start(this@LoginMobileStActivity)
                    }
                    getString(R.string.login_switch_yygaq_way) -> {
                        LoginYygAccountStActivity.start(this@LoginMobileStActivity)
                    }
                }
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            titleContainerBg = R.mipmap.bg_login_top
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login2
    }

    override fun initView() {
        mContentBinding.etMobile.bindClearButton(mContentBinding.ivClear)
        mContentBinding.tvGetSmsCode.setDebouncedClick {
            // An empty or malformed number skips the request entirely and only shows the toast.
            if (mContentBinding.etMobile.text?.toString().isMobileNumber()) {
                // Without consent no request is sent; the agreement dialog opens instead, and the
                // user has to tap again after accepting.
                if (mBaseViewModel.registered) {
                    // The number and LOGIN_SEND_SMS_CODE are sent together. If content is true,
                    // the SMS code screen opens. If the code is "601993", the register dialog is
                    // shown. Any other response shows the server's message.
                    mBaseViewModel.doRequest({ ApiRepository.changeUserStatus(mContentBinding.etMobile.text.toString(), LOGIN_SEND_SMS_CODE) }) {
                        if (it.content == true) {
                            SmsCodeStActivity.start(this, mContentBinding.etMobile.text?.toString() ?: "")
                        } else if (it.code == "601993") {
                            mBaseViewModel.showRegisterDialog(this)
                        } else {
                            ToastUtils.showTextToast(it.message)
                        }
                    }
                } else {
                    mAgreementDialog.show()
                }
            } else {
                ToastUtils.showTextToast("请输入正确的手机号")
            }
        }
        mContentBinding.ivCheck.setOnClickListener {
            mBaseViewModel.registered = !mBaseViewModel.registered
            mContentBinding.ivCheck.setCheckIcon(mBaseViewModel.registered)
        }
        mContentBinding.tvAgreement.setAgreementLinks(this)
        val addOtherWay = intent?.getBooleanExtra("add_other_way", false) ?: false
        // The caller may ask to also list the other login methods below the form
        if (addOtherWay) {
            mContentBinding.vsOtherWays.apply {
                // The listener must be registered before visibility changes, because setting
                // VISIBLE inflates the stub and fires this listener once. If it were registered
                // later, the grid would never get its layout manager or adapter.
                setOnInflateListener { _, inflated ->
                    LayoutLoginOtherWaysBinding.bind(inflated).apply {
                        (rvOtherWays.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            // The dimension is truncated to whole pixels and applied to both the
                            // start and end margins.
                            val padding = rvOtherWays.resources.getDimension(R.dimen.space_25).toInt()
                            it.marginStart = padding
                            it.marginEnd = padding
                        }
                        rvOtherWays.layoutManager = GridLayoutManager(rvOtherWays.context, 2)
                        rvOtherWays.adapter = mOtherWaysAdapter
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }

    override fun createContentBinding(content: View): ActivityLoginMobileStBinding {
        return ActivityLoginMobileStBinding.bind(content)
    }

    override fun createViewModel(): LoginViewModel {
        return getViewModel(LoginViewModel::class.java)
    }

    companion object {
        const val LOGIN_SEND_SMS_CODE = 10
        /**
         * addOtherWay defaults to false, so callers that omit it get the form alone. The extra key
         * must match the one read in initView.
         */
        fun start(context: Context, addOtherWay: Boolean = false) {
            val intent = Intent(context, LoginMobileStActivity::class.java)
            intent.putExtra("add_other_way", addOtherWay)
            context.startActivity(intent)
        }
    }
}
