/*
 * Shows a list of contracts from queryReceiptList below a header adapter, and opens a tapped
 * contract's file in a PDF preview. loadData hands each response to the base list's dispatchList,
 * and a custom decoration sets the vertical gaps between rows.
 */
package com.renvarel.collect.business.mine.contract

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.util.setOnDebouncedItemClick as bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ContractAdapter
import com.renvarel.collect.adapter.ContractHeaderAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.ContractBean
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.utils.getDimensionById
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.viewmodel.ContractViewModel

class KongGangContractListStFragment : BaseListFragment<ContractBean>() {

    private val contractViewModel by lazy { getFragmentViewModel(ContractViewModel::class.java) }


    private val headerAdapter by lazy { ContractHeaderAdapter() }

    companion object {
        fun newInstance(): KongGangContractListStFragment {
            return KongGangContractListStFragment()
        }
    }

    override fun loadData() {
        // isFirstPage is passed through to doRequest. The content and code go to dispatchList,
        // with an empty string when the code is null, and dispatchList decides how the list is
        // updated.
        contractViewModel?.doRequest( {
            ApiRepository.queryReceiptList()
        },isFirstPage){
            dispatchList(it.content, it.code ?: "")
        }
    }

    private fun onItemClick(adapter: ContractAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item does nothing. A null fileUrl is passed as an empty string, and
        // the contract list label is used as the title.
        adapter.getItem(position)?.let {
            PdfPreviewStActivity.start(adapter.context, it.fileUrl ?: "", getStringById(R.string.lable_contract_list) )
        }
    }


    override fun createAdapter(): BaseQuickAdapter<ContractBean, *> {
        return ContractAdapter().apply {
            // Inside apply, this is the ContractAdapter itself. It is passed on so onItemClick can
            // read its items and context, and the clicks are debounced.
            bindClick { adapter1, view, position ->
                onItemClick(this, adapter1, view, position)
            }
        }
    }

    override fun initView() {
        // Base setup runs first, and only then is the header adapter added to the helper.
        super.initView()

        addAdapterToHelper(headerAdapter)

    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Only adapter position 1 gets no top gap. Every other position, including 0 and -1
            // for a view without an adapter position, gets m18 truncated to whole pixels. For
            // example, positions 0, 1 and 2 get m18, 0 and m18.
            outRect.top = if (position == 1) {
                0 // 首项不加 top 间距
            } else {
                getDimensionById(R.dimen.m18).toInt()
            }
        }


    }
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingItemDecoration()
    }
}
