/*
 * Shows the payment success screen with two exits, one to the main screen and one to the order
 * list. Both buttons use debounced click listeners. Each exit starts the next screen and then
 * finishes this activity, so pressing back does not return here.
 */
package com.renvarel.collect.business.order

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.PayFinishStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.viewmodel.PaySuccessViewModel

class PaySuccessStActivity : BaseActivity<PayFinishStBinding, PaySuccessViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PaySuccessStActivity::class.java))
        }
    }

    private fun goHome(it: View) {
        MainStActivity.start(this)
        finish()
    }

    private fun openOrders(it: View) {
        // Index 0 opens the all tab, which is the pager's first page in any case.
        OrderManagerStActivity.start(this, 0)
        finish()
    }

    override fun getContentLayoutId() = R.layout.activity_pay_success

    override fun initView() {
        // The debounced listener guards against a double tap starting the next screen twice.
        mContentBinding.btnHome.setOnDebouncedClickListener { view ->
            goHome(view)
        }
        mContentBinding.btnOrders.setOnDebouncedClickListener { view ->
            openOrders(view)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "支付成功"
        )
    }

    override fun createContentBinding(content: View): PayFinishStBinding {
        return PayFinishStBinding.bind(content)
    }

    override fun createViewModel(): PaySuccessViewModel {
        return getViewModel(PaySuccessViewModel::class.java)
    }
}
