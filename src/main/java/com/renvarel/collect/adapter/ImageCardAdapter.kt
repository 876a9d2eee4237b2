/*
 * Binds QualificationMaterial items to image cards with a rounded icon, a numbered title and a
 * description. On each bind, onBindViewHolder turns on clipping and sets a RoundedOutlineProvider
 * on the icon. That provider sizes its rounded rectangle from the view and reads the corner radius
 * from a dimension resource.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageCardBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.QualificationMaterial
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash

class ImageCardAdapter : BaseQuickAdapter<QualificationMaterial, ImageCardAdapter.ImageCardHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ImageCardHolder {
        return ImageCardHolder(parent) // 自动 inflate
    }

    /**
     * The title number comes from the adapter position, not from the item. For example, position 0
     * with name "A" shows "1.A".
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ImageCardHolder, position: Int, item: QualificationMaterial?) {
        // A null item returns before any view is touched, so the row keeps whatever the holder
        // last showed.
        item ?: return

        val binding = holder.mBinding

        binding.ivIcon.apply {
            // Without clipToOutline the outline would be set, but the image would still be drawn
            // with square corners.
            clipToOutline = true
            // A new provider is created on every bind.
            outlineProvider = RoundedOutlineProvider(this)
            setImageResource(item.typeIconRes)
        }

        // 设置标题
        binding.tvTitle.text = "${position + 1}.${item.name.orDash()}"

        // 设置描述
        binding.tvDescription.text = item.typeDescription.orDash()
    }

    inner class ImageCardHolder(
        parent: ViewGroup,
        val mBinding: ItemImageCardBinding = ItemImageCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

    // 圆角轮廓 Provider（内部类）
    class RoundedOutlineProvider(private val imageView: ImageView) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The rounded rectangle spans the view's current width and height. Its corner radius
            // is read from imageView's resources, not from the view argument.
            outline?.setRoundRect(
                0, 0,
                view?.width.intOrZero(),
                view?.height.intOrZero(),
                imageView.resources.getDimension(R.dimen.image_card_corner)
            )
        }
    }
}
