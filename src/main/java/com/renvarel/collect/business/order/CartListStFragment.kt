/*
 * Shows the shopping cart as a list fed by CartViewModel, with HeaderAdapter above it holding at
 * most one address line. initView registers with EventBus, adds the header and observes the view
 * model: the category result fills the header, and goodsList either goes to dispatchList or picks
 * one of three empty layouts. A SEARCH_CART_LIST error or a CartResult event with code 1 reloads
 * the list. The list adapter's callbacks send selection, quantity and delete actions back to the
 * view model.
 */
package com.renvarel.collect.business.order

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renvarel.collect.R
import com.renvarel.collect.adapter.CartListAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.CartViewModel
import com.renvarel.collect.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购物车列表
 *
 */
class CartListStFragment:BaseListFragment<GoodsCart>() {

    private val mMainViewModel by lazy {
        getActivityViewModel(MainViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so other fragments in that activity share this same cart state.
     */
    private val cartViewModel: CartViewModel by lazy {
        ViewModelProvider(requireActivity())[CartViewModel::class.java]
    }

    override fun createBaseViewModel(): BaseViewModel = cartViewModel

    override val emptyLayoutId: Int
        get() = R.layout.layout_cart_goods_empty

    override fun onEmptyViewCreated(view: View?) {
        super.onEmptyViewCreated(view)
        view?.findViewById<View>(R.id.iv_back)?.setOnDebouncedClickListener { v ->  onBackClick(v) }

    }
    private fun onBackClick(v: View) {
        // intOrZero counts a missing value as 0, so an unknown cart count opens tab 0 of
        // MainStActivity instead of closing the screen.
        if(cartViewModel.cartCount.value.intOrZero() == 0){
            MainStActivity.startWithPosition(requireActivity(),0)
        } else {
            activity?.finish()
        }
    }

    private fun isNeedLoad(): Boolean {
        // If mMainViewModel is null, this is false, so the loading dialog shows only on tab 2.
        return mMainViewModel?.selectedTab == 2
    }
    private val headerAdapter by lazy { HeaderAdapter() }
    override fun initView() {
        super.initView()
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        addAdapterToHelper(headerAdapter)
        cartViewModel.resultCategory.observe(this) { //取收货地址
            // Channel 2 always gets an empty header, so no address row is shown.
            if (cartViewModel.channel == "2") {
                headerAdapter.submitList(ArrayList())
            } else {
                val info = it?.run {
                    // A missing description becomes an empty string, which HeaderAdapter still
                    // shows as a blank row; only a null result clears the header.
                    listOf(defaultDescription ?: "")
                }
                info?.run {
                    headerAdapter.submitList(this)
                } ?: headerAdapter.submitList(ArrayList())
            }
        }
        cartViewModel.goodsList.observe(this){
            if (it.isNullOrEmpty()){
                dispatchList(ArrayList(),cartViewModel.code.value?:"000000")
                // Edit mode with a keyword shows the search-empty view; otherwise a refreshing
                // flag shows the plain empty view, and if it is not set the default view with its
                // back button is shown.
                if(cartViewModel.editMode && cartViewModel.keyWord?.isNotEmpty() == true) {
                    adapter.setEmptyViewLayout(requireContext(),R.layout.layout_cart_goods_search_empty)
                }else{
                    if(cartViewModel.refreshing) {
                        adapter.setEmptyViewLayout(requireContext(), R.layout.layout_cart_goods_empty_nomal)
                    }else {
                        adapter.setEmptyViewLayout(requireContext(), R.layout.layout_cart_goods_empty)
                        // Repeats onEmptyViewCreated so an iv_back inside that view gets the same
                        // back handling.
                        onEmptyViewCreated(adapter.emptyView)
                    }
                }
                return@observe
            }
            // Null entries are dropped before the list is shown.
            dispatchList(it.filterNotNull(),cartViewModel.code.value?:"000000")
        }
        cartViewModel.error.observe(this) {
            if (it.code == "SEARCH_CART_LIST") {
                refresh()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
    override fun loadData() {
        // A missing keyword or channel is sent as an empty string.
        cartViewModel.searchGoodsCarts(cartViewModel.keyWord ?: "", cartViewModel.channel ?: "", isNeedLoad()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCart(cartResult: CartResult){
        if(cartResult.code == 1){
            refresh()
        }
    }
    companion object {
        fun newInstance(): CartListStFragment = CartListStFragment()
    }
    //适配器
    override fun createAdapter() = CartListAdapter({
        //选中或取消选择
        cartViewModel.userCartSelectionByIds(it)
    },{
        //购物车数量更新
        cartViewModel.updateGoodsCart(it)
    },{
        // Clearing both flags before deleting means an empty result afterwards takes the default
        // empty layout with the back button.
        cartViewModel.editMode = false
        cartViewModel.refreshing = false
        cartViewModel.delGoodsUserCart(it)
    },{
        //删除功能
        cartViewModel.editMode = false
        cartViewModel.refreshing = false
        cartViewModel.delGoodsUserCart(it)
    })
}
