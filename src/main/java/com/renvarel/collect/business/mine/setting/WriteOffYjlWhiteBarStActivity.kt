/*
 * Runs a screen for closing a credit account: it loads what the user still owes, lets them pay it
 * or pick a closing reason, and then submits the request after a confirm dialog. The
 * "is_kong_gang" extra picks which pair of load and submit requests is used, and which pay route
 * is taken. `loadData` sets the visibility of the first and second layouts from the loaded
 * amounts, and `refreshPayViews` then derives the third and fourth layouts from them.
 * `onWriteOffClick` reads the third layout's visibility and the adapter's selection to decide
 * whether it may submit.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiRepository
import app.binding.ListPageBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SelectableTagAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.base.CommonWebActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.WriteOffReasonStBean
import com.renvarel.collect.business.mine.bill.MineBillStActivity
import com.renvarel.collect.business.order.OrderManagerStActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.isPositiveAmount
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setCurrencyPriceText
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.toBigDecimalOrZero
import com.renvarel.collect.viewmodel.BaseViewModel
import java.math.BigDecimal

class WriteOffYjlWhiteBarStActivity : BaseActivity<ListPageBinding, BaseViewModel>() {

    /**
     * Starts true and is cleared at the end of the first `onResume`, so only later resumes call
     * `loadData` again.
     */
    private var firstResume = true


    companion object {

        /**
         * Always puts the extra as true, so screens opened through this method take the
         * `isKongGang` branches. `getBooleanExtra` falls back to false only when the activity is
         * launched without the extra.
         */
        fun start(context: Context) {
            val _intent = Intent(context, WriteOffYjlWhiteBarStActivity::class.java).apply {
                putExtra("is_kong_gang", true)
            }
            context.startActivity(_intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = getString(R.string.st_nav_yjl_write_white_bar),
            titleContainerBg = R.color.st_bg
        )
    }

    override fun createContentBinding(content: View): ListPageBinding {
        return ListPageBinding.bind(content)
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_off_yjl_white_bar
    }

    override fun initView() {
        val _isKongGang = intent.getBooleanExtra("is_kong_gang", false)
        // The content stays hidden until a load succeeds; both branches of `loadData` make it
        // visible only on success.
        mBaseActBinding.contentLayout.visibility = View.GONE

        mBaseActBinding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.st_bg))

        mContentBinding.fourthLabelView.setThrottledClick {
            onGotoPayClick(it)
        }
        mContentBinding.fifthLabelView.setThrottledClick { // 欠费了现在点击应该去订单列表
            onOrderManagerClick(it)
        }

        // The lazy `reasonAdapter` is first created here, which fills the reason list and hooks up
        // selection.
        mContentBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reasonAdapter
        }

        mContentBinding.sixthLabelView.setThrottledClick {
            onWriteOffClick(_isKongGang, it)
        }
    }

    fun onGotoPayClick(v: View) {
        gotoPay()
    }

    fun onOrderManagerClick(v: View) {
        OrderManagerStActivity.start(this, 0)
    }

    /**
     * The checks run in order: outstanding debt, then the chosen reason, then the confirm dialog.
     * Nothing is sent until the dialog's right button is clicked.
     */
    fun onWriteOffClick(isKongGang: Boolean, v: View) {

        // `thirdLayout` is visible exactly when `refreshPayViews` found the first or second layout
        // shown, meaning an amount is still owed.
        if (mContentBinding.thirdLayout.visibility == View.VISIBLE) {
            ToastUtils.showTextToast("请先还清欠款")
            return
        }


        val _adapter = reasonAdapter
        // A value of -1 means no tag has been chosen; the item click listener in `reasonAdapter`
        // sets the index.
        if (_adapter.currentIndex == -1) {
            ToastUtils.showTextToast("请选择注销原因")
            return
        }

        ConfirmDialog3(
            this,
            title = "提示",
            content = "确定要注销药聚力白条？",
            onBind = {
                // Style the confirm and cancel buttons
                it.text3.apply {
                    // The button labels come from another package's string resources, while the
                    // colours come from this app's resources.
                    text = getString(com.pingan.bank.kyb_sdk.R.string.sure)
                    setTextColor(ContextCompat.getColor(context, R.color.st_main_color))
                    setBold(true)
                }

                it.text2.apply {
                    text = getString(com.pingan.bank.kyb_sdk.R.string.cancel)
                    setTextColor(ContextCompat.getColor(context, R.color.confirm_gray))
                    setBold(false)
                }
            },
            onRightClick = {
                val _g4 = _adapter.getItem(_adapter.currentIndex)

                val _reason = _g4?.reason ?: ""

                if (isKongGang) {
                    // With the extra set, the reason goes through `submitUserRemark`; success
                    // opens the result screen in mode 0 and failure only shows the server message.
                    baseViewModel.doRequest({
                        ApiRepository.submitUserRemark(_reason)
                    }) { it ->
                        if (it.isSuccess) {
                            WriteOffYjlWhiteBarResultStActivity.start(this, 0)
                        } else {
                            ToastUtils.showTextToast(it.message)
                        }
                    }

                } else {
                    // Without the extra, the reason goes through `checkCartGoods` instead, and one
                    // specific failure code gets its own handling below.
                    baseViewModel.doRequest({
                        ApiRepository.checkCartGoods(_reason)
                    }) { it ->
                        if (it.isSuccess) {
                            WriteOffYjlWhiteBarResultStActivity.start(
                                this,
                                0
                            )

                        } else if (it.code == "601114") {
                            // A failure with code "601114" still opens the result screen, in mode
                            // 1 and with the server message; any other failure only shows a toast.
                            WriteOffYjlWhiteBarResultStActivity.start(this, 1, it.message)
                        } else {
                            ToastUtils.showTextToast(it.message)
                        }
                    }
                }
            })
            .show()
    }


    /**
     * Four fixed reasons, each with a null first field. Clicking row p calls `selectIndex(p)`, and
     * `onWriteOffClick` later reads that selection back through `currentIndex` and `getItem`.
     */
    private val reasonAdapter: SelectableTagAdapter by lazy {
        SelectableTagAdapter().apply {
            val _datas = arrayListOf(
                WriteOffReasonStBean(null, "不需要白条"),
                WriteOffReasonStBean(null, "店铺转让他人"),
                WriteOffReasonStBean(null, "重新换人申请"),
                WriteOffReasonStBean(null, "其他原因")
            )
            submitList(_datas)

            setOnItemClickListener { _, _, p ->
                selectIndex(p)
            }
        }
    }


    /**
     * Must run after the first and second layouts have their visibility set. For example, with
     * `usedQuota` "0" and `freezeQuota` "12.5", only the second layout shows, so the third (debt)
     * layout shows, the fourth hides, and write-off is blocked.
     */
    private fun refreshPayViews() {
        if (mContentBinding.firstLayout.visibility != View.VISIBLE && mContentBinding.secondLayout.visibility != View.VISIBLE) {
            mContentBinding.thirdLayout.visibility = View.GONE
            mContentBinding.fourthLayout.visibility = View.VISIBLE
        } else {
            mContentBinding.thirdLayout.visibility = View.VISIBLE
            mContentBinding.fourthLayout.visibility = View.GONE
        }
    }

    override fun loadData() {
        super.loadData()


        val _isKongGang = intent.getBooleanExtra("is_kong_gang", false)
        if (_isKongGang) {

            // In this branch the first layout is always hidden. The returned content is written
            // into `valueView`, and the second layout shows only when `isPositiveAmount` holds for
            // it.
            baseViewModel.doRequest({
                ApiRepository.getNotificationCount()
            }) {
                if (it.isSuccess) {
                    mBaseActBinding.contentLayout.visibility = View.VISIBLE
                    mContentBinding.firstLayout.visibility = View.GONE

                    it.content.setCurrencyPriceText(
                        15,
                        mContentBinding.valueView
                    )
                    mContentBinding.secondLayout.setVisibleOrGone(it.content.isPositiveAmount())
                    refreshPayViews()
                } else {
                    showError(it.code)
                }

            }

        } else {

            baseViewModel.doRequest({
                ApiRepository.getUserCartTotal()
            }) {
                // Both quotas go through `toBigDecimalOrZero`, so a value that cannot be parsed
                // counts as zero and hides its layout. Only values strictly above zero are shown.
                if (it.isSuccess && it.content != null) {
                    mBaseActBinding.contentLayout.visibility = View.VISIBLE
                    val _date = it.content
                    if (_date!!.usedQuota.toBigDecimalOrZero()
                            .compareTo(BigDecimal.ZERO) > 0
                    ) {
                        mContentBinding.firstLayout.visibility = View.VISIBLE
                        _date.usedQuota.setCurrencyPriceText(15, mContentBinding.statusView)
                    } else {
                        mContentBinding.firstLayout.visibility = View.GONE
                    }

                    if (_date.freezeQuota.toBigDecimalOrZero()
                            .compareTo(BigDecimal.ZERO) > 0
                    ) {
                        mContentBinding.secondLayout.visibility = View.VISIBLE
                        // `valueView` is the same view the other branch fills, so the second
                        // layout shows the frozen amount here and the returned content there.
                        _date.freezeQuota.setCurrencyPriceText(15, mContentBinding.valueView)
                    } else {
                        mContentBinding.secondLayout.visibility = View.GONE
                    }

                    refreshPayViews()
                } else {
                    // A failed request, or a null content, hands the response code to `showError`
                    // and leaves the content hidden.
                    showError(it.code)
                }
            }
        }
    }

    private fun gotoPay() {
        val _isKongGang = intent.getBooleanExtra("is_kong_gang", false)

        if (_isKongGang) {
            // `intOrZero` turns a missing supplier id into 0, so the bill screen then gets "0".
            MineBillStActivity.start(this, UserSession.chosenSupplierId.intOrZero().toString())
        } else {
            // `getCartStatus(1)` returns the first argument for `CommonWebActivity.launch`; a null
            // content becomes an empty string rather than cancelling the launch.
            baseViewModel.doRequest({
                ApiRepository.getCartStatus(1)
            }) {
                if (it.isSuccess) {
                    CommonWebActivity.launch(this, it.content ?: "", "")
                } else {
                    ToastUtils.showTextToast(it.message)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Reload when coming back to the page, but not on the first resume
        if (!firstResume) {
            loadData()
        }
        firstResume = false

    }
}
