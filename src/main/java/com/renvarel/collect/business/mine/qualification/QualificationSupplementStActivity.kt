/*
 * Lets the user add qualification photos to an account identified by a serial number passed in the
 * Intent. loadData queries the account. Status 0 stores its first qualification as selectedUser,
 * shows the reminder text and fills the photo views. Any other status goes to the result screen.
 * Submitting needs the agreement toggle and no pending images, then calls doRequest2Orderly. Its
 * condition re-checks the account status, and its second request sends updateUserInfo, filled from
 * the photo views and selectedUser. Upload progress events from UploadImgViewModel show or hide
 * the shared loading state.
 */
package com.renvarel.collect.business.mine.qualification

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiRepository
import app.binding.CertificationBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.login.AgreementStActivity
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.setDelayedClick
import com.renvarel.collect.viewmodel.QualificationViewModel2
import com.renvarel.collect.viewmodel.SingleHandleEvent
import com.renvarel.collect.viewmodel.UploadImgViewModel

/**
 * 功能描述：补充经营档案页面
 */
class QualificationSupplementStActivity : BaseActivity<CertificationBinding, QualificationViewModel2>() {

    //UploadImgViewModel
    private val uploadViewModelLazy = lazy { getViewModel(UploadImgViewModel::class.java) }

    /**
     * Created on first access, which happens in initView when it is handed to certificationViews.
     */
    private val uploadImgViewModel by uploadViewModelLazy

