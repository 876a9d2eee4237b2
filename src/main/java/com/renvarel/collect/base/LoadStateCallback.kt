package com.renvarel.collect.base

import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

class LoadStateCallback(private val activity: SimpleListActivity<*, *>) : TrailingLoadStateAdapter.a_2 {
    override fun a(): Boolean = !activity.contentBinding.refreshLayout.x()

    /**
     * Both callbacks rerun the activity's loadData without changing pageNum.
     */
    override fun b() = activity.loadData()

    override fun c() = activity.loadData()
}
