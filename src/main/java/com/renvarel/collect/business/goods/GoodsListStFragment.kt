/*
 * Shows paged goods search results, using the sort type and keywords held in a GoodsListViewModel
 * that belongs to the host activity. On the first page, loadData also requests a search summary
 * into listSet, and every page requests searchGoods and passes the result to handleListResponse.
 * The view model's error stream with code GOODS_LIST_CHANGE starts a refresh. Item taps open the
 * goods detail screen, and buy-button taps open GoodsBuyDialog. Both kinds of tap share one 500 ms
 * debounce.
 */
package com.renvarel.collect.business.goods

import app.api.CollectApi
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.GoodsBindAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.GoodsListViewModel

class GoodsListStFragment : BaseListFragment<GoodsItemStBean>() {

    /**
     * Both click handlers share this timestamp. After an item tap at t=1000 ms, a buy tap at 1300
     * is ignored, and a buy tap at 1600 is accepted.
     */
    private var lastClickTime = 0L

    override val emptyLayoutId: Int
        get() = R.layout.layout_search_empty_data

    override fun initView() {
        super.initView()
        // Only the GOODS_LIST_CHANGE code triggers a refresh here; other error codes are ignored
        // by this observer.
        mViewModel?.error?.observe(this) {
            if (it.code == "GOODS_LIST_CHANGE") {
                refresh()
            }
        }
    }

    override fun loadData() {
        // The summary is fetched for the first page only, with no loading indicator. It is sent
        // alongside the list request below.
        if (pageNum == 1) {
            mViewModel?.let { vm ->
                vm.doRequest({
                    CollectApi.INSTANCE.fetchSearchSummary(
                        pageNum,
                        vm.sortType,
                        vm.keywords
                    )
                }, false) {
                    vm.listSet.value = it.content
                }
            }
        }
        mViewModel?.let { vm ->
            vm.doRequest({
                CollectApi.INSTANCE.searchGoods(
                    pageNum,
                    vm.sortType,
                    vm.keywords
                )
            }, isFirstPage) {
                // onlyActivityFlag is set only once, from the first page of the first load: 1 when that
                // page has any items, 0 otherwise. Later refreshes leave it unchanged.
                if (pageNum == 1 && vm.isFirstLoad) {
                    vm.onlyActivityFlag.value = if (it.content?.list?.size.intOrZero() > 0) 1 else 0
                    vm.isFirstLoad = false
                }
                handleListResponse(it)
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<GoodsItemStBean, out RecyclerView.ViewHolder> {
        return GoodsBindAdapter().apply {
            //跳转商品详情
            setOnItemClickListener { _, _, position ->
                activity?.let { act ->
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        // An id that cannot be parsed opens the detail screen with id 0.
                        GoodsDetailStActivity.start(act, getItem(position)?.id.parseIntOrZero())
                    }
                }
            }
            //选购商品
            addOnItemChildClickListener(R.id.re_bugGoods) { _, _, position ->
                getItem(position)?.let { goodsItemBean ->
                    if (goodsItemBean.canBugGoods()) {
                        mViewModel?.let { vm ->
                            if (System.currentTimeMillis() - lastClickTime > 500) {
                                lastClickTime = System.currentTimeMillis()
                                GoodsBuyDialog(
                                    requireActivity(),
                                    vm,
                                    goodsItemBean.id.parseIntOrZero()
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy and scoped to the activity, so it is resolved on first use in initView. It is shared
     * with anything else that obtains GoodsListViewModel from the same activity.
     */
    private val mViewModel by lazy { getActivityViewModel(GoodsListViewModel::class.java) }

    companion object {
        fun newInstance(): GoodsListStFragment {
            return GoodsListStFragment()
        }
    }
}
