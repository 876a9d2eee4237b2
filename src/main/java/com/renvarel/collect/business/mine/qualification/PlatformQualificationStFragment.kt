/*
 * Shows a user's platform qualification status, loaded in one of two ways picked by the
 * "qualification_from" argument: the apply-record path loads one order item by id, and every other
 * value loads the current user's qualification together with signer info. Both paths end in
 * renderQualification, which styles the status badge and description by status text, gives the
 * certification images to imgViews, and decides whether the bottom action button shows and whether
 * it reads as sign contract. Serial number, signer info and the SMS countdown live in the
 * activity-scoped QualificationViewModel3, so the click handlers read what loadData stored there.
 * The sign action opens a contact dialog, and a successful submit starts a 60 s countdown that
 * blocks reopening the dialog until it reaches zero.
 */
package com.renvarel.collect.business.mine.qualification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiRepository
import app.binding.PlatformQualificationStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.bean.QlkCertificationItemsStBean
import com.renvarel.collect.bean.QualificationApplyRecordBean
import com.renvarel.collect.bean.QualificationSignerInfoStBean
import com.renvarel.collect.bean.UserQualificationInfoStBean
import com.renvarel.collect.dialog.ContactEditDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setColorSpanText
import com.renvarel.collect.utils.setDrawables
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.setSafeClickListener
import com.renvarel.collect.utils.setStyledSpanText
import com.renvarel.collect.viewmodel.QualificationViewModel3
import com.renvarel.collect.viewmodel.UploadImgViewModel

class PlatformQualificationStFragment : BaseFragment<PlatformQualificationStBinding>() {

