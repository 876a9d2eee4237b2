/*
 * Shows one product's detail page and lets the user pick a quantity and add it to the cart.
 * initView reads the product id, salesman, business and add-forbidden flags from the launching
 * Intent into the view model and wires the banner, the quantity stepper, the navigation buttons
 * and add-to-cart. loadData requests the product detail, supplier after-sale info and cart count
 * together, caches the detail in mBaseViewModel.goodsDetail and priceHidden, and fills every
 * section from it. The click handlers rely on that cached state and return early while it is null.
 * A TickCountDownTimer drives the activity countdown and is cancelled on reload and on destroy.
 */
package com.renvarel.collect.business.goods

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.text.Editable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ImageBannerAdapter
import com.renvarel.collect.adapter.ProductInfoAdapter
import com.renvarel.collect.adapter.TagAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.AfterSaleInfo
import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.bean.GoodsDetailStBean
import com.renvarel.collect.bean.GoodsInstruction
import com.renvarel.collect.bean.GoodsPicture
import com.renvarel.collect.bean.RewardConfigStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.mine.qualification.QualificationsStActivity
import com.renvarel.collect.dialog.ExpireNoticeDialog
import com.renvarel.collect.dialog.ImagePreviewDialog2
import com.renvarel.collect.dialog.QuantityDialog
import com.renvarel.collect.dialog.WebContentDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.GoodsTagUtils
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.NoOpPageChangeListener
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.PurchaseQuantityUtils
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.TickCountDownTimer
import com.renvarel.collect.utils.TitleBarHelper
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.copyToClipboard
import com.renvarel.collect.utils.dialPhone
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.getDimensionById
import com.renvarel.collect.utils.getStockStatusText
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.longOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.padTwoDigits
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setRewardText
import com.renvarel.collect.utils.setRoundedCorners
import com.renvarel.collect.utils.setSizeSpanText
import com.renvarel.collect.utils.setStrikeThrough
import com.renvarel.collect.utils.setTopDrawable
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.showToMiniGramDialog
import com.renvarel.collect.view.ContentWebView
import com.renvarel.collect.viewmodel.GoodsDetailViewModel
import com.youth.banner.Banner
import app.binding.ActivityGoodsDetailStBinding
import app.api.ApiRepository
import app.api.CollectApi
import org.greenrobot.eventbus.EventBus

class GoodsDetailStActivity : BaseActivity<ActivityGoodsDetailStBinding, GoodsDetailViewModel>() {
    /**
     * Starts with an empty list and receives pictures through banner.setDatas in loadData; its
     * realCount feeds the "n/total" indicator.
     */
    private val bannerAdapter by lazy { ImageBannerAdapter(mutableListOf()) }
    /**
     * Kept so that a reload or onDestroy can cancel the running countdown before it touches the
     * views again.
     */
    private var countDownTimer: TickCountDownTimer? = null
    override fun createContentBinding(content: View): ActivityGoodsDetailStBinding =
        ActivityGoodsDetailStBinding.bind(content)

    override fun createViewModel(): GoodsDetailViewModel =
        getViewModel(GoodsDetailViewModel::class.java)


