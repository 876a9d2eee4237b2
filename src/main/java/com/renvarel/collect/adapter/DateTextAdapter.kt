/*
 * Shows supplier authorization rows. Each holder inflates its own DateItemBinding through the
 * constructor's default argument, and binding writes the supplier name and the formatted
 * authorization time into that binding.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.AuthorizeSupplierStBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.orDash

class DateTextAdapter : BaseQuickAdapter<AuthorizeSupplierStBean, DateTextAdapter.DateItemHolder>() {
    /**
     * The binding is inflated with attachToParent false, so the parent supplies only layout params
     * and the RecyclerView attaches the row itself.
     */
    class DateItemHolder(parent: ViewGroup,val mBinding : DateItemBinding = DateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    override fun onBindViewHolder(
        holder: DateTextAdapter.DateItemHolder,
        position: Int,
        item: AuthorizeSupplierStBean?
    ) {
        holder.mBinding.tvTitle.text = orDash( item?.supplierName)
        // A null item or authTime passes an empty string to DateUtils2.formatTimestamp, so the
        // result for a missing time depends on that helper.
        holder.mBinding.tvDate.text = DateUtils2.formatTimestamp( item?.authTime ?: "", "yyyy-MM-dd HH:mm:ss")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DateItemHolder {
        return DateItemHolder(parent)
    }

}
