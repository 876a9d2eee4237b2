/*
 * Shows a paged, searchable list of a shop's goods, sharing SalesmanShopViewModel with its host
 * activity. loadData requests searchSalesGoods with the shop id, salesman id and search text held
 * in that view model. A search_goods event on the view model's error LiveData refreshes the list.
 * An item click opens the goods detail. The buy button opens GoodsBuyDialog, whose count changes
 * go back into goodsCount for the activity to show.
 */
package com.renvarel.collect.business.mine.shop

import androidx.recyclerview.widget.RecyclerView
import app.api.CollectApi
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as setOnDebouncedItemChildClickListener
import com.chad.library.adapter.base.util.setOnDebouncedItemClick as setOnDebouncedItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.GoodsBindAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.dialog.GoodsBuyDialog
import com.renvarel.collect.utils.orZero
import com.renvarel.collect.utils.setVisibleOrInvisible
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.SalesmanShopViewModel

class SalesmanShopGoodsStFragment :
    BaseListFragment<GoodsItemStBean>() {

    companion object {
        fun newInstance(): SalesmanShopGoodsStFragment {
            return SalesmanShopGoodsStFragment()
        }
    }

    // Shared with the hosting activity
    private val mShopViewModel by lazy { getActivityViewModel(SalesmanShopViewModel::class.java) }

    override fun loadData() {
        mShopViewModel?.let { model ->
            model.doRequest({
                // Null ids are sent as 0 and a null search text as an empty string, so a request
                // goes out even before the user types anything.
                CollectApi.INSTANCE.searchSalesGoods(
                    pageNum, model.shopId.orZero(),
                    model.salesmanId.orZero(), model.shopName ?: ""
                )
            }, isFirstPage, {
                dispatchListResp(it.content?.pageResult, it.code ?: "")
            })
        }
    }

    override fun initView() {
        super.initView()
        // The activity posts search_goods when the search box searches or is cleared; any other
        // code is ignored here.
        mShopViewModel?.error?.observe(this) {
            when (it.code) {
                "search_goods" -> {
                    refresh()
                }

            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<GoodsItemStBean, out RecyclerView.ViewHolder> {
        // The add icon shows only when canSell is not true, so a false or a null canSell both
        // count as not selling.
        val adapter = GoodsBindAdapter { binding, _ ->
            binding.ivAdd.setVisibleOrInvisible(!(mShopViewModel?.canSell == true))
        }
        // The activity check guards requireActivity, which throws once the fragment is detached;
        // getItem may return null for a stale position.
        adapter.setOnDebouncedItemClickListener { _, _, position ->
            if (activity != null && mShopViewModel != null) {
                adapter.getItem(position)?.let { item ->
                    mShopViewModel!!.apply {
                        GoodsDetailStActivity.start(
                            requireActivity(), item.id.parseIntOrZero(), shopId.orZero(),
                            salesmanId.orZero(), canSell, shopAddress
                        )
                    }
                }
            }
        }
        // onChange receives the dialog's new count and publishes it through goodsCount, which the
        // activity observes to relabel its cart button.
        adapter.setOnDebouncedItemChildClickListener(R.id.re_bugGoods) { _, _, position ->
            if (activity != null && mShopViewModel != null) {
                adapter.getItem(position)?.let { item ->
                    GoodsBuyDialog(requireActivity(),
                        mShopViewModel!!,
                        item.id.parseIntOrZero(),
                        mShopViewModel!!.shopId.orZero(),
                        mShopViewModel!!.salesmanId.orZero(),
                        onChange = {
                            mShopViewModel?.goodsCount?.value = it
                        }).show()
                }
            }
        }
        return adapter
    }
}
