/*
 * Feeds a banner carousel with GoodsPicture images. onCreateHolder builds a bare ImageView in code
 * with no layout file, and onBindView loads each picture's URL into it with a default placeholder
 * drawable.
 */
package com.renvarel.collect.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsPicture
import com.renvarel.collect.utils.ImgLoadUtil
import com.youth.banner.adapter.BannerAdapter

// 图片轮播适配器
class ImageBannerAdapter(
    data: List<GoodsPicture>
) : BannerAdapter<GoodsPicture, ImageBannerAdapter.ImageBannerHolder>(data) {

    override fun onBindView(
        holder: ImageBannerHolder?,
        data: GoodsPicture?,
        position: Int,
        size: Int
    ) {
        // Holder and data are nullable in the BannerAdapter signature. A null holder skips loading
        // altogether, while a null picture still calls the loader with an empty URL.
        holder?.img?.let { imageView ->
            ImgLoadUtil.loadImage(
                data?.pictureUrl ?: "",
                imageView,
                placeholder = R.drawable.ill_default_image
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageBannerHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            adjustViewBounds = true
            // CENTER_INSIDE with adjustViewBounds keeps the whole picture visible, shrinking
            // larger images to fit and never cropping.
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        return ImageBannerHolder(imageView)
    }

    class ImageBannerHolder(val img: ImageView) : RecyclerView.ViewHolder(img)
}
