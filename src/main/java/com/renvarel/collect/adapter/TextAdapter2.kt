/*
 * Lists suppliers as single text rows showing the business name. Each row inflates its own binding
 * holder, and binding only touches the text view.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.SupplierBean
import com.renvarel.collect.utils.orDash
import app.binding.TextItemBinding

class TextAdapter2 : BaseQuickAdapter<SupplierBean, TextAdapter2.TextViewHolder>() {

    inner class TextViewHolder(
        parent: ViewGroup,
        val binding: TextItemBinding = TextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TextViewHolder {
        return TextViewHolder(parent = parent)
    }

    override fun onBindViewHolder(
        holder: TextViewHolder,
        position: Int,
        item: SupplierBean?
    ) {
        val text = holder.binding.text
        val businessName = item?.businessName
        // Text is assigned on every bind, with a null businessName or null item passed through
        // orDash, so a reused row never keeps an earlier supplier's name.
        text.text = businessName.orDash()
    }
}
