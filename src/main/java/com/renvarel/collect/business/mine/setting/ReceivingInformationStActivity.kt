/*
 * Shows the user's receiving address (consignee, delivery location, address and phone) and opens a
 * separate screen to edit the name or the phone. The ViewModel's receivingAddressLiveData feeds
 * all four fields. getReceivingAddress is called from loadData and again from onResume, so coming
 * back from the edit screen fetches the address again and the observer repaints the fields.
 * Tapping the name or phone row starts SetParamsStActivity with a title and a type code, 0 for the
 * name and 1 for the phone, which that screen uses to choose the field to edit.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.ReceivingInformationBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.setOnSingleClick
import com.renvarel.collect.viewmodel.MineViewModel
import com.renvarel.collect.viewmodel.ReceivingInformationViewModel

class ReceivingInformationStActivity : BaseActivity<ReceivingInformationBinding, ReceivingInformationViewModel>() {

    /**
     * Callers need only a Context to start this screen, because it reads no extras.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ReceivingInformationStActivity::class.java))
        }
    }

    private val mineViewModel by lazy { getViewModel(MineViewModel::class.java) }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_receiving_information
    }

    override fun createContentBinding(content: View): ReceivingInformationBinding {
        return ReceivingInformationBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "收货信息")
    }

    override fun createViewModel(): ReceivingInformationViewModel {
        return getViewModel(ReceivingInformationViewModel::class.java)
    }

    override fun initView() {
        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is active and is removed when the activity is destroyed.
        mBaseViewModel.receivingAddressLiveData.observe(this) {
            mContentBinding.tvUsername.setText(it.consignee)
            mContentBinding.tvDeliveryLocation.setText(it.deliveryLocation)
            mContentBinding.tvAddress.setText(it.address)
            mContentBinding.tvPhoneNumber.setText(it.mobile)
        }
        // The type codes passed here must match the values that SetParamsStActivity switches on: 0
        // edits the name and 1 edits the phone.
        mContentBinding.tvUsername.setOnSingleClick {
            SetParamsStActivity.ParamsLauncher.start(this@ReceivingInformationStActivity, "设置名字", 0)
        }
        mContentBinding.tvPhoneNumber.setOnSingleClick {
            SetParamsStActivity.ParamsLauncher.start(this@ReceivingInformationStActivity, "设置电话号码", 1)
        }
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.getReceivingAddress()
    }

    /**
     * Fetching here is what picks up a name or phone saved in SetParamsStActivity after that
     * screen finishes and this one resumes.
     */
    override fun onResume() {
        super.onResume()
        mBaseViewModel.getReceivingAddress()
    }

}
