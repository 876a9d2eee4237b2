/*
 * Abstract list adapter base that tracks one selected position, starting at 0. selectIndex moves
 * the selection and refreshes the affected rows. The getters read it back, and setCurrentIndex
 * overwrites it without refreshing any row.
 */
package com.renvarel.collect.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 单选 Adapter 基类
 */
public abstract class SingleSelectAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseQuickAdapter<T, VH> {

    public int selectedIndex = 0;


    /**
     * 选中一个条目，其他都不选
     *
     * @return 是否成功选中，一般情况都会成功选中，选中的条目已经是选中项时则返回 false
     */
    public final boolean selectIndex(int index) {
        int old = selectedIndex;
        if (old == index) {
            return false;
        }

        // Both the old and the new positions are notified so each row rebinds its checked state.
        // Selecting 3 while 1 is selected redraws rows 1 and 3.
        selectedIndex = index;
        notifyItemChanged(old);
        notifyItemChanged(selectedIndex);
        return true;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final T getSelectedItem() {
        // Reads the item at the stored index, so the index must lie within the current data.
        return getItem(selectedIndex);
    }

    public final int getCurrentIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index; rows are not redrawn until the adapter is refreshed some other way.
     */
    public final void setCurrentIndex(int index) {
        selectedIndex = index;
    }

}
