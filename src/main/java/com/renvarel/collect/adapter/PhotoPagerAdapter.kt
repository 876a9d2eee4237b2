/*
 * Backs an image viewer in which each String item is an image URL. Each URL is loaded into a
 * PhotoView created in code that fills the parent.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.renvarel.collect.utils.ImgLoadUtil

// 图片查看器适配器
class PhotoPagerAdapter(
    data: MutableList<String>
) : BaseQuickAdapter<String, PhotoPagerAdapter.PhotoHolder>(data) {

    override fun onBindViewHolder(
        holder: PhotoHolder,
        position: Int,
        item: String?
    ) {
        val photoView = holder.img
        // A null URL is replaced with an empty string before it reaches the loader.
        ImgLoadUtil.loadImage(
            item ?: "",
            photoView
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): PhotoHolder {
        // MATCH_PARENT in both directions gives every page the full viewer size, and PhotoView
        // supplies the pinch-zoom behaviour.
        val photoView = PhotoView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return PhotoHolder(photoView)
    }

    class PhotoHolder(val img: PhotoView) : RecyclerView.ViewHolder(img)
}
