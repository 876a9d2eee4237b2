/*
 * Lists goods certifications as text chips built from item_goods_certification. Each chip shows
 * the qualification type name, with the same two icons attached through setDrawables.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsCertification
import com.renvarel.collect.utils.setDrawables
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ChipAdapter(data: MutableList<GoodsCertification>) :
    BaseQuickAdapter<GoodsCertification, CommonViewHolder>(data) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_goods_certification, parent)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        position: Int,
        item: GoodsCertification?
    ) {
        holder.getView<TextView>(R.id.tvRadio).apply {
            // A null item or a null name shows as empty text.
            text = item?.qualificationTypeName.orEmpty()
            // Both mipmap icons are applied on every bind, and the numbers 32F, 32F and 16F, 16F
            // are passed along with them. How those numbers are used is decided inside
            // setDrawables.
            setDrawables(
                R.mipmap.ic_goods_certification,
                R.mipmap.ic_certification_right,
                32F, 32F,
                16F, 16F, this
            )
        }
    }

}
