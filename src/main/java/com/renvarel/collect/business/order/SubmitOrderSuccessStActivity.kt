/*
 * Shows the screen that follows a submitted order and drives its payment. The content stays hidden
 * until loadData fetches logistics info for the batch number that start passes in. On success it
 * fills the tag list, starts the payment countdown and opens the pay dialog, which the payment
 * button can also reopen. The pay dialog's result either just closes the screen or opens the order
 * manager first. The countdown timer is replaced each time it starts and is cancelled in
 * onDestroy.
 */
package com.renvarel.collect.business.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiRepository
import app.binding.SubmitOrderSuccessBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ProductTagAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.PayDialog
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.longOrZero
import com.renvarel.collect.utils.parseDoubleOrZero
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setStyledSpanText
import com.renvarel.collect.utils.setVisibleOrInvisible
import com.renvarel.collect.viewmodel.BaseViewModel

class SubmitOrderSuccessStActivity : BaseActivity<SubmitOrderSuccessBinding, BaseViewModel>() {
    override fun createViewModel() = defaultBaseViewModel()

    val mAdapter: ProductTagAdapter by lazy { ProductTagAdapter() }

    override fun getContentLayoutId() = R.layout.activity_submit_order_success

    override fun createContentBinding(content: View) = SubmitOrderSuccessBinding.bind(content)

    override fun createImmersion() = ImmersionStBean(line = true)

    override fun initView() {
        mBaseActBinding.includedPanel.root.setBackgroundColor(getColorById(R.color.white))
        // Hidden until the logistics request succeeds; a failed request leaves it hidden and only
        // shows a toast.
        mContentBinding.root.setVisibleOrInvisible(false)
        mContentBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
        }.adapter = mAdapter
        // The raw amount extra is formatted here for display, while showPayDialog parses the same
        // string into a number for payment.
        mContentBinding.tvAmount.text = getFormattedStringById(R.string.btr_submit_order_success,
            PriceFormatter.adaptMoney2(intent.getStringExtra(EXTRA_AMOUNT)))
        mContentBinding.tvPayment.setDebouncedClick {
            showPayDialog()
        }
        setLeftDrawable(R.drawable.dialog_close, 20f, 20f, mContentBinding.tvTip)
    }

    override fun loadData() {
        super.loadData()
        // A missing batch number is sent as an empty string; the request still goes out.
        mBaseViewModel.doRequest({
            ApiRepository.getLogisticsInfo(intent.getStringExtra(EXTRA_BATCH_NO) ?: "")
        }) {
            if (it.isSuccess()) {
                mContentBinding.root.setVisibleOrInvisible(true)
                mAdapter.submitList(it.content?.vos)
                // The countdown starts from invalidTime, and each tick multiplies the left time by
                // 1000 before passing it to DateUtils2.formatDuration.
                startCountdown(longOrZero(it.content?.invalidTime))
                // The dialog opens on its own once data arrives, besides the payment button.
                showPayDialog()
            } else {
                ToastUtils.postTextToast(it.message)
            }
        }
    }

    /**
     * Result 1 only closes this screen; any other result opens the order manager with 1 and then
     * closes, so this screen never stays behind.
     */
    fun showPayDialog() {
        PayDialog(this, mBaseViewModel, intent.getStringExtra(EXTRA_BATCH_NO) ?: "",
            UserSession.chosenSupplierId, intent.getStringExtra(EXTRA_AMOUNT).parseDoubleOrZero(), onResult = { ret ->
                if (ret == 1) {
                    finish()
                } else {
                    OrderManagerStActivity.start(this@SubmitOrderSuccessStActivity, 1)
                    finish()
                }
            }).show()
    }

    /**
     * Kept so a new countdown can cancel the old one and onDestroy can stop the running one.
     */
    var countdownTimer: TickCountDownTimer? = null

    fun startCountdown(invalidTime: Long) {
        // A negative time starts no timer and leaves tvCountdown as it is; zero still starts one.
        if (invalidTime < 0) return
        // Cancelling first keeps two timers from writing to tvCountdown at the same time.
        countdownTimer?.cancel()
        // The spaces around spanVal help indexOf find the time text, and its start and end bound
        // the orange span with style 1.
        countdownTimer =
            TickCountDownTimer(invalidTime, 1000, tickListener = { leftTime: Long ->
                val spanVal = " ${DateUtils2.formatDuration(leftTime * 1000)} "
                val label =
                    "防止库存不足，导致无法购买，请尽快付款，未付款订单系统会在${spanVal}以后自动取消。"
                val index = label.indexOf(spanVal)
                // highlight the remaining time inside the notice
                setStyledSpanText(
                    label,
                    index,
                    index + spanVal.length,
                    mContentBinding.tvCountdown,
                    R.color.orange_ff5e00,
                    1
                )
            }).apply { startTimer() }
    }

    override fun onDestroy() {
        // Stopped before super so that no tick touches views after the activity is torn down.
        countdownTimer?.cancelTimer()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_BATCH_NO = "batch_no"
        private const val EXTRA_AMOUNT = "amount"

        /**
         * The batch number feeds the logistics and payment requests, and the amount feeds both the
         * display and the payment.
         */
        fun start(context: Context, batchNo: String, amount: String) {
            val it = Intent(context, SubmitOrderSuccessStActivity::class.java)
            it.putExtra(EXTRA_BATCH_NO, batchNo)
            it.putExtra(EXTRA_AMOUNT, amount)
            context.startActivity(it)
        }
    }
}
