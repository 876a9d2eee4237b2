/*
 * Shows an order's goods image, either square or rounded, with an optional badge chosen by the
 * activity type. setData turns a goods bean into a bindImage call. Only goodsSource 1 passes
 * activity type 4 or 17 through; anything else becomes 0, which hides the badge. setData always
 * passes a radius of 0, so it takes the plain load path. isBadgeVisible reports the state after
 * the most recent bind.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.floatOrZero
import databinding.OrderGoodsBinding

class OrderGoodsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Not attached on inflation; the init block adds the root.
     */
    private val binding = OrderGoodsBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun isBadgeVisible() = binding.badge.isVisible

    fun bindImage(img: String, activityType: Int?, cornerRadius: Float?) {
        // A radius that resolves to zero uses the plain loader. Any other radius uses the rounded
        // loader.
        if (floatOrZero(cornerRadius) == 0f) {
            ImgLoadUtil.loadImage(img, binding.ivFrame, placeholder = R.drawable.placeholder)
        } else {
            ImgLoadUtil.loadRoundedImage(
                    binding.ivFrame,
                    img,
                    floatOrZero(cornerRadius),
                    placeholder = R.drawable.placeholder
            )
        }
        // Reset first so that a badge from an earlier call does not stay for a type other than 4
        // or 17.
        binding.badge.isVisible = false
        when (activityType) {
            4 -> {
                binding.badge.isVisible = true
                binding.badge.setImageResource(R.mipmap.ic_frame_80_4)
            }

            17 -> {
                binding.badge.isVisible = true
                binding.badge.setImageResource(R.mipmap.ic_frame_80_17)
            }
        }
    }


    fun setData(goods: GoodsItemStBean) {
        // For example, goodsSource 2 with activityType 4 binds type 0, so no badge is shown.
        when (goods.goodsSource) {
            1 -> {
                when {
                    goods.activityType == 4 -> {
                        bindImage(goods.pictureUrl.orEmpty(), 4, 0f)
                    }
                    goods.activityType == 17 -> {
                        bindImage(goods.pictureUrl.orEmpty(), 17, 0f)
                    }
                    else -> {
                        bindImage(goods.pictureUrl.orEmpty(), 0, 0f)
                    }
                }

            }
            else -> {
                bindImage(goods.pictureUrl.orEmpty(), 0, 0f)
            }
        }
    }
}
