/*
 * Lists qualification images, each drawn with rounded corners from imgUrl next to its
 * qualification name. Every holder inflates its own FrameItemBinding from the parent's context,
 * and binding writes only into that binding's ivFrame and tvName.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.QualificationImg
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.orDash

class FrameImageAdapter : BaseQuickAdapter<QualificationImg, FrameImageAdapter.FrameItemHolder>() {
    class FrameItemHolder(parent: ViewGroup,val mBinding : FrameItemBinding = FrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    override fun onBindViewHolder(
        holder: FrameImageAdapter.FrameItemHolder,
        position: Int,
        item: QualificationImg?
    ) {
        val ivFrame = holder.mBinding.ivFrame
        // The 8f corner radius goes to ImgLoadUtil. A null item or URL still triggers a load with
        // an empty string instead of skipping it.
        ImgLoadUtil.loadRoundedImage(ivFrame, item?.imgUrl ?: "", 8f)
        holder.mBinding.tvName.text = orDash( item?.qualificationName)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): FrameItemHolder {
        return FrameItemHolder(parent)
    }

}
