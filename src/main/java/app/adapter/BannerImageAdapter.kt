/*
 * Shows each ad bean as one banner page: a bare ImageView that fills the page and center-crops.
 * Holders are created without a layout file, and on bind the bean's picture URL is loaded into the
 * holder's image.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(data: List<AdInfoStBean>) :
    BannerAdapter<AdInfoStBean, BannerImageAdapter.ImageHolder>(data) {

    inner class ImageHolder(val img: ImageView) : RecyclerView.ViewHolder(img)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, data: AdInfoStBean?, position: Int, size: Int) {
        if (holder != null) {
            // A null bean or null URL falls back to an empty string, so the loader is still called
            // and can replace a recycled holder's old image.
            ImgLoadUtil.loadImage(data?.pictureUrl ?: "",holder.img)
        }
    }
}
