/*
 * Shows a list of image path strings as tiles, where each tile is either an add-image button or a
 * loaded image. Each holder inflates one ThreeImageBinding, and every bind sets all four of its
 * views from the current item. The editable flag decides whether secondImageView appears beside a
 * loaded image. After each bind, RoundOutlineProvider clips firstImageView to a rounded rectangle.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeImageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.intOrZero

/**
 * editable is fixed for the adapter's lifetime and only affects secondImageView on tiles that show
 * a real image.
 */
class CertImageAdapter(private val editable: Boolean) : BaseQuickAdapter<String, CertImageAdapter.ImageViewHolder>() {
    /**
     * The default argument builds the binding from the parent's context with false as the last
     * argument, and the binding's root becomes the holder's item view.
     */
    class ImageViewHolder(parent: ViewGroup, val mBinding: ThreeImageBinding = ThreeImageBinding.inflateAndAttach(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ImageViewHolder {
        return ImageViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder, position: Int, item: String?
    ) {
        // an empty item or the "to_add_img" marker shows the add button instead of an image
        if (item.isNullOrEmpty()||item=="to_add_img") {
            // Each branch sets all four views explicitly because holders are recycled, so a view
            // hidden for one item would otherwise stay hidden for the next.
            holder.mBinding.thirdImageView.visibility = View.VISIBLE
            holder.mBinding.firstImageView.visibility = View.GONE
            holder.mBinding.secondImageView.visibility = View.GONE
            holder.mBinding.titleText.visibility = View.GONE

        } else {
            holder.mBinding.thirdImageView.visibility=View.GONE
            holder.mBinding.firstImageView.visibility=View.VISIBLE
            if(editable){
                holder.mBinding.secondImageView.visibility=View.VISIBLE
            }else{
                holder.mBinding.secondImageView.visibility=View.GONE
            }

            // Here item is smart-cast to a non-null String, because isNullOrEmpty returned false.
            ImgLoadUtil.loadImage(item, holder.mBinding.firstImageView)
            holder.mBinding.titleText.visibility = View.VISIBLE

        }
        // This runs for both branches, so the outline is set even while firstImageView is GONE,
        // and a new provider is created on every bind.
        holder.mBinding.firstImageView.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(holder.mBinding.firstImageView)
        }
    }

    /**
     * The ImageView is kept only to reach resources. The size comes from the view passed to
     * getOutline, which may be null, so width and height go through intOrZero.
     */
    class RoundOutlineProvider(private val imageView: ImageView) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline) {
            // The rectangle spans from (0,0) to the view's width and height, and getDimension
            // returns the dp_12 corner radius already converted to pixels.
            outline.setRoundRect(
                0,
                0,
                view?.width.intOrZero(),
                view?.height.intOrZero(),
                imageView.context.resources.getDimension(R.dimen.dp_12)
            )
        }
    }
}
