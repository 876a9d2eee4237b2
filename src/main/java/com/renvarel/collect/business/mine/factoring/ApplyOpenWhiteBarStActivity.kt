/*
 * Runs a three-step application form whose state is held in the QualificationViewModel form
 * object, with form.step numbered 0 to 2. loadData fetches the existing data and then posts the
 * "get_white_bar_apply_info" event. The observer in initView handles that event by revealing the
 * content, setting the title and showing the step fragment. The back and next buttons change
 * form.step, the title and the button texts, then call showStepFragment. Moving forward validates
 * the current step, and unless this is a resubmit it saves to the server first; the last step
 * submits after a confirm dialog and closes the screen.
 */
package com.renvarel.collect.business.mine.factoring

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ApplyOpenWhiteBarStepInfoStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.factoring.h5.WhiteBarH5StActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrMinusOne
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.isNullOrMinusOne
import com.renvarel.collect.utils.setOnSingleClick
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.QualificationViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent
import com.renvarel.collect.viewmodel.UploadImgViewModel
import app.binding.ActivityOpenWhiteBarStBinding

/**
 * The generic arguments bind the activity to its view binding and to QualificationViewModel. That
 * view model's form, agreed and regionCode fields carry all state between steps and callbacks.
 */
class ApplyOpenWhiteBarStActivity :
    BaseActivity<ActivityOpenWhiteBarStBinding, QualificationViewModel>() {

    companion object {
        /**
         * Step numbers as text, passed into the title format string. Each is one more than
         * form.step, so form.step 1 shows STR_2.
         */
        const val STR_1 = "1"
        const val STR_2 = "2"
        const val STR_3 = "3"

        /**
         * The extras are added only when requestId is non-null. Without them, initView reads
         * request_id as -1 and resubmit as false, so loadData takes the new-application branch.
         */
        fun start(context: Context, requestId: Int?, resubmit: Boolean = false) {
            context.startActivity(Intent(context, ApplyOpenWhiteBarStActivity::class.java).apply {
                if (requestId != null) {
                    putExtra("request_id", requestId)
                    putExtra("resubmit", resubmit)
                }
            })
        }
    }

    /**
     * Saves a draft without changing step. restoreForm runs first, then the form is sent. On
     * success the returned requestId goes into both regionCode and form.requestId, so later saves
     * and loads target the same request. The server message is shown whether or not the save
     * succeeded.
     */
    private fun onSaveClick(view: View) {
        mBaseViewModel.restoreForm()
        mBaseViewModel.doRequest({
            ApiRepository.addToCart(mBaseViewModel.form)
        }) {
            if (it.isSuccess) {
                mBaseViewModel.regionCode = it.content?.requestId
                mBaseViewModel.form.requestId = it.content?.requestId
            }
            ToastUtils.showTextToast(it.message)
        }
    }

    private fun onLastStepClick(view: View) {
        when (mBaseViewModel.form.step) {
            // Going from step 1 back to step 0 hides the back button, because step 0 has no
            // earlier step.
            1 -> {
                changeTitleText(getString(R.string.title_apply_open_white_bar_st, STR_1))
                mBaseViewModel.form.step = 0
                mContentBinding.tvLastStep.visibility = View.GONE
                showStepFragment()
            }
            // Leaving the last step changes the next button's text from the submit label back to
            // the normal next label.
            2 -> {
                changeTitleText(getString(R.string.title_apply_open_white_bar_st, STR_2))
                mContentBinding.tvNextStep.text = getString(R.string.next_step)
                mBaseViewModel.form.step = 1
                showStepFragment()
            }
            3 -> {
                changeTitleText(getString(R.string.title_apply_open_white_bar_st, STR_3))
                mContentBinding.tvNextStep.text = getString(R.string.next_step)
                mBaseViewModel.form.step = 2
                showStepFragment()
            }
        }
    }

    private fun onNextStepClick(view: View) {
        clickToNext()
    }

    private fun clickToNext() {
        // requestStep records which step is being saved, and submit 0 marks the request as a draft
        // save. Both are set before the branch so every addToCart call below sends them.
        mBaseViewModel.form.requestStep = mBaseViewModel.form.step
        mBaseViewModel.form.submit = 0
        when (mBaseViewModel.form.step) {
            0 -> {
                // checkIdentity, checkLicense and checkStore each validate one step. When a check
                // returns false, this method does nothing more.
                if (mBaseViewModel.checkIdentity()) {
                    // On resubmit the step changes locally with no request. Otherwise the form is
                    // saved first, and the step advances only on success; on failure the server
                    // message is shown.
                    if (mBaseViewModel.agreed) {
                        changeTitleText(getString(R.string.title_apply_open_white_bar_st, STR_2))
                        mContentBinding.tvLastStep.visibility = View.VISIBLE
                        mBaseViewModel.form.step = 1
                        showStepFragment()
                    } else {
                        mBaseViewModel.doRequest({
                            ApiRepository.addToCart(mBaseViewModel.form)
                        }) {
                            if (it.isSuccess) {
                                mBaseViewModel.regionCode = it.content?.requestId
                                mBaseViewModel.form.requestId = it.content?.requestId
                                changeTitleText(
                                    getString(R.string.title_apply_open_white_bar_st, STR_2)
                                )
                                mContentBinding.tvLastStep.visibility = View.VISIBLE
                                mBaseViewModel.form.step = 1
                                showStepFragment()
                            } else {
                                ToastUtils.showTextToast(it.message)
                            }
                        }
                    }
                }
            }
            1 -> {
                if (mBaseViewModel.checkLicense()) {
                    if (mBaseViewModel.agreed) {
                        changeTitleText(getString(R.string.title_apply_open_white_bar_st, STR_3))
                        mContentBinding.tvLastStep.visibility = View.VISIBLE
                        // Entering step 2 turns the next button into the submit button.
                        mContentBinding.tvNextStep.text = getString(R.string.submit_sure)
                        mBaseViewModel.form.step = 2
                        showStepFragment()
                    } else {
                        mBaseViewModel.doRequest({
                            ApiRepository.addToCart(mBaseViewModel.form)
                        }) {
                            if (it.isSuccess) {
                                mBaseViewModel.regionCode = it.content?.requestId
                                mBaseViewModel.form.requestId = it.content?.requestId
                                changeTitleText(
                                    getString(R.string.title_apply_open_white_bar_st, STR_3)
                                )
                                mContentBinding.tvLastStep.visibility = View.VISIBLE
                                mContentBinding.tvNextStep.text = getString(R.string.submit_sure)
                                mBaseViewModel.form.step = 2
                                showStepFragment()
                            } else {
                                ToastUtils.showTextToast(it.message)
                            }
                        }
                    }
                }
            }
            2 -> {
                if (mBaseViewModel.checkStore()) {
                    // submit 1 marks the final submission. On resubmit, requestStep is overwritten
                    // with 4 instead of staying 2, and a different confirmation text is used.
                    mBaseViewModel.form.submit = 1
                    val content = if (mBaseViewModel.agreed) {
                        mBaseViewModel.form.requestStep = 4
                        "确认重新提交？提交后原来的申请将自动作废，且需要重新进行人脸识别审核"
                    } else {
                        "确认提交申请？提交后将进行人脸识别审核"
                    }
                    // The request runs only when the dialog's right button is pressed. Closing the
                    // dialog any other way leaves the user on step 2.
                    ConfirmDialog3(
                        this,
                        title = "提示",
                        content = content,
                        onRightClick = {
                            mBaseViewModel.doRequest({
                                ApiRepository.addToCart(mBaseViewModel.form)
                            }) {
                                if (it.isSuccess) {
                                    mBaseViewModel.regionCode = it.content?.requestId
                                    // If second is 1 and signUrl is null or empty, the status
                                    // screen opens. Any other combination, such as second 0 or a
                                    // non-empty signUrl, opens the H5 screen with that URL.
                                    val isSigned = it.content?.second == 1
                                    val signUrl = it.content?.signUrl
                                    if (isSigned && signUrl.isNullOrEmpty()) {
                                        ApplyOpenWhiteBarStatusStActivity.start(
                                            this,
                                            mBaseViewModel.regionCode.intOrMinusOne()
                                        )
                                    } else {
                                        WhiteBarH5StActivity.start(
                                            this,
                                            mBaseViewModel.selectedType.intOrZero(),
                                            mBaseViewModel.regionCode.intOrMinusOne(),
                                            signUrl
                                        )
                                    }
                                    // finish runs after either navigation, so pressing back does
                                    // not return to this form.
                                    finish()
                                } else {
                                    ToastUtils.showTextToast(it.message)
                                }
                            }
                        }
                    ).show()
                }
            }

        }
    }

    /**
     * Each call commits a new fragment instance that replaces whatever the container held. Because
     * commit is asynchronous, the fragment appears only after the current callback returns.
     */
    private fun showStepFragment() {
        supportFragmentManager.beginTransaction()
            .replace(mContentBinding.flContainer.id, ApplyOpenWhiteBarStFragment.newInstance())
            .commit()
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.title_apply_open_white_bar))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_apply_open_white_bar
    }

    override fun initView() {
        // The content stays hidden until loadData succeeds and the get_white_bar_apply_info event
        // makes it visible, so no step is shown with empty data.
        mContentBinding.root.visibility = View.GONE

        mBaseViewModel.selectedType = UserSession.getMineIdValue()
        // A missing extra gives the default -1, and a missing intent gives null. In either case
        // regionCode and form.requestId are left unset.
        val requestId = intent?.getIntExtra("request_id", -1)
        if (!requestId.isNullOrMinusOne()) {
            mBaseViewModel.regionCode = requestId
            mBaseViewModel.form.requestId = mBaseViewModel.regionCode
        }
        mBaseViewModel.form.userId = mBaseViewModel.selectedType
        // agreed holds the resubmit flag. When true, moving forward skips the server save, the
        // save button is hidden, and the final submit sends requestStep 4.
        mBaseViewModel.agreed = intent?.getBooleanExtra("resubmit", false) ?: false

        // Image uploads report through UploadImgViewModel's error channel. Those reports drive
        // this view model's loading indicator, and both the end and the failure codes hide it.
        getViewModel(UploadImgViewModel::class.java).error.observe(this) {
            when (it.code) {
                "start_upload_img" -> {
                    mBaseViewModel.loading.value = SingleHandleEvent("show_loading")
                }
                "end_upload_img", "error_upload_img" -> {
                    mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }

        // The save button is shown only when this is not a resubmit.
        mContentBinding.tvSave.visibility = if (!mBaseViewModel.agreed) View.VISIBLE else View.GONE

        mContentBinding.tvSave.setOnSingleClick {
            onSaveClick(this@setOnSingleClick)
        }
        mContentBinding.tvLastStep.setOnSingleClick {
            onLastStepClick(this@setOnSingleClick)
        }
        mContentBinding.tvNextStep.setOnSingleClick {
            onNextStepClick(this@setOnSingleClick)
        }

        mBaseViewModel.error.observe(this) {
            when (it.code) {
                "get_white_bar_apply_info" -> {
                    mContentBinding.root.visibility = View.VISIBLE
                    // The title number is form.step plus one, so step 2 shows 3.
                    changeTitleText(getString(
                        R.string.title_apply_open_white_bar_st,
                        (mBaseViewModel.form.step + 1).toString()
                    ))
                    // Sets the same button states that the step buttons would set when entering
                    // the current form.step.
                    when (mBaseViewModel.form.step) {
                        0 -> {
                            mContentBinding.tvLastStep.visibility = View.GONE
                            showStepFragment()
                        }
                        1 -> {
                            mContentBinding.tvLastStep.visibility = View.VISIBLE
                            showStepFragment()
                        }
                        2 -> {
                            mContentBinding.tvLastStep.visibility = View.VISIBLE
                            mContentBinding.tvNextStep.text = getString(R.string.submit_sure)
                            showStepFragment()
                        }
                    }
                }
                else -> {
                    // not handle here.
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // When a request id is known, three requests are made and one callback receives all three
        // responses. Otherwise two requests are made, using the user id only.
        if (!mBaseViewModel.regionCode.isNullOrMinusOne()) {
            mBaseViewModel.doRequest3({
                // 获取申请的账户资料
                ApiRepository.getCartItemInfo(mBaseViewModel.regionCode!!)
            }, {
                ApiRepository.queryCartGoods(mBaseViewModel.selectedType.intOrZero(), mBaseViewModel.regionCode!!)
            }, {
                ApiRepository.getCartCount()
            }) { queryAccountInfoResp, applicantResp, msgResp ->
                mBaseViewModel.remark = msgResp.content
                if (queryAccountInfoResp.isSuccess && applicantResp.isSuccess) {
                    mBaseViewModel.form.accountInfo = queryAccountInfoResp.content
                    mBaseViewModel.applicant = applicantResp.content
                    // On resubmit submitAll is skipped; for an existing draft it runs after the
                    // account info and applicant have been set.
                    if (!mBaseViewModel.agreed) {
                        mBaseViewModel.submitAll()
                    }
                    mBaseViewModel.error.value = MultipleHandleEvent("get_white_bar_apply_info")
                } else {
                    // A failure of either of the first two responses shows the error state with no
                    // code, and the content stays hidden.
                    showError(null)
                }
            }
        } else {
            mBaseViewModel.doRequest2({
                ApiRepository.queryCartGoods(mBaseViewModel.form.userId.intOrZero())
            }, {
                ApiRepository.getCartCount()
            }) { queryAccountInfoResp, msgResp ->
                if (queryAccountInfoResp.isSuccess) {
                    mBaseViewModel.applicant = queryAccountInfoResp.content
                    // For a new application the account info is built from the applicant response
                    // and keeps only userId, userName and userType.
                    val accountInfo = ApplyOpenWhiteBarStepInfoStBean()
                    accountInfo.userId = mBaseViewModel.form.userId
                    accountInfo.userName = queryAccountInfoResp.content?.userName
                    accountInfo.userType = queryAccountInfoResp.content?.userType
                    mBaseViewModel.form.accountInfo = accountInfo
                    // A null requestId in the response becomes -1 here, which leaves later checks
                    // treating the request id as unknown.
                    mBaseViewModel.regionCode = queryAccountInfoResp.content?.requestId.intOrMinusOne()
                    mBaseViewModel.submitAll()
                    mBaseViewModel.error.value = MultipleHandleEvent("get_white_bar_apply_info")
                } else {
                    // Unlike the other branch, this passes the failing response's code to
                    // showError.
                    showError(queryAccountInfoResp.code)
                }
                mBaseViewModel.remark = msgResp.content
            }
        }
    }

    override fun createContentBinding(content: View): ActivityOpenWhiteBarStBinding {
        return ActivityOpenWhiteBarStBinding.bind(content)
    }

    override fun createViewModel(): QualificationViewModel {
        return getViewModel(QualificationViewModel::class.java)
    }
}
