/*
 * Lists store records in item_switch_stores rows, showing the user name, the store and the
 * address, each with a dash fallback. The tv_unfamiliar label and the bt_join button are shown or
 * hidden together, depending on each record's selection value.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pingan.pabrlib.R
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.utils.orDash
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

internal class StoreAdapter : BaseQuickAdapter<StoreStBean, CommonViewHolder>() {
    /**
     * The selectedIndex value starts at -1 and is never read during binding, so it does not change
     * how rows are drawn here.
     */
    var selectedIndex = -1

    protected override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: StoreStBean?) {
        holder.run {
            // The fully qualified R refers to the same class as the imported R.
            setText(com.pingan.pabrlib.R.id.tv_title, orDash(item?.username))
            setText(R.id.tv_store, "门店：" + orDash(item?.enterprise))
            setText(R.id.tv_address, "地址：" + orDash(item?.address))

            // Both views are visible only when selection is 1; a null value or any other value
            // hides them.
            if (item?.selection == 1) {
                setGone(R.id.tv_unfamiliar,false)
                setGone(R.id.bt_join,false)
            } else {
                setGone(R.id.tv_unfamiliar,true)
                setGone(R.id.bt_join,true)
            }
        }
    }

    companion object {
        private const val LAYOUT_ID = R.layout.item_switch_stores
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LAYOUT_ID, parent)
    }

}