    companion object {
        /**
         * Puts the source tag under "qualification_from" and stores "id" only when it is non-null.
         * When it is absent, Bundle.getInt in loadData returns 0, so the apply-record request is
         * sent with id 0.
         */
        fun newInstance(from: String, id: Int? = null): PlatformQualificationStFragment {
            val fragment = PlatformQualificationStFragment()
            val args = Bundle()
            args.putString("qualification_from", from)
            if (id != null) {
                args.putInt("id", id)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so serialNumber, signerInfo and countdown are shared with the host
     * and outlive this fragment's view. It is nullable, and every use goes through safe calls.
     */
    private val viewModel: QualificationViewModel3? by lazy {
        getActivityViewModel(QualificationViewModel3::class.java)
    }

    /**
     * Scoped to this fragment and handed to imgViews in initView.
     */
    private val uploadViewModel: UploadImgViewModel by lazy {
        getFragmentViewModel(UploadImgViewModel::class.java)
    }

    /**
     * Holds the running resend countdown so a new SMS request can cancel the old one and onDestroy
     * can stop it.
     */
    private var timer: TickCountDownTimer? = null

    /**
     * Built on first access only, so the default name and phone are whatever signerInfo holds at
     * the first tap on sign contract. Later changes to signerInfo do not reach the dialog.
     */
    private val signDialog: ContactEditDialog? by lazy {
        activity?.let { act ->
            ContactEditDialog(
                act,
                viewModel?.signerInfo?.legalEntity ?: "",
                viewModel?.signerInfo?.phone ?: ""
            ) { name, mobile ->
                viewModel?.let { vm ->
                    vm.doRequest({
                        // Sends the name and mobile entered in the dialog, plus the current user's
                        // id passed through intOrZero. A success response means the SMS was sent.
                        ApiRepository.checkRecordStatus(
                            name,
                            mobile,
                            intOrZero(UserSession.getMineIdValue())
                        )
                    }) { resp: BaseResp<Any> ->
                        if (resp.isSuccess) {
                            ToastUtils.showTextToast("短信发送成功")
                            timer?.cancel()
                            // 60 s resend countdown, ticking every second
                            timer = TickCountDownTimer(60 * 1000, 1000, {
                                // Each tick writes the remaining value into the shared view model,
                                // which onStatusClick reads to block repeat sends.
                                viewModel?.countdown = it
                            }, {
                                viewModel?.countdown = 0
                            }).apply {
                                startTimer()
                            }
                        } else {
                            ToastUtils.showTextToast(resp.message)
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): PlatformQualificationStBinding {
        return PlatformQualificationStBinding.inflate(inflater, viewGroup, false)
    }

    override fun initView() {
        // The whole page stays hidden until renderQualification makes it visible, so the empty
        // layout never shows before data arrives.
        binding.root.visibility = View.GONE
        // Supplement views start hidden. Only the "待补充" branch of renderQualification shows them,
        // and nothing hides them again.
        binding.layoutSupplement.visibility = View.GONE
        binding.tvSupplement.visibility = View.GONE
        binding.tvSupplement.apply {
            setRightDrawable(drawableRes = R.drawable.ic_jump, height = 16f, width = 16f, tv = this)
            setSafeClickListener {
                onSupplementClick(this, this@PlatformQualificationStFragment, it)
            }
        }
        binding.tvApplyRecord.apply {
            // The apply-record entry shows only when the source tag equals "from_qualification".
            visibility =
                if (arguments?.getString("qualification_from") == "from_qualification") View.VISIBLE else View.GONE
            setDrawables(
                leftId = R.drawable.ic_record,
                rightId = R.drawable.ic_arrow_right,
                leftWidth = 16f,
                leftHeight = 14f,
                rightWidth = 14f,
                rightHeight = 14f,
                tv = this
            )
            setSafeClickListener {
                onApplyRecordClick(this, it)
            }
        }
        setLeftDrawable(R.drawable.ic_record, 16f, 16f, binding.tvInfo)

        binding.imgViews.apply {
            // Because apply's receiver is the nearer implicit receiver, viewModel on the next line
            // is the image view's property, not the fragment's val.
            this.activity = this@PlatformQualificationStFragment.activity
            viewModel = uploadViewModel
        }
        binding.tvStatusAction.apply {
            setSafeClickListener {
                onStatusClick(this@PlatformQualificationStFragment, this, it)
            }
        }
    }

    /**
     * Resetting countdown matters because the view model belongs to the activity. A value left
     * non-zero after the timer stops would keep blocking the sign dialog for a later instance.
     */
    override fun onDestroy() {
        timer?.cancelTimer()
        viewModel?.countdown = 0
        super.onDestroy()
    }

    override fun loadData() {
        // For the apply-record path, the record is converted with toApplyRequest and flagged
        // showSupplement = true. Its serialNumber is stored before rendering, so the click
        // handlers can use it.
        if (arguments?.getString("qualification_from") == "from_apply_record") {
            baseViewModel.doRequest({
                ApiRepository.getOrderItemInfo(
                    intOrZero(
                        arguments?.getInt("id")
                    )
                )
            }) { resp: BaseResp<QualificationApplyRecordBean> ->
                val data = resp.content?.toApplyRequest()
                viewModel?.serialNumber = resp.content?.serialNumber
                data?.showSupplement = true
                renderQualification(data)
            }
        } else {
            // Two requests whose responses arrive together in one callback. The qualification is
            // rendered whether or not its response succeeded, while signerInfo is stored only when
            // the second response succeeds.
            baseViewModel.doRequest2(
                net1 = { ApiRepository.getSalesmanById(UserSession.getMineIdValue()) },
                net2 = { ApiRepository.getShipmentInfo(UserSession.getMineIdValue()) },
                callback = { resp: BaseResp<UserQualificationInfoStBean>, resp2: BaseResp<QualificationSignerInfoStBean> ->
                    viewModel?.serialNumber = resp.content?.serialNumber
                    resp.content?.apply { this.showSupplement = false }
                    renderQualification(resp.content)
                    if (resp2.isSuccess) {
                        viewModel?.signerInfo = resp2.content
                    }
                }
            )
        }

    }

    /**
     * Called with null when a response has no content. The page then becomes visible with dashes
     * and an empty image list, and no status branch matches.
     */
    private fun renderQualification(qualification: UserQualificationInfoStBean?) {
        binding.root.visibility = View.VISIBLE
        binding.tvShopName.text = orDash(qualification?.shopName)
        // Status text picks the badge colour, background and description. An unmatched text leaves
        // both views as they were.
        when (qualification?.statusText) {
            "审核中" -> {
                binding.tvStatus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_3853FF))
                    setBackgroundResource(R.drawable.qualification_process)
                    text = "审核中"
                }
                binding.tvStatusDesc.apply {
                    text = "您的资质审核中..."
                    setTextColor(ContextCompat.getColor(context, R.color.color_3853FF))
                }
            }

            // This state is matched against a string resource, not a literal, and the same
            // resource later decides the sign contract label.
            getStringById(R.string.audited2) -> {
                binding.tvStatus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
                    setBackgroundResource(R.drawable.qualification_bg2)
                    text = getStringById(R.string.audited2)
                }
                binding.tvStatusDesc.apply {
                    text = "请您及时点击[去签署]，进行合同签署"
                    setTextColor(ContextCompat.getColor(context, R.color.color_222632))
                }
            }

            "未过审" -> {
                binding.tvStatus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_F55C5D))
                    setBackgroundResource(R.drawable.qualification_bg)
                    text = "未过审"
                }
                binding.tvStatusDesc.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_222632))
                    buildString {
                        // The title "未过审原因" is 5 characters, so the span from 0 to 5 covers
                        // exactly the title before the two newlines and the remark.
                        append("未过审原因\n\n")
                        append(qualification?.remark ?: "")
                    }.apply {
                        // highlight the leading title
                        setStyledSpanText(
                            str = this,
                            start = 0,
                            end = 5,
                            colorId = R.color.color_F55C5D,
                            styleId = 1,
                            tv = binding.tvStatusDesc
                        )
                    }
                }
            }

