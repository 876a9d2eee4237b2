/*
 * Lists certification groups, each with a numbered title and an inner two-column grid of entries
 * shown by a CertImageAdapter. Each bind builds a fresh inner adapter from the item's
 * getQualifyDataWithAddSlot list and routes inner clicks through the companion functions. A tap on
 * an entry goes to dispatchItemClick, which calls onTextClick or onImageClick. A tap on the delete
 * view goes to toggleItemSelection, which removes the entry and rebinds the outer row. Both report
 * the outer position captured at bind time.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.GroupItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.QlkCertificationItemsStBean
import com.renvarel.collect.utils.highlightAsterisk
import adapterclick.AdapterClickBinder

class NestedGroupAdapter(
    val onTextClick: ((String) -> Unit)? = null,
    val onImageClick: ((Int, QlkCertificationItemsStBean?) -> Unit)? = null
) : BaseQuickAdapter<QlkCertificationItemsStBean, NestedGroupAdapter.GroupHolder>() {

    inner class GroupHolder(
        parent: ViewGroup, val mBinding: GroupItemBinding = GroupItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): GroupHolder {
        return GroupHolder(parent)
    }

    companion object {
        /**
         * Reads the tapped inner entry by index. A non-empty string other than the literal
         * "to_add_img" goes to onTextClick. A null, empty or "to_add_img" entry instead reports
         * the outer position and item to onImageClick.
         */
        fun dispatchItemClick(
            nestedAdapter: CertImageAdapter,
            owner: NestedGroupAdapter,
            position: Int,
            item: QlkCertificationItemsStBean?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            index: Int,
        ) {
            val data = nestedAdapter.getItem(index)
            when {
                data?.isNotEmpty() == true && data != "to_add_img" -> {
                    owner.onTextClick?.invoke(data)
                }

                else -> {
                    owner.onImageClick?.invoke(position, item)
                }
            }
        }

        /**
         * For a null item nothing is removed, but the row is still refreshed. The refresh rebuilds
         * the inner adapter from the item's updated list.
         */
        fun toggleItemSelection(
            item: QlkCertificationItemsStBean?,
            owner: NestedGroupAdapter,
            position: Int,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            index: Int,
        ) {
            // 点删除角标, 删除选中
            item?.removeQualifyData(index)
            owner.notifyItemChanged(position) // 局部刷新当前条目的 Adapter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GroupHolder, position: Int, item: QlkCertificationItemsStBean?) {
        val itemView = holder.mBinding.title
        // Only isRequired == 1 counts as required. Titles are numbered from 1, so a required item
        // at position 0 named "Licence" shows "1.Licence*" and is then passed to
        // highlightAsterisk. A null name leaves just "1.".
        val isRequired = (item?.isRequired == 1)
        when {
            isRequired -> {
                itemView.text = "${position + 1}.${item?.name ?: ""}*"
                highlightAsterisk(itemView)
            }

            else -> {
                itemView.text = "${position + 1}.${item?.name ?: ""}"
            }
        }
        val recyclerView = holder.mBinding.recyclerView
        // A new two-span layout manager and a new inner adapter are created on every bind, so no
        // inner state carries over between rows that share a recycled holder.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        val hasDeleteIcon = (item?.canDelete == true)
        val nestedAdapter = CertImageAdapter(hasDeleteIcon)

        nestedAdapter.submitList(item?.getQualifyDataWithAddSlot())
        nestedAdapter.setOnItemClickListener { adapter, view, index ->
            dispatchItemClick(nestedAdapter, this, position, item, adapter, view, index)
        }

        AdapterClickBinder.bind(
            nestedAdapter, R.id.delete, 50L
        ) { adapter: BaseQuickAdapter<*, *>, view1: View, index: Int ->
            toggleItemSelection(item, this, position, adapter, view1, index)
        }

        // Decorations stay on the recycled RecyclerView, so this guard adds the spacing decoration
        // only once instead of stacking more offset on each rebind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingDecoration(recyclerView))
        }
        recyclerView.adapter = nestedAdapter

        // 禁用 Change 动画
        recyclerView.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }

    internal class GridSpacingDecoration(private val recyclerView: RecyclerView) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val spacing =
                recyclerView.resources.getDimension(R.dimen.res_common_view_padding).toInt() / 2

            val position = parent.getChildAdapterPosition(view)
            // Follows the two-span grid: even positions sit in the left column and get spacing on
            // their right, and odd positions get it on their left. With a 20 px dimension, spacing
            // is 10, so entry 0 gets right 10 and entry 1 gets left 10. A NO_POSITION of -1 gives
            // -1 % 2 == -1 and takes the odd branch.
            if (position % 2 == 0) {
                outRect.left = 0
                outRect.right = spacing
            } else {
                outRect.left = spacing
                outRect.right = 0
            }
        }
    }

}
