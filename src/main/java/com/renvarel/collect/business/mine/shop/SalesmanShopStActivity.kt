/*
 * Hosts a salesman's shop: a title, a search box, a cart or order button and the goods list
 * fragment. loadData asks SalesmanShopViewModel to initialise, and the result returns as an
 * init_shop_result event on its error LiveData. That event either adds the goods fragment or
 * closes the screen. The search box talks to the fragment through the same view model: typed text
 * goes into shopName, and a search_goods event asks the fragment to refresh.
 */
package com.renvarel.collect.business.mine.shop

import android.content.Context
import android.content.Intent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.orZero
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SalesmanShopViewModel
import app.binding.SalesmanShopStBinding

class SalesmanShopStActivity : BaseActivity<SalesmanShopStBinding, SalesmanShopViewModel>() {

    companion object {
        fun start(context: Context, salesmanId: Int, salesmanName: String) {
            val intent = Intent(context, SalesmanShopStActivity::class.java)
            intent.putExtra("SALESMANID", salesmanId)
            intent.putExtra("salesman", salesmanName)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId() = R.layout.activity_salesman_shop

    override fun createViewModel() = getViewModel(SalesmanShopViewModel::class.java)

    override fun createContentBinding(content: View) = SalesmanShopStBinding.bind(content)

    override fun initView() {
        // The SALESMANID extra is stored as shopId and defaults to 0 when absent.
        mBaseViewModel.shopId = intent.getIntExtra("SALESMANID", 0)
        mContentBinding.normalTitle.ivClose.setDebouncedClick {
            finish()
        }
        mContentBinding.normalTitle.tvTitle.text =
            getFormattedStringById(R.string.salesman_shop_tabs, intent.getStringExtra("salesman") ?: "")
        // Typing only stores the text; the list refreshes on search or clear, and both post the
        // same event.
        mContentBinding.searchView.setCallbacks(
            textChange = { mBaseViewModel.shopName = it },
            search = { mBaseViewModel.error.value = MultipleHandleEvent("search_goods") },
            clear = { mBaseViewModel.error.value = MultipleHandleEvent("search_goods") }
        )
        mBaseViewModel.goodsCount.observe(this) {
            mContentBinding.cartLayout.isEnabled = true
            // When canSell is true, the button reads as an order action and the icon resource is
            // set to 0. Otherwise it shows the cart icon with the count: for example, 3 is
            // formatted as " 3" with a leading space, while 0 or less picks the empty wording.
            if (mBaseViewModel.canSell) {
                mContentBinding.tvCart.text = getStringById(R.string.order_action)
                setLeftDrawable(0, 24f, 24f, mContentBinding.tvCart)
            } else {
                mContentBinding.tvCart.text =
                    if (it > 0) getFormattedStringById(
                        R.string.cart_subtitle_nonempty,
                        " $it"
                    ) else getFormattedStringById(R.string.cart_subtitle_empty, "")
                setLeftDrawable(R.drawable.ic_cart, 24f, 24f, mContentBinding.tvCart)
            }
        }
        // The button stays disabled until goodsCount first emits, so taps before the count is
        // known do nothing.
        mContentBinding.cartLayout.isEnabled = false
        // Selling shops pass shopAddress to dialPhone; otherwise the cart opens with this shop's
        // shopId and salesmanId.
        mContentBinding.cartLayout.setDebouncedClick {
            if (mBaseViewModel.canSell) {
                dialPhone(this@SalesmanShopStActivity, mBaseViewModel.shopAddress.orEmpty())
            } else {
                SalesmanShopCartStActivity.start(
                    this@SalesmanShopStActivity,
                    mBaseViewModel.shopId.orZero(),
                    mBaseViewModel.salesmanId.orZero()
                )
            }
        }
        mBaseViewModel.error.observe(this) {
            when (it.code) {
                "init_shop_result" -> {
                    // A failed initialisation closes the activity instead of showing a list.
                    if (mBaseViewModel.initialized) {
                        supportFragmentManager.beginTransaction().add(
                            mContentBinding.fragmentContainer.id,
                            SalesmanShopGoodsStFragment.newInstance()
                        ).commit()
                    } else {
                        finish()
                    }
                }

            }
        }
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.initData()
    }

    override fun onResume() {
        super.onResume()
        // Before initialisation completes there is no shop to count for. After that, every return
        // to this screen, such as coming back from the cart, calls refreshGoodsCount.
        if (mBaseViewModel.initialized) {
            mBaseViewModel.refreshGoodsCount()
        }
    }
}
