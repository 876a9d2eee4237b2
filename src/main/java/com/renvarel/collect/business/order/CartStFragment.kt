/*
 * Builds a cart screen that hosts a list child fragment and shares one activity-scoped
 * CartViewModel with the rest of the activity. User actions such as manage toggling, search, tab
 * switches and later resumes first set flags on the view model (manage, editMode, refreshing,
 * channel). They then post the same MultipleHandleEvent("SEARCH_CART_LIST") on its error LiveData.
 * Observers on the view model's LiveData then redraw the bottom bar, empty view, tabs and totals.
 * Click handlers for commit, delete and select-all are re-registered on each emission, so they
 * always act on the latest list.
 */
package com.renvarel.collect.business.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentCartStBinding
import com.google.android.material.tabs.TabLayout
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.bean.ConfirmOrderReq
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setupTabs
import com.renvarel.collect.utils.setVisibleOrInvisible
import com.renvarel.collect.utils.payTypeStyle
import com.renvarel.collect.viewmodel.CartViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import java.math.BigDecimal
import java.math.RoundingMode

class CartStFragment : BaseFragment<FragmentCartStBinding>() {
    /**
     * Scoped to the activity, so every fragment of the same activity gets this instance. Lazy so
     * requireActivity runs only after attach, where it cannot throw.
     */
    private val cartViewModel by lazy {
        ViewModelProvider(requireActivity())[CartViewModel::class.java]
    }

    companion object {
        fun newInstance() = CartStFragment()
    }

    /**
     * Lazy loading is on but loadData does nothing, so all setup happens in initView.
     */
    override fun isLazyLoad(): Boolean = true
    override fun loadData() {

    }

