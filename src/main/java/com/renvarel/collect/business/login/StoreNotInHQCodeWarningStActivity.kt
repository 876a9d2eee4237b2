/*
 * Shows a warning screen that names a company passed in through the launching intent. It offers a
 * back icon, a contact action and a help action. start is the intended entry point, because
 * initView reads the "company_name" extra that start writes. The contact action fetches
 * customer-service info through the base view model's doRequest and either dials the returned
 * mobile number or shows the response message as a toast.
 */
package com.renvarel.collect.business.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.activity.ActivityStack
import app.api.ApiRepository
import app.binding.StoreNotInHQCodeWarningBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.viewmodel.BaseViewModel

/**
 * 门店名称和总部编码不一致预警页面
 */
class StoreNotInHQCodeWarningStActivity :
    BaseActivity<StoreNotInHQCodeWarningBinding, BaseViewModel>() {
    companion object {
        /**
         * The extra key must stay identical to the one read in initView, otherwise the name shows
         * whatever orDash produces for null.
         */
        fun start(context: Context, company: String) {
            val intent = Intent(context, StoreNotInHQCodeWarningStActivity::class.java)
            intent.putExtra("company_name", company)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_store_not_in_hq_warning
    }

    override fun createContentBinding(content: View): StoreNotInHQCodeWarningBinding {
        return StoreNotInHQCodeWarningBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            hide = true,
        )
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mContentBinding.statusBinding.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(this@StoreNotInHQCodeWarningStActivity, R.color.color_fee9b5)
            )
            image1.setOnClickListener {
                //返回
                finish()
            }
        }
        // A full-width colon is appended after the name, so the text reads as a lead-in to the
        // warning in the layout.
        mContentBinding.companyName.text = "${intent?.getStringExtra("company_name").orDash()}："
        mContentBinding.contactText.apply {
            setLeftDrawable(R.drawable.ic_phone, 20f, 20f, this)
            // Each click triggers a new request; the number is not cached between taps.
            setDebouncedClick {
                //联系
                mBaseViewModel.doRequest(
                    net = {
                        ApiRepository.getCustomerServiceInfo()
                    },
                    callback = {
                        if (it.isSuccess() && !it.content?.mobile.isNullOrEmpty()) {
                            dialPhone(context, it.content?.mobile.orEmpty())
                        } else {
                            ToastUtils.showTextToast(it.message)
                        }
                    }
                )
            }
        }
        mContentBinding.helpText.apply {
            setOnClickListener {
                // The back icon above finishes only this activity, whereas help delegates to
                // ActivityStack.finishAll.
                ActivityStack.finishAll()
            }
        }
    }
}
