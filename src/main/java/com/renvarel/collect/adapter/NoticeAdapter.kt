/*
 * Binds notice entries into rows with a title, an unread dot, an optional tag and a formatted
 * creation time. Title, dot, tag visibility and time are set on every bind, so reused rows carry
 * none of them over. Each integer flag counts as set only when it equals exactly 1.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.NoticeStBean
import com.renvarel.collect.utils.DateUtils2
import com.pingan.bank.kyb_sdk.R
import app.binding.NoticeItemBinding

class NoticeAdapter : BaseQuickAdapter<NoticeStBean, NoticeAdapter.NoticeViewHolder>() {

    inner class NoticeViewHolder(
        parent: ViewGroup,
        val binding: NoticeItemBinding = NoticeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NoticeViewHolder {
        return NoticeViewHolder(parent = parent)
    }

    override fun onBindViewHolder(
        holder: NoticeViewHolder,
        position: Int,
        item: NoticeStBean?
    ) {
        val titleView = holder.binding.title
        titleView.text = item?.title ?: ""

        val readDot = holder.binding.readDot
        // The dot shows for any isRead other than 1, including null, so an unknown state reads as
        // unread.
        readDot.visibility = if (item?.isRead == 1) View.GONE else View.VISIBLE

        val tagText = holder.binding.tagText
        val isAdded: Boolean = item?.isTop == 1 || item?.isNew == 1
        tagText.visibility = if (isAdded) View.VISIBLE else View.GONE
        // When both isNew and isTop are 1, the isNew label and background win because isNew is
        // tested first. With neither flag set, the tag is hidden and its old text is left in
        // place.
        if (isAdded) {
            if (item?.isNew == 1) {
                tagText.text = "最新"
                tagText.setTextColor(ContextCompat.getColor(tagText.context, R.color.colorWhite))
                tagText.setBackgroundResource(R.drawable.bg_new_tag)
            } else {
                tagText.text = "置顶"
                tagText.setTextColor(ContextCompat.getColor(tagText.context, R.color.white))
                tagText.setBackgroundResource(R.drawable.bg_top_tag)
            }
        }

        val timeText = holder.binding.time

        // A null createTime is passed on as an empty string. The pattern formats to year-month-day
        // with hours and minutes.
        timeText.text = DateUtils2.formatTimestamp(item?.createTime ?: "", "yyyy-MM-dd HH:mm")
    }
}
