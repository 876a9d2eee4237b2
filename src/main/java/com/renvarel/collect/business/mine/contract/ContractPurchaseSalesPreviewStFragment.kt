/*
 * Fills a purchase-and-sales contract preview from a view model shared with the hosting activity.
 * It shows a greeting with the first party's enterprise name, underlined names for both parties,
 * and a vertical list of grouped contract sections. All data is read once in initView, and
 * loadData does nothing. The page therefore shows only the view model's state at the moment the
 * view is set up.
 */
package com.renvarel.collect.business.mine.contract

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ScrollListBinding

import com.renvarel.collect.R
import com.renvarel.collect.adapter.GroupedListAdapter
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.viewmodel.ContractViewModel2

/**
 * 购销合同预览页，这里只做绑定 + 文案填充。
 */
class ContractPurchaseSalesPreviewStFragment : BaseFragment<ScrollListBinding>() {

    companion object {
        fun newInstance(): ContractPurchaseSalesPreviewStFragment {
            return ContractPurchaseSalesPreviewStFragment()
        }
    }

    /**
     * Declared nullable. When it or its contract is null, every text falls back to an empty string
     * and the list receives null.
     */
    private val previewModel: ContractViewModel2? by lazy {
        getActivityViewModel(ContractViewModel2::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollListBinding {
        return ScrollListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.textFirst.text = getString(
            R.string.purchase_sales_preview_dear_gysht,
            previewModel?.getContract()?.firstParty?.enterprise ?: ""
        )
        binding.textThird.apply {
            text = previewModel?.getContract()?.firstParty?.enterprise ?: ""
            // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping the paint's existing
            // flags, such as anti-aliasing.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.textFifth.apply {
            text = previewModel?.getContract()?.secondParty?.enterprise ?: ""
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GroupedListAdapter().apply {
                submitList(previewModel?.buildContractSections())
            }
        }
    }

    override fun loadData() = Unit

}
