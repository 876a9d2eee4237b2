/*
 * Builds a full-width popup with a four-column grid of four shortcuts that open other screens. The
 * init block inflates the layout, sets the window height to the screen height minus bottomOffset,
 * and wires the grid and the close view. A tap on a grid item goes through onMenuItemClick, which
 * picks the destination by the item's numeric id.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.IconTextAdapter
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.homepage.NoticeListStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.utils.ScreenUtils

/**
 * 菜单弹窗
 */
class MenuPopupWindow(
    private val activity: Activity,
    private val bottomOffset: Int
) : PopupWindow() {
    init {
        contentView = LayoutInflater
            .from(activity.applicationContext)
            .inflate(R.layout.popup_window_fast_to_main, null)

        width = WindowManager.LayoutParams.MATCH_PARENT
        // With a bottomOffset of 200 on a 2000px-tall screen, the popup is 1800px tall.
        height = (ScreenUtils.getScreenHeight(activity) - bottomOffset)
        isOutsideTouchable = true
        // An empty ColorDrawable background together with isOutsideTouchable lets a touch outside
        // the content dismiss the popup; isFocusable lets it receive key events such as back.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        // 1. 背景
        contentView?.findViewById<View>(R.id.cl_menu)?.apply {
            setBackgroundResource(R.drawable.shape_white_round_dialog)
        }

        // 2. 菜单列表
        contentView?.findViewById<RecyclerView>(R.id.recyclerViewMenu)?.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            val adapter = IconTextAdapter()
            // Each Triple holds an id, an icon and a label; the id, not the grid position, chooses
            // the destination in onMenuItemClick.
            val menus = mutableListOf(
                Triple(1, R.mipmap.home_menu_0, activity.getString(R.string.hjjs)),
                Triple(2, R.mipmap.home_menu_1, activity.getString(R.string.hjzzddm)),
                Triple(3, R.mipmap.home_menu_2, activity.getString(R.string.dd)),
                Triple(4, R.mipmap.home_menu_3, activity.getString(R.string.caoz))
            )
            adapter.submitList(menus)
            adapter.setOnItemClickListener { baseAdapter, view, position ->
                onMenuItemClick(adapter, this, baseAdapter, view, position)
            }
            rv.adapter = adapter
        }

        // 3. 关闭
        contentView?.findViewById<View>(R.id.v_close)?.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onMenuItemClick(adapter: IconTextAdapter, menu: MenuPopupWindow, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ids 1 and 2 both open MainStActivity, at positions 0 and 2. An id with no branch opens
        // nothing but still dismisses, and a null item leaves the popup open.
        adapter.getItem(position)?.let { triple ->
            when (triple.first) {

                1 -> MainStActivity.startWithPosition(menu.activity, 0)
                2 -> MainStActivity.startWithPosition(menu.activity, 2)
                3 -> OrderManagerStActivity.start(menu.activity, 0)
                4 -> NoticeListStActivity.start(menu.activity)
            }
            menu.dismiss()
        }
    }
}
