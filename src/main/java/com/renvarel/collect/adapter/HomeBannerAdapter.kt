/*
 * Supplies the pages of a banner view. Each page is a new ImageView that fills its parent and
 * stretches the picture to fit, and binding loads the bean's pictureUrl into that view.
 */
package com.renvarel.collect.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(data: List<AdInfoStBean?>) : BannerAdapter<AdInfoStBean, HomeBannerAdapter.BannerImageHolder>(data) {

    inner class BannerImageHolder(val img: ImageView) : RecyclerView.ViewHolder(img)

    override fun onBindView(holder: BannerImageHolder?, bean: AdInfoStBean?, position: Int, size: Int) {
        /**
         * A null holder skips loading. A null bean or pictureUrl passes an empty string to
         * ImgLoadUtil.
         */
        holder?.img?.apply {
            ImgLoadUtil.loadImage(bean?.pictureUrl ?: "", this)
        }

        "HomePageBannerAdapter" + position
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        // FIT_XY scales the image to the view's full width and height without keeping its aspect
        // ratio.
        imageView.scaleType=ImageView.ScaleType.FIT_XY

        return BannerImageHolder(
            imageView
        )
    }
}
