/*
 * Connects the load-more footer to a SimpleListActivity: both loading and failure retries call
 * loadData, and loading is refused while a swipe refresh is running.
 */
package com.renvarel.collect.base

import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

class LoadStateCallback(private val activity: SimpleListActivity<*, *>) : TrailingLoadStateAdapter.OnTrailingListener {
    override fun isAllowLoading(): Boolean = !activity.contentBinding.refreshLayout.isRefreshing

    override fun onFailRetry() = activity.loadData()

    override fun onLoad() = activity.loadData()
}
