/*
 * Shows one agreement document picked by an integer type passed in the launching intent. loadData
 * fetches it through ApiRepository with that type, then puts the returned name in the title and
 * the returned text into the web view. On failure the error view shows the response code, and its
 * retry listener calls loadData again, so the request can be repeated without reopening the
 * screen.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.ApiRepository
import app.binding.ErrorWebBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel

class AgreementStActivity :
    BaseActivity<ErrorWebBinding, BaseViewModel>() {
    /**
     * Agreement type codes that callers pass to start as id; SUPPLEMENT_AGREEMENT sits outside the
     * consecutive 0 to 2 run.
     */
    companion object {
        const val USER_AGREEMENT = 0
        const val PURCHASE_AGREEMENT = 1
        const val PRIVACY_POLICY = 2
        const val SUPPLEMENT_AGREEMENT = 100

        fun start(context: Context, id: Int) {
            val intent = Intent(context, AgreementStActivity::class.java)
            intent.putExtra("agreement_type", id)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId() = R.layout.activity_web_view

    override fun createViewModel() = BaseViewModel()

    override fun createImmersion() = ImmersionStBean()

    override fun initView() {
        mContentBinding.errorView.setRetryListener { loadData() }
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({
            // When the extra is absent, getIntExtra returns USER_AGREEMENT, so a plain launch
            // requests type 0.
            val agreementType =
                intent?.getIntExtra("agreement_type", USER_AGREEMENT).intOrZero()
            ApiRepository.getUserProfileById(agreementType)
        }) {
            if (it.isSuccess()) {
                changeTitleText(it.content?.name)
                // Null content or null text becomes an empty string, so setContent always receives
                // a non-null value.
                val text = it.content?.text ?: ""
                mContentBinding.webView.setContent(text)
                mContentBinding.errorView.showError(false)
            } else
                mContentBinding.errorView.showError(true, it.code)
        }
    }

    override fun createContentBinding(content: View): ErrorWebBinding {
        return ErrorWebBinding.bind(content)
    }
}
