/*
 * Base list screen that feeds paged results into a quick adapter with a trailing load-more footer,
 * inside a refresh layout with a stub for error states. Subclasses implement createAdapter and
 * loadData, then pass results through dispatchListResp, dispatchList or dispatchCodeList. All
 * three wrap the result in a BaseResp and end in handleListResponse, which replaces or appends
 * items, advances pageNum through updateLoadState, and switches between the list and the error
 * stub. Pull-to-refresh resets pageNum to 1 before loadData, while the footer's LoadStateCallback
 * calls loadData with the current pageNum.
 */
package com.renvarel.collect.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ImageTwoTextBinding
import app.binding.RefreshListBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.LoadMoreFooterAdapter
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel

@SuppressLint("NotifyDataSetChanged")
abstract class BaseListFragment<I> : BaseFragment<RefreshListBinding2>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RefreshListBinding2 {
        return RefreshListBinding2.inflate(inflater, parent, false)
    }

    abstract fun createAdapter(): BaseQuickAdapter<I, out RecyclerView.ViewHolder>

    private val adapterDelegate by lazy { createAdapter() }

    val adapter: BaseQuickAdapter<I, out RecyclerView.ViewHolder> get() = adapterDelegate

    /**
     * Created on first use of adapterHelper. initView does that when it assigns the list's
     * adapter, so the footer listener exists before any loading.
     */
    private val adapterHelperDelegate by lazy {
        val loadMoreAdapter = LoadMoreFooterAdapter()
        loadMoreAdapter.setOnLoadMoreListener(LoadStateCallback(this))
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
    }

    val adapterHelper: QuickAdapterHelper
        get() = adapterHelperDelegate

    var pageNum = 1

    /**
     * Reflects the fragment's own counter, not the page number inside a response.
     */
    val isFirstPage: Boolean get() = pageNum == 1

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    open fun onEmptyViewCreated(view: View?) {

    }

    /**
     * Load more is blocked while a pull-to-refresh or a footer load is in progress.
     */
    open val isLoadMoreEnabled: Boolean
        get() = !binding.refreshLayout.isRefreshing && adapterHelper.trailingLoadState !is LoadState.Loading

    /**
     * 是否显示缺货提示
     */
    open val showNoGoodsHint: Boolean
        get() = false

    /**
     * [R.layout.layout_normal_empty_data]
     */
    open val emptyLayoutId: Int
        get() = R.layout.layout_normal_empty_data

    open val shouldShowEmpty: Boolean get() = true

    override fun initView() {
        binding.refreshLayout.apply {
            // Paging comes from the trailing footer, so the refresh layout only handles
            // pull-to-refresh.
            setEnableLoadMore(false)
            setOnRefreshListener {
                refresh()
            }
        }

        binding.list.apply {
            layoutManager = createLayoutManager()

            createItemDecoration()?.let { addItemDecoration(it) }

            // Uses the helper's adapter, which includes the trailing footer, rather than the bare
            // item adapter.
            adapter = adapterHelper.adapter

            disableItemChangeAnimation()
        }
        // With the default createBaseViewModel, ViewModelProvider returns the same fragment-scoped
        // instance that baseViewModel holds.
        observeNetError(createBaseViewModel())
        // Fires when handleListResponse first makes the stub visible; only then does emptyBinding
        // get set, and tapping its first text reloads from page 1.
        binding.stub.setOnInflateListener { stub, inflated ->
            emptyBinding = ImageTwoTextBinding.bind(inflated)
            emptyBinding?.textFirst?.setOnDebouncedClickListener { refresh() }
        }
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun disableItemChangeAnimation() {
        (binding.list.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(
            false
        )
    }

    var emptyBinding: ImageTwoTextBinding? = null

    fun observeNetError(model: BaseViewModel) {
        model.error.observe(this) {
            // A net_error event is handled as a null response, which on the first page shows the
            // stub.
            if (it.code == "net_error") {
                handleListResponse(null)
            }
        }
    }

    /**
     * A non-null result is wrapped with code "000000" and its own page info, while null becomes a
     * response with only netCode and an empty message.
     */
    fun dispatchListResp(listResp: ListResp<I>?, netCode: String) {
        if (listResp != null) {
            BaseResp<ListResp<I>>().apply {
                code = "000000"
                content = listResp
            }.let(::handleListResponse)
        } else {
            BaseResp<ListResp<I>>().apply {
                code = netCode
                message = ""
            }.let(::handleListResponse)
        }
    }

    /**
     * Wraps a whole list as one page with pageNum and pages both 1, so updateLoadState gets false
     * and the counter stays put. A null list or another netCode yields a response with no content.
     */
    fun dispatchList(list: List<I>?, netCode: String = "000000") {
        if (netCode == "000000") {
            if (list != null) {
                BaseResp<ListResp<I>>().apply {
                    code = "000000"
                    content = ListResp<I>().apply {
                        total = list.size
                        pageNum = 1
                        pages = 1
                        this.list = list
                    }
                }.let(::handleListResponse)
            } else {
                BaseResp<ListResp<I>>().apply {
                    code = netCode
                    message = ""
                }.let(::handleListResponse)
            }
        } else {
            BaseResp<ListResp<I>>().apply {
                code = netCode
                message = ""
            }.let(::handleListResponse)
        }
    }

    /**
     * Unlike dispatchList, this always builds content with the given code, even when list is null
     * (total is then null too).
     */
    fun dispatchCodeList(code: String, list: List<I>?) {
        val resp = BaseResp<ListResp<I>>().apply {
            this.code = code
            content = ListResp<I>().apply {
                total = list?.size
                pageNum = 1
                pages = 1
                this.list = list
            }
        }
        handleListResponse(resp)
    }

    open fun refresh() {
        resetPage()
        loadData()
    }

    /**
     * No reset here: loadData reads the current pageNum, which updateLoadState has already
     * advanced.
     */
    open fun onLoadMore() {
        loadData()
    }

    fun resetPage() {
        pageNum = 1
    }

    fun replaceList(list: List<I>) {
        adapter.submitList(list)
    }

    fun appendList(list: List<I>) {
        adapter.addAll(list)
    }

    fun addAdapterToHelper(adapter: BaseQuickAdapter<*, *>) {
        adapterHelper.addBeforeAdapter(adapter)
    }

    fun attachAdapter(adapter: BaseQuickAdapter<*, *>) {
        adapterHelper.removeAdapter(adapter)
    }

    fun handleListResponse(listResp: BaseResp<ListResp<I>>?) {
        listResp?.content?.adaptPageInfo()

        if (listResp?.isSuccess() == true) {
            if (binding.stub.visibility == View.VISIBLE) {
                binding.stub.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            listResp.content?.apply {
                // Inside apply, pageNum and list are the response's fields. Page 1 or 0 replaces
                // the items, and any other page appends.
                when {
                    pageNum == 1 || pageNum == 0 -> {
                        replaceList(list ?: ArrayList())
                    }
                    else -> {
                        appendList(list ?: ArrayList())
                    }
                }
                // Example: response page 2 of 5 gives true, so the fragment's pageNum goes up by
                // one; page 5 of 5 gives false.
                updateLoadState(intOrZero(pageNum) < intOrZero(pages))
            }
        } else {
            // Only a failure on the fragment's first page replaces the list with the stub; on
            // later pages the footer is marked as failed instead.
            if (isFirstPage) {
                // Making the stub visible inflates it the first time, which runs the inflate
                // listener, so emptyBinding is set before the lines below.
                binding.stub.visibility = View.VISIBLE
                val text: String
                // -88888 gets its own icon and texts; every other failure code, and a null
                // response, gets the no-permission set.
                if (listResp?.code == "-88888") {
                    emptyBinding?.icon?.setImageResource(R.drawable.ic_no_auth)
                    text = getString(R.string.txt_room_already_expired)
                    emptyBinding?.textSecond?.text = text
                    emptyBinding?.textFirst?.text = getString(R.string.txt_empty_retry)
                } else {
                    emptyBinding?.icon?.setImageResource(R.mipmap.ic_empty_no_permission)
                    text = getString(R.string.txt_no_permission)
                    emptyBinding?.textSecond?.text = text
                    emptyBinding?.textFirst?.text = getString(R.string.common_confirm)

                }
                binding.refreshLayout.visibility = View.GONE
            } else {
                // The failure code becomes the throwable's message, which is null when the
                // response itself is null.
                adapterHelper.trailingLoadState = LoadState.Error(Throwable(listResp?.code))
            }
        }
        // Runs on both outcomes so the refresh spinner always stops.
        binding.refreshLayout.finishRefresh()
        adapterHelper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()

        // The empty view is set up once per adapter; later calls see emptyView non-null and skip
        // this block.
        if (shouldShowEmpty && adapterDelegate.emptyView == null) {
            adapterDelegate.isEmptyViewEnable = true
            adapterDelegate.setEmptyViewLayout(adapterDelegate.context, emptyLayoutId)
            if (showNoGoodsHint) {
                setEmptyState(R.mipmap.ic_empty_goods, getString(R.string.no_goods_info_now))
            }
            onEmptyViewCreated(adapterDelegate.emptyView)
        }

        // With no items the footer state is set to None, overriding the NotLoading state set
        // above.
        if (shouldShowEmpty && adapterDelegate.items.isEmpty()) {
            adapterHelper.trailingLoadState = LoadState.None
        }
    }

    /**
     * Chooses between two empty layouts; setEmptyText and setEmptyImage look up ids in whichever
     * one is current.
     */
    fun switchEmptyLayout(showWarning: Boolean) {

        if (showWarning) {
            adapter.setEmptyViewLayout(requireContext(), R.layout.layout_normal_empty_data1)
        } else {
            adapter.setEmptyViewLayout(requireContext(), R.layout.layout_normal_empty_data)
        }
    }

    fun setEmptyState(iconRes: Int, textMsg: String) {
        setEmptyImage(iconRes)
        setEmptyText(textMsg)
    }

    fun setEmptyText(textMsg: String) {
        // Looks up tvEmpty in the current empty view, and does nothing if no empty view is set or
        // the layout lacks that id.
        adapterDelegate.emptyView?.findViewById<TextView>(R.id.tvEmpty)?.text = textMsg
    }

    fun setEmptyImage(iconRes: Int) {
        adapterDelegate.emptyView?.findViewById<ImageView>(R.id.imageView)?.setImageResource(iconRes)
    }

    /**
     * isLast is true when the response page is below its page count. In that case pageNum advances
     * for the next request, and the footer gets NotLoading with the negated flag.
     */
    fun updateLoadState(isLast: Boolean) {
        if (isLast) {
            ++pageNum
        }

        adapterHelper.trailingLoadState = LoadState.NotLoading(!isLast)
    }

    // Clears the private flag "isLoadEndDisplay" of TrailingLoadStateAdapter via reflection.
    fun resetLoadStateFlag() {
        // Any reflection failure, such as the field not existing, is printed and ignored.
        try {
            val declaredField = TrailingLoadStateAdapter::class.java
                .getDeclaredField("isLoadEndDisplay")
            declaredField.isAccessible = true
            declaredField.set(adapterHelper.trailingLoadStateAdapter, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isAllowLoading() is the negation of the refresh layout's isRefreshing, the same check
     * isLoadMoreEnabled uses. onFailRetry() pages forward through onLoadMore. onLoad() calls loadData
     * without resetting pageNum.
     */
    private class LoadStateCallback(private val fragment: BaseListFragment<*>) :
        TrailingLoadStateAdapter.OnTrailingListener {
        override fun isAllowLoading(): Boolean {
            return !fragment.binding.refreshLayout.isRefreshing
        }

        override fun onFailRetry() {
            fragment.onLoadMore()
        }

        override fun onLoad() {
            fragment.loadData()
        }
    }
}
