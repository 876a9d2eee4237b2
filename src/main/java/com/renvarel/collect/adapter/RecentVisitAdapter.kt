/*
 * Binds contact records into AverageItemBinding rows. Each row shows a recent-visit label, the
 * user name, the name with a dash fallback, and the update time formatted as a year-month-day
 * date.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.ContactRecordBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.orDash
import app.binding.AverageItemBinding

class RecentVisitAdapter :
    BaseQuickAdapter<ContactRecordBean, RecentVisitAdapter.RecentVisitHolder>() {

    inner class RecentVisitHolder(parent: ViewGroup,val mBinding: AverageItemBinding = AverageItemBinding.inflate(LayoutInflater.from(parent.context), parent,false) ) :
        RecyclerView.ViewHolder(mBinding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecentVisitHolder, position: Int, item: ContactRecordBean?) {
        holder.mBinding.run {
            textSecond.text = "最近访问"
            // The label is GONE, so it takes no space, whenever selection is anything other than
            // 1, including null.
            textSecond.visibility = if (item?.selection == 1) View.VISIBLE else View.GONE
            // userName falls back to an empty string, not to a dash like the other fields.
            textThird.text = item?.userName ?: ""
            textFourth.text = orDash(item?.name)
            // postInvalidate asks for averageText to be redrawn on a later frame after the texts
            // around it change, and it may be called from any thread.
            averageText.postInvalidate()
            textFifth.text = orDash(DateUtils2.formatTimestamp(item?.updateTime ?: "", "yyyy-MM-dd"))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecentVisitHolder {
        return RecentVisitHolder(parent)
    }
}
