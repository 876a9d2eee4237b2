/*
 * Shows a two-column grid of strings in a popup, where each tap toggles that string in chooses,
 * the caller's list edited in place. The inner adapter reads chooses at bind time to style each
 * cell, so every change is followed by a full rebind. Clear empties chooses, and confirm hands
 * chooses to onConfirmCallback and then dismisses. onDismissCallback fires on every dismissal.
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
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

// 多选面板弹窗
class MultiSelectPopup(
    private val activity: Activity,
    private val data: List<String>,
    val chooses: MutableList<String>,
    private val onDismissCallback: (() -> Unit)?,
    private val onConfirmCallback: ((List<String>) -> Unit)?,
) : PopupWindow(activity) {

    /**
     * An inner class, so its binding can read chooses directly.
     */
    private val adapter = MultiSelectAdapter()

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_multi_select_popup, null)
        contentView = view

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touch plus focus lets a tap outside the window dismiss the popup.
        isOutsideTouchable = true
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.color.pure_white
            )
        )
        isFocusable = true

        adapter.submitList(data)
        // Removes a chosen string or adds an unchosen one, and ignores a null item. Duplicate
        // strings in data share one entry in chooses, so tapping one highlights or clears both.
        adapter.setOnItemClickListener { _, _, position ->
            if (chooses.contains(adapter.getItem(position))) {
                chooses.remove(adapter.getItem(position))
            } else {
                val item = adapter.getItem(position)
                if (item != null) {
                    chooses.add(item)
                }
            }
            adapter.notifyDataSetChanged()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(GridDividerDecoration(recyclerView))

        view.findViewById<TextView>(R.id.clear_button)!!.setOnClickListener {
            chooses.clear()
            adapter.notifyDataSetChanged()
        }

        // The confirm callback runs before dismiss, so it fires ahead of onDismissCallback.
        view.findViewById<TextView>(R.id.confirm_button)!!.setOnClickListener {
            this.onConfirmCallback?.invoke(chooses)
            this.dismiss()
        }

        // The pull bar is optional in the layout. When present, it is stretched to the screen
        // height so the wrap-content window grows to include it, and tapping it dismisses.
        val pull = contentView.findViewById<View>(R.id.pull_bar)
        if (pull != null) {
            pull.layoutParams.height = ScreenUtils.getScreenHeight(activity)
            pull.setOnClickListener {
                this.dismiss()
            }
        }

        setOnDismissListener {
            this.onDismissCallback?.invoke()
        }
    }

    inner class MultiSelectAdapter : BaseQuickAdapter<String, CommonViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            return CommonViewHolder(R.layout.adapter_attribute_item1, parent)
        }

        override fun onBindViewHolder(
            holder: CommonViewHolder,
            position: Int,
            item: String?
        ) {
            val textView = holder.getView<TextView>(R.id.attribute_name)
            textView.text = item ?: ""
            // Chosen cells get bold px5_theme text on bg_attribute, and the rest get normal
            // px5_gray text on bg_attribute_2. Both branches set all three properties, so a
            // recycled holder drops its earlier styling.
            if (chooses.contains(getItem(position))) {
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.px5_theme
                    )
                )
                textView.setBackgroundResource(R.drawable.bg_attribute)
            } else {
                textView.typeface = Typeface.DEFAULT
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.px5_gray
                    )
                )
                textView.setBackgroundResource(R.drawable.bg_attribute_2)
            }
        }
    }

    class GridDividerDecoration(private val recyclerView: RecyclerView) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the left column gets a right offset of divider_width: positions 0, 2 and 4 get
            // it, while 1, 3 and 5 get 0. NO_POSITION gives -1 % 2 = -1, so it is treated as left.
            val position = parent.getChildAdapterPosition(view)
            val isGridEnd = (position % 2 == 1) // 是否是第二列
            if (isGridEnd) {
                outRect.right = 0
            } else {
                outRect.right = recyclerView.resources.getDimension(R.dimen.divider_width).toInt()
            }
        }
    }
}
