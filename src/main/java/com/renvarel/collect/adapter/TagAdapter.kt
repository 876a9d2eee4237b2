/*
 * Shows a list of tags in the tv_tag view of item_tag, each a Triple of label text, background
 * Drawable and text colour. Holders are created as QuickViewHolder but typed as
 * RecyclerView.ViewHolder. Binding therefore casts back and leaves any other holder type
 * untouched.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.utils.intOrZero
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class TagAdapter(data: MutableList<Triple<String,Drawable,Int>>) :
    com.chad.library.adapter.base.BaseQuickAdapter<Triple<String,Drawable,Int>,RecyclerView.ViewHolder>(
        data
    ) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommonViewHolder(R.layout.item_tag, parent);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Triple<String,Drawable,Int>?) {
        holder.let {
            val commonViewHolder = it as? CommonViewHolder
            if (commonViewHolder != null) {
                val tv = commonViewHolder.getView(R.id.tv_tag) as TextView
                tv.text = item?.first ?: ""
                // A null item gives empty text, no background, and whatever colour intOrZero
                // returns for null.
                tv.background = item?.second
                tv.setTextColor(intOrZero(item?.third))
            }
        }
    }


}
