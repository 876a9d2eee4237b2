/*
 * Renders MineServicesStBean entries as item_mine_service rows, each with an image loaded from the
 * entry's url through ImgLoadUtil and a title text. Its holders are library QuickViewHolder
 * instances that find their child views by id.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.MineServicesStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ImageListAdapter : BaseQuickAdapter<MineServicesStBean, CommonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_mine_service, parent)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: MineServicesStBean?) {


        // Nothing is set for a null item, so a reused row keeps its previous image and title.
        item?.apply {
            ImgLoadUtil.loadImage(item.url, holder.getView<ImageView>(R.id.itemImg))
            holder.setText(R.id.itemTitle, item.title)
        }

    }
}
