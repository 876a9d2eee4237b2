/*
 * Hosts two bill lists in a ViewPager2 that cannot be swiped, switched by a horizontal tab strip,
 * with both sharing one MineBillViewModel. The businessId extra from start becomes the view
 * model's paymentFilter in initView, before the pages load. Each page has its own flag:
 * paymentLoading for page 0 and billingLoading for page 1. overlayView follows the flag of the
 * page on screen and is updated both when the page changes and when that flag changes. loadData
 * fetches the user profile and, depending on which debts are positive, either shows a
 * PaymentDetailDialog or jumps to the matching page.
 */
package com.renvarel.collect.business.mine.bill

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SelectTabAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.BillRequest
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.PaymentDetailDialog
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.isPositiveAmount
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.viewmodel.MineBillViewModel
import app.binding.PagerBinding

class MineBillStActivity:BaseActivity<PagerBinding,MineBillViewModel>() {
    companion object {
        /**
         * Callers must pass the business id. It is carried in the MINE_BILL_BUSINESSID extra that
         * initView reads back.
         */
        fun start(context: Context,businessId: String) {
            val searc = Intent(context, MineBillStActivity::class.java).apply {
                putExtra("MINE_BILL_BUSINESSID", businessId)
            }
            context.startActivity(searc)
        }
    }
    /**
     * The titles come from the view model. The pager only moves when selectIndex returns true, and
     * it moves with no smooth scroll.
     */
    private val mTabAdapter:SelectTabAdapter by lazy{
       SelectTabAdapter().also {
           it.submitList(mBaseViewModel.tabTitles)
           it.setOnItemClickListener { _, _, p ->
               if (it.selectIndex(p)) {
                   mContentBinding.viewPager.setCurrentItem(p,false)
               }
           }
       }
    }
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_mine_bill
    }

    override fun initView() {
        changeStatusBarTextColor(false)
        // getStringExtra returns null when the extra is absent, so the filter is then built with a
        // null businessId.
        intent.getStringExtra("MINE_BILL_BUSINESSID").also {
            mBaseViewModel.paymentFilter = BillRequest(businessId = it)
        }
        mContentBinding.image.setOnDebouncedClickListener {
            finish()
        }
        mContentBinding.recyclerList.layoutManager= LinearLayoutManager(mContentBinding.recyclerList.context, RecyclerView.HORIZONTAL, false)
        mContentBinding.recyclerList.adapter=mTabAdapter
        // With swiping off, pages change only through the tab strip or through setCurrentItem in
        // loadData.
        mContentBinding.viewPager.isUserInputEnabled = false
        mContentBinding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                // Position 0 is the reconciliation list. Every other position, which here means
                // only 1 because getItemCount is 2, is the KongGang list.
                return when(position) {
                    0 -> MineBillListStFragment.newInstance()
                    else -> KongGangBillListStFragment.newInstance()
                }
            }
            override fun getItemCount(): Int {
                return 2
            }
        }
        mContentBinding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The overlay is recomputed on each page switch because each page keeps its own
                // flag. Comparing with true treats a null value as false.
                when(position) {
                    0 -> {
                        mContentBinding.overlayView.setVisibleOrGone(mBaseViewModel.paymentLoading.value==true)
                    }
                    1 -> {
                        mContentBinding.overlayView.setVisibleOrGone(mBaseViewModel.billingLoading.value==true)
                    }
                }
            }
        })
        mBaseViewModel.paymentLoading.observe(this) {
            // The currentItem check stops a page that is off screen from toggling the overlay
            // shown over the other page.
            if (mContentBinding.viewPager.currentItem==0) {
                mContentBinding.overlayView.setVisibleOrGone(it)
            }
        }
        mBaseViewModel.billingLoading.observe(this) {
            if (mContentBinding.viewPager.currentItem==1) {
                mContentBinding.overlayView.setVisibleOrGone(it)
            }
        }
    }
    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({ ApiRepository.getUserProfile() }){
            // The user must have a positive total debt. Both factoring and accounting-period debt
            // positive opens the dialog; only accounting-period debt positive selects page 0;
            // otherwise page 1 is selected. Example: total 100, factoring 100, accounting 0 gives
            // page 1.
            if (it.content?.totalDebt.isPositiveAmount()) {
                if (it.content?.factoringDebt.isPositiveAmount()&&it.content?.accountingPeriodDebt.isPositiveAmount() ){
                    PaymentDetailDialog(this, it.content).show()
                }else if (it.content?.accountingPeriodDebt.isPositiveAmount()){
                    mContentBinding.viewPager.setCurrentItem(0)
                }else{
                    mContentBinding.viewPager.setCurrentItem(1)
                }
            }
        }
    }

    override fun createContentBinding(content: View): PagerBinding {
        return PagerBinding.bind(content)
    }

    override fun createViewModel(): MineBillViewModel {
        return getViewModel(MineBillViewModel::class.java)
    }
}
