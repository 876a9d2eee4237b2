/*
 * Shows the user's invoice entries as a list and opens an edit screen for the tapped entry. Each
 * resume calls loadData, which asks the view model to fetch entries. Its invoices LiveData then
 * feeds the observer set up in initView. The observer may append one unsaved placeholder and hands
 * a copy of the list to dispatchList. Both click listeners route by billType to one of two
 * activities.
 */
package com.renvarel.collect.business.mine.invoice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.InvoiceAdapter2
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.InvoiceInformationViewModel
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as setChildClickListener

class InvoiceInformationListStFragment : BaseListFragment<InvoiceStBean>() {

    companion object {
        fun newInstance(): InvoiceInformationListStFragment {
            return InvoiceInformationListStFragment()
        }
    }

    private val invoiceViewModel by lazy {
        getFragmentViewModel(InvoiceInformationViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        // The observer adds the placeholder straight into the emitted list, then passes a toList
        // snapshot to dispatchList. For example, entries with billType 0, 0 gain a billType 2 item
        // with isDefault 1 and become three rows.
        invoiceViewModel.invoices.observe(this) {

            //当对应的类型不存在时，手动(but不持久化)添加对应类型

            //是否存在类型0(普票)、类型2(专票)
            val hasVat = it.any { it.billType == 0 }
            val hasVatSt = it.any { it.billType == 2 }

            when {
                //如果存在普票，不存在专票
                hasVat && !hasVatSt -> {
                    //都是非持久化
                    it.add(InvoiceStBean(billType = 2, isDefault = 1))
                    dispatchList(it.toList())
                }
                //如果存在专票，不存在普票
                !hasVat && hasVatSt -> {
                    //都是非持久化
                    it.add(InvoiceStBean(billType = 0, isDefault = 1))
                    dispatchList(it.toList())
                }
                else -> {
                    dispatchList(it.toList())
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means changes made in the started edit screens show up on
        // return.
        loadData()
    }

    override fun loadData() {
        invoiceViewModel.selectMineBill()
    }

    override fun createAdapter(): BaseQuickAdapter<InvoiceStBean, *> {
        val invoiceAdapter = InvoiceAdapter2()
        // Types 0 and 1 share the ordinary screen, which also gets the type; type 2 gets only the
        // id. Any other type does nothing on tap.
        invoiceAdapter.setChildClickListener(R.id.invoiceItemLl) { _, _, p ->
            when (invoiceAdapter.items[p].billType) {
                0, 1 -> {
                    OrdinaryInvoiceStActivity.start(requireContext(), invoiceAdapter.items[p].billType.intOrZero(), invoiceAdapter.items[p].id.orEmpty())
                }
                2 -> {
                    VatInvoiceStActivity.start(requireContext(), invoiceAdapter.items[p].id.orEmpty())
                }
            }
        }
        // The menu view routes the same way as the row, so both taps open the same screen.
        invoiceAdapter.setChildClickListener(R.id.menuTv) { _, _, position ->
            when (invoiceAdapter.items[position].billType) {
                0, 1 -> {
                    OrdinaryInvoiceStActivity.start(requireContext(), invoiceAdapter.items[position].billType.intOrZero(), invoiceAdapter.items[position].id.orEmpty())
                }
                2 -> {
                    VatInvoiceStActivity.start(requireContext(), invoiceAdapter.items[position].id.orEmpty())
                }
            }
        }
        return invoiceAdapter
    }
}
