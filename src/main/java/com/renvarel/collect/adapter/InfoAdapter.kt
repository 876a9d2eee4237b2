/*
 * Binds GoodStBean items to a goods row, writing name, manufacturer and specification into three
 * text views of item_order_qualification_goods.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodStBean
import com.renvarel.collect.utils.orDash
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class InfoAdapter : BaseQuickAdapter<GoodStBean, CommonViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_qualification_goods, parent)
    }

    /**
     * A null item still binds, since each field is passed through orDash as null. Every call sets
     * its view's text, so no view keeps text from a recycled row.
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: GoodStBean?) {
        holder.setText(R.id.activity_commodity_info_lv_item_tv_name, item?.name.orDash())
        holder.setText(R.id.activity_commodity_info_lv_item_tv_producer, item?.manufacturer.orDash())
        holder.setText(
            R.id.activity_commodity_info_lv_item_tv_standard,
            item?.specification.orDash()
        )
    }
}
