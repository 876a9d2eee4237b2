/*
 * Shows filter items as a single-choice grid in a popup. Construction inflates the layout and
 * preselects the item whose id equals selected. A tap marks that position, hands the item to
 * onSelect and dismisses. style 2 swaps the panel background, and columnCount sets both the grid
 * span and which cells lose their right divider. onDismiss runs on every dismissal, whether from a
 * pick, an outside tap or the pull bar.
 */
package com.renvarel.collect.business.goods.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SingleSelectAdapter
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.utils.ScreenUtils
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

// 单选列表弹窗
class SingleSelectPopup(
    activity: Activity,
    data: List<CommonFilterItemStBean>,
    selected: Int? = null,
    columnCount: Int = 3,
    style: Int = 1,
    onDismiss: (() -> Unit)? = null,
    onSelect: ((CommonFilterItemStBean) -> Unit)? = null
) : PopupWindow(activity) {
    private val activity: Activity = activity

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_single_select_popup, null)
        contentView = view

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        isOutsideTouchable = true
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.color.pure_white
            )
        )
        isFocusable = true

        if (style == 2) {
            // 调整弹窗的样式
            view.findViewById<View>(R.id.popup_view)!!.setBackgroundResource(R.drawable.bottom_white)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columnCount).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val adapter = ItemAdapter(style)
        // A tap updates the selected index first; a null item stops there without calling onSelect
        // or dismissing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectIndex(position)
            val item = adapter.getItem(position)
            if (item != null) {
                onSelect?.invoke(item)
                dismiss()
            }
        }
        adapter.submitList(data)
        // Takes the first item whose id equals selected. When nothing matches, including when
        // selected is null and no id is null, no cell is preselected.
        val selectedIndex = data.indexOfFirst { it.id == selected }
        if (selectedIndex != -1) {
            adapter.selectIndex(selectedIndex)
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ColumnDividerDecoration(columnCount, recyclerView))

        // The pull bar is optional. When present, it is stretched to the screen height so the
        // wrap-content window grows to include it, and a tap on it dismisses.
        val pull = view.findViewById<View>(R.id.pull_bar)
        if (pull != null) {
            pull.layoutParams.height = ScreenUtils.getScreenHeight(activity)
            pull.setOnClickListener {
                this.dismiss()
            }
        }

        setOnDismissListener {
            onDismiss?.invoke()
        }
    }

    private inner class ItemAdapter(private val style: Int) :
        SingleSelectAdapter<CommonFilterItemStBean, CommonViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            return CommonViewHolder(R.layout.adapter_attribute_item, parent)
        }

        override fun onBindViewHolder(
            holder: CommonViewHolder,
            position: Int,
            item: CommonFilterItemStBean?
        ) {
            val textView = holder.getView<TextView>(R.id.attribute_name)
            // The label falls back from alias to name to an empty string, so a null item shows a
            // blank cell.
            textView.text = item?.alias ?: item?.name ?: ""
            // currentIndex alone decides the highlight. Both branches set typeface, colour and
            // divider visibility, so a recycled holder drops earlier styling.
            if (currentIndex == position) {
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.px5_theme
                    )
                )
                // 隐藏底部的横线
                holder.setVisible(R.id.divider_line, false)
            } else {
                textView.typeface = Typeface.DEFAULT
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.px5_gray
                    )
                )
                // 显示底部的横线
                holder.setVisible(R.id.divider_line, true)
            }
        }
    }

    class ColumnDividerDecoration(
        private val columnCount: Int,
        private val recyclerView: RecyclerView
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The last column gets no right offset and the others get divider_width. With
            // columnCount 3, positions 2, 5 and 8 get 0, while 0, 1, 3 and 4 get the divider.
            val position = parent.getChildAdapterPosition(view)
            val column = position % columnCount
            if (column == columnCount - 1) {
                outRect.right = 0
            } else {
                outRect.right = recyclerView.resources.getDimension(R.dimen.divider_width).toInt()
            }
        }
    }

    companion object
}
