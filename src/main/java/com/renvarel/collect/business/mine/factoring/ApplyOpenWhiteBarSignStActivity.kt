/*
 * Shows the details of one signing request, looked up by the "request_id" extra that start() puts
 * on the intent. The content stays hidden until loadData's request succeeds. On success the
 * callback fills in the amount and the signer's name and ID number, and makes the sign button open
 * an H5 screen with the returned sign URL. A failed request passes its code to showError, and the
 * content stays hidden.
 */
package com.renvarel.collect.business.mine.factoring

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.ApiRepository
import app.binding.ApplyOpenWhiteBarSignStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.factoring.h5.WhiteBarH5StActivity
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.viewmodel.BaseViewModel

/**
 * 白条申请-认筹签约-详情
 */
class ApplyOpenWhiteBarSignStActivity : BaseActivity<ApplyOpenWhiteBarSignStBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = defaultBaseViewModel()

    override fun getContentLayoutId(): Int = R.layout.activity_apply_open_white_bar_sign

    override fun createContentBinding(content: View): ApplyOpenWhiteBarSignStBinding = ApplyOpenWhiteBarSignStBinding.bind(content)

    override fun createImmersion(): ImmersionStBean = ImmersionStBean(title = getString(R.string.apply_open_white_bar_sign_title))

    override fun initView() {
        // Hidden so an empty layout never shows; only the success callback in loadData makes it
        // visible.
        mContentBinding.root.visibility = View.GONE
        mContentBinding.tvOpen.apply {
            visibility = View.GONE
            setRightDrawable(R.drawable.icon_hollow_out_right_arrow, 16f, 16f, this)
            setDebouncedClick {
                // If the extra is absent, -1 is passed on as the id.
                ApplyOpenWhiteBarStActivity.start(this@ApplyOpenWhiteBarSignStActivity, intent.getIntExtra("request_id", -1), true)
                // Finishing here removes this screen from the back stack once the other screen
                // opens.
                finish()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        baseViewModel.doRequest(
            net = { ApiRepository.queryCartGoods(UserSession.getMineIdValue(), intent.getIntExtra("request_id", -1)) },
            callback = {
                if (it.isSuccess) {
                    mContentBinding.root.visibility = View.VISIBLE
                    it.content?.creditLimit.setPriceWithCurrency(24, 24, mContentBinding.tvAmount)
                    mContentBinding.tvSignPersonName.text = it.content?.signPersonName.orDash()
                    mContentBinding.tvSignPersonIdCardNo.text = it.content?.signPersonIDCardNo.orDash()
                    // The lambda ignores its own argument, so it refers to the response, and the
                    // sign URL is read from that response when the button is tapped.
                    mContentBinding.tvGoToSign1.setDebouncedClick { _ -> WhiteBarH5StActivity.start(this, UserSession.getMineIdValue(), intent.getIntExtra("request_id", -1), it.content?.signUrl) }
                } else showError(it.code)
            }
        )
    }

    companion object {
        /**
         * Stores the id under "request_id", the key every read in this class uses.
         */
        fun start(context: Context, requestId: Int) {
            context.startActivity(Intent(context, ApplyOpenWhiteBarSignStActivity::class.java).apply {
                putExtra("request_id", requestId)
            })
        }
    }
}
