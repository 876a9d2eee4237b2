/*
 * Shows the payment-success screen with three actions: going to the main screen, opening the order
 * manager with argument 0, and calling customer service. The service number is cached in payUrl.
 * The first call tap fetches store info through the base view model, stores serviceMobile and then
 * dials. Later taps dial the cached number directly.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.ApiRepository
import app.binding.PayFinishStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.viewmodel.DateFilterViewModel

/**
 * 支付完成
 */
class PayFinishStActivity : BaseActivity<PayFinishStBinding, DateFilterViewModel>() {

    /**
     * Holds the customer-service phone number despite its name. It stays empty until a
     * getStoreInfo response succeeds with a serviceMobile.
     */
    private var payUrl = ""

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PayFinishStActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun createContentBinding(content: View): PayFinishStBinding {
        return PayFinishStBinding.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel = getViewModel(DateFilterViewModel::class.java)
    override fun createImmersion(): ImmersionStBean = ImmersionStBean(title = "支付成功")

    override fun getContentLayoutId(): Int = R.layout.activity_pay_success


    override fun initView() {

        // 回到首页
        mContentBinding.btnHome.setOnClickListener {
            goHome(it)
        }
        // 查看订单
        mContentBinding.btnOrders.setOnClickListener {
            openOrderList(it)
        }

        // 左侧图标
        setLeftDrawable(R.mipmap.icon_phone, 18f, 18f, mContentBinding.tvServicePhone)
        // Uses the debounced click helper here, while the two buttons above use plain listeners.
        mContentBinding.tvServicePhone.setDebouncedClick {
            onPayLinkClick(it)
        }

    }

    override fun loadData() {}

    // 回到首页
    fun goHome(view: View){
        // Starts the main screen without calling finish, so this screen stays on the back stack.
        MainStActivity.start(this)
    }

    // 查看订单列表
    fun openOrderList(view: View){
        OrderManagerStActivity.start(this, 0)
    }

    /**
     * Dials straight away when the number is cached; otherwise it requests store info first and
     * dials only inside the success callback.
     */
    fun onPayLinkClick(view: View) {
        if (payUrl.isNotEmpty()) {
            dialPhone(this, payUrl)
        } else {
            // 首次点击时先请求门店信息，成功后再拨打
            mBaseViewModel.doRequest({ ApiRepository.getStoreInfo() }) { resp ->
                if (resp.isSuccess()) {
                    // Caching the number lets later taps skip the request. If content or
                    // serviceMobile is null, payUrl stays empty and the next tap requests again.
                    payUrl = resp.content?.serviceMobile.orEmpty()
                    dialPhone(this, payUrl)
                } else {
                    // On failure nothing is cached, so the user can retry by tapping again.
                    ToastUtils.showTextToast(resp.message)
                }
            }
        }
    }


}
