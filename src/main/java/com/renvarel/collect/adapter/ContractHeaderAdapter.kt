/*
 * Header adapter for the contract list that always shows exactly one row with a fixed notice text
 * and a left icon. The item strings are never read, so bind output is the same no matter what list
 * is submitted.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.setLeftDrawable
import binding.ContractRecordHeadBinding

/**
 * 合同列表区块头 Adapter。
 *
 * 用于说明列表内容。
 */
class ContractHeaderAdapter : BaseQuickAdapter<String, ContractHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): HeaderViewHolder = HeaderViewHolder(parent)

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int, item: String?) {
        // Text and a 16×16 icon are set on every bind. The item argument is ignored, so recycled
        // header rows are always identical.
        holder.mBinding.titleText.apply {
            text = "以下为已签署的合同记录"
            setLeftDrawable(R.mipmap.ic_tishi, 16f, 16f, this)
        }
    }
    // 不依赖数据，固定展示一项。
    override fun getItemCount(items: List<String>): Int = 1

    /** 头部 ViewHolder，持有 [ContractRecordHeadBinding] 实现 View Binding。 */
    class HeaderViewHolder(
        parent: ViewGroup,
        val mBinding: ContractRecordHeadBinding = ContractRecordHeadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    ) : RecyclerView.ViewHolder(mBinding.root)
}