    /**
     * One span instance is reused for the agreement title, and tapping it opens
     * AgreementStActivity with argument 0.
     */
    private val clickableSpanLazy = lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementStActivity.start(this@QualificationSupplementStActivity, 0)
            }

            /**
             * The title is drawn in the link color, with no underline and with a transparent
             * background.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@QualificationSupplementStActivity, R.color.color_27A4DA)

                ds.isUnderlineText = false

                ds.bgColor = ContextCompat.getColor(
                    this@QualificationSupplementStActivity,
                    R.color.transparent,
                )
            }
        }
    }
    private val clickableSpan by clickableSpanLazy


    override fun createContentBinding(content: View): CertificationBinding {
        return CertificationBinding.bind(content)
    }

    override fun createViewModel(): QualificationViewModel2 {
        return getViewModel(QualificationViewModel2::class.java)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_qualification_supplement
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.qualification_supplement_title))
    }

    /**
     * A missing extra leaves serialNumber as an empty string, and that string is sent to
     * queryAccountByCode as is.
     */
    override fun initView() {
        /* 设置serialNumber */
        mBaseViewModel.serialNumber = intent?.getStringExtra("serial_number") ?: ""
        mContentBinding.run {
            /* 设置activity */
            certificationViews.activity = this@QualificationSupplementStActivity
            /* 设置ViewModel */
            certificationViews.viewModel = uploadImgViewModel
        }
        /* 阅读协议 */
        mContentBinding.image.apply {
            setDelayedClick {
                // Each tap flips agreed, and the checkbox image is then set to match the new
                // value.
                mBaseViewModel.agreed = !mBaseViewModel.agreed

                if (mBaseViewModel.agreed) {
                    /* 选中 */
                    setImageResource(R.drawable.bg_business_inspection_pre_03)
                } else {
                    /* 未选中 */
                    setImageResource(R.drawable.bg_business_inspection_pre_04)
                }
            }
        }
        /* 文字点击事件 */
        mContentBinding.textFirst.run {
            val text = buildString {
                append("我已阅读并同意")
                append("《星河优选用户服务协议》")
            }

            val spannableStringBuilder = SpannableStringBuilder(text)


            // The span starts after the seven-character prefix, at 7, and ends at 7 + 12 = 19, so
            // it covers only the bracketed title.
            spannableStringBuilder.setSpan(
                this@QualificationSupplementStActivity.clickableSpan,
                text.indexOf("《星河优选用户服务协议》"),
                text.indexOf("《星河优选用户服务协议》") + "《星河优选用户服务协议》".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            setText(spannableStringBuilder)
            // The ClickableSpan only gets taps with LinkMovementMethod set, and the transparent
            // highlightColor hides the press highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(context, R.color.transparent)


        }
        /* 立即提交 */
        mContentBinding.textFifth.setDelayedClick {

            // Checks run in a fixed order: agreement first, then pending images, and only then the
            // network calls.
            if (!mBaseViewModel.agreed) {
                ToastUtils.showTextToast("未勾选星河优选用户服务协议")
                return@setDelayedClick
            }

            // When images are still pending, the tap ends here without a toast.
            if (mContentBinding.certificationViews.hasPendingImages()) return@setDelayedClick

            // The first call queries the account again, so the status is re-checked at submit
            // time. The second call builds the request from the photo views plus userName,
            // userGenericName and userCode from selectedUser, with salesmanId fixed at 0.
            mBaseViewModel.doRequest2Orderly(net1 = {
                ApiRepository.queryAccountByCode(mBaseViewModel.serialNumber ?: "")
            }, net2 = {
                /* 更新用户信息 */
                val info = mContentBinding.certificationViews.buildUploadRequest()
                val qualificationInfoBean = mBaseViewModel.selectedUser
                info.userName = qualificationInfoBean?.userName
                info.userGenericName = qualificationInfoBean?.userGenericName
                info.serialNumber = mBaseViewModel.serialNumber
                info.userCode = qualificationInfoBean?.userCode
                info.salesmanId = 0
                ApiRepository.updateUserInfo(info)
            }, condition = {
                val sta = it.content?.status == 0
                if (!sta) {
                    // For any status other than 0, the result screen is opened before false is
                    // returned.
                    navigateToResult(it.content?.status)
                }
                sta
            }, callback = {

                if (it.content == true) {
                    // A true content opens the same result screen with argument 1 that status 1
                    // uses, and any other value shows the server message.
                    UploadQualificationResultStActivity.start(this@QualificationSupplementStActivity, 1)
                } else {
                    ToastUtils.showTextToast(it.message)
                }
            })
        }
        /* 添加监听上传结果 */
        uploadImgViewModel.error.observe(this@QualificationSupplementStActivity) { event ->

            when (event.code) {
                "start_upload_img" -> {
                    // Upload start and finish are mapped onto the base ViewModel's loading event.
                    // Both end and error hide the indicator.
                    mBaseViewModel.loading.value =
                        SingleHandleEvent("show_loading")
                }
                "end_upload_img", "error_upload_img" -> {
                    mBaseViewModel.loading.value =
                        SingleHandleEvent("hide_loading")

                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        /* 加载数据 */
        mBaseViewModel.run {
            doRequest(net = {
                ApiRepository.queryAccountByCode((mBaseViewModel.serialNumber ?: ""))
            }, callback = {
                if (it.isSuccess) {
                    /* 成功 */
                    val boolean = it.content?.status == 0
                    if (boolean) {
                        // Only the first qualification is used, and an empty or missing list
                        // leaves selectedUser null.
                        selectedUser = it.content?.qualifications?.firstOrNull()
                        /* 设置提醒 */
                        mContentBinding.textThird.text = it.content?.mark ?: ""
                        /* 设置照片 */
                        mContentBinding.certificationViews.setData(it.content?.qualifications?.firstOrNull()?.sonList)
                    } else {
                        navigateToResult(it.content?.status)
                    }
                } else {
                    /* 失败 */

                    ToastUtils.showTextToast(it.message)
                    // A failed query shows the message and closes the screen, because there is
                    // nothing to fill in.
                    finish()
                }
            })
        }
    }

    /**
     * Maps status to a result-screen argument: -1 gives 3, 1 gives 1 and 2 gives 2. Null or any
     * other value shows a toast and closes the screen. Both callers only reach this for statuses
     * other than 0.
     */
    private fun navigateToResult(status: Int?) {
        when (status) {
            -1 -> {
                UploadQualificationResultStActivity.start(this, 3)
            }
            1 -> {
                UploadQualificationResultStActivity.start(this, 1)
            }

            2 -> {
                UploadQualificationResultStActivity.start(this, 2)
            }

            else -> {
                ToastUtils.showTextToast("数据异常")
                finish()
            }
        }
    }

    companion object {
        /**
         * The serial number goes into the "serial_number" extra, which initView reads.
         */
        fun start(context: Context, serialNumber: String) {
            val starter = Intent(context, QualificationSupplementStActivity::class.java)
                .putExtra("serial_number", serialNumber)
            context.startActivity(starter)
        }
    }
}
