/*
 * Renders each OrderRewardItem into a RewardItemBinding row: order id, time, type, reward name, a
 * signed amount, a status styled by its code, and an optional tip line. Both the amount and the
 * tip switch on issueStatus. The tip's visibility also controls the placeholder icon beside it.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderRewardItem
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.stripTrailingZeros2
import app.binding.RewardItemBinding

class RewardAdapter : BaseQuickAdapter<OrderRewardItem, RewardAdapter.RewardViewHolder>() {

    inner class RewardViewHolder(parent: ViewGroup, val mBinding: RewardItemBinding = RewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(mBinding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RewardViewHolder,
        position: Int,
        item: OrderRewardItem?,
    ) {
        holder.mBinding.run {
            tvOrderId.setText(orDash(item?.orderId))
            tvTradeTime.text = orDash(item?.tradeTime)
            tvTypeDesc.text = orDash(item?.getTypeDesc())
            tvRewardName.text = "奖励产品：${orDash(item?.rewardName)}"
            // 前面是否添加减号
            val s = if (item?.type == 1) "" else "-"
            // issueStatus 1 shows the planned issueNumber. Every other case shows
            // actualIssueNumber.
            tvAmount.text = if (item?.issueStatus == 1) {
                s + item.issueNumber.stripTrailingZeros2()
            } else {
                s + item?.actualIssueNumber.stripTrailingZeros2()
            }
            tvStatus.text = orDash(item?.statusStr)
            // Status 3 is shown bold in order_state_color. Other statuses go back to grey, so
            // recycled rows reset.
            if (item?.status == 3) {
                tvStatus.setBold(true)
                tvStatus.setTextColor(getColorById(R.color.order_state_color))
            } else {
                tvStatus.setBold(false)
                tvStatus.setTextColor(getColorById(R.color.grey))
            }
            setLeftDrawable(R.mipmap.ic_delivery_detail_tips, 14f, 14f, placeholder)
            // The tip is cleared first, so a recycled row does not keep an earlier item's tip when
            // neither branch below applies.
            tvTips.text = ""
            val s1 = if (item?.type == 1) "发放" else "扣减"
            if (item?.issueStatus == 1) {
                // 待发放：待订单发货后*小时解冻，解冻后方可使用
                tvTips.text = "待订单发货后${item.delayTime}小时解冻，解冻后方可使用"
            } else if (item?.status == 2 || item?.status == 3) {
                // 本应发放X奖励，实际仅发放成功Y奖励
                tvTips.text = "本应${s1}${item?.issueNumber.stripTrailingZeros2()}${item?.rewardName ?: ""}，实际仅${s1}成功${
                    item?.actualIssueNumber.stripTrailingZeros2()
                }${item?.rewardName ?: ""}"
            }
            // The tip and the placeholder icon share one visibility, shown only when a tip was set
            // above.
            val visibleOrGone = !tvTips.text.isNullOrEmpty()
            tvTips.setVisibleOrGone(visibleOrGone)
            placeholder.setVisibleOrGone(visibleOrGone)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RewardViewHolder {
        return RewardViewHolder(parent)
    }

}
