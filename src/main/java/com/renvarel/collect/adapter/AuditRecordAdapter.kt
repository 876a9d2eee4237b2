/*
 * Binds each QualificationApplyRecordBean to a three-label row with the user name, a colored
 * status tag and the formatted creation time. onCreateViewHolder inflates one ThreeLabelBinding
 * per holder through AuditRecordHolder. onBindViewHolder rewrites all three labels on every bind,
 * so a recycled row never keeps the previous item's text or styling. The status tag is decided
 * first from reviewStatus, and only then from auditStatus.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeLabelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.QualificationApplyRecordBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setRightDrawable

class AuditRecordAdapter :
    BaseQuickAdapter<QualificationApplyRecordBean, AuditRecordAdapter.AuditRecordHolder>() {

    override fun onBindViewHolder(holder: AuditRecordHolder, position: Int, item: QualificationApplyRecordBean?) {
        // 使用 ViewBinding 设置内容
        holder.mBinding.labelOne.text = item?.userName.orDash()

        // 审核状态：待补充优先，其余按审核结果显示
        val tvStatus = holder.mBinding.labelTwo
        // reviewStatus 1 wins over any auditStatus, so a record with reviewStatus 1 and
        // auditStatus 20 shows "待补充", not "已过审". A null item skips this branch because null is not
        // equal to 1.
        if (item?.reviewStatus == 1) {
            tvStatus.text = "待补充"
            tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF484E))
            tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_ff484e_w05_corner_4)
        } else {
            // Each branch sets text, text color and background together. Leaving one out would let
            // a recycled view keep the color or frame of another status.
            when (item?.auditStatus) {
                0 -> {
                    tvStatus.text = "审核中"
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF6633))
                    tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_ff6633_w05_corner_4)
                }
                5 -> {
                    tvStatus.text = getStringById(R.string.audited2)
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_255EF7))
                    tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_255ef7_w05_corner_4)
                }
                // Codes 9 and 10 share one label and use the same red styling as code 30 and the
                // else branch.
                9, 10 -> {
                    tvStatus.text = "未过审"
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF484E))
                    tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_ff484e_w05_corner_4)
                }
                20 -> {
                    tvStatus.text = "已过审"
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_00B85C))
                    tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_00b85c_w05_corner_4)
                }
                30 -> {
                    tvStatus.text = "已过期"
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF484E))
                    tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_ff484e_w05_corner_4)
                }
                else -> {
                    tvStatus.text = ""
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF484E))
                    tvStatus.setBackgroundResource(R.drawable.bg_white_stroke_ff484e_w05_corner_4)
                }
            }
        }

        // A null item or null createTime passes an empty string to formatTimestamp, not null.
        val taskTime = item?.createTime ?: ""
        holder.mBinding.labelThree.text = DateUtils2.formatTimestamp(taskTime, "yyyy-MM-dd HH:mm:ss")
        // The 16f by 16f drawable is applied again on every bind, after the time text is set.
        setRightDrawable(R.mipmap.ic_audit_record_time, 16f, 16f, holder.mBinding.labelThree)
    }

    /**
     * viewType is ignored because this adapter has a single row layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): AuditRecordHolder {
        return AuditRecordHolder(parent)
    }


    /**
     * ViewHolder 内部类，持有 Item 对应的 ViewBinding 实例
     */
    inner class AuditRecordHolder(
        parent: ViewGroup,
        val mBinding: ThreeLabelBinding = ThreeLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

}
