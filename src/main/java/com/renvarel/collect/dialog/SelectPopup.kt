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
import com.renvarel.collect.adapter.SingleSelectAdapter
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.utils.ScreenUtils
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * This is a single-select grid. Picking an item calls onSelect and then dismisses. onDismiss runs
 * on every dismissal, whether from selection, an outside touch or the bottom view.
 */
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
            contentView = LayoutInflater.from(activity).inflate(2131427769, null)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            setBackgroundDrawable(ContextCompat.getDrawable(activity, 2131034912))
            // Being focusable together with outside-touchable lets an outside tap or the back key
            // dismiss the popup.
            isFocusable = true //设置可以获取焦点

            if (style == 2) { //style 为 2 时根布局使用另一种背景
                contentView.findViewById<View>(2131230892)!!.setBackgroundResource(2131165339)
            }

            val rvType = contentView.findViewById<RecyclerView>(2131231532)!!.apply {
                layoutManager = GridLayoutManager(context, spanCount)
            }
            val adapter = ItemAdapter(style).apply {
                submitList(data)
                // 选中与 selectedId 匹配的项
                val findIndex = data.indexOfFirst { it.id == selectedId }
                if (findIndex != -1) {
                    selectIndex(findIndex)
                }

                // The selection moves before the item is looked up. If getItem returns null,
                // neither onSelect nor dismiss runs.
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

            // This view is stretched to the full screen height below the grid, so taps on the
            // remaining area close the popup.
            contentView.findViewById<View>(2131231454)?.apply {
                //设置最底下的view高度
                layoutParams.height = ScreenUtils.getScreenHeight(activity)
                setOnClickListener { onCloseClick(it) }
            }

            // This is the single place onDismiss fires, so it is not called again in onSelect
            // handling.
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

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: CommonFilterItemStBean?) {
            holder.getView<TextView>(2131231891).apply {
                //优先使用 alias，其次 name
                text = item?.alias ?: item?.name ?: ""

                //style 为 1 与其他值使用不同的选中/未选中背景
                if (style == 1) {
                    // Both styles use the same bold and color for the selected state; only the
                    // background resources differ.
                    if (currentIndex == position) {
                        setTypeface(Typeface.DEFAULT_BOLD)
                        setTextColor(ContextCompat.getColor(context, 2131034238))
                        setBackgroundResource(2131165380)
                    } else {
                        setTypeface(Typeface.DEFAULT)
                        setTextColor(ContextCompat.getColor(context, 2131034174))
                        setBackgroundResource(2131165351)
                    }
                } else {
                    if (currentIndex == position) {
                        setTypeface(Typeface.DEFAULT_BOLD)
                        setTextColor(ContextCompat.getColor(context, 2131034238))
                        setBackgroundResource(2131165479)
                    } else {
                        setTypeface(Typeface.DEFAULT)
                        setTextColor(ContextCompat.getColor(context, 2131034174))
                        setBackgroundResource(2131165446)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            return CommonViewHolder(2131427548, parent)
        }

    }

    class GridSpaceDecoration(private val spanCount: Int, private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            //除最后一列外，每列右侧留出间距

            val position: Int = parent.getChildAdapterPosition(view) // item position

            // For example, with spanCount 3, position 5 is column 2 and gets no right gap, while
            // position 4 is column 1 and gets one. A view with no adapter position (-1) gives
            // column -1 and receives the gap.
            val column = position % spanCount // item column

            if (column % spanCount == spanCount - 1) { //最后一列右侧无间距
                outRect.right = 0
            } else {
                // Only the right edge is offset; the dimension is truncated to whole pixels.
                outRect.right = recyclerView.resources.getDimension(2131099796).toInt()
            }
        }
    }

}
