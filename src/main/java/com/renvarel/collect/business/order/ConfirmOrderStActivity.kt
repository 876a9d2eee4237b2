/*
 * Shows the order-confirmation screen for the cart held in CartViewModel, then submits the order.
 * The launch extras set the salesman and sale ids. loadData asks for the service phone, the
 * receiving address and the cart goods, and passes each non-null confirmOrder request to
 * settleUserCartGoodsSummary. Each confirmOrderBean emission fills the supplier, goods preview,
 * reward and amount sections and copies the token and supplier id into submitOrderReq. Submitting
 * needs the agreement checkbox (which enables the button) and an invoice type; on success a sticky
 * CartResult is posted and the success screen replaces this one.
 */
package com.renvarel.collect.business.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import databinding.ActivityConfirmOrderStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.CallbackAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ActivityGoods
import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.OrderPicStBean
import com.renvarel.collect.dialog.CommonListDialog2
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.stripTrailingZeros2
import com.renvarel.collect.view.GoodsBindUtils
import com.renvarel.collect.view.GoodsFrameView
import com.renvarel.collect.viewmodel.CartViewModel
import com.renvarel.collect.viewmodel.ReceivingInformationViewModel
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

class ConfirmOrderStActivity : BaseActivity<ActivityConfirmOrderStBinding, CartViewModel>() {
    companion object {
        /**
         * The extra keys written here must match the ones initView reads back.
         */
        fun start(context: Context, salesmanId: Int, businessId: Int) {
            val intent = Intent(context, ConfirmOrderStActivity::class.java)
            intent.putExtra("SALESMANID", salesmanId)
            intent.putExtra("business_id", businessId)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use, which is the address observer registered in initView.
     */
    private val receivingInformationViewModel by lazy {
        getViewModel(ReceivingInformationViewModel::class.java)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(statusBarColor = R.color.white, hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_confirm_order
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing salesman extra becomes 0; a missing business id falls back to the supplier
        // chosen in UserSession.
        mBaseViewModel.salesPersonId = intent.getIntExtra("SALESMANID", 0)
        mBaseViewModel.saleId = intent.getIntExtra("business_id", UserSession.chosenSupplierId)
        //------------------------------toolBar-----------------------
        with(mContentBinding.includeTitle) {
            ivBack.apply {
                setImageResource(R.mipmap.ic_125)
                setOnClickListener { onBackClicked(it) }
            }
            tvTitle.apply {
                text = "确认订单"
                setTextColor(ContextCompat.getColor(context, com.pingan.bank.kyb_sdk.R.color.white))
            }
        }
        //-------协议
        mContentBinding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            mContentBinding.tvCommit.isEnabled = isChecked
        }

        //--------------------------------发票类型----------------------
        mContentBinding.cbInvoiceType0.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mContentBinding.cbInvoiceType2.isChecked) {
                mContentBinding.cbInvoiceType2.isChecked = !isChecked
            }
        }
        // Together with the listener above, checking one invoice box clears the other, while both
        // may still be unchecked. Example: type 2 is checked and the user checks type 0, so type 2
        // is set false; its listener then runs with false and sets type 0 to true, which changes
        // nothing, so the calls stop.
        mContentBinding.cbInvoiceType2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mContentBinding.cbInvoiceType0.isChecked) {
                mContentBinding.cbInvoiceType0.isChecked = !isChecked
            }
        }
        // Only a default of 0 or 2 preselects a box; any other value leaves both unchecked, and
        // submitOrder will then ask for a choice.
        mBaseViewModel.findUserBillIDefault { billType ->
            when (billType) {
                0 -> {
                    mContentBinding.cbInvoiceType0.isChecked = true
                }

                2 -> {
                    mContentBinding.cbInvoiceType2.isChecked = true
                }
            }

        }
        //--------------------------------地址--------------------------
        receivingInformationViewModel.receivingAddressLiveData.observe(this) { data ->
            with(mContentBinding) {
                tvShopName.text = data.shopName
                tvConsignee.text = "${data.consignee ?: "暂无收货人姓名"} ${data.mobile ?: "暂无收货人电话号码"}"
                // A null street address shows the placeholder even if the province, city and
                // district are known.
                tvAddress.text = if (data.address == null) {
                    "暂无收货人地址"
                } else {
                    data.provinceName + data.cityName + data.districtName + data.address
                }
            }
        }
        //----------商品展示---------
        val commonListAdapter = CallbackAdapter<OrderPicStBean>(R.layout.item_goods_pic) { holder, _, t ->
            val goodsLayoutItem = (holder.itemView.findViewById<GoodsFrameView>(R.id.goodsFrame)!!)
            // Gift items always pass activity type 0; other items pass their activity type, or 0
            // when it is null.
            goodsLayoutItem.setData(
                t?.pictureUrl ?: "",
                if (t?.isGift == true) {
                    0
                } else {
                    t?.activityType.intOrZero()
                },
            )
        }
        // The same adapter is reused by every confirmOrderBean emission; only its list is
        // replaced.
        mContentBinding.ilMultiGoods.rvGoods.adapter = commonListAdapter

        mBaseViewModel.confirmOrderBean.observe(this) { data ->
            mContentBinding.tvSupplierName.text = data.userCartWrappers?.firstOrNull()?.supplierName.orDash()
            val settleGoodsList = data.userCartWrappers?.firstOrNull()?.settleGoodsList
            settleGoodsList?.let {
                mContentBinding.ilMultiGoods.tvGoodsCount.apply {
                    // The count label and its click both use the latest cartItems, while the
                    // dialog rows come from the settle list captured from this emission.
                    mBaseViewModel.cartItems.observe(this@ConfirmOrderStActivity) { cartItems ->
                        text = "共${cartItems.size.intOrZero()}件商品>>"
                        setDebouncedClick{showGoodsListDialog(cartItems, settleGoodsList, it)}
                    }
                }
            }

            // True only when there is exactly one settle item and it has no activity goods. Then
            // that item is bound in full; otherwise the picture strip is shown. Example: one item
            // with two activity goods gives false, so the strip is used.
            val isMultiPic =
                data.userCartWrappers?.firstOrNull()?.settleGoodsList?.size == 1
                        && data.userCartWrappers?.firstOrNull()?.settleGoodsList?.firstOrNull()?.activityGoodsList?.size.intOrZero() == 0
            if (isMultiPic) {
                mContentBinding.ilSingleGoods.root.visibility = View.VISIBLE
                mContentBinding.ilMultiGoods.root.visibility = View.GONE
                val folderItem = data.userCartWrappers?.firstOrNull()?.settleGoodsList?.firstOrNull()
                GoodsBindUtils.bindGoodsCart(folderItem, mContentBinding.ilSingleGoods.root)
            } else {
                mContentBinding.ilSingleGoods.root.visibility = View.GONE
                mContentBinding.ilMultiGoods.root.visibility = View.VISIBLE
                //------------------------------展示前面三张-------------------------
                mBaseViewModel.cartItems.observe(this) { cartItems ->
                    commonListAdapter.submitList(if (cartItems.size > 3) {
                        // The strip previews at most the first three cart items; the full list is
                        // in the dialog opened from the count label.
                        cartItems.take(3)
                    }  else {
                        cartItems
                    })
                }
            }
            //------------------------------------奖励---------------
            mContentBinding.clReward.setVisibleOrGone(data.rewardInfo?.rewardFlag == 1)
            mContentBinding.tvRewardName.text = "${data.rewardInfo?.rewardName ?: ""}x${
                data.rewardInfo?.rewardNumber.stripTrailingZeros2()
            }"
            with(mContentBinding.ivRewardIcon) {
                ImgLoadUtil.loadImage(data.rewardInfo?.rewardIcon, this)
                setVisibleOrGone(!data.rewardInfo?.rewardIcon.isNullOrEmpty())
            }
            mContentBinding.tvRewardTip.text = data.rewardInfo?.useTip.orDash()
            //------------------------------商品金额------------------------
            data.totalMoneyDetails?.let { money ->
                with(mContentBinding) {
                    money.totalAmount.orDash().setPriceWithCurrency(12, 12, tvTotalAmount)
                    money.freightAmount.orDash().setPriceWithCurrency(12, 12, tvFreightAmount)
                    // The discount title and symbol are hidden only when the amount parses to
                    // zero, such as "0.00". A null or unparsable amount fails the parse, so they
                    // stay visible.
                    if (money.discountAmount.orEmpty().toBigDecimalOrNull()?.signum() == 0) {
                        tvDiscountTitle.visibility = View.GONE
                        tvDiscountSymbol.visibility = View.GONE
                    } else {
                        tvDiscountTitle.visibility = View.VISIBLE
                        tvDiscountSymbol.visibility = View.VISIBLE
                    }
                    money.discountAmount.orDash().setPriceWithCurrency(12, 12, tvDiscountAmount)
                    money.payAmount.orDash().setPriceWithCurrency(12, 12, tvPayAmount)
                    // The paid-goods count falls back to 0 when the server sends none.
                    tvPayCount.text = "应付 (${money.goodsCountNumber.intOrZero()}件)"
                    money.payAmount.orDash().setPriceWithCurrency(13, 13, tvBottomPayAmount)
                }
            }
            // The first delivery method is used; an empty list leaves deliveryMethodId null.
            mBaseViewModel.deliveryMethod {
                mBaseViewModel.submitOrderReq.deliveryMethodId = it.firstOrNull()?.id
            }
            // These fields are refreshed from every emission, so a submit always carries the
            // latest source token and supplier.
            mBaseViewModel.submitOrderReq.sourceToken = data.sourceToken
            mBaseViewModel.submitOrderReq.saleId = data.userCartWrappers?.firstOrNull()?.supplierId
            mBaseViewModel.submitOrderReq.storeId = data.userCartWrappers?.firstOrNull()?.supplierId
            mBaseViewModel.submitOrderReq.cartParams = mBaseViewModel.submitOrderReq.cartParams
            mContentBinding.tvCommit.setDebouncedClick { submitOrder(it) }

        }
    }

    /**
     * Opens a full list of the settled goods. Each row binds its cart item and nests its own
     * adapter for that item's activity goods.
     */
    private fun showGoodsListDialog(
        it: LinkedList<OrderPicStBean>?,
        settleGoodsList: List<GoodsCart>,
        view: View
    ) {
        // The title counts the cart items passed in, while the rows come from settleGoodsList. The
        // dialog takes full height only for more than four cart items.
        val dialog = CommonListDialog2(
            this@ConfirmOrderStActivity,
            title = "商品清单",
            message = "共${it?.size.intOrZero()}件商品",
            R.layout.listdialog_item_goods,
            list = settleGoodsList.toList(),
            fullHeight = it?.size.intOrZero() > 4,
            cancelable = true,
        )
        { _, holder, index, t ->
            if (t?.activityGoodsList?.size.intOrZero() == 0) {
                holder.itemView.findViewById<TextView>(R.id.tvActivity)?.visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvActivity)?.visibility = View.VISIBLE
            }
            // The divider is hidden on the last row so the list has no trailing separator.
            holder.itemView.findViewById<TextView>(R.id.threelinebreak)?.visibility =
                if (index == settleGoodsList.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            GoodsBindUtils.bindGoodsCart(t, holder.itemView)
            // A new nested adapter is made each time a row is bound, so a reused row never shows
            // the previous item's gifts.
            val giftListActivity =
                CallbackAdapter<ActivityGoods>(R.layout.listdialog_item_goods_sub) { holder1, _, t1 ->
                    t1?.let { GoodsBindUtils.bindActivityGoods(it, holder1.itemView) }
                }
            val rvGiftList = holder.itemView.findViewById<RecyclerView>(R.id.rv_gift_list)!!.apply {
                adapter = giftListActivity
            }
            // The gift list shows only when the item has at least one activity good.
            rvGiftList.visibility = if (t?.activityGoodsList?.size.intOrZero() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            giftListActivity.submitList(t?.activityGoodsList?.toList())
        }
        dialog.show()
    }


    override fun loadData() {
        super.loadData()
        // The phone row stays hidden when the returned content is null or empty.
        mBaseViewModel.doRequest({ ApiRepository.getServicePhone() }) {
            mContentBinding.tvServicePhone.apply {
                setVisibleOrGone(!it.content.isNullOrEmpty())
                text = it.content.orEmpty()
            }
        }
        receivingInformationViewModel.getReceivingAddress()
        // A null keyword or channel is sent as an empty string.
        mBaseViewModel.searchGoodsCarts(mBaseViewModel.keyWord.orEmpty(), mBaseViewModel.channel.orEmpty(),false)
        // Settlement runs only for non-null confirmOrder values, once for each emission.
        mBaseViewModel.confirmOrder.observe(this) {
            it?.let { req -> mBaseViewModel.settleUserCartGoodsSummary(req) }
        }
    }

    override fun createContentBinding(content: View): ActivityConfirmOrderStBinding {
        return ActivityConfirmOrderStBinding.bind(content)
    }

    override fun createViewModel() = getViewModel(CartViewModel::class.java)

    private fun onBackClicked(view: View) = finish()

    /**
     * Checks the invoice choice, writes it into submitOrderReq and sends it. No request is made
     * until one box is checked.
     */
    private fun submitOrder(v: View) {
        if (!mContentBinding.cbInvoiceType0.isChecked && !mContentBinding.cbInvoiceType2.isChecked) {
            ToastUtils.showToast("请选择发票类型")
            return
        }
        // Type 0 wins if both are somehow checked; -1 cannot be reached after the guard above.
        mBaseViewModel.submitOrderReq.invoice = when {
            mContentBinding.cbInvoiceType0.isChecked -> 0
            mContentBinding.cbInvoiceType2.isChecked -> 2
            else -> -1
        }
        // The sticky CartResult(1) stays posted for subscribers that register later. The success
        // screen gets the order number and total, with empty strings for nulls, and this screen
        // then closes.
        mBaseViewModel.submitOrder(mBaseViewModel.submitOrderReq) { resp ->
            EventBus.getDefault().postSticky(CartResult(1))
            SubmitOrderSuccessStActivity.start( this, resp.orderNo.orEmpty(), resp.totalAmount.orEmpty())
            finish()
        }
    }

}
