/*
 * Pages the user's contracts into a list under a header row, and each item opens its detail
 * screen. BaseListFragment drives paging: loadData requests the current pageNum with the view
 * model's filter. The LiveData observed in initView hands each result to handleListResponse.
 * Tapping an item passes that bean to ContractDetailsStActivity.start.
 */
package com.renvarel.collect.business.mine.contract

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.ContractAdapter2
import com.renvarel.collect.adapter.ContractHeaderAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.ContractViewModel

class ContractListStFragment : BaseListFragment<ContractStBean>() {

    companion object {
        fun newInstance(): ContractListStFragment {
            return ContractListStFragment()
        }
    }

    private val viewModel: ContractViewModel by lazy {
        getFragmentViewModel(ContractViewModel::class.java)
    }

    private val headerAdapter: ContractHeaderAdapter by lazy {
        ContractHeaderAdapter()
    }

    override fun createBaseViewModel(): BaseViewModel = viewModel

    override fun createAdapter(): BaseQuickAdapter<ContractStBean, out RecyclerView.ViewHolder> {
        return ContractAdapter2().apply {
            setOnItemClickListener { _, _, position  ->
                ContractDetailsStActivity.start(requireContext(), this@apply.items[position])

            }
        }
    }

    override fun initView() {
        super.initView()
        addAdapterToHelper(headerAdapter)
        // Observation is bound to the fragment as lifecycle owner, so list updates stop reaching
        // it once it is destroyed.
        viewModel.getContracts().observe(this){
            handleListResponse(it)
        }
    }

    override fun loadData() {
        viewModel.getContract(pageNum,viewModel.getFilter())
    }

}
