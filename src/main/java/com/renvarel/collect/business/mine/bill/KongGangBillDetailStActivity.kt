/*
 * Opens the bill detail screen for one bill. start packs the business and bill ids into the
 * intent. initView copies those ids into the request of the shared BillDetailViewModel and then
 * hosts KongGangBillDetailStFragment, which loads through that same view model.
 */
package com.renvarel.collect.business.mine.bill

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.FrameContainerBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.BillDetailViewModel

class KongGangBillDetailStActivity : BaseActivity<FrameContainerBinding, BillDetailViewModel>() {
    companion object {
        /**
         * The extra keys differ in case and must match the keys read in initView.
         */
        fun start(context: Context, businessId: String, billId: String) {
            val intent =
                Intent(context, KongGangBillDetailStActivity::class.java).apply {
                    putExtra("business_id", businessId)
                    putExtra("BILL_ID", billId)
                }
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = getString(R.string.kong_gang_bill_detail_title),
            statusBarColor = com.pingan.bank.kyb_sdk.R.color.white,
        )
    }

    override fun getContentLayoutId(): Int = R.layout.activity_kong_gang_bill_detail

    override fun initView() {
        mBaseViewModel.request.apply {
            // These ids are set before the fragment is added so that its first load reads them.
            // Either id stays null if its extra is missing.
            reconciliationId = intent.getStringExtra("BILL_ID")
            businessId = intent.getStringExtra("business_id")
        }
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // when none is present avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameContainer.id) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(mContentBinding.frameContainer.id, KongGangBillDetailStFragment.create())
                .commit()
        }
    }

    override fun createContentBinding(content: View): FrameContainerBinding = FrameContainerBinding.bind(content)

    override fun createViewModel(): BillDetailViewModel = getViewModel(BillDetailViewModel::class.java)

}
