/*
 * Shows a full-width popup holding a grid of filter items, with one item optionally preselected by
 * id. Tapping an item marks it, reports it through onSelect and closes the popup. All setup runs
 * in init: it inflates the layout, configures the window, fills ItemAdapter, adds
 * GridSpaceDecoration, and turns emptyView into a screen-tall tap area that also closes the popup.
 * onDismiss runs on every dismissal, whatever caused it.
 */
package com.renvarel.collect.dialog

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
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SingleSelectAdapter
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.utils.ScreenUtils
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class SelectPopup(
    private val activity: Activity,
    data: List<CommonFilterItemStBean>,
    selectedId: Int? = null,
    spanCount: Int = 3,
    style: Int = 1,
    onDismiss: (() -> Unit)? = null,
    onSelect: ((CommonFilterItemStBean) -> Unit)? = null
) : PopupWindow(activity) {

        init {
            contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_condition_filter, null)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A touch outside closes the popup. Being focusable lets it take key input, including
            // back.
            isOutsideTouchable = true
            setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.translate))
            isFocusable = true //设置可以获取焦点

            if (style == 2) { //style 为 2 时根布局使用另一种背景
                // The !! throws if the inflated layout has no contentLayout.
                contentView.findViewById<View>(R.id.contentLayout)!!.setBackgroundResource(R.drawable.bg_f2f3f5_corner_bottom_16)
            }

            val rvType = contentView.findViewById<RecyclerView>(R.id.lvGoodsAd)!!.apply {
                layoutManager = GridLayoutManager(context, spanCount)
            }
            val adapter = ItemAdapter(style).apply {
                submitList(data)
                // 选中与 selectedId 匹配的项
                val findIndex = data.indexOfFirst { it.id == selectedId }
                if (findIndex != -1) {
                    selectIndex(findIndex)
                }

                // The selection is updated before the callback. If getItem returns null, neither
                // onSelect nor dismiss runs.
                setOnItemClickListener { _, _, position ->
                    selectIndex(position)
                    getItem(position)?.let {
                        onSelect?.invoke(it)
                        dismiss()
                    }
                }
            }
            rvType.adapter = adapter

            rvType.addItemDecoration(GridSpaceDecoration(spanCount, rvType))

            contentView.findViewById<View>(R.id.emptyView)?.apply {
                //设置最底下的view高度
                layoutParams.height = ScreenUtils.getScreenHeight(activity)
                setOnClickListener { onCloseClick(it) }
            }

            // Registered once here, so item taps, emptyView taps and outside touches all reach
            // onDismiss.
            setOnDismissListener { runDismissCallback(onDismiss) }
        }

    companion object

    private fun runDismissCallback(onDismiss: (() -> Unit)?) {
        onDismiss?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    inner class ItemAdapter(private val style: Int) :
        SingleSelectAdapter<CommonFilterItemStBean, CommonViewHolder>() {

        /**
         * The text is alias if present, else name, else empty. The item at currentIndex is drawn
         * bold in the accent colour. style 1 and every other style use different background pairs.
         */
        override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: CommonFilterItemStBean?) {
            holder.getView<TextView>(R.id.captionText).apply {
                //优先使用 alias，其次 name
                text = item?.alias ?: item?.name ?: ""

                //style 为 1 与其他值使用不同的选中/未选中背景
                if (style == 1) {
                    if (currentIndex == position) {
                        setTypeface(Typeface.DEFAULT_BOLD)
                        setTextColor(ContextCompat.getColor(context, R.color.color_FF6633))
                        setBackgroundResource(R.drawable.bg_fff2e8_stroke_ff6633_corner_18)
                    } else {
                        setTypeface(Typeface.DEFAULT)
                        setTextColor(ContextCompat.getColor(context, R.color.color_091229))
                        setBackgroundResource(R.drawable.bg_f8f8fb_corner_18)
                    }
                } else {
                    if (currentIndex == position) {
                        setTypeface(Typeface.DEFAULT_BOLD)
                        setTextColor(ContextCompat.getColor(context, R.color.color_FF6633))
                        setBackgroundResource(R.drawable.bg_white_stroke_ff6633_corner_24)
                    } else {
                        setTypeface(Typeface.DEFAULT)
                        setTextColor(ContextCompat.getColor(context, R.color.color_091229))
                        setBackgroundResource(R.drawable.bg_white_corner_20)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            // Every row uses item_condition_filter. viewType is not consulted.
            return CommonViewHolder(R.layout.item_condition_filter, parent)
        }

    }

    /**
     * Puts a right gap of select_popup_item_space (truncated to Int) after each item except those
     * in the last column.
     */
    class GridSpaceDecoration(private val spanCount: Int, private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            //除最后一列外，每列右侧留出间距

            val position: Int = parent.getChildAdapterPosition(view) // item position

            // With spanCount 3, positions 2 and 5 are in the last column and get no gap, while 0,
            // 1, 3 and 4 do. A position of -1 gives column -1 and gets the gap.
            val column = position % spanCount // item column

            if (column % spanCount == spanCount - 1) { //最后一列右侧无间距
                outRect.right = 0
            } else {
                outRect.right = recyclerView.resources.getDimension(R.dimen.select_popup_item_space).toInt()
            }
        }
    }

}
