/*
 * Shows the outcome of a white-bar application for one request id. initView keeps the content
 * hidden, and loadData fetches the record for the current user and that id. On success the
 * returned status either fills the page in place (under review, or opened with a credit limit) or
 * forwards to the fail or sign screen and finishes. The close icon, the "to home" button and
 * system back all go through one back callback, which opens MainStActivity at position 0 and
 * finishes. Reapply reopens the application form in resubmit mode with the same id.
 */
package com.renvarel.collect.business.mine.factoring

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrMinusOne
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.setSafeClickListener
import com.renvarel.collect.viewmodel.BaseViewModel
import app.binding.ApplyOpenWhiteBarStatusBinding

/**
 * 申请开通白条 - 状态展示
 */
class ApplyOpenWhiteBarStatusStActivity :
    BaseActivity<ApplyOpenWhiteBarStatusBinding, BaseViewModel>() {

    /**
     * These keys are shared by start and by the reads in initView and loadData, so they must stay
     * in step.
     */
    companion object {
        private const val EXTRA_REQUEST_ID = "request_id"
        private const val EXTRA_STATUS = "status"

        /**
         * The status extra is put only when it is non-null, so a caller that leaves it out gets no
         * extra at all.
         */
        fun start(context: Context, requestId: Int, status: Int? = null) {
            Intent(context, ApplyOpenWhiteBarStatusStActivity::class.java).apply {
                putExtra(EXTRA_REQUEST_ID, requestId)
                status?.let { putExtra(EXTRA_STATUS, it) }
            }.also(context::startActivity)
        }
    }

    override fun createViewModel(): BaseViewModel = defaultBaseViewModel()

    override fun getContentLayoutId(): Int = R.layout.activity_apply_open_white_bar_status

    override fun createContentBinding(content: View): ApplyOpenWhiteBarStatusBinding {
        return ApplyOpenWhiteBarStatusBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = getString(R.string.mine_st_activate_title)
        )
    }

    override fun initView() {
        // The content stays hidden until a successful response, so layout defaults never show
        // before the status is known.
        mContentBinding.root.visibility = View.GONE

        // The callback is tied to this activity's lifecycle and enabled from the start. Back
        // therefore returns to the main screen instead of the previous page.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    MainStActivity.startWithPosition(
                        this@ApplyOpenWhiteBarStatusStActivity,
                        0
                    )
                    finish()
                }
            }
        )

        // Both buttons call the dispatcher, so they share the back callback's navigation and
        // finish.
        mBaseActBinding.includedPanel.image1.setSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        mContentBinding.tvToHomePage.setSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        mContentBinding.tvReapply.apply {
            setRightDrawable(
                R.drawable.ic_st_arrow_right,
                16f,
                16f,
                this
            )
            // The id comes from this screen's intent and is -1 if absent. Finishing keeps this
            // status page out of the back stack.
            setSafeClickListener {
                ApplyOpenWhiteBarStActivity.start(
                    context = this@ApplyOpenWhiteBarStatusStActivity,
                    requestId = intent.getIntExtra(EXTRA_REQUEST_ID, -1),
                    resubmit = true
                )
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        baseViewModel.doRequest({
            // A missing request id is sent as -1.
            ApiRepository.queryCartGoods(
                userId = UserSession.getMineIdValue(),
                requestId = intent.getIntExtra(EXTRA_REQUEST_ID, -1)
            )
        }) { resp ->
            if (resp.isSuccess) {
                mContentBinding.root.visibility = View.VISIBLE
                val status = resp.content?.incomingStatus
                // Statuses 1–3 and 6 render here, while 4 and 5 hand off and finish. A null or
                // other status leaves the content visible with the layout's default views.
                when (status) {
                    1,2,3 -> {
                        // 审核中
                        mContentBinding.ivStatus.setImageResource(R.drawable.icon_verifying)
                        mContentBinding.tvTitle.text = "资质审核中"
                        mContentBinding.tvDesc.text = "已收到申请资料即将审核，请稍后…"
                        mContentBinding.tvReapply.isVisible = false
                    }

                    // The id passed on comes from the response, not from this screen's intent.
                    5 -> {
                        // 跳转失败页
                        ApplyOpenWhiteBarFailStActivity.start(this@ApplyOpenWhiteBarStatusStActivity, resp.content?.requestId.intOrMinusOne())
                        finish()
                    }

                    4 -> {
                        // 跳转签署页
                        ApplyOpenWhiteBarSignStActivity.start(this@ApplyOpenWhiteBarStatusStActivity, resp.content?.requestId.intOrMinusOne())
                        finish()
                    }

                    6 -> {
                        // 开通成功
                        mContentBinding.ivStatus.setImageResource(R.drawable.icon_has_open)
                        mContentBinding.tvTitle.text = "开通成功"
                        // The credit limit may be null here; PriceFormatter builds the label.
                        mContentBinding.tvDesc.text = "授信额度 ${PriceFormatter.formatMoneyLabel(resp.content?.creditLimit)}"
                        mContentBinding.tvReapply.isVisible = false
                    }
                }
            } else {
                // On failure the content stays hidden and only the error for the code is shown.
                showError(resp.code)
            }
        }
    }
}
