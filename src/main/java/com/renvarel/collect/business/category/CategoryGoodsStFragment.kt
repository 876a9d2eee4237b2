/*
 * Shows a paged goods list for the category picked in a tree-selection view model that belongs to
 * the parent fragment. loadData writes the page number, chosen supplier and two flags into that
 * model's shared filter and sends the query. handleGoodsResponse then replaces or appends rows and
 * works out whether this category has run out of pages. At the last page it enables the
 * pull-to-load-more gesture only if another category is still to come. Pulling then calls
 * notifyLevelFinish, which moves the selection on and reloads.
 */
package com.renvarel.collect.business.category

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.GoodsItemAdapter2
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.TreeSelectViewModel
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.util.addOnDebouncedChildClick

class CategoryGoodsStFragment : BaseListFragment<GoodsItemStBean>() {

    companion object {
        fun newInstance() = CategoryGoodsStFragment()
    }

    /**
     * Scoped to the parent fragment, not to this one. It is null when there is no parent; then no
     * observers are attached and loadData returns without sending a request.
     */
    private val categoryViewModel: TreeSelectViewModel? by lazy {
        parentFragment?.let { obtainViewModel(it, TreeSelectViewModel::class.java) }
    }

    override fun initView() {
        super.initView()

        val refLayout = binding.refreshLayout
        // Pull-to-refresh is off. The bottom load-more gesture is not for paging: it moves to the
        // next category. It is switched on or off by the loading2 observer below.
        refLayout.setEnableRefresh(false)
        refLayout.setEnableAutoLoadMore(true)
        refLayout.setEnableLoadMoreWhenContentNotFull(true)
        refLayout.setEnableScrollContentWhenLoaded(true)
        refLayout.setOnLoadMoreListener {
            notifyLevelFinish()
        }

        categoryViewModel?.loading2?.observe(this) { swipeRefreshLayout ->
            binding.refreshLayout.setEnableLoadMore(swipeRefreshLayout)
            "swipeRefreshLayout $swipeRefreshLayout "
        }

        // Only the refresh_main_category code reloads the list; any other event code is ignored
        // here.
        categoryViewModel?.error?.observe(this) { event ->
            when (event.code) {
                "refresh_main_category" -> {
                    refresh()
                }
            }
        }

    }

    override fun loadData() {
        val model = categoryViewModel ?: return
        // The loading indicator shows only for the first page. After every response the empty
        // views get a white background, whether or not the request succeeded.
        model.doRequest(
            {
                // The filter object on the view model is changed in place, so these values stay on
                // it after this request.
                val filter = model.filter.apply {
                    this.pageNum = this@CategoryGoodsStFragment.pageNum
                    this.businessId = UserSession.chosenSupplierId
                    // Each flag becomes 1 when its marker id (1 or 2) is among the selected ids;
                    // otherwise it becomes null.
                    this.onlyActivity = if (model.selectedIds.any { it == 1 }) 1 else null
                    this.deliveryService = if (model.selectedIds.any { it == 2 }) 1 else null
                }
                ApiRepository.queryGoodsItemsByQuery(filter)
            },
            withLoading = isFirstPage,
            callback = {
                handleGoodsResponse(it)
                adapter.emptyView?.setBackgroundColor(
                    ContextCompat.getColor(
                        adapter.context,
                        com.pingan.bank.kyb_sdk.R.color.white
                    )
                )
                emptyBinding?.root?.setBackgroundColor(
                    ContextCompat.getColor(
                        adapter.context,
                        com.pingan.bank.kyb_sdk.R.color.white
                    )
                )
            }
        )
    }

