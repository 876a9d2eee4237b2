/*
 * Shows one order's detail. initView wires the buttons, the scroll listener and the upload
 * observer. loadData then fetches the order, its receipt status, a notice text and reward info,
 * and hands them to showOrderDetail. showOrderDetail stores the order in mBaseViewModel.selection
 * and redraws the header, goods, receipt section, amounts and bottom buttons by status. selection
 * is the shared state that later clicks, the countdown and the title-bar mode read, and for
 * statuses 0 and 2 a CountDownTimer counts toward endTime and reloads the page once it passes.
 */
package com.renvarel.collect.business.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.OrderDetailStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ImageUrlAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.OrderDetail
import com.renvarel.collect.business.mine.OrderRewardStActivity
import com.renvarel.collect.business.order.certification.OrderGoodsStActivity
import com.renvarel.collect.business.order.logistics.OrderLogisticsStActivity
import com.renvarel.collect.dialog.GoodsListDialog
import com.renvarel.collect.dialog.MenuPopup
import com.renvarel.collect.dialog.OrderDetailUploadReceiptDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.GoodsTagUtils
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.copyToClipboard
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.joinWithParentheses
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setRewardText
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.setTopDrawable
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.stripTrailingZeros2
import com.renvarel.collect.utils.updateCheckState
import com.renvarel.collect.viewmodel.SearchViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent
import com.renvarel.collect.viewmodel.UploadImgViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 订单详情页面
 */
class OrderDetailStActivity : BaseActivity<OrderDetailStBinding, SearchViewModel>() {

    /**
     * Second view model, read here only for its error LiveData, whose codes drive the loading
     * indicator of mBaseViewModel.
     */
    val uploadViewModel by lazy { getViewModel(UploadImgViewModel::class.java) }

    /**
     * Created on first use; showReceiptSection installs it on rvReceipt once and afterwards only
     * submits new lists to it.
     */
    val receiptAdapter by lazy {
        ReceiptAdapterFactory()
    }
    val uploadReceiptDialog by lazy {
        // The first callback opens the image picker. The second uploads the chosen local files.
        OrderDetailUploadReceiptDialog(this, ArrayList(), ReceiptImagePicker(this), UploadReceiptAction(this))
    }
    /**
     * Menu shown above tvBtnMore; its payload is set to the order id in initView and set again
     * before every show.
     */
    val popup by lazy {
        MenuPopup(this, 2, OrderMenuHandler(this))
    }

    /**
     * Current title-bar mode: 0 before any mode is applied, then 1, 2 or 3. showModel1, showModel2
     * and showModel3 compare against it, so repeated scroll events do not reapply the same look or
     * re-init ImmersionBar.
     */
    var showModel = 0

    /**
     * At most one timer is kept: startTimer cancels the previous one before creating a new one,
     * and cancelTimer stops it on every render and in onDestroy.
     */
    var countTimer: CountDownTimer? = null
    /**
     * Absolute deadline in epoch milliseconds; each tick derives the remaining time from it and
     * the wall clock, not from the timer's millisUntilFinished.
     */
    var endTime: Long = 0

    /**
     * One less than the dialog's pathCount, so a pathCount of 3 gives 2 and a pathCount of 1 gives
     * 0.
     */
    val receiptCount: Int get() = uploadReceiptDialog.pathCount - 1