    override fun getContentLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "商品详情",
            rightIcon = R.mipmap.icon_collect_normal,
            hide = true,
            statusBarColor = R.color.c_f6f8f9
        )
    }

    /**
     * The Intent keys read here must match the ones written by start in the companion object;
     * missing extras fall back to 0, false, null or the session's chosen supplier.
     */
    override fun initView() {
        mBaseViewModel.salesmanId = intent.getIntExtra("SALESMANID", 0)
        mBaseViewModel.businessId = intent.getIntExtra("business_id", UserSession.chosenSupplierId)
        mBaseViewModel.isForbidAdd = intent.getBooleanExtra("forbid_add", false)
        mBaseViewModel.mobile = intent.getStringExtra("mobile")

        TitleBarHelper.postRightActions(mBaseActBinding, this)

        mBaseViewModel.id = intent.getIntExtra("id", 0)
        // The panel icon and text, like the Home and Cart buttons below, appear only when
        // businessId is 0.
        mBaseActBinding.includedPanel.image2.setVisibleOrGone(mBaseViewModel.businessId == 0)
        mBaseActBinding.includedPanel.text2.setVisibleOrGone(mBaseViewModel.businessId == 0)


        // The binding exposes the banner without its type arguments, so the cast is needed before
        // setAdapter and setOnBannerListener can take the typed adapter.
        @Suppress("UNCHECKED_CAST")
        val banner = mContentBinding.banner as Banner<GoodsPicture, ImageBannerAdapter>
        banner.addBannerLifecycleObserver(this)
        banner.isAutoLoop(false)
        banner.setAdapter(bannerAdapter)
        banner.addOnPageChangeListener(object : NoOpPageChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position is zero-based, so the first of three pictures reads "1/3".
                mContentBinding.tvIndicator.text = "${position + 1}/${bannerAdapter.realCount}"
            }
        })

        // 点击轮播图预览大图
        banner.setOnBannerListener { _, position ->
            val list: MutableList<String> = mutableListOf()
            // The URL list is rebuilt on every click from the cached detail; a picture with a null
            // URL adds an empty string, which keeps list indexes in step with banner positions.
            mBaseViewModel.goodsDetail?.goodsPicture?.forEach {
                list.add(it.pictureUrl.orEmpty())
            }
            ImagePreviewDialog2(this@GoodsDetailStActivity, list, position).show()
        }


        // The minus button; it does nothing until loadData has cached a detail.
        mContentBinding.image2.setOnClickListener {
            val detail = mBaseViewModel.goodsDetail
            if (detail == null) return@setOnClickListener
            adjustQuantity(false,detail)
        }

        // Tapping the quantity text opens the numeric dialog instead of editing in place.
        mContentBinding.serviceText.setOnClickListener {
            val detail = mBaseViewModel.goodsDetail
            if (detail == null) return@setOnClickListener
            showChangeNumberDialog(detail)
        }
        // Runs on every change to the quantity text, whether typed, stepped by the buttons or set
        // by the dialog or loadData, so the stepper icons always reflect the current value.
        mContentBinding.serviceText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                try {
                    // Throws on empty or non-numeric text; the catch below swallows that and
                    // leaves both icons as they were.
                    val currentNumber = mContentBinding.serviceText.text.toString().toInt()
                    val minOrder = mBaseViewModel.goodsDetail?.goodsBaseInfo?.minimum.intOrZero()
                    // The minus icon turns grey at or below the minimum: with minimum 5, a value
                    // of 5 is grey and 6 is dark.
                    if (currentNumber < minOrder + 1) {
                        val drawable = ContextCompat.getDrawable(this@GoodsDetailStActivity, R.mipmap.reduce)
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, Color.parseColor("#C9CDD4"))
                            mContentBinding.image2.setImageDrawable(drawable)
                        }
                    } else {
                        val drawable = ContextCompat.getDrawable(this@GoodsDetailStActivity, R.mipmap.reduce)
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, Color.parseColor("#091229"))
                            mContentBinding.image2.setImageDrawable(drawable)
                        }
                    }
                    val limitCount = mBaseViewModel.goodsDetail?.goodsBaseInfo?.baseLimitNumber.intOrZero()
                    val excess = mBaseViewModel.goodsDetail?.goodsBaseInfo?.excess.intOrZero()
                    val stockCount = mBaseViewModel.goodsDetail?.goodsInventory?.quantity.intOrZero()

                    // The plus icon turns grey whenever isOverLimit reports that the value has
                    // reached the purchase limit or stock under the excess setting; otherwise it
                    // is dark.
                    if (PurchaseQuantityUtils.isOverLimit(
                            quantity = currentNumber,
                            purchaseMaxQuantity = limitCount,
                            isMax = excess,
                            maxQuantity = stockCount
                        )
                    ) {
                        val drawable = ContextCompat.getDrawable(this@GoodsDetailStActivity, R.mipmap.add)
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, Color.parseColor("#C9CDD4"))
                            mContentBinding.image1.setImageDrawable(drawable)
                        }

                    } else {
                        val drawable = ContextCompat.getDrawable(this@GoodsDetailStActivity, R.mipmap.add)
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, Color.parseColor("#091229"))
                            mContentBinding.image1.setImageDrawable(drawable)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // The plus button; like the minus button, it needs the cached detail.
        mContentBinding.image1.setOnClickListener {
            val detail = mBaseViewModel.goodsDetail
            if (detail == null) return@setOnClickListener
            adjustQuantity(true,detail)
        }
        //首页
        mContentBinding.tvBtnHome.setOnClickListener {
            // Index 0 selects the home tab of MainStActivity; the cart button below uses index 2.
            MainStActivity.startWithPosition(this, 0)
        }

        //购物车
        mContentBinding.tvBtnCart.setOnClickListener {
            MainStActivity.startWithPosition(this, 2)
        }

        mContentBinding.tvBtnHome.setVisibleOrGone(mBaseViewModel.businessId == 0)
        mContentBinding.tvBtnCart.setVisibleOrGone(mBaseViewModel.businessId == 0)
        //加入购物车
        mContentBinding.tvBtnAddCart.setOnDebouncedClickListener {
            if (mBaseViewModel.isForbidAdd) {
                dialPhone(this, mBaseViewModel.mobile.orEmpty())
                return@setOnDebouncedClickListener
            }
            val detail = mBaseViewModel.goodsDetail
            if (detail == null) {
                ToastUtils.showTextToast("商品数据异常")
                return@setOnDebouncedClickListener
            }

            // A null orderByOneself counts as 0 here, so it also leads to the mini-program dialog.
            if (detail.orderByOneself.intOrZero() == 0) {
                showToMiniGramDialog(this@GoodsDetailStActivity)
                return@setOnDebouncedClickListener
            }
            // priceHidden is set only in loadData's special-pricing branch, so before that branch
            // runs it keeps whatever value the view model holds.
            if (mBaseViewModel.priceHidden) {
                ToastUtils.showTextToast(getString(R.string.goods_price_hidden_toast))
                return@setOnDebouncedClickListener
            }

            // parseIntOrZero turns blank or bad text into 0, which the next check rejects.
            val quantity = mContentBinding.serviceText.text?.toString().parseIntOrZero()
            if (quantity == 0) {
                ToastUtils.showTextToast("请输入正确的商品数量")
                return@setOnDebouncedClickListener
            }


            // The first call adds the item to the cart and the second reloads the cart count;
            // condition handles the add result and returns true only when its content is true, and
            // that Boolean is what doRequest2Orderly gets back.
            mBaseViewModel.doRequest2Orderly(
                net1 = {
                    CollectApi.INSTANCE.addGoodsToCart(
                        quantity,
                        mBaseViewModel.goodsDetail!!,
                        mBaseViewModel.salesmanId.intOrZero(),
                        mBaseViewModel.businessId
                    )
                },
                net2 = { ApiRepository.fetchCartCount(mBaseViewModel.businessId.toString(), mBaseViewModel.salesmanId.intOrZero()) },
                condition = { it: BaseResp<Boolean> ->
                    if (it.content == true) {
                        ToastUtils.showTextToast("加入购物车成功")
                        // The sticky CartResult event is posted only in the businessId 0 mode, the
                        // same mode that shows the Home and Cart buttons.
                        if (mBaseViewModel.businessId == 0) {
                            EventBus.getDefault().postSticky(CartResult(1))
                        }
                    } else if (it.code == "601255") {
                        showWarning(2)
                    }else if (it.code == "601256") {
                        showWarning(1)
                    }else {
                        ToastUtils.showTextToast(it.message)
                    }
                    it.content == true
                },
                callback = { resp: BaseResp<Int> ->
                    if (resp.isSuccess()) {
                        // The badge caps its text at "99+" and hides at zero: 120 shows "99+", 7
                        // shows "7", 0 hides it.
                        val cartCount = resp.content.intOrZero()
                        mContentBinding.cartBadge.text =
                            if (cartCount > 99) "99+" else cartCount.toString()
                        mContentBinding.cartBadge.visibility =
                            if (cartCount > 0) View.VISIBLE else View.GONE
                    }
                })
        }

        // Opens the certification page for the same product id read from the Intent.
        mContentBinding.optionLayout2.setOnClickListener {
            GoodsCertificationStActivity.start(
                this,
                mBaseViewModel.id,)
        }
        setTopDrawable(R.mipmap.home_icon, 24f, 24f, mContentBinding.tvBtnHome)
        setTopDrawable(R.mipmap.cart_icon, 24f, 24f, mContentBinding.tvBtnCart)

    }

    /**
     * Shows the notice dialog with an empty list and the given type; its callback opens the
     * qualifications page.
     */
    private fun showWarning(type: Int){
        ExpireNoticeDialog(this,mutableListOf(), type){
            QualificationsStActivity.start(this)
        }.show()
    }
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The three requests go out as one group, and the callback receives all three responses
        // together. All rendering depends on resp1, and resp2 and resp3 are read only when resp1
        // succeeds.
        mBaseViewModel.doRequest3(net1 = { CollectApi.INSTANCE.fetchProductDetail(mBaseViewModel.id, mBaseViewModel.salesmanId.intOrZero(), mBaseViewModel.businessId) },
            net2 = { CollectApi.INSTANCE.fetchSupplierInfo() },
            net3 = { ApiRepository.fetchCartCount(mBaseViewModel.businessId.toString(), mBaseViewModel.salesmanId.intOrZero()) },
            callback = { resp1: BaseResp<GoodsDetailStBean>,
                           resp2: BaseResp<AfterSaleInfo>,
                           resp3: BaseResp<Int> ->
                //成功
                if (resp1.isSuccess()) {
                    // The content root is made visible only on success; on failure the bottom stub
                    // is shown instead.
                    mContentBinding.root.visibility = View.VISIBLE
                    mBaseViewModel.goodsDetail = resp1.content

                    mContentBinding.banner.setDatas(resp1.content?.goodsPicture)
                    mContentBinding.tvIndicator.text = "1/${bannerAdapter.realCount}"

                    val activityType = resp1.content?.activityVO?.activityType
                    // Activity type 17 maps to status 2, type 4 to status 1, and any other type,
                    // null included, to status 0.
                    if (activityType == 4 || activityType == 17)
                    {
                        if (activityType == 17)
                        {
                            mContentBinding.goodsDetailView.showStatus(2, resp1.content?.activityVO?.description)
                        }else
                        {
                            mContentBinding.goodsDetailView.showStatus(1, resp1.content?.activityVO?.description)
                        }

                    }else{
                        mContentBinding.goodsDetailView.showStatus(0,"")
                    }

                    // 无活动时显示商品角标
                    if (resp1.content?.activityVO?.activityType.intOrZero() <= 0) {
                        val labelMarkUrl = resp1.content?.mobileSubscript
                        if (!labelMarkUrl.isNullOrEmpty()) {
                            mContentBinding.ivCornerMark.setVisibleOrGone(true)
                            ImgLoadUtil.loadImage(labelMarkUrl, mContentBinding.ivCornerMark, null, null)
                        }
                    }


                    //降价
                    if (resp1.content?.isAdjustablePrice() != true) {
                        mContentBinding.goodsDetailView.showStatus(0, "")
                        mContentBinding.ivCornerMark.setVisibleOrGone(false)
                    }

                    // Special pricing shows the price block; otherwise the else branch hides it
                    // and shows the permission label in emptyLayout.
                    if (resp1.content?.isSpecialPricing() == true) {
                        mContentBinding.priceInfoLayout.visibility = View.VISIBLE
                        mContentBinding.image4.visibility = View.VISIBLE
                        mContentBinding.emptyLayout.visibility = View.GONE

                        val priceLabel = PriceFormatter.priceLabelAndValueOf(resp1.content?.goodsBaseInfo)
                        // The hidden state is detected by comparing the label text with the
                        // goods_price_hidden string; add-to-cart reads this flag later to refuse
                        // the request.
                        mBaseViewModel.priceHidden = priceLabel.first == this.getString(R.string.goods_price_hidden)
                        if (resp1.content?.isSpecialStatus() == true) {
                            mContentBinding.specialStatusTag.visibility = View.VISIBLE
                        } else {
                            mContentBinding.specialStatusTag.visibility = View.GONE
                        }

                        // A hidden price shows only its label at 16sp; a visible price is drawn at
                        // 24sp with the currency formatting from setPriceWithCurrency.
                        mContentBinding.priceTextView.apply {
                            if (mBaseViewModel.priceHidden) {
                                textSize = 16f
                                text = priceLabel.first
                            } else {
                                val priceValue = priceLabel.second
                                textSize = 24f
                                priceValue.setPriceWithCurrency(18, 16, this)
                            }
                        }
                        val originalPrice = mContentBinding.originalPriceText
                        val value = PriceFormatter.activePriceOf(resp1.content?.goodsBaseInfo)
                        // activePriceOf returns a pair: first says whether to show the
                        // struck-through original price, and second is the amount to format.
                        originalPrice.visibility = if (value.first) View.VISIBLE else View.GONE
                        originalPrice.text = PriceFormatter.formatMoneyLabel(value.second)

                        originalPrice.setStrikeThrough()


                        // A missing endTimestamp becomes 0, which hides the countdown.
                        val countdownTime = longOrZero(resp1.content?.activityVO?.endTimestamp)
                        if (countdownTime > 0L) {
                            mContentBinding.clTimeCounter.setVisibleOrGone(true)
                            mContentBinding.tvDay.setRoundedCorners(getDimensionById(R.dimen.dp_2))
                            mContentBinding.tvHour.setRoundedCorners(getDimensionById(R.dimen.dp_2))
                            mContentBinding.tvMinute.setRoundedCorners(getDimensionById(R.dimen.dp_2))
                            mContentBinding.tvSecond.setRoundedCorners(getDimensionById(R.dimen.dp_2))
                            // The value is divided by 1000 for the first draw, so endTimestamp is
                            // handled here as a span of milliseconds and shown as seconds.
                            calculateCountdownTime(countdownTime / 1000)
                            // Cancels any timer left from an earlier load, so two timers never
                            // write to the same labels.
                            countDownTimer?.cancelTimer()
                            // Ticks every 1000 ms and passes each tick value to
                            // calculateCountdownTime; when it finishes, the countdown block is
                            // hidden.
                            countDownTimer = TickCountDownTimer(
                                countdownTime, 1000,
                                { longValue ->
                                    calculateCountdownTime(longValue)
                                },
                                {
                                    mContentBinding.clTimeCounter.setVisibleOrGone(false)
                                })
                            countDownTimer?.startTimer()
                        } else {
                            mContentBinding.clTimeCounter.setVisibleOrGone(false)
                        }

                        val pricing = resp1.content?.goodsPricing
                        if (pricing != null) {
                            // A missing or unparsable selling price becomes 0, and anything under
                            // 0.01, such as "0.00", hides the suggested retail line.
                            if (doubleOrZero(pricing.sellingPrice?.toDoubleOrNull()) < 0.01) {
                                mContentBinding.image4.visibility = View.GONE
                            } else {
                                mContentBinding.image4.visibility = View.VISIBLE
                                val tips =
                                    "建议零售价 " + PriceFormatter.formatMoneyLabel(pricing.sellingPrice)
                                // Characters 0 to 5 of the tip are its five-character prefix, so
                                // only that prefix gets the size 13 span and the formatted amount
                                // after it keeps the view's own size.
                                setSizeSpanText(
                                    tips,
                                    0,
                                    5,
                                    mContentBinding.image4,
                                    13
                                )
                            }
                        }
                        // The button background follows the adjustable-price flag here, but the
                        // block after this branch can still replace it.
                        if (resp1.content?.isAdjustablePrice() == true) {
                            mContentBinding.tvBtnAddCart.setBackgroundResource(R.drawable.ll_shape3)
                        } else {
                            mContentBinding.tvBtnAddCart.setBackgroundResource(R.drawable.ll_shape2)
                        }

                    }else
                    {
                        mContentBinding.priceInfoLayout.visibility = View.GONE
                        mContentBinding.image4.visibility = View.GONE
                        mContentBinding.emptyLayout.apply {
                            visibility = View.VISIBLE
                            text = resp1.content?.getPermissionLabel().orEmpty()
                        }
                    }

                    // With forbidAdd the button always gets the label and ll_shape3 background,
                    // and its click dials the stored mobile instead of adding. Without forbidAdd
                    // this happens only when orderByOneself is not exactly 1, null included.
                    if (!mBaseViewModel.isForbidAdd){
                        if (resp1.content?.orderByOneself != 1){
                            mContentBinding.tvBtnAddCart.text = getStringById(R.string.text_down_shelf_label)
                            mContentBinding.tvBtnAddCart.setBackgroundResource(R.drawable.ll_shape3)
                        }
                    }else{
                        mContentBinding.tvBtnAddCart.text = getStringById(R.string.text_down_shelf_label)
                        mContentBinding.tvBtnAddCart.setBackgroundResource(R.drawable.ll_shape3)
                    }
                    mContentBinding.titleText.text = resp1.content?.goodsBaseInfo?.name.orEmpty()
                    // The tag list is horizontal and is hidden when buildTags returns no tags; the
                    // flags come from the drug code, collection, near-expiry and delivery fields
                    // of the base info.
                    mContentBinding.recyclerView2.let {
                        val tags = GoodsTagUtils.buildTags(
                            nationalDrugCode = !resp1.content?.goodsBaseInfo?.nationalDrugCode.isNullOrEmpty(),
                            collection = resp1.content?.goodsBaseInfo?.collection == 1,
                            tagPairs = resp1.content?.getBusinessTagPairs(),
                            nearExpiry = resp1.content?.goodsBaseInfo?.nearTerm == true,
                            selfOperated = resp1.content?.goodsBaseInfo?.deliveryService == 1
                        )
                        it.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
                        it.layoutManager =
                            LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                        it.adapter = TagAdapter(tags.toMutableList())
                    }
                    // The reminder and user tip rows are shown only when their text is non-empty.
                    mContentBinding.priceLayout.text = resp1.content?.warmReminder.orEmpty()
                    mContentBinding.priceLayout.setVisibleOrGone(!resp1.content?.warmReminder.isNullOrEmpty())
                    mContentBinding.returnText.text = resp1.content?.goodsBaseInfo?.userTip.orEmpty()
                    mContentBinding.returnText.setVisibleOrGone(!resp1.content?.goodsBaseInfo?.userTip.isNullOrEmpty())

                    // Everything in this block is skipped when goodsBaseInfo is null, which leaves
                    // the quantity field and the property list untouched.
                    resp1.content?.goodsBaseInfo?.let {
                        mContentBinding.titleText.text = it.name.orEmpty()

                        mContentBinding.salesText.text =
                            "库存：${resp1.content?.goodsInventory?.quantity.intOrZero().getStockStatusText()}"
                        // The purchase-limit tag is shown only when baseLimitNumber is positive.
                        mContentBinding.tagText2.text = "(限购${it.baseLimitNumber.intOrZero()})"
                        mContentBinding.tagText2.visibility =
                            if (it.baseLimitNumber.intOrZero() > 0) View.VISIBLE else View.GONE
                        val reward: RewardConfigStBean? = resp1.content?.rewardConfigGoodsVO
                        mContentBinding.clReward.setVisibleOrGone(it.rewardFlag == 1)
                        setRewardText(
                            it.rewardFlag,
                            reward?.rewardNumber,
                            reward?.rewardName,
                            mContentBinding.tvRewardNumber,
                            28f
                        )

                        mContentBinding.tagText1.text = reward?.receiveTip.orDash()

                        // Seeds the quantity field by clamping "0" against the minimum, limit,
                        // excess and stock without a toast; setting the text also fires the
                        // watcher, which tints both stepper icons.
                        mContentBinding.serviceText.setText(
                            PurchaseQuantityUtils.clampQuantity(
                                input = "0",
                                minQuantity = it.minimum.intOrZero(),
                                purchaseMaxQuantity = it.baseLimitNumber.intOrZero(),
                                isMax =  it.excess.intOrZero(),
                                maxQuantity = resp1.content?.goodsInventory?.quantity.intOrZero(),
                                showToast = false
                            ).toString()
                        )

                        mContentBinding.recyclerView1.let { recyclerView ->
                            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                            // When buildPropertyPairsRaw returns null the adapter is set to null,
                            // so the list shows nothing.
                            recyclerView.adapter = mBaseViewModel.goodsDetail?.buildPropertyPairsRaw()?.let { pairs ->
                                ProductInfoAdapter(pairs.toMutableList()).apply {
                                    addOnItemChildClickListener(R.id.tv_copy) { _, _, position ->
                                        getItem(position)?.second.copyToClipboard("nationalDrugCode",this@GoodsDetailStActivity)
                                    }
                                }
                            }
                        }
                    }

                    val instruction: GoodsInstruction? = resp1.content?.goodsInstruction
                    val reference = instruction?.content
                    // An HTML body that is only an empty paragraph counts as having no
                    // instructions.
                    if (!reference.isNullOrEmpty() && reference != "<p></p>") {
                        mContentBinding.descriptionWebView.apply {
                            // Rounds the web view's outline to an 8dp radius, and clipToOutline
                            // below clips the content to it; the size is read at outline time, so
                            // a view that has not been laid out yet gives 0 by 0.
                            outlineProvider = object : ViewOutlineProvider() {
                                override fun getOutline(view: View?, outline: Outline?) {
                                    outline ?: return
                                    val width = view?.width.intOrZero()
                                    val height = view?.height.intOrZero()

                                    // 设置圆角矩形轮廓
                                    outline.setRoundRect(
                                        0, 0,
                                        width,
                                        height,
                                        ScreenUtils.dpToPx(context, 8f).toFloat() // 圆角的半径
                                    )
                                }
                            }
                            clipToOutline = true

                            setContent(reference)
                            visibility = View.VISIBLE
                            // A single tap opens the same HTML in a dialog, which gets the web
                            // view's measured height at the time of the tap.
                            mSingleTapListener = object : ContentWebView.SingleTapListener { override fun onSingleTap() {
                                WebContentDialog(
                                    this@GoodsDetailStActivity,
                                    reference,
                                    this@apply.measuredHeight
                                ).show()
                            } }
                        }

                        mContentBinding.noDescriptionText.visibility = View.GONE
                    } else {
                        mContentBinding.descriptionWebView.visibility = View.GONE
                        mContentBinding.noDescriptionText.apply {
                            visibility = View.VISIBLE
                            setTopDrawable(
                                R.mipmap.details_bg, 80f, 64f,
                                mContentBinding.noDescriptionText
                            )
                        }
                    }

                    if (resp2.isSuccess()) {
                        val content: AfterSaleInfo? = resp2.content
                        // The after-sale web view is loaded even when the text is empty, while the
                        // footer text is shown only when the content is non-empty.
                        mContentBinding.detailWebView.setContent(content?.protectionContext ?: "")
                        val isEmpty = content?.protectionContext.isNullOrEmpty()
                        mContentBinding.footerText.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    } else {
                        mContentBinding.footerText.visibility = View.GONE
                    }

                    mContentBinding.cartBadge.apply {
                        // Applies the same 99+ cap and zero-hides rule as the refresh after
                        // add-to-cart; a failed count response reads as 0.
                        val count = resp3.content.intOrZero()
                        text = if (count > 99) "99+" else count.toString()
                        visibility = if (count > 0) View.VISIBLE else View.GONE
                        setBackgroundResource(R.drawable.shape_rectangle_corner)

                    }
                } else {
                    // On failure the bottom stub is shown, and its icon and second text are
                    // replaced only when getStatusMessage returns a non-zero image.
                    mBaseActBinding.bottomStub.visibility = View.VISIBLE
                    val code = resp1.code.orEmpty()
                    val (img, tip) = getStatusMessage(code)
                    if (img > 0) {
                        stubBinding?.icon?.setImageResource(img)
                        stubBinding?.textSecond?.text = tip
                        stubBinding?.textFirst?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Maps 2005 and 2010 to the empty icon with their own messages; -88888 and -99999 return image
     * 0, which leaves the stub as it is; any other code returns the error image with the generic
     * load-failed text.
     */
    private fun getStatusMessage(status: String): Pair<Int, String> = when (status) {
        "2005" -> R.mipmap.icon_list_empty to "当前商品已失效～"
        "2010" -> R.mipmap.icon_list_empty to "当前商品已下架～"
        "-88888" -> 0 to ""
        "-99999" ->0 to ""
        else -> R.mipmap.bg_error to getString(R.string.page_load_failed)
    }

    /**
     * The limit and stock depend on inventorySource: 0 uses baseLimitNumber and quantity, and any
     * other source uses teamQuantity and groupQuantity when positive, else falls back to the same
     * two values. For example, with source 1, teamQuantity 0 and baseLimitNumber 10, the limit is
     * 10.
     */
    private fun adjustQuantity( adjustment: Boolean,detail: GoodsDetailStBean) {
        val minimum = detail.goodsBaseInfo?.minimum.intOrZero()
        val multiple = detail.goodsBaseInfo?.multiple.intOrZero()
        val limitQty: Int = if (detail.goodsInventory?.inventorySource.intOrZero() == 0) {
            detail.goodsBaseInfo?.baseLimitNumber.intOrZero()
        } else {
            if (detail.goodsInventory?.teamQuantity.intOrZero() > 0) {
                detail.goodsInventory?.teamQuantity.intOrZero()
            } else {
                detail.goodsBaseInfo?.baseLimitNumber.intOrZero()
            }
        }
        val excess = detail.goodsBaseInfo?.excess.intOrZero()
        val inventory = if (detail.goodsInventory?.inventorySource.intOrZero() == 0) {
            detail.goodsInventory?.quantity.intOrZero()
        } else {
            if (detail.goodsInventory?.groupQuantity.intOrZero() > 0) {
                detail.goodsInventory?.groupQuantity.intOrZero()
            } else {
                detail.goodsInventory?.quantity.intOrZero()
            }
        }
        val inputText = mContentBinding.serviceText.text.toString()
        // Steps the typed text up or down by multiple, with the minimum passed in as the base;
        // clampQuantity then bounds the result by the minimum, the limit, the excess setting and
        // the stock.
        val nextQty = PurchaseQuantityUtils.parseRoundedStep(
            isAdd = adjustment,
            input = inputText,
            currentQuantity = minimum,
            step = multiple,
        )
        val finalQty = PurchaseQuantityUtils.clampQuantity(
            input = nextQty.toString(),               // 把计算结果交给统一拦截
            minQuantity = minimum,
            purchaseMaxQuantity = limitQty,
            isMax = excess,
            maxQuantity = inventory
        )
        // Setting the text fires the watcher, which retints both stepper icons for the new value.
        mContentBinding.serviceText.setText(finalQty.toString())
    }

    /**
     * Takes a count of seconds and splits it: 90061 gives 1 day, 1 hour, 1 minute and 1 second.
     * The day field and its label are hidden when days is 0.
     */
    private fun calculateCountdownTime(countdownTime: Long) {
        val days = countdownTime / 86400  // 86400 秒 = 1 天
        val hours = (countdownTime / 3600) % 24  // 3600 秒 = 1 小时
        val minutes = (countdownTime / 60) % 60  // 60 秒 = 1 分钟
        val seconds = countdownTime % 60         // 余下的秒数
        mContentBinding.tvDay.apply {
            setVisibleOrGone(days > 0)
            text = days.toInt().padTwoDigits()
        }
        mContentBinding.day.setVisibleOrGone(days > 0)
        mContentBinding.tvHour.text = hours.toInt().padTwoDigits()
        mContentBinding.tvMinute.text = minutes.toInt().padTwoDigits()
        mContentBinding.tvSecond.text = seconds.toInt().padTwoDigits()
    }

    /**
     * Derives the limit and stock by the same inventorySource rules as adjustQuantity, and also
     * reads baseLimitType, before opening the quantity dialog.
     */
    private fun showChangeNumberDialog(detail: GoodsDetailStBean) {
        val minimum = detail.goodsBaseInfo?.minimum.intOrZero()
        val multiple = detail.goodsBaseInfo?.multiple.intOrZero()
        val limitQty: Int = if (detail.goodsInventory?.inventorySource.intOrZero() == 0) {
            detail.goodsBaseInfo?.baseLimitNumber.intOrZero()
        } else {
            if (detail.goodsInventory?.teamQuantity.intOrZero() > 0) {
                detail.goodsInventory?.teamQuantity.intOrZero()
            } else {
                detail.goodsBaseInfo?.baseLimitNumber.intOrZero()
            }
        }
        val limit = detail.goodsBaseInfo?.baseLimitType.intOrZero()
        val excess = detail.goodsBaseInfo?.excess.intOrZero()
        val inventory = if (detail.goodsInventory?.inventorySource.intOrZero() == 0) {
            detail.goodsInventory?.quantity.intOrZero()
        } else {
            if (detail.goodsInventory?.groupQuantity.intOrZero() > 0) {
                detail.goodsInventory?.groupQuantity.intOrZero()
            } else {
                detail.goodsInventory?.quantity.intOrZero()
            }
        }

        // The initial value is parsed from the quantity text, and the dialog writes its result
        // back into that text, which fires the watcher.
        QuantityDialog(
            activity = this,
            simpleMode = false,
            initialValue = mContentBinding.serviceText.text.toString().toInt(),
            maxValue = 0,
            stock = minimum,
            step = multiple,
            minQuantity = limitQty,
            extraCount = limit,
            maxQuantity = excess,
            quantityStep = inventory,
            callback = {
                mContentBinding.serviceText.setText(it.toString())
            }).show()
    }

    /**
     * Stops the countdown before the views go away so that no further tick writes to them.
     */
    override fun onDestroy() {
        countDownTimer?.cancelTimer()
        super.onDestroy()
    }


    companion object {

        /**
         * Every argument is written under the key that initView reads; a null mobile is stored as
         * an empty string, and businessId defaults to the session's chosen supplier, the same
         * fallback initView uses.
         */
        fun start(
            context: Context,
            id: Int,
            salesmanId: Int = 0,
            businessId: Int = UserSession.chosenSupplierId,
            forbidAdd: Boolean = false,
            mobile: String? = null,
        ) {
            val intent = Intent(context, GoodsDetailStActivity::class.java).apply {
                putExtra("id", id)
                putExtra("SALESMANID", salesmanId)
                putExtra("business_id", businessId)
                putExtra("forbid_add", forbidAdd)
                putExtra("mobile", mobile.orEmpty())
            }
            context.startActivity(intent)
        }
    }
}
