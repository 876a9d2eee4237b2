/*
 * Fills a read-only guarantee agreement preview from the contract and signature image that an
 * activity-scoped ContractViewModel2 already holds. loadData fetches nothing, and initView sets
 * every field.
 */
package com.renvarel.collect.business.mine.contract

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.FragmentGuaranteeAgreementPreviewBinding
import com.blankj.utilcode.util.SizeUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.utils.BitmapUtils
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.viewmodel.ContractViewModel2

class GuaranteeAgreementPreviewStFragment : BaseFragment<FragmentGuaranteeAgreementPreviewBinding>() {
    /**
     * This is resolved lazily from the activity scope, so it shares state with other users of the
     * same activity's model. The safe calls below allow for a null result.
     */
    private val previewModel by lazy { getActivityViewModel(ContractViewModel2::class.java) }
    companion object {
        fun newInstance(): GuaranteeAgreementPreviewStFragment {
            val fragment = GuaranteeAgreementPreviewStFragment()
            return fragment
        }

    }
    override fun loadData() {


    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // A null or empty value shows a toast and leaves tvSign without a background. Otherwise
        // the Base64 image is drawn as tvSign's background at 300 by 120 dp.
        val signLocation = previewModel?.getSignLocation()

        if (signLocation.isNullOrEmpty()) {
            ToastUtils.showTextToast("签名信息不能为空")
        } else {
            BitmapUtils.setBase64Background(
                mContentBinding.tvSign,
                signLocation,
                SizeUtils.dp2px(300f),
                SizeUtils.dp2px(120f)
            )
        }

        previewModel?.getContract()?.let { item ->
            mContentBinding.tvFirstParty.text = "${item.firstParty?.enterprise ?: ""}:"
            mContentBinding.tvSecondParty.text = SpannableStringBuilder(getString(R.string.lable_sign_second_party_sub, (item.secondParty?.enterprise ?: ""))).apply {
                // The span starts at "(" and stops just before ")", so the opening bracket and the
                // enterprise name are underlined. The formatted string must contain both brackets,
                // in that order.
                setSpan(UnderlineSpan(), indexOf("("), indexOf(")"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The text is cleared so only the signature background shows in this view.
            mContentBinding.tvSign.text = ""
            mContentBinding.tvGuarantorIdCard.text = item.accountPeriodExamineContract?.guarantorIdCard ?: ""
            mContentBinding.tvGuarantorSpouseIdCard.text = item.accountPeriodExamineContract?.guarantorSpouseIdCard ?: ""
            // A missing signTime is passed as an empty string, and the formatted date goes through
            // orDash before it is displayed.
            mContentBinding.tvSignTime.text = orDash(
                DateUtils2.formatTimestamp(
                    item.accountPeriodExamineContract?.signTime ?: "",
                    "yyyy年MM月dd日"
                )
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuaranteeAgreementPreviewBinding {
        return FragmentGuaranteeAgreementPreviewBinding.inflate(inflater, container, false)
    }
}
