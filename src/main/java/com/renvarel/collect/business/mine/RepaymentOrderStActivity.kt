/*
 * Repayment screen that hosts RepaymentOrderStFragment in flContainer and provides the filters
 * above it. Filter state lives in RepaymentOrderViewModel.filter, as payType and settleStatus.
 * Each change writes the new value first, then sets a MultipleHandleEvent with code
 * "REPAYMENT_REFRESH" on the view model's error LiveData so observers can reload. The settled and
 * unsettled tabs also post the chosen index to selectedTab. The pay-type popup restyles its label
 * when it opens and again when it is dismissed.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityRepaymentOrderBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.SelectPopup
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.toIntOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.RepaymentOrderViewModel

/**
 * 我的还款
 */
class RepaymentOrderStActivity : BaseActivity<ActivityRepaymentOrderBinding, RepaymentOrderViewModel>() {

    companion object{
        /**
         * No extras are passed. The screen builds all its state from its own view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, RepaymentOrderStActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createViewModel() = getViewModel(RepaymentOrderViewModel::class.java)

    override fun createContentBinding(content: View) = ActivityRepaymentOrderBinding.bind(content)

    override fun createImmersion() = ImmersionStBean(title = "我的还款", statusBarColor = com.pingan.bank.kyb_sdk.R.color.white)

    override fun getContentLayoutId() = R.layout.activity_repayment_order

    /**
     * Lazy, so the popup and its tabs list are read from mBaseViewModel on the first tap, after
     * the view model exists.
     */
    private val popupWindow by lazy {
        SelectPopup(this, mBaseViewModel.tabs, onDismiss = {
            if (mBaseViewModel.filter.payType.toIntOrZero() > 0) {
                mContentBinding.tvPayType.setBold(true)
                mContentBinding.tvPayType.setTextColor(getColorById(R.color.blue1E80FF))
                setRightDrawable(R.drawable.vy_arrow_bold, 16f, 16f, mContentBinding.tvPayType)
            } else {
                mContentBinding.tvPayType.setBold(false)
                mContentBinding.tvPayType.setTextColor(getColorById(R.color.black666))
                setRightDrawable(R.drawable.vy_arrow, 16f, 16f, mContentBinding.tvPayType)
            }
        }) {
            // The filter is written before the refresh event is set, so anything handling the
            // event reads the new payType.
            mBaseViewModel.filter.payType = it.id
            mContentBinding.tvPayType.setText(it.name.orEmpty())
            mBaseViewModel.error.setValue(MultipleHandleEvent(code = "REPAYMENT_REFRESH"))
        }
    }

    override fun initView() {
        // Added in initView unless a restored fragment is already in the container.
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        if (supportFragmentManager.findFragmentById(mContentBinding.flContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(mContentBinding.flContainer.id, RepaymentOrderStFragment.newInstance())
                .commitAllowingStateLoss()
        }

        // Opening the popup shows the selected style with the vy_arrow_select icon right away. The
        // dismiss callback later settles the final style from payType.
        mContentBinding.tvPayType.setOnDebouncedClickListener {
            popupWindow.showAsDropDown(mContentBinding.llFilter)
            mContentBinding.tvPayType.setTextColor(getColorById(R.color.blue1E80FF))
            mContentBinding.tvPayType.setBold(true)
            setRightDrawable(R.drawable.vy_arrow_select, 16f, 16f, mContentBinding.tvPayType)
        }

        mContentBinding.tvUnsettled.setOnDebouncedClickListener {
            // settleStatus 0 is the unsettled tab. selectedTab uses postValue, which delivers
            // later on the main thread, while error uses setValue, which delivers at once.
            // Observers therefore see the refresh event before the new selectedTab.
            mBaseViewModel.filter.settleStatus = 0
            mBaseViewModel.selectedTab.postValue(0)
            mBaseViewModel.error.setValue(MultipleHandleEvent(code = "REPAYMENT_REFRESH"))
            mContentBinding.tvUnsettled.apply {
                setTypeface(null, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@RepaymentOrderStActivity, R.color.blue1E80FF))
            }
            // Only the active tab's indicator view is visible. The other is set to GONE.
            mContentBinding.vUnsettled.visibility = View.VISIBLE

            mContentBinding.tvSettled.apply {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(ContextCompat.getColor(this@RepaymentOrderStActivity, R.color.black333))
            }
            mContentBinding.vSettled.visibility = View.GONE
        }
        mContentBinding.tvSettled.setOnDebouncedClickListener {
            // Mirror of the unsettled handler with settleStatus 1 and the bold blue style and
            // indicator swapped to the settled tab.
            mBaseViewModel.filter.settleStatus = 1
            mBaseViewModel.selectedTab.postValue(1)
            mBaseViewModel.error.setValue(MultipleHandleEvent(code = "REPAYMENT_REFRESH"))
            mContentBinding.tvUnsettled.apply {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(ContextCompat.getColor(this@RepaymentOrderStActivity, R.color.black333))
            }
            mContentBinding.vUnsettled.visibility = View.GONE

            mContentBinding.tvSettled.apply {
                setTypeface(null, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@RepaymentOrderStActivity, R.color.blue1E80FF))
            }
            mContentBinding.vSettled.visibility = View.VISIBLE
        }
    }
}
