/*
 * Displays a list of image URL strings. Each row inflates the item_order_detail_receipt layout and
 * loads its URL into the imageView through ImgLoadUtil.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.ImgLoadUtil
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ImageUrlAdapter : BaseQuickAdapter<String, CommonViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_detail_receipt, parent)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: String?) {
        // A null item is not skipped; it is passed on as an empty string, so the row still goes
        // through loadImage.
        ImgLoadUtil.loadImage(item ?: "", holder.getView<ImageView>(R.id.imageView))
    }

}
