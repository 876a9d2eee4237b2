/*
 * Lists recently accessed suppliers, each showing a name and a last-visit time. Rows with
 * lastSelected == 1 show the text2 label, and the name in text1 is padded with leading spaces so
 * it starts after that label. The padding needs text2's measured width, so it is computed in a
 * posted runnable. The bound item is stored in text1's tag so that a runnable from an earlier bind
 * does not write into a recycled row.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.HistoryAccessSupplier
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.orDash
import app.binding.ImageTextBinding2

class RecentVisitAdapter2: BaseQuickAdapter<HistoryAccessSupplier, RecentVisitAdapter2.RecentVisitHolder>() {
    companion object{
        /**
         * repeatCount is the label's measured width plus view_padding1, divided by the width of
         * one space string, and one extra space rounds it up; for example a 120px label with 10px
         * padding and 6px spaces gives 130/6 = 21, so 22 spaces (132px) are added. If text2 has
         * not been measured yet, its width is 0 and only the padding is covered.
         */
        fun TextView.fillSpacedText(holder: RecentVisitHolder, item: HistoryAccessSupplier?){
            val content = context.getString(R.string.one_space)
            val contentPaintWidth = holder.mBinding.text1.paint.measureText(content)
            val leftPaddingWidth = holder.mBinding.text2.measuredWidth + context.resources.getDimension(R.dimen.view_padding1)
            val repeatCount = (leftPaddingWidth.toFloat() / contentPaintWidth).toInt()
            val append = StringBuilder().apply {
                repeat(repeatCount + 1){
                    append(content)
                }
            }
            append.append(item?.name ?: "")
            text = append.toString()
        }
    }
    inner class RecentVisitHolder(parent: ViewGroup, val mBinding: ImageTextBinding2 = ImageTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(mBinding.root){
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecentVisitHolder,
        position: Int,
        item: HistoryAccessSupplier?) {
        holder.mBinding.text2.text = "最近访问"
        // A null item gives false here, so it binds as an ordinary row.
        val isRecentVisit = item?.lastSelected == 1
        holder.mBinding.text2.isVisible = isRecentVisit
        holder.mBinding.text1.apply {
            // The tag is set on every bind, so the identity check in the posted runnable fails
            // once the holder has been rebound to another item.
            tag = item
            if (isRecentVisit){//用空格占位，使名称排在“最近访问”标签之后
                // Posting defers the measurement until after layout, when text2's measuredWidth is
                // available.
                post {
                    if (tag === item) this.fillSpacedText(holder, item)
                }
            }else{
                this.text = item?.name.orDash()
            }
        }
        // A null updateTime is formatted from an empty string, with orDash as the fallback.
        holder.mBinding.text3.text = "上次访问：" + DateUtils2.formatTimestamp(item?.updateTime ?: "", "yyyy-MM-dd HH:mm:ss").orDash()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecentVisitHolder = RecentVisitHolder(parent)
}
