/*
 * Shows the signed-in user's enterprise, shop, type, legal entity, registration place and address
 * on one screen. The base activity builds the layout, binding and view model through the
 * overridden factory methods. initView subscribes to the view model's user-info LiveData before
 * loadData asks for the fetch, so every emission rewrites all six labels at once.
 */
package com.renvarel.collect.business.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.VipInfoBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.viewmodel.VipInfoViewModel

/**
 * 会员信息
 */
class VipInfoStActivity:BaseActivity<VipInfoBinding,VipInfoViewModel>(){
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,VipInfoStActivity::class.java))
        }
    }
    override fun getContentLayoutId(): Int {
        return R.layout.activity_vip_info
    }

    override fun createViewModel(): VipInfoViewModel {
        return getViewModel(VipInfoViewModel::class.java)
    }

    override fun createContentBinding(content: View): VipInfoBinding {
        return VipInfoBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "会员信息"
        )
    }

    override fun initView() {
        // The activity is the lifecycle owner, so updates arrive only while it is started, and
        // observation ends when it is destroyed.
        mBaseViewModel.userInfoLiveData.observe(this){
            // Each field passes through orDash before it is displayed, so a missing value is
            // handled there and not in this activity.
            mContentBinding.tvEnterprise.text = it.enterprise.orDash()
            mContentBinding.tvShopName.text = it.shopName.orDash()
            mContentBinding.tvTypeName.text = it.typeName.orDash()
            mContentBinding.tvLegalEntity.text = it.legalEntity.orDash()
            mContentBinding.tvRegistrationPlace.text = it.registrationPlace.orDash()
            mContentBinding.tvAddress.text = it.address.orDash()
        }
    }

    override fun loadData() {
        // Base loading runs first, then the user-info request, whose result reaches the observer
        // registered in initView.
        super.loadData()
        mBaseViewModel.loadUserInfo()
    }
}