            "已过审" -> {
                binding.tvStatus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_36A9AE))
                    setBackgroundResource(R.drawable.qualification_bg3)
                    text = "已过审"
                }
                binding.tvStatusDesc.apply {
                    // Visibility is set here and in the expired branch only. Other branches keep
                    // whatever visibility the view already had.
                    visibility = if (qualification?.beAboutTo?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.color_222632))
                    var subStr = 0
                    buildString {
                        append("您有资质即将过期\n请提前更新资质，以保证正常下单")
                        // Records where the fixed 24-character notice ends. With beAboutTo = ["A",
                        // "B"], the text becomes the notice plus "\nA\nB", and characters 24 to 28
                        // are coloured.
                        subStr = length
                        qualification?.beAboutTo?.forEach {
                            append("\n$it")
                        }
                    }.apply {
                        // highlight the listed qualifications after the notice
                        setColorSpanText(
                            this,
                            subStr,
                            length,
                            R.color.color_3853FF,
                            binding.tvStatusDesc
                        )

                    }
                }

            }

            "已过期" -> {
                binding.tvStatus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_F55C5D))
                    setBackgroundResource(R.drawable.qualification_bg)
                    text = "已过期"
                }
                binding.tvStatusDesc.apply {
                    visibility = if (qualification?.pastDue?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.color_222632))
                    var subStr = 0
                    buildString {
                        append("您有资质已过期\n请提前更新资质，以保证正常下单")
                        // Same scheme with a 23-character notice, so the pastDue entries appended
                        // after it are the coloured range.
                        subStr = length
                        qualification?.pastDue?.forEach {
                            append("\n$it")
                        }

                    }.apply {
                        setColorSpanText(
                            this,
                            subStr,
                            length,
                            R.color.color_3853FF,
                            binding.tvStatusDesc
                        )
                    }
                }
            }
            "待补充" -> {
                binding.tvStatus.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_F55C5D))
                    setBackgroundResource(R.drawable.qualification_bg)
                    text = "待补充"
                }
                binding.tvStatusDesc.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_1A5EFB))
                    text ="请补充资料"
                }
                // Makes the supplement entry reachable. It opens QualificationSupplementStActivity
                // with the stored serial number.
                binding.layoutSupplement.visibility = View.VISIBLE
                binding.tvSupplement.visibility = View.VISIBLE
            }
        }
        // Maps each detail item to a read-only certification entry (canDelete = false).
        // pictureNumber is null when urlList is null. A null qualification gives an empty list.
        val infos = mutableListOf<QlkCertificationItemsStBean>().apply {
            qualification?.userQualificationDetailItem?.forEach {
                add(
                    QlkCertificationItemsStBean(
                        name = it.itemName,
                        isRequired = it.requiredType,
                        pictureNumber = it.urlList?.size,
                        qualifyData = it.urlList?.toMutableList(),
                        canDelete = false
                    )
                )
            }
        }
        binding.imgViews.setData(infos)
        // bottom actions only when opened from the qualification page with a non-zero status
        binding.layoutBottom.visibility =
            if (arguments?.getString("qualification_from") != "from_qualification" || intOrZero(
                    qualification?.status
                ) == 0
            ) View.GONE else View.VISIBLE
        // Switches the label to sign contract only when the bottom bar is visible and the status
        // matches that resource. Otherwise the label stays as it was, and onStatusClick compares
        // against that label.
        binding.tvStatusAction.apply {
            if (binding.layoutBottom.visibility == View.VISIBLE && qualification?.statusText == getStringById(
                    R.string.audited2
                )
            ) {
                text = getStringById(R.string.signContract)
            }
        }

    }

    private fun onSupplementClick(textView: TextView, fragment: PlatformQualificationStFragment, view: View) {
        // Passes the stored serial number, or an empty string when none has been loaded.
        QualificationSupplementStActivity.start(
            textView.context,
            fragment.viewModel?.serialNumber ?: "",
        )
    }

    private fun onApplyRecordClick(textView: TextView, view: View) {
        QualificationApplyRecordStActivity.start(textView.context)
    }

    private fun onStatusClick(fragment: PlatformQualificationStFragment, textView: TextView, view: View) {
        // Any action needs a serial number from loadData. When it is null or empty, only a toast
        // is shown.
        if (fragment.viewModel?.serialNumber.isNullOrEmpty()) {
            ToastUtils.showTextToast("数据异常")
            return
        }
        // Dispatch is by the button's current label, so a label other than the two resources does
        // nothing.
        when (textView.text?.toString()) {
            getStringById(R.string.to_resubmission) -> {
                UploadQualificationStActivity.start(
                    textView.context,
                    fragment.viewModel?.serialNumber ?: ""
                )
            }
            getStringById(R.string.signContract) -> {
                // A countdown of exactly 0 means no resend is pending, so the lazily built dialog
                // opens. Otherwise the toast shows the seconds left.
                if (fragment.viewModel?.countdown == 0L) {
                    fragment.signDialog?.show()
                } else {
                    ToastUtils.showTextToast("短信发送频繁，${fragment.viewModel?.countdown}秒后可再次发送")
                }

            }
        }

    }
}
