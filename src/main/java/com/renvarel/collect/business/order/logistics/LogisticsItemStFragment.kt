/*
 * Shows one parcel's logistics. The activity passes a LogisticsItem under the "status" argument,
 * and initView either shows the empty layout or fills in the company, the waybill number and the
 * record list. The copy button puts the waybill number on the clipboard.
 */
package com.renvarel.collect.business.order.logistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.FragmentLogisticsItemStBinding
import com.renvarel.collect.adapter.LogisticsRecordAdapter
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.bean.LogisticsItem
import com.renvarel.collect.utils.copyToClipboard

class LogisticsItemStFragment : BaseFragment<FragmentLogisticsItemStBinding>() {

    /**
     * Set from the arguments in initView, and stays null if the argument is missing or is not a
     * LogisticsItem.
     */
    private var logisticsItem: LogisticsItem? = null
    /**
     * Because this is lazy, the details list is captured on first access, which happens in
     * initView after logisticsItem is assigned. Touching it earlier would submit a null list.
     */
    private val recordAdapter by lazy {
        LogisticsRecordAdapter().apply {
            submitList(logisticsItem?.details)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLogisticsItemStBinding {
        return FragmentLogisticsItemStBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The key must match the one written in newInstance.
        logisticsItem = arguments?.getSerializable("status") as? LogisticsItem
        // Without a waybill number only the empty view is shown
        if (logisticsItem?.waybillNo.isNullOrEmpty()) {
            binding.layoutContent.isVisible = false
            binding.layoutEmpty.isVisible = true
        } else {
            binding.layoutContent.isVisible = true
            binding.layoutEmpty.isVisible = false
            binding.tvCompany.text = logisticsItem?.logisticsCompany.orEmpty()
            binding.tvWaybillNo.text = logisticsItem?.waybillNo.orEmpty()
            binding.rvRecords.adapter = recordAdapter
            binding.tvCopy.setOnClickListener(this::copyWaybillNo)
        }
    }

    /**
     * Does nothing while the fragment has no context, for example once it is detached.
     */
    fun copyWaybillNo(view: View) {
        context?.let {
            logisticsItem?.waybillNo.orEmpty().copyToClipboard("waybillNo", it)
        }
    }

    override fun loadData() {
    }

    companion object {

        /**
         * A null status is still stored, and initView then shows the empty layout because the
         * waybill number reads as empty.
         */
        fun newInstance(status: LogisticsItem?): LogisticsItemStFragment {
            val args = Bundle()
            args.putSerializable("status", status)
            val fragment = LogisticsItemStFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
