/*
 * Renders goods rows. For each non-null item it first runs the shared bindItemView on the row
 * view, then fills the quantity, the source badge and the picture frame from the item's fields.
 * The reward text is set last for every row, null items included. Each holder inflates a
 * GoodsDetailBinding once and is reused, so every field shown is reassigned on each bind.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setRewardText

class GoodsAdapter : BaseQuickAdapter<GoodsItemStBean, GoodsAdapter.GoodsHolder>() {

    inner class GoodsHolder(
        parent: ViewGroup, val mBinding: GoodsDetailBinding = GoodsDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): GoodsHolder {
        return GoodsHolder(parent)
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int, item: GoodsItemStBean?) {
        item?.let { goodsInfo ->
            holder.itemView.apply {
                bindItemView(this, goodsInfo)
                // Shows the value from intOrZero after an x, so a quantity of 3 renders as "x3".
                holder.mBinding.text3.text = "x${intOrZero(goodsInfo.quantity)}"
                holder.mBinding.image2.let {
                    // Only goodsSource 2 shows the badge, with the integral icon when activityType
                    // is 17 and the plain exchange icon otherwise. Other sources hide it, which
                    // also clears a badge left on a recycled row.
                    when {
                        goodsInfo.goodsSource == 2 -> {
                            when {
                                goodsInfo.activityType == 17 -> {
                                    it.setImageResource(R.drawable.orange_integral_exchange_icon)
                                }

                                else -> {
                                    it.setImageResource(R.drawable.orange_exchange_icon)
                                }
                            }
                            it.visibility = View.VISIBLE
                        }

                        else -> {
                            it.visibility = View.GONE
                        }
                    }
                }

                when {
                    // Source 1 passes activityType and mobileSubscript to the frame along with the
                    // picture, while any other source passes only the picture. A null pictureUrl
                    // becomes an empty string in both cases.
                    goodsInfo.goodsSource == 1 -> {
                        holder.mBinding.goodsFrame.setData(
                            goodsInfo.pictureUrl ?: "",
                            activityType = goodsInfo.activityType,
                            activeUrl = goodsInfo.mobileSubscript
                        )
                    }

                    else -> {
                        holder.mBinding.goodsFrame.setData(goodsInfo.pictureUrl ?: "")
                    }
                }
            }
        }

        // Runs outside the null check, so a null item still reaches setRewardText, with three null
        // values.
        val rewardFlag = item?.rewardFlag
        val rewardRatio = item?.rewardNumberRatio
        val rewardName = item?.rewardName
        val binding = holder.mBinding
        setRewardText(rewardFlag, rewardRatio, rewardName, binding.text6)
    }

}
