/*
 * Shows a full-width, focusable drop-down with a grid of checkable filter items, where the user
 * can toggle any number of them, clear them all, or confirm. Construction marks the preselected
 * beans, wires up the grid adapter, the spacing decoration and a full-screen mask, and hooks up
 * the reset and confirm buttons. The beans' checked flags are the only selection state: the item
 * toggle, reset and confirm all work on them, and they are written straight onto the beans the
 * caller passed in. Confirm calls onConfirm and then dismisses, so onDismiss runs after it.
 */
package com.renvarel.collect.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.adapter.BoldTextAdapter
import com.renvarel.collect.bean.MultipleChoiceFilterItemStBean
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setDebouncedClick

@SuppressLint("NotifyDataSetChanged")
class MultipleChoiceFilterPopupWindow(
    val activity: Activity,
    data: List<MultipleChoiceFilterItemStBean>,
    selectedIds: List<Int>? = null,
    columns: Int = FILTER_COLUMN_COUNT,
    private val onDismiss: (() -> Unit)? = null,
    private val onConfirm: ((List<MultipleChoiceFilterItemStBean>) -> Unit)? = null
) : PopupWindow(activity) {

    companion object {
        private const val FILTER_COLUMN_COUNT = 3
    }

    /**
     * Adds a right gap after every cell except those in the last column; with 3 columns, positions
     * 2, 5 and 8 get 0 and the others get the dp10 dimension.
     */
    private class GridSpacingDecoration(
        private val columns: Int, private val recyclerView: RecyclerView
    ) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            if (position % columns == columns - 1) {
                outRect.right = 0
            } else {
                outRect.right =
                    recyclerView.resources.getDimension(R.dimen.dp10).toInt()
            }
        }
    }

    /**
     * Built lazily on its first read in init, which comes after the preselection loop, so the
     * submitted beans already carry their preselected flags. A tap flips checked, treating null as
     * unchecked, and redraws only that cell.
     */
    private val mAdapter: BoldTextAdapter by lazy {
        BoldTextAdapter().apply {
            submitList(data)
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                if (item != null) {
                    item.checked = item.checked != true
                    notifyItemChanged(position)
                }
            }
        }
    }

    init {
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.layout_filter_popupwindow, null)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.color_trans))
        this.isFocusable = true

        // Marks the first item with each preselected id as checked
        selectedIds?.forEach { id ->
            data.firstOrNull { it.id == id }?.checked = true
        }

        contentView.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = GridLayoutManager(context, columns)
            adapter = this@MultipleChoiceFilterPopupWindow.mAdapter
            addItemDecoration(GridSpacingDecoration(columns, this))
        }
        contentView.findViewById<View>(R.id.mask_view)?.apply {
            // Stretching the mask to the screen height lets the area below the grid catch taps,
            // which dismiss the popup without calling onConfirm.
            layoutParams.height = ScreenUtils.getScreenHeight(activity)
            setOnClickListener(this@MultipleChoiceFilterPopupWindow::onCancelClick)
        }

        // Fires on every dismissal, including the one that follows confirm.
        setOnDismissListener { invokeVoidCallback(this@MultipleChoiceFilterPopupWindow.onDismiss) }


        contentView?.findViewById<View>(R.id.tv_reset)?.setDebouncedClick { v ->
            onResetClick(v)
        }

        contentView?.findViewById<View>(R.id.tv_sure)?.setDebouncedClick { v ->
            onConfirmClick(v)
        }
    }

    private fun invokeVoidCallback(cb: (() -> Unit)?) { cb?.invoke() }

    private fun onResetClick(view: View) {
        // Clears the flags only; the popup stays open and no callback runs, so the caller sees the
        // cleared state only on confirm.
        mAdapter.items.forEach { it.checked = false }
        mAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View) {
        onConfirm?.invoke(mAdapter.items.filter { it.checked == true })
        this.dismiss()
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }
}
