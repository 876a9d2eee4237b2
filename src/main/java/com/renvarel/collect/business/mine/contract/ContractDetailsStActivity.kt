/*
 * Shows one contract's review status and lets the user open its two documents as PDFs. A caller
 * launches the screen through start, which puts the contract bean into the intent. initView reads
 * the bean back and styles the status banner from examineStatus. It then asks the view model for
 * the contract's details. The click handlers for the two document rows are attached only inside
 * that details callback, so tapping the rows does nothing until the view model invokes it.
 */
package com.renvarel.collect.business.mine.contract

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

import binding.ContractDetailsBinding

import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setSingleClickListener
import com.renvarel.collect.viewmodel.ContractViewModel

class ContractDetailsStActivity : BaseActivity<ContractDetailsBinding, ContractViewModel>() {

    companion object {
        /**
         * The "CONTRACT_BEAN" key must match the key initView reads back, or the screen binds
         * nothing.
         */
        fun start(context: Context,contractBean: ContractStBean){
            val intent = Intent(context, ContractDetailsStActivity::class.java).apply {
                putExtra("CONTRACT_BEAN", contractBean)
            }
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_contract_details

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "合同详情")
    }

    override fun initView() {
        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // untyped call with a safe cast. In both cases a missing or wrongly typed extra yields
        // null, and bean?.let then skips all binding and the details request.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("CONTRACT_BEAN", ContractStBean::class.java)
        }else{
            intent.getSerializableExtra("CONTRACT_BEAN") as? ContractStBean
        }

        bean?.let {
            // The refusal reason row is hidden when the reason is null or empty, so a contract
            // still awaiting review without a reason shows no row.
            mContentBinding.tvRefuseReason.visibility = if(it.refuseReson.isNullOrEmpty()) View.GONE else View.VISIBLE
            mContentBinding.tvRefuseReason.text = it.refuseReson

            mContentBinding.tvStatus.apply {
                // Maps examineStatus 0 to 4 to an icon, background, text color and label; any
                // other value leaves the banner as the layout defines it.
                when(it.examineStatus){
                    0->{
                        setLeftDrawable(R.mipmap.svg_contract_wait, 24f, 24f, this)
                        mContentBinding.statusBackground.setBackgroundResource(R.drawable.bg_contract_wait)
                        setTextColor(ContextCompat.getColor(context, R.color.mainColor))
                        text = "待审核"
                    }
                    1->{
                        setLeftDrawable(R.mipmap.svg_contract_success, 24f, 24f, this)
                        mContentBinding.statusBackground.setBackgroundResource(R.drawable.bg_contract_success)
                        setTextColor(ContextCompat.getColor(context, R.color.color_76E2BF))
                        text = "合同签署成功"
                    }
                    2->{
                        setLeftDrawable(R.mipmap.svg_contract_refuse, 24f, 24f, this)
                        // Refused (2) and terminated (3) share the same background and grey text
                        // and differ only in icon and label.
                        mContentBinding.statusBackground.setBackgroundResource(R.drawable.bg_contract_finish)
                        setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                        text = "已拒绝"
                    }
                    3->{
                        setLeftDrawable(R.mipmap.svg_contract_stop, 24f, 24f, this)
                        mContentBinding.statusBackground.setBackgroundResource(R.drawable.bg_contract_finish)
                        setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                        text = "合同已终止"
                    }
                    4->{
                        setLeftDrawable(R.mipmap.svg_contract_over, 24f, 24f, this)
                        mContentBinding.statusBackground.setBackgroundResource(R.drawable.bg_contract_over)
                        setTextColor(ContextCompat.getColor(context, R.color.color_contract_over))
                        text = "合同已过期"
                    }
                }
            }

            // A null contract number is sent as an empty string, and the status is sent as its
            // decimal text, e.g. 1 becomes "1".
            baseViewModel.getContractParticulars(
                it.contractNumber ?: "",
                it.examineStatus.toString()
            ) { contractDetail ->

                mContentBinding.rlGXHT.setSingleClickListener {
                   // If the details have no purchase-and-sales contract or URL, the preview still
                   // opens, with an empty URL; the guarantee row below behaves the same way.
                   PdfPreviewStActivity.start(this, contractDetail.purchasesAndSalesContract?.url ?: "", "购销合同")
                }
                mContentBinding.rlDBS.setSingleClickListener {
                    PdfPreviewStActivity.start(this, contractDetail.guaranteeContract?.url ?: "", "担保协议")
                }

            }
        }

    }

    override fun createContentBinding(content: View) = ContractDetailsBinding.bind(content)

    override fun createViewModel() = getViewModel(ContractViewModel::class.java)

}