    private fun handleGoodsResponse(resp: BaseResp<ListResp<GoodsItemStBean>>?) {
        // This runs on any content before the success check, so it also runs for failed responses.
        resp?.content?.adaptPageInfo()
        if ((resp?.isSuccess() ?: false)) {
            // The stub replaces the list after a failed first page; a success swaps them back.
            if (this.binding.stub.isVisible) {
                this.binding.stub.isVisible = false
                this.binding.refreshLayout.isVisible = true
            }

            val content = resp?.content
            if (content != null) {
                // The first page scrolls to the top and replaces the rows; later pages append. A
                // null list counts as empty.
                if (isFirstPage) {
                    binding.list.scrollToPosition(0)
                    replaceList(content.list ?: mutableListOf())
                } else {
                    appendList(content.list ?: mutableListOf())
                }

                // The last page has been reached once the current page number catches up with the page count
                categoryViewModel?.initialized = content.pageNum.intOrZero() >= content.pages.intOrZero()

                // A result of true means there is no next sibling and no next selected category.
                // For example, with a next sibling available, loading2 becomes true and the
                // gesture is enabled. NotLoading(true) marks the end of this category's pages.
                if (categoryViewModel?.initialized == true) {
                    val isLoadFinish = categoryViewModel?.findNextSiblingId() == null && categoryViewModel?.findNextSelectedId() == null
                    categoryViewModel?.loading2?.postValue(!isLoadFinish)
                    adapterHelper.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    // Example: pageNum 2 of 3 pages moves to 3 for the next request, and the
                    // gesture stays off.
                    pageNum++
                    adapterHelper.trailingLoadState = LoadState.NotLoading(false)
                    categoryViewModel?.loading2?.postValue(false)
                }
            }
        } else {
            if (isFirstPage) {
                binding.stub.isVisible = true
                // This one response code selects the expired texts; any other failure shows the
                // no-permission texts.
                if (resp?.code == "-88888") {
                    emptyBinding?.icon?.setImageResource(R.mipmap.ic_empty_no_auth)
                    emptyBinding?.textSecond?.text = getString(R.string.category_expired_msg)
                    emptyBinding?.textFirst?.text = getString(R.string.category_expired_action)
                } else {
                    emptyBinding?.icon?.setImageResource(R.mipmap.ic_empty_no_permission)
                    emptyBinding?.textSecond?.text = getString(R.string.category_no_permission_msg)
                    emptyBinding?.textFirst?.text = getString(R.string.category_no_permission_action)
                }
                binding.refreshLayout.isVisible = false
            } else {
                // A failure after the first page keeps the rows already shown and puts the error
                // on the trailing footer, with the code as its message.
                adapterHelper.trailingLoadState = LoadState.Error(Throwable(resp?.code))
            }
        }
        // Called on every path, so the load-more gesture is never left spinning.
        binding.refreshLayout.finishLoadMore()

        adapterHelper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()

        // Set up the adapter's state view once and hand it to the base class
        val quickAdapter = adapter
        // The empty view is created only once, on the first response that finds none.
        if (shouldShowEmpty && quickAdapter.emptyView == null) {
            quickAdapter.isEmptyViewEnable = true
            quickAdapter.setEmptyViewLayout(quickAdapter.context, emptyLayoutId)
            onEmptyViewCreated(quickAdapter.emptyView)
        }

        // With no rows, the trailing footer is cleared so only the empty view shows.
        if (shouldShowEmpty && adapter.items.isEmpty()) {
            adapterHelper.trailingLoadState = LoadState.None
        }
    }

    /**
     * The order matters: the selection is applied first, so the request that refresh starts uses
     * the new category. The event this posts is ignored by this fragment's own observer.
     */
    private fun notifyLevelFinish() {
        categoryViewModel?.applySelection()
        categoryViewModel?.error?.value = MultipleHandleEvent("category_current_level_finish")
        refresh()
    }

    override fun createAdapter(): BaseQuickAdapter<GoodsItemStBean, out RecyclerView.ViewHolder> {
        val goodsItemAdapter = GoodsItemAdapter2()
        // The buy dialog opens only when the row exists, canBugGoods allows it, and both the
        // activity and the view model are present.
        goodsItemAdapter.addOnDebouncedChildClick(R.id.o_buy) { _, _, position ->
            val bean = goodsItemAdapter.getItem(position)
            if (bean != null && bean.canBugGoods() && activity != null && categoryViewModel != null) {
                val host = requireActivity()
                GoodsBuyDialog(host, categoryViewModel!!, bean.id.parseIntOrZero()).show()
            }
        }
        // The item's id is parsed with parseIntOrZero before the detail screen is opened.
        goodsItemAdapter.setOnItemClickListener { _, _, position ->
            GoodsDetailStActivity.start(
                goodsItemAdapter.context, goodsItemAdapter.getItem(position)?.id.parseIntOrZero()
            )
        }

        return goodsItemAdapter
    }

}
