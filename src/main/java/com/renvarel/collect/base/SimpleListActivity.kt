/*
 * Base screen for a paged list inside a pull-to-refresh layout, with a load-more footer below the
 * list and a ViewStub empty page. Swipe refresh, the empty page's button and refresh() all reset
 * pageNum to 1 and then call loadData, and the footer callback calls loadData for later pages.
 * Subclasses pass each response to dealListResp, or pass a plain list to dealListResp3.
 * dealListResp replaces or appends the items, moves pageNum on when more pages exist and sets the
 * footer state. A first-page failure swaps the list for the stub page, while a later-page failure
 * puts the footer into an error state that offers a retry.
 */
package com.renvarel.collect.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ImageTwoTextBinding
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.LoadMoreFooterAdapter
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import com.chad.library.adapter.base.loadState.LoadState
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The suppression covers the whole-adapter notifyDataSetChanged calls that redraw the footer after
 * its state changes.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class SimpleListActivity<I : Any, M : BaseViewModel> : BaseActivity<RefreshListBinding, M>() {
    private var emptyBinding: ImageTwoTextBinding? = null
    /**
     * Holds the next page to request, where 1 is the first page. In this class only
     * loadMoreComplete moves it forward, and only letPageToFirst resets it.
     */
    var pageNum = 1
    private val mAdapter by lazy { createAdapter() }
    private val adapterInternal: BaseQuickAdapter<I, out RecyclerView.ViewHolder>
        get() = mAdapter
    /**
     * Built on first access in initView. It wraps the item adapter together with the footer
     * adapter, and the footer's listener holds a reference to this activity.
     */
    val adapterHelper by lazy {
        QuickAdapterHelper.Builder(adapterInternal).setTrailingLoadStateAdapter(LoadMoreFooterAdapter().apply {
            setOnLoadMoreListener(
                LoadStateCallback(
                    this@SimpleListActivity
                )
            )
        }).build()
    }

    override fun createContentBinding(content: View): RefreshListBinding {
        return RefreshListBinding.bind(content)
    }

    override fun getContentLayoutId() = R.layout.activity_only_list

    val contentBinding get() = mContentBinding

    override fun initView() {
        contentBinding.refreshLayout.setOnRefreshListener { onSwipeRefresh(it) }
        val recyclerView = contentBinding.recyclerView
        recyclerView.layoutManager = createLayoutManager()
        createItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = adapterHelper.adapter
        setItemAnimator()
        observeViewModel(createViewModel())

        contentBinding.stubView.setOnInflateListener { _: ViewStub?, inflated: View ->
            this.onEmptyViewInflated(
                inflated
            )
        }
    }

    /**
     * Turning off change animations stops the fade that would otherwise play each time an item
     * changes.
     */
    open fun setItemAnimator() {
        (contentBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun onEmptyViewInflated(inflated:View){
        emptyBinding = ImageTwoTextBinding.bind(inflated)
        // The stub's first text acts as the button. Whichever label it shows, a click reloads the
        // list from page 1.
        emptyBinding?.textFirst?.let { it.setOnDebouncedClickListener { clickedView -> onRefreshClick(clickedView) } }
    }

    private fun onRefreshClick(clickedView: View){
        refresh()
    }

    protected abstract fun createAdapter(): BaseQuickAdapter<I, out RecyclerView.ViewHolder>

    protected open fun createLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(this)
    }

    protected open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    open fun isUseEmptyLayout() = true

    open fun getEmptyLayout() = R.layout.layout_normal_empty_data

    private fun onSwipeRefresh(refreshLayout: RefreshLayout) {
        letPageToFirst()
        loadData()
    }

    fun getAdapter() = adapterInternal

    /**
     * Only the "net_error" code is handled here. It is passed on as a null response, so
     * dealListResp takes its failure path and, with no code to match, shows the no-data page.
     */
    protected fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.error.observe(this) {
            if (it.code == "net_error"){
                dealListResp(null)
            }
        }
    }

    fun addAfterView(adapter: BaseQuickAdapter<*, *>) {
        adapterHelper.addAfterAdapter(adapter)
    }

    fun addData(list: List<I>) {
        adapterInternal.addAll(list)
    }

    fun addHeaderView(adapter: BaseQuickAdapter<*, *>) {
        adapterHelper.addBeforeAdapter(adapter)
    }

    //取消加载更多完成视图
    protected fun closeLoadEndView() { // 1. 获取 adapterHelper 实例
        val loadMoreModule = adapterHelper
        // 2. 使用反射设置 variable
        try {
            // The field is private, so it is looked up by name at runtime. If the library has no
            // such field, the exception is printed and nothing changes.
            val field =
                TrailingLoadStateAdapter::class.java.getDeclaredField("isLoadEndDisplay")
            field.setAccessible(true)
            field.set(loadMoreModule.trailingLoadStateAdapter, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dealListResp(resp: BaseResp<ListResp<I>>?) {
        resp?.content?.adaptPageInfo()
        if (resp != null && resp.isSuccess()) {
            // A successful response that follows a first-page failure hides the stub page and
            // shows the list again.
            if (contentBinding.stubView.visibility == View.VISIBLE) {
                contentBinding.stubView.visibility = View.GONE
                contentBinding.refreshLayout.visibility = View.VISIBLE
            }

            val currentInfo = resp.content
            if (currentInfo != null) {
                // Page 1 or 0 replaces the list, and any other page appends to it. For example,
                // response page 3 of 5 is appended and hasNext is true, so this activity's pageNum
                // goes up by one. Page 5 of 5 gives NotLoading(true), the end state.
                if (currentInfo.pageNum == 1 || currentInfo.pageNum == 0) {
                    submitList(currentInfo.list ?: ArrayList())
                } else {
                    addData(currentInfo.list ?: ArrayList())
                }
                loadMoreComplete(currentInfo.pageNum.intOrZero() < currentInfo.pages.intOrZero())
            }
        }else{
            // isFirstPage reads this activity's pageNum, not the response. Once page 1 has loaded
            // and more pages exist, pageNum is 2, so later failures go to the footer instead of
            // the stub page.
            if (isFirstPage()) {
                // 首页失败时显示空页面，-88888 时显示网络错误提示
                contentBinding.stubView.visibility = View.VISIBLE
                if (resp?.code == "-88888"){
                    emptyBinding?.icon?.setImageResource(R.mipmap.response_default_state)
                    emptyBinding?.textSecond?.text = getString(R.string.net_error_tip)
                    emptyBinding?.textFirst?.text = getString(R.string.refresh)

                }else{
                    emptyBinding?.icon?.setImageResource(R.mipmap.nodata)
                    emptyBinding?.textSecond?.text = getString(R.string.not_found_data)
                    emptyBinding?.textFirst?.text = getString(R.string.jump_top)
                }

                contentBinding.refreshLayout.visibility = View.GONE
            }else{
                // The error carries the response code as its message, so a null response gives a
                // null message.
                adapterHelper.trailingLoadState = LoadState.Error(Throwable(resp?.code))
                adapterHelper.trailingLoadStateAdapter?.notifyDataSetChanged()
            }
        }
        contentBinding.refreshLayout.finishRefresh()
        adapterHelper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()

        val adapter = this.adapterInternal
        // The empty view is installed only when the adapter has none yet, so this runs on the
        // first response that finds it missing.
        if (isUseEmptyLayout() && adapter.emptyView == null) {
            adapter.isEmptyViewEnable = true
            adapter.setEmptyViewLayout(adapter.context, getEmptyLayout())
        }
        // When there are no items, the footer is set to None so that it does not appear under the
        // empty view.
        if (isUseEmptyLayout() && adapterInternal.items.isEmpty()) {
            adapterHelper.trailingLoadState = LoadState.None
            adapterHelper.trailingLoadStateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Wraps a whole list as one successful page (page 1 of 1), so it replaces the items and the
     * footer ends with no further loads. A null list becomes a response carrying netCode and an
     * empty message.
     */
    fun dealListResp3(list: List<I>?, netCode:String = "000000"){
        if (list != null) {
            val resp = BaseResp<ListResp<I>>().apply {
                code = "000000"
            }
            val listResp = ListResp<I>().apply {
                total = list.size
                pageNum = 1
                pages = 1
                this.list = list
            }
            resp.content = listResp
            dealListResp(resp)
        }else{
            dealListResp(BaseResp<ListResp<I>>().apply {
                code = netCode
                message = ""
            })
        }
    }

    fun isFirstPage() = pageNum == 1

    /**
     * Returns true only when neither a swipe refresh nor a footer load is running.
     */
    fun isNeedShowLoading(): Boolean {
        return !contentBinding.refreshLayout.isRefreshing && adapterHelper.trailingLoadState !is LoadState.Loading
    }

    fun letPageToFirst() {
        pageNum = 1
    }

    /**
     * When hasNext is false, it passes true to NotLoading, which marks the end of the data.
     */
    fun loadMoreComplete(hasNext: Boolean) {
        if (hasNext) {
            pageNum++
        }
        adapterHelper.trailingLoadState = LoadState.NotLoading(!hasNext)
        adapterHelper.trailingLoadStateAdapter?.notifyDataSetChanged()
    }

    fun refresh() {
        letPageToFirst()
        loadData()
    }

    fun submitList(list: List<I>) {
        adapterInternal.submitList(list)
    }
}
