/*
 * Supplies a text-only notice carousel. Each AdInfoStBean's name is shown in the tv_notice
 * TextView of an inflated item_notice row.
 */
package com.renvarel.collect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.utils.orDash
import com.youth.banner.adapter.BannerAdapter

/**
 * As a data class, equality and hashCode are derived from the list property alone.
 */
data class HomePageNoticeBannerAdapter(
    var list: List<AdInfoStBean>
) : BannerAdapter<AdInfoStBean, HomePageNoticeBannerAdapter.NoticeHolder>(list) {

    class NoticeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView = itemView
        /**
         * The TextView is looked up once per holder, so binding needs no findViewById.
         */
        var textView = itemView.findViewById<TextView>(R.id.tv_notice)
    }

    override fun onBindView(holder: NoticeHolder?, data: AdInfoStBean?, position: Int, size: Int) {
        // A null holder skips the write. A null entry or name goes through orDash rather than
        // leaving the text empty.
        holder?.textView?.text = data?.name.orDash()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NoticeHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false)
        return NoticeHolder(inflate)
    }
}
