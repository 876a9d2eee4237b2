/*
 * Opens the cart for a salesman's shop: start puts two ids into the intent, and initView copies
 * them into the CartViewModel before it attaches a CartStFragment to the content container. This
 * order means the ids are already set on the view model when the fragment is added.
 */
package com.renvarel.collect.business.mine.shop

import android.content.Context
import android.content.Intent
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.order.CartStFragment
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.viewmodel.CartViewModel
import databinding.CartStBinding

class SalesmanShopCartStActivity :
    BaseActivity<CartStBinding, CartViewModel>() {

    companion object {
        fun start(context: Context, salesmanId: Int, shipId: Int) {
            val intent = Intent(context, SalesmanShopCartStActivity::class.java)
            intent.putExtra("SALESMANID", salesmanId)
            intent.putExtra("business_id", shipId)
            context.startActivity(intent)
        }
    }

    override fun createViewModel() = getViewModel(CartViewModel::class.java)
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean()
    }
    override fun createContentBinding(content: View) = CartStBinding.bind(content)

    override fun getContentLayoutId() = R.layout.activity_salesman_shop_cart

    override fun initView() {
        mBaseViewModel.salesPersonId = intent.getIntExtra("SALESMANID", 0)
        // Without a business_id extra, the view model falls back to the supplier chosen in
        // UserSession.
        mBaseViewModel.saleId = intent.getIntExtra("business_id",
            UserSession.chosenSupplierId)
        // After the activity is recreated, the fragment manager restores the earlier fragment, so
        // this check stops a second copy being stacked in the container.
        if (supportFragmentManager.findFragmentById(mContentBinding.fragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(mContentBinding.fragmentContainer.id, CartStFragment.newInstance()).commit()
        }
    }
}
