/*
 * Image grid for uploading receipts. The literal item "add_img" marks the add slot, which shows
 * the upload placeholder with no delete button. Any other item is loaded as an image through
 * ImgLoadUtil with the delete button visible.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.ImgLoadUtil
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ImageAdapter : BaseQuickAdapter<String, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: String?) {
        // A null item does not match the marker and falls to the else branch, which loads an empty
        // string.
        if (item == "add_img") {
            holder.setImageResource(R.id.iv_image, R.mipmap.ic_upload_img)
            holder.setVisible(R.id.iv_delete, false)
        } else {
            ImgLoadUtil.loadImage(item.orEmpty(), holder.getView<ImageView>(R.id.iv_image))
            holder.setVisible(R.id.iv_delete, true)
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_order_detail_upload_receipt, parent)
    }

    companion object {}
}