    override fun initView() {
        // The background shows only when salesPersonId is 0. Invisible, unlike gone, keeps its
        // layout space.
        binding.viewBg.setVisibleOrInvisible(cartViewModel.salesPersonId == 0)
        // The check stops a second list fragment from being stacked when the child manager has
        // already restored one after recreation.
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, CartListStFragment.newInstance())
                .commitAllowingStateLoss()
        }

        binding.backButton.apply {
            // The icon and the finish handler are set only for a nonzero salesPersonId. Otherwise
            // this code attaches no click action.
            if (cartViewModel.salesPersonId != 0) {
                setLeftDrawable(R.mipmap.shop_icon_left, 24f, 24f, this)

                setDebouncedClick {
                    activity?.finish()
                }
            }
        }

        binding.tvManage.apply {
            setDebouncedClick {
                // Flipping manage swaps the two action bars and marks refreshing before the search
                // event is posted.
                cartViewModel.manage = !cartViewModel.manage
                if (cartViewModel.manage) {
                    binding.tvManage.text = "完成"
                    binding.normalActions.visibility = View.GONE
                    binding.manageActions.visibility = View.VISIBLE
                } else {
                    binding.tvManage.text = "管理"
                    binding.normalActions.visibility = View.VISIBLE
                    binding.manageActions.visibility = View.GONE
                }
                cartViewModel.refreshing = true
                cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
            }
        }

        // A text change only stores the keyword. The search click triggers the query, and edit mode
        // is on only for a non-empty keyword.
        binding.searchView.setCallbacks(
            textChange = { query ->
                cartViewModel.keyWord = query
            },
            clear = {
                cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
                cartViewModel.editMode = false
            },
            search = {
                cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
                cartViewModel.editMode = (cartViewModel.keyWord ?: "").isNotEmpty()
            }
        )

        // With a null list and neither flag set, the view is gone. Any items, edit mode or
        // refreshing make it visible.
        cartViewModel.goodsList.observe(this) {
            binding.emptyView.visibility =
                if (it?.size.intOrZero() > 0 || cartViewModel.editMode || cartViewModel.refreshing) View.VISIBLE else View.GONE
            // Tabs follow the list size only when no channel filter is active and edit mode is
            // off, so an empty filtered channel keeps the tabs on screen.
            if (cartViewModel.channel == null && !cartViewModel.editMode) {
                binding.tabLayout.visibility = if (it?.size.intOrZero() > 0) View.VISIBLE else View.GONE
            }
        }

        cartViewModel.selectedCount.observe(this) {
            binding.tvSelectedCount.text = "已选${it.intOrZero()}件"
        }
        // Each emission replaces the click listener, so the handler uses the list from the most
        // recent emission.
        cartViewModel.checkedGoods.observe(this) { list ->
            binding.tvCommit.isEnabled = (list?.size.intOrZero() > 0)
            binding.tvCommit.setDebouncedClick {
                if ((list?.size.intOrZero() > 0)) {
                    // The order total must reach the minimum amount before checkout
                    if ((doubleOrZero(cartViewModel.resultCategory.value?.thresholdAmount) > doubleOrZero(cartViewModel.totalPrice.value?.first))) {
                        ToastUtils.showToast("未达到起配金额")
                        return@setDebouncedClick
                    }
                    // The request is posted before the next screen starts. postValue hands it to
                    // the main thread later, not at once.
                    cartViewModel.confirmOrder.postValue(ConfirmOrderReq().apply {
                        this.sourceToken = cartViewModel.saleName.value
                        this.goodsCartList = list?.filterNotNull()
                    })
                    ConfirmOrderStActivity.start(
                        requireContext(),
                        cartViewModel.salesPersonId,
                        cartViewModel.saleId
                    )
                } else {
                    ToastUtils.showToast("请加购商品")
                }
            }
        }
        // Re-registered per emission like commit. Both flags are cleared before the delete call.
        cartViewModel.selectedGoods.observe(this) { goods ->
            binding.tvDeleteGoods.setDebouncedClick {
                if ((goods?.size.intOrZero() > 0)) {
                    cartViewModel.editMode = false
                    cartViewModel.refreshing = false
                    cartViewModel.delGoodsUserCart(goods)
                } else {
                    ToastUtils.showToast("暂无可删除商品")
                }
            }
        }

        cartViewModel.cartGoods.observe(this) { cartGoods ->
            if (cartGoods != null) {
                // isChecked is read after the click has toggled it, so every item gets selection 1
                // or 0 to match. The whole list is then sent.
                binding.checkboxAll.setDebouncedClick {
                    if (binding.checkboxAll.isChecked) {
                        cartGoods.forEach {
                            it?.selection = 1
                        }
                    } else {
                        cartGoods.forEach {
                            it?.selection = 0
                        }
                    }
                    cartViewModel.userCartSelectionByIds(cartGoods)
                }
            }
        }

        cartViewModel.tabTitles.observe(this) {
            binding.tabLayout.setupTabs(it)
        }
        // Styles whichever tab sits at index 0 when this line runs. Tabs built later by the
        // tabTitles observer are styled only through the listener below.
        binding.tabLayout.getTabAt(0)?.apply {
            this.payTypeStyle(
                bold = true,
                f = 0f,
                default = false
            )
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    payTypeStyle(
                        bold = true,
                        f = 0f,
                        default = false
                    )
                }

                // Position 0 clears the channel filter with refreshing false. Positions 1 and 2
                // set channel "1" or "2" with refreshing true. Any other position only gets the
                // bold style.
                when (tab?.position) {
                    0 -> {
                        cartViewModel.channel = null
                        cartViewModel.refreshing = false
                        cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
                    }

                    1 -> {
                        cartViewModel.channel = "1"
                        cartViewModel.refreshing = true
                        cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
                    }

                    2 -> {
                        cartViewModel.channel = "2"
                        cartViewModel.refreshing = true
                        cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
                    }
                }
            }

            // Unselected tabs lose the bold style, so only the current tab stays bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    payTypeStyle(
                        bold = false,
                        f = 0f,
                        default = false
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Observed with viewLifecycleOwner, unlike the other observers here. Each part is rounded
        // half-up to two places, for example 3.456 becomes "3.46" and null becomes "0.00".
        cartViewModel.totalPrice.observe(viewLifecycleOwner) { pair ->
            val integerPartStr = BigDecimal(doubleOrZero(pair?.first))
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
            binding.totalPrice.apply {
                integerPartStr.setPriceWithCurrency(16, 16, this)
            }
            val decimalPartStr = BigDecimal(doubleOrZero(pair?.second))
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
            binding.priceDecimal.text = decimalPartStr
            // The second amount and its symbol hide when it rounds to "0.00". For example, 1.5
            // becomes "1.50" and stays visible.
            val showOrHide =
                if (decimalPartStr != "0.00" && !decimalPartStr.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.priceDecimal.visibility = showOrHide
            binding.priceSymbol.visibility = showOrHide
        }
        // Keeps the select-all box in step with the view model, so the next click reads the right
        // state.
        cartViewModel.allSelected.observe(this) {
            binding.checkboxAll.isChecked = it
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The first resume only clears the flag. Every later resume posts the search event
                // again. The flag lives in the shared view model, so it holds across fragment
                // recreation within the activity.
                if (cartViewModel.firstLoad) {
                    cartViewModel.firstLoad = false
                } else {
                    cartViewModel.error.value = MultipleHandleEvent("SEARCH_CART_LIST")
                }
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCartStBinding {
        return FragmentCartStBinding.inflate(layoutInflater, container, false)
    }
}