    companion object {
        /**
         * Starts the page for an order id, which initView reads back from the "orderId" extra.
         */
        fun start2(context: Context, orderId: String, clearTop: Boolean = false) {
            val intent = Intent(context, OrderDetailStActivity::class.java)
            intent.putExtra("orderId", orderId)
            if (clearTop) {
                // When clearTop is true only FLAG_ACTIVITY_NEW_TASK is added; Android needs that
                // flag when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId() = R.layout.activity_order_detail

    override fun createViewModel(): SearchViewModel {
        return getViewModel(SearchViewModel::class.java)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun createContentBinding(content: View): OrderDetailStBinding {
        return OrderDetailStBinding.bind(content)
    }

    override fun initView() {
        // title holds the order id for this page; the requests and buttons below read it and do
        // nothing when it is null.
        mBaseViewModel.title = intent?.getStringExtra("orderId")

        popup.setPayload(mBaseViewModel.title)

        // At scrollY 0 the mode depends on the order status through upModel; any downward scroll,
        // even scrollY 1, switches to mode 2.
        mContentBinding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY <= 0) {
                upModel()
            } else {
                showModel2()
            }
        }
        // The base root stays hidden until showOrderDetail receives a successful response, so a
        // failed first load shows only the toast.
        mBaseActBinding.root.visibility = View.GONE
        mContentBinding.titleBar.ivBack.setOnClickListener { finish() }
        mContentBinding.tvGoodsNum.setOnDebouncedClickListener {
            // Uses the goods list of the last loaded order, or an empty list before any order is
            // loaded.
            GoodsListDialog(
                this@OrderDetailStActivity,
                mBaseViewModel.selection?.orderInfoList ?: mutableListOf()
            ).show()
        }

        // The upload and the reupload buttons both open the same dialog instance.
        mContentBinding.tvUploadReceipt.setOnClickListener {
            uploadReceiptDialog.show()
        }
        mContentBinding.tvReupload.setOnClickListener {
            uploadReceiptDialog.show()
        }

        mContentBinding.tvCopyOrderNum.setOnClickListener {
            mContentBinding.tvOrderNumValue.text.copyToClipboard("OrderNum", this)
        }

        mContentBinding.tvContactService.apply {
            setLeftDrawable(R.drawable.ic_mine_phone, 18f, 18f, this)
            setOnDebouncedClickListener {
                // query is dialed when it is already non-empty; otherwise the store info request
                // runs and its response goes to StoreInfoHandler.
                if (mBaseViewModel.query.isNotEmpty()) {
                    dialPhone(this@OrderDetailStActivity, mBaseViewModel.query)
                } else {
                    mBaseViewModel.doRequest({ requestStoreInfo() }, callback = StoreInfoHandler(this@OrderDetailStActivity))
                }
            }
        }

        mContentBinding.tvBtnConfirmReceipt.setOnClickListener { confirmReceipt() }
        mContentBinding.tvBtnAction.setOnClickListener {
            // The order id is the only input; the result is shown by AddToCartResultHandler.
            val title = mBaseViewModel.title ?: return@setOnClickListener
            mBaseViewModel.doRequest({ submitSingleOrder(title) }, callback = AddToCartResultHandler)
        }
        mContentBinding.tvBtnLogistics.setOnClickListener {
            val title = mBaseViewModel.title ?: return@setOnClickListener
            OrderLogisticsStActivity.start(this, title)
        }
        // Passes a list holding only this order id.
        mContentBinding.tvBtnCertification.setOnClickListener {
            val title = mBaseViewModel.title ?: return@setOnClickListener
            OrderGoodsStActivity.start(this, listOf(title))
        }
        mContentBinding.tvBtnMore.apply {
            // The arrow points down while the menu is closed; it flips up on click and back down
            // in the dismiss listener.
            setRightDrawable(R.drawable.ic_arrow_down, 14f, 14f, this)
            setOnClickListener {
                setRightDrawable(R.drawable.ic_arrow_up, 14f, 14f, this)

                // A missing order or status counts as 0 here, which also picks the smaller
                // vertical offset below.
                val status = intOrZero(mBaseViewModel.selection?.status)
                popup.setPayload(mBaseViewModel.title)
                // Menu item visibility is set from the status and theInvoiceNumber before every
                // show.
                popup.updateMenuVisibility(status, mBaseViewModel.selection?.theInvoiceNumber)

                // 计算弹窗位置
                val location = IntArray(2)
                mContentBinding.tvBtnMore.getLocationOnScreen(location)
                // Offsets are in pixels from the button's screen position: 25dp to the left, and
                // 120dp up for statuses 2 to 4 or 50dp up otherwise. For example, if dpToPx
                // returns 75 for 25dp and 360 for 120dp, a status 3 button at (600, 2000) shows
                // the popup at (525, 1640).
                val xOffset = location[0] - ScreenUtils.dpToPx(this@OrderDetailStActivity, 25f)
                val yOffset = location[1] - ScreenUtils.dpToPx(this@OrderDetailStActivity, if (status in 2..4) 120f else 50f)
                // The listener is set again on every click and restores the down arrow however the
                // menu closes.
                popup.setOnDismissListener {
                    setRightDrawable(R.drawable.ic_arrow_down, 14f, 14f, this)
                }
                // 在按钮上方偏移显示
                popup.showAtLocation(mContentBinding.tvBtnMore, Gravity.NO_GRAVITY, xOffset, yOffset)
            }
        }

        // 监听上传状态事件
        uploadViewModel.error.observe(this) {
            // Only two codes are handled: start shows the loading indicator and error hides it;
            // any other code is ignored here.
            when (it.code) {
                "start_upload_img" -> {
                    mBaseViewModel.loading.value = SingleHandleEvent("show_loading")
                }

                "error_upload_img" -> {
                    mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
                }
            }
        }

        // Applies the initial title-bar mode; with no order loaded yet the status is null, so this
        // picks mode 1.
        upModel()
    }

    override fun loadData() {
        super.loadData()
        // Without an order id nothing is requested.
        val title = mBaseViewModel.title ?: return
        // Five requests are issued, and their responses reach the trailing lambda together in the
        // order the lambdas are listed.
        mBaseViewModel.doRequest5(
            { requestOrderDetail(title) },
            { requestReceiptStatus(title) },
            { requestPendingItems() },
            { requestServicePhone() },
            { requestRewardInfo(title) }
        ) { detailResp, receiptResp, goodsImage, orderImageResp, orderRewardResp ->
            detailResp.content?.receiptStatus = receiptResp.content
            showOrderDetail(detailResp)
            mContentBinding.tvNotice.apply {
                // The notice is shown only when the fourth response has non-empty content.
                setVisibleOrGone(!orderImageResp.content.isNullOrEmpty())
                text = orderImageResp.content.orEmpty()
            }
            // The reward block shows only when the reward response has content; when it is null
            // the block is hidden and its views keep their old text.
            mContentBinding.clReward.setVisibleOrGone(orderRewardResp.content != null)
            orderRewardResp.content?.let {
                mContentBinding.tvRewardStatus.text = it.statusStr.orEmpty()
                setRightDrawable(R.drawable.ic_arrow_silde, 14f, 14f, mContentBinding.tvRewardStatus)
                mContentBinding.tvRewardStatus.setOnDebouncedClickListener {
                    OrderRewardStActivity.start(this@OrderDetailStActivity, detailResp.content?.id)
                }
                mContentBinding.tvRewardName.text = orDash(it.rewardName)
                mContentBinding.tvIssueNumber.text = it.issueNumber.stripTrailingZeros2()
                mContentBinding.tvDeductNumber.text = "(已扣减${it.deductNumber})"
                // Reward status 2 reveals the tip row with delayTime in hours; every other status
                // hides it again, so a reload after a status change clears the tip.
                if (it.status == 2) {
                    mContentBinding.tvRedPacketTipPlaceholder.apply {
                        setLeftDrawable(R.drawable.ic_reward_tip, 16f, 16f, this)
                        setVisibleOrGone(true)
                    }
                    mContentBinding.tvRedPacketTip.apply {
                        text = "待订单发货后${it.delayTime}小时解冻，解冻后方可使用。"
                        setVisibleOrGone(true)
                    }
                } else {
                    mContentBinding.tvRedPacketTipPlaceholder.setVisibleOrGone(false)
                    mContentBinding.tvRedPacketTip.setVisibleOrGone(false)
                }
                mContentBinding.tvUseTip.text = orDash(it.useTip)
            }
        }
    }

    /**
     * Stops the countdown so no further ticks touch views or call loadData once the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    fun confirmReceipt() {
        val title = mBaseViewModel.title ?: return
        // On success the whole page is reloaded. On failure the toast shows the response message.
        mBaseViewModel.doRequest({ requestConfirmReceipt(title) }) { data: BaseResp<String> ->
            if (data.isSuccess()) {
                ToastUtils.showTextToast("操作成功")
                loadData()
            } else {
                ToastUtils.showTextToast(data.message)
            }
        }
    }

    /** 将订单商品绑定到布局 */
    fun bindGoods() {
        // Both containers are hidden first, so a missing order or goods list leaves neither shown.
        mContentBinding.llMultiGoods.visibility = View.GONE
        mContentBinding.clSingleGoods.visibility = View.GONE

        val order = mBaseViewModel.selection ?: return
        val list = order.orderInfoList ?: return

        // Exactly one item uses the single-goods layout; any other size, including 0, takes the
        // multi branch.
        if (list.size == 1) {
            // 单商品展示
            val goods = list[0]
            mContentBinding.clSingleGoods.visibility = View.VISIBLE
            mContentBinding.singleGoodsView.setData(goods)

            mContentBinding.ivSubscript.apply {
                // The subscript image shows only when the goods view's badge is hidden and
                // mobileSubscript is non-empty.
                if (mContentBinding.singleGoodsView.isBadgeVisible() || goods.mobileSubscript.isNullOrEmpty()) {
                    setVisibleOrGone(false)
                } else {
                    setVisibleOrGone(true)
                    ImgLoadUtil.loadImage(goods.mobileSubscript, this, null, null)
                }
            }
            mContentBinding.tvGoodsName.text = goods.name
            GoodsTagUtils.bindTagList(mContentBinding.rvTags, goods)
            mContentBinding.tvSpec.text = joinWithParentheses(goods.specification, goods.unit) // 规格
            mContentBinding.tvManufacturer.text = orDash(goods.manufacturer)
            mContentBinding.tvValidity.text = orDash(DateUtils2.formatTimestamp(goods.expirationDate.orEmpty(), "yyyy-MM-dd")) // 效期
            updateCheckState(goods.nearTerm, mContentBinding.tvNearTerm, mContentBinding.tvValidity)
            goods.sellingPrice.setPriceWithCurrency(13, 13, mContentBinding.tvGoodsPrice)
            mContentBinding.tvGoodsQuantity.text = "x${goods.quantity}"
            setRewardText(goods.rewardFlag, goods.rewardNumberRatio, goods.rewardName, mContentBinding.tvReward)
        } else {
            // 多商品展示：显示列表容器
            mContentBinding.llMultiGoods.visibility = View.VISIBLE
            // At most three goods are previewed: slots 1 to 3 take items 0 to 2, and an unused
            // slot is hidden. For example, four items fill all three slots and the counter reads
            // 共4件商品>>, while an empty list hides all three slots and shows 共0件商品>>.
            if (intOrZero(list.size) > 0) {
                mContentBinding.goodsItem1.visibility = View.VISIBLE
                mContentBinding.goodsItem1.setData(list[0])
            } else {
                mContentBinding.goodsItem1.visibility = View.GONE
            }
            if (intOrZero(list.size) > 1) {
                mContentBinding.goodsItem2.visibility = View.VISIBLE
                mContentBinding.goodsItem2.setData(list[1])
            } else {
                mContentBinding.goodsItem2.visibility = View.GONE
            }
            if (intOrZero(list.size) > 2) {
                mContentBinding.goodsItem3.visibility = View.VISIBLE
                mContentBinding.goodsItem3.setData(list[2])
            } else {
                mContentBinding.goodsItem3.visibility = View.GONE
            }
            mContentBinding.tvGoodsNum.text = "共${list.size}件商品>>"
        }
    }

    fun showReceiptSection(detail: OrderDetail?) {
        // The placeholder drawable is set before the early return, so it is applied even when the
        // section stays hidden.
        setTopDrawable(R.drawable.ic_rx, 80f, 64f, mContentBinding.tvNoReceipt)
        // The receipt section shows only when isOrderEphedrine equals 1; a null detail or any
        // other value hides it.
        if (detail?.isOrderEphedrine != 1) {
            mContentBinding.clReceipt.visibility = View.GONE
            return
        }
        mContentBinding.clReceipt.visibility = View.VISIBLE

        // receiptStatusLabel yields a label text and a color resource id, and the color is
        // resolved against the view's context.
        val (label, colorRes) = detail.receiptStatusLabel
        mContentBinding.tvReceiptStatus.text = label
        val color = ContextCompat.getColor(mContentBinding.tvReceiptStatus.context, colorRes)
        mContentBinding.tvReceiptStatus.setTextColor(color)

        val status = detail.receiptStatus
        // A null receiptStatus or an empty singleReceiptList shows the empty placeholder instead
        // of the grid.
        if (status?.singleReceiptList.isNullOrEmpty()) {
            mContentBinding.llNoReceipt.visibility = View.VISIBLE
            mContentBinding.llReceiptList.visibility = View.GONE
        } else {
            mContentBinding.llNoReceipt.visibility = View.GONE

            mContentBinding.llReceiptList.visibility = View.VISIBLE
            mContentBinding.rvReceipt.apply {
                visibility = View.VISIBLE
                run {
                    // The 4-column layout manager and the adapter are installed only the first
                    // time a non-empty list arrives; later calls only resubmit the list.
                    if (adapter == null) {
                        layoutManager = GridLayoutManager(mContentBinding.rvReceipt.context, 4)
                        adapter = receiptAdapter
                    }
                    receiptAdapter.submitList(status?.singleReceiptList)
                }
            }

            mContentBinding.tvReasonReview.text = status?.reasonReview.orEmpty()
            // The review reason and the reupload button show only for receipt type 3. The reason
            // text is set for every type but stays hidden otherwise.
            if (status?.type == 3) {
                mContentBinding.tvReasonReview.visibility = View.VISIBLE
                mContentBinding.tvReupload.visibility = View.VISIBLE
            } else {
                mContentBinding.tvReasonReview.visibility = View.GONE
                mContentBinding.tvReupload.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showOrderDetail(data: BaseResp<OrderDetail?>) {
        // selection is replaced before the success check, so a failed response still overwrites
        // the order that the menu, goods dialog and timer read.
        mBaseViewModel.selection = data.content
        // Any running countdown is stopped here; only statuses 0 and 2 start a new one below.
        cancelTimer()
        if (data.isSuccess()) {
            mBaseActBinding.root.visibility = View.VISIBLE
            // Each listed status sets the header text, icon, color and background; a status not
            // listed leaves the header as the previous render left it.
            when (data.content?.status) {
                0 -> {
                    mContentBinding.tvStatus.apply {
                        text = "待付款"
                        setTextColor(Color.parseColor("#FFFFFF"))
                        setLeftDrawable(R.drawable.ic_order_state1, 28f, 28f, this)
                    }
                    mContentBinding.tvCountdown.apply {
                        visibility = View.VISIBLE
                        text = ""
                    }
                    mContentBinding.vHeaderBg.setBackgroundResource(R.drawable.bg_order_detail_top_0)
                    // invalidTime is added to the current time as milliseconds. For example,
                    // 1800000 sets endTime 30 minutes ahead, so the countdown starts at about
                    // 30:00.
                    data.content?.invalidTime?.toInt()?.let {
                        endTime = System.currentTimeMillis() + it
                        startTimer()
                    }
                }

                1, 7 -> {
                    (if (data.content?.status == 1) "自营仓待发货" else "三方仓待发货").let {
                        mContentBinding.tvStatus.apply {
                            text = it
                            setTextColor(Color.parseColor("#FFFFFF"))
                            setLeftDrawable(R.drawable.ic_order_state2, 28f, 28f, this)
                        }
                    }
                    mContentBinding.tvCountdown.visibility = View.GONE
                    mContentBinding.vHeaderBg.setBackgroundResource(R.drawable.bg_order_detail_top_1)
                }

                2 -> {
                    mContentBinding.tvStatus.apply {
                        text = "待收货"
                        setTextColor(Color.parseColor("#FFFFFF"))
                        setLeftDrawable(R.drawable.ic_order_state3, 28f, 28f, this)
                    }
                    mContentBinding.tvCountdown.visibility = View.VISIBLE
                    mContentBinding.tvCountdown.text = ""
                    mContentBinding.vHeaderBg.setBackgroundResource(R.drawable.bg_order_detail_top_2)
                    // Same deadline handling as status 0; the tick text uses the 自动收货 wording for
                    // this status.
                    data.content?.invalidTime?.toInt()?.let {
                        endTime = System.currentTimeMillis() + it
                        startTimer()
                    }
                }

                3 -> {
                    mContentBinding.tvStatus.apply {
                        text = "已完成"
                        setTextColor(Color.parseColor("#FFFFFF"))
                        setLeftDrawable(R.drawable.ic_order_state4, 28f, 28f, this)
                    }
                    mContentBinding.tvCountdown.visibility = View.GONE
                    mContentBinding.vHeaderBg.setBackgroundResource(R.drawable.bg_order_detail_top_2)
                }

                4 -> {
                    mContentBinding.tvStatus.apply {
                        text = "交易结束"
                        setTextColor(Color.parseColor("#FFFFFF"))
                        setLeftDrawable(R.drawable.ic_order_state5, 28f, 28f, this)
                    }
                    mContentBinding.tvCountdown.visibility = View.GONE
                    mContentBinding.vHeaderBg.setBackgroundResource(R.drawable.bg_order_detail_top_2)
                }

                5 -> {
                    mContentBinding.tvStatus.apply {
                        text = "已取消"
                        setTextColor(Color.parseColor("#586273"))
                        setLeftDrawable(R.drawable.ic_order_state6, 28f, 28f, this)
                    }
                    mContentBinding.tvCountdown.visibility = View.GONE
                    mContentBinding.vHeaderBg.setBackgroundResource(R.drawable.bg_order_detail_top_5)
                }
            }
            // A non-empty strStatus replaces the status text chosen above.
            if (data.content?.strStatus.isNullOrEmpty()) {
                // 暂无操作
            } else {
                mContentBinding.tvStatus.text = data.content?.strStatus
            }
            // 当前用户名
            mContentBinding.tvUserName.text = UserSession.mineInfo?.userName.orEmpty()

            // Without an address, the consignee and address views keep their previous text.
            data.content?.address?.let {
                mContentBinding.tvConsignee.text = "${it.consignee.orEmpty()}  ${it.mobile.orEmpty()}"
                mContentBinding.tvAddress.text = "${it.province.orEmpty()}${it.city.orEmpty()}${it.district.orEmpty()}${it.address.orEmpty()}"
            }
            mContentBinding.tvBusinessName.text = data.content?.businessName.orEmpty()
            bindGoods()
            showReceiptSection(data.content)

            // 订单信息
            mContentBinding.tvOrderNumValue.text = data.content?.id.toString()

            // 支付方式：支持范围判定（1..4）
            val pickable = (1..4).contains(data.content?.status)
            mContentBinding.tvPayMethodValue.text =
                if (pickable) orDash(data.content?.paymentMethodName) else "-"
            mContentBinding.tvInvoiceValue.text = data.content?.invoiceText
            mContentBinding.tvCreateTimeValue.text = data.content?.createTime
            mContentBinding.tvOrderSourceValue.text = data.content?.orderSource
            /** 商品总价 */
            val totalPriceStr = (doubleOrZero(data.content?.totalAmount)).toString()
            totalPriceStr.setPriceWithCurrency(13, 13, mContentBinding.tvTotalAmountValue)
            /** 全单运费 */
            val freightStr = (data.content?.freightAmount).toString()
            freightStr.setPriceWithCurrency(13, 13, mContentBinding.tvPostageValue)
            /** 实付款：商品总价 + 运费 */
            val payableStr =
                (doubleOrZero(data.content?.totalAmount) + doubleOrZero(data.content?.freightAmount)).toString()
            payableStr.setPriceWithCurrency(12, 18, mContentBinding.tvTotalValue)

            // Only status 0 shows the certification button. Statuses 1 and 7 show action and more,
            // and status 2 adds confirm receipt. Statuses 2 to 4 show logistics only when
            // deliveryService is 2, and status 5 shows action and more. A status not listed leaves
            // the buttons unchanged.
            run {
                // 底部按钮逻辑
                when (data.content?.status) {
                    0 -> { // 待付款
                        mContentBinding.tvBtnConfirmReceipt.visibility = View.GONE
                        mContentBinding.tvBtnAction.visibility = View.GONE
                        mContentBinding.tvBtnLogistics.visibility = View.GONE
                        mContentBinding.tvBtnCertification.visibility = View.VISIBLE
                        mContentBinding.tvBtnMore.visibility = View.GONE
                    }

                    1, 7 -> { // 自营待发货 / 三方待发货
                        mContentBinding.tvBtnConfirmReceipt.visibility = View.GONE
                        mContentBinding.tvBtnAction.visibility = View.VISIBLE
                        mContentBinding.tvBtnLogistics.visibility = View.GONE
                        mContentBinding.tvBtnCertification.visibility = View.GONE
                        mContentBinding.tvBtnMore.visibility = View.VISIBLE
                    }

                    2 -> { // 待收货
                        mContentBinding.tvBtnConfirmReceipt.visibility = View.VISIBLE
                        mContentBinding.tvBtnAction.visibility = View.VISIBLE
                        if (data.content?.deliveryService == 2) {
                            mContentBinding.tvBtnLogistics.visibility = View.VISIBLE
                        } else {
                            mContentBinding.tvBtnLogistics.visibility = View.GONE
                        }
                        mContentBinding.tvBtnCertification.visibility = View.GONE
                        mContentBinding.tvBtnMore.visibility = View.VISIBLE
                    }

                    3 -> { // 已完成
                        mContentBinding.tvBtnConfirmReceipt.visibility = View.GONE
                        mContentBinding.tvBtnAction.visibility = View.VISIBLE
                        if (data.content?.deliveryService == 2) {
                            mContentBinding.tvBtnLogistics.visibility = View.VISIBLE
                        } else {
                            mContentBinding.tvBtnLogistics.visibility = View.GONE
                        }
                        mContentBinding.tvBtnCertification.visibility = View.GONE
                        mContentBinding.tvBtnMore.visibility = View.VISIBLE
                    }

                    4 -> { // 交易结束
                        mContentBinding.tvBtnConfirmReceipt.visibility = View.GONE
                        mContentBinding.tvBtnAction.visibility = View.VISIBLE
                        if (data.content?.deliveryService == 2) {
                            mContentBinding.tvBtnLogistics.visibility = View.VISIBLE
                        } else {
                            mContentBinding.tvBtnLogistics.visibility = View.GONE
                        }
                        mContentBinding.tvBtnCertification.visibility = View.GONE
                        mContentBinding.tvBtnMore.visibility = View.VISIBLE
                    }

                    5 -> { // 已取消
                        mContentBinding.tvBtnConfirmReceipt.visibility = View.GONE
                        mContentBinding.tvBtnAction.visibility = View.VISIBLE
                        mContentBinding.tvBtnLogistics.visibility = View.GONE
                        mContentBinding.tvBtnCertification.visibility = View.GONE
                        mContentBinding.tvBtnMore.visibility = View.VISIBLE
                    }
                }
            }

            // Reapplies the title-bar mode for the loaded status, mode 3 for status 5 and mode 1
            // otherwise, whatever the current scroll position.
            upModel()
        } else {
            ToastUtils.showTextToast(data.message)
        }
    }

    /**
     * Copies the list into a mutable one before handing it to the upload dialog.
     */
    fun setReceiptImages(list: List<String>) {
        val paths = list.toMutableList()
        uploadReceiptDialog.addPaths(paths)
    }

    /**
     * Mode 2, used once the page is scrolled: back icon, page title, white bar and a visible
     * divider.
     */
    fun showModel2() {
        if (showModel != 2) {
            showModel = 2
            mContentBinding.titleBar.ivBack.setImageResource(R.drawable.ic_back)
            mContentBinding.titleBar.tvTitle.text = this.getString(R.string.order_detail_title)
            mContentBinding.titleBar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mContentBinding.vTitleLine.visibility = View.VISIBLE
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }

    /**
     * Mode 3, used at the top for status 5: back icon, no title, base_text bar color and no
     * divider.
     */
    fun showModel3() {
        if (showModel != 3) {
            showModel = 3
            mContentBinding.titleBar.ivBack.setImageResource(R.drawable.ic_back)
            mContentBinding.titleBar.tvTitle.text = ""
            mContentBinding.titleBar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.base_text))
            mContentBinding.vTitleLine.visibility = View.GONE
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }

    /**
     * Maps payment codes to labels. Several codes share a label (1 and 80, 40 and 3, 70 and 4),
     * and any unmapped code, including null, gives "未知".
     */
    fun getPaymentMethod(pm: Int?): String {
        return when (pm) {
            1 -> "微信支付"
            40 -> "货到付款"
            50 -> "平安白条支付"
            90 -> "药聚力白条支付"
            60 -> "二维码付款"
            70 -> "账期"
            80 -> "微信支付"
            110 -> "京东白条"
            0 -> "对公转账"
            2 -> "余额"
            3 -> "货到付款"
            4 -> "账期"
            5 -> "提付"
            81 -> "线下付款"
            else -> "未知"
        }
    }

    fun startTimer() {
        countTimer?.cancel()
        // Runs for at most two hours with a tick every 800 ms; onFinish does nothing, so ticking
        // stops after that. Because ticks are shorter than a second, each displayed second gets at
        // least one tick.
        countTimer = object : CountDownTimer(1000 * 60 * 60 * 2L, 800) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining whole seconds to endTime. Once the value is negative, the tick calls
                // loadData instead of updating the text, and showOrderDetail cancels this timer
                // when the new response is rendered.
                val seconds: Long = (endTime - System.currentTimeMillis()) / 1000
                if (seconds < 0) {
                    loadData()
                    return
                }

                // Days and hours appear only when non-zero, while minutes and seconds are always
                // two digits; for example, 90061 seconds gives 1天1小时01:01 and 125 seconds gives
                // 02:05.
                val minute = seconds / 60
                val hour = minute / 60
                val day = hour / 24
                val day0 = day.toInt()
                val hour0 = (hour % 24).toInt()
                val minute0 = (minute % 60).toInt()
                val seconds0 = (seconds % 60).toInt()
                val timeStr = StringBuffer()
                if (day0 > 0) {
                    timeStr.append(day0.toString() + "天")
                }
                if (hour0 > 0) {
                    timeStr.append(hour0.toString() + "小时")
                }
                if (minute0 > 9) {
                    timeStr.append(minute0.toString() + ":")
                } else {
                    timeStr.append("0$minute0:")
                }
                if (seconds0 > 9) {
                    timeStr.append(seconds0.toString())
                } else {
                    timeStr.append("0$seconds0")
                }
                // Only statuses 0 and 2 write the countdown text; any other or missing status
                // leaves it unchanged.
                val status = mBaseViewModel.selection?.status
                if (status == null)  return
                when (status) {
                    0 -> {
                        mContentBinding.tvCountdown.text = "还剩${timeStr}自动关闭"
                    }

                    2 -> {
                        mContentBinding.tvCountdown.text = "还剩${timeStr}自动收货"
                    }
                }
            }

            override fun onFinish() {}
        }

        countTimer?.start()
    }

    fun cancelTimer() {
        countTimer?.cancel()
    }

    fun upModel() {
        // Top-of-page mode: 3 for status 5, and 1 otherwise, including before any order is loaded.
        if (mBaseViewModel.selection?.status == 5) {
            showModel3()
        } else {
            showModel1()
        }
    }

    /**
     * Mode 1: close icon, no title, base_text bar color and no divider.
     */
    fun showModel1() {
        if (showModel != 1) {
            showModel = 1
            mContentBinding.titleBar.ivBack.setImageResource(R.drawable.mznav_close_icon)
            mContentBinding.titleBar.tvTitle.text = ""
            mContentBinding.titleBar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.base_text))
            mContentBinding.vTitleLine.visibility = View.GONE
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }
}
