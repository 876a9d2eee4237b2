/*
 * Shows a product's purchase sheet in a dialog and lets the user add a chosen quantity to the
 * cart. onCreate fetches the product detail by shop, type and supplier, and bindData fills the
 * views once the fetch succeeds. It also stores the bean in goods, which the quantity stepper, the
 * quantity dialog and addCart all read later. The quantity lives only as text in
 * tvGoodsLabelValue: the stepper buttons, the quantity dialog and the confirm button all parse it,
 * and a text watcher re-tints the minus and plus icons on every change. Confirming either posts
 * the add-to-cart request followed by an order-status check, or opens the mini-program prompt.
 */
package com.renvarel.collect.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.TagAdapter
import com.renvarel.collect.bean.CartResult
import com.renvarel.collect.bean.GoodsDetailStBean
import com.renvarel.collect.business.mine.qualification.QualificationsStActivity
import com.renvarel.collect.utils.GoodsTagUtils
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.PurchaseQuantityUtils
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.copyToClipboard
import com.renvarel.collect.utils.doubleOrZero
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.getStockStatusText
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setSizeSpanText
import com.renvarel.collect.utils.setStrikeThrough
import com.renvarel.collect.utils.setVisibleOrGone
import com.renvarel.collect.utils.showToMiniGramDialog
import com.renvarel.collect.viewmodel.BaseViewModel
import app.api.ApiRepository
import app.api.CollectApi
import app.binding.GoodsDetailBinding2
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The type value is sent with both the detail fetch and the add-to-cart call. It also decides
 * whether a sticky cart event is posted and whether onChange receives the order-status result.
 * supplierId defaults to the session's chosen supplier.
 */
@SuppressLint("SetTextI18n")
class GoodsBuyDialog(
    private val activity: Activity,
    private val viewModel: BaseViewModel,
    private val shopId: Int,
    private val type: Int = 0,
    private val supplierId: Int = UserSession.chosenSupplierId,
    private val onChange: ((Int) -> Unit)? = null
) :
    BaseDialog<GoodsDetailBinding2>(activity) {
    /**
     * Stays null until the detail fetch succeeds. Stepping, the quantity dialog and addCart read
     * limits and stock from it, so they only behave correctly after bindData has run.
     */
    private var goods: GoodsDetailStBean? = null

    override fun createBinding(): GoodsDetailBinding2 {
        return GoodsDetailBinding2.inflate(layoutInflater)
    }

    /**
     * Built on the first quantity tap, from the goods limits loaded at that moment. The starting
     * number comes from the current text, so toInt throws if the text is not numeric. The callback
     * writes the picked value back into tvGoodsLabelValue, which fires the text watcher that
     * re-tints the icons.
     */
    private val mChangeNumberDialog by lazy {
        val number = binding.tvGoodsLabelValue.text.toString().toInt()
        QuantityDialog(
            activity,
            false,
            number,
            0,
            goods?.goodsBaseInfo?.minimum.intOrZero(),
            goods?.goodsBaseInfo?.multiple.intOrZero(),
            goods?.goodsBaseInfo?.baseLimitNumber.intOrZero(),
            goods?.goodsBaseInfo?.baseLimitType.intOrZero(),
            goods?.goodsBaseInfo?.excess.intOrZero(),
            goods?.goodsInventory?.quantity.intOrZero()
        ) { binding.tvGoodsLabelValue.text = "$it" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.imgRightTop.setOnClickListener {
            dismiss()
        }

        // Content stays hidden until a successful response with a non-null body has been bound. On
        // any failure, the server message is toasted and the dialog closes.
        viewModel.doRequest({
            CollectApi.INSTANCE.fetchProductDetail(shopId, type, supplierId)
        }) { resp ->
            val bean = resp.content
            if (resp.isSuccess() && bean != null) {
                bindData(bean)
                binding.contentLayout.visibility = View.VISIBLE
            } else {
                ToastUtils.showTextToast(resp.message)
                dismiss()
            }
        }
    }

    /**
     * Hides the keyboard at once, then again 50 ms later through the decor view's queue. The
     * second call catches a keyboard raised just after the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.let {
                hideKeyboard(it)
                window?.decorView?.postDelayed({
                    hideKeyboard(it)
                }, 50)
            }
        }
    }

    private fun hideKeyboard(imm: InputMethodManager) {
        val windowToken = window?.decorView?.windowToken
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Runs once per successful fetch and fills every section from the bean. The price overrides
     * and the initial quantity must run in the order written, because later steps change what
     * earlier ones set.
     */
    private fun bindData(bean: GoodsDetailStBean) {
        goods = bean

        binding.goodsFrameLeft.setData(
            bean.goodsPicture?.firstOrNull()?.pictureUrl ?: "",
            bean.activityVO?.activityType,
            null,
            null,
            bean.mobileSubscript
        )
        binding.tvGoodsLabelName.text = bean.goodsBaseInfo?.name.orDash()

        val info = bean.goodsBaseInfo
        val hasCode = info?.nationalDrugCode.isNullOrEmpty().not()
        val isCollected = info?.collection == 1

        val nearExpiry = info?.nearTerm
        val businessTags = bean.getBusinessTagPairs()
        val selfDelivery = info?.deliveryService == 1

        // The tag row is hidden when none of the code, collection, business, near-expiry or
        // self-delivery inputs produce a tag.
        val tags = GoodsTagUtils.buildTags(
            nationalDrugCode = hasCode,
            collection = isCollected,
            tagPairs = businessTags,
            nearExpiry = nearExpiry,
            selfOperated = selfDelivery
        )
        binding.lvGoodsName.apply {
            visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = TagAdapter(tags.toMutableList())
        }

        binding.imgLeftTop.visibility =
            if (info?.isDefaultItemGroup == true) View.VISIBLE else View.GONE
        val (priceHeader, priceValue) = PriceFormatter.priceLabelAndValueOf(info)
        val (showDiscount, discountValue) = PriceFormatter.activePriceOf(info)

        binding.tvGoodsLabelMoneyName.textSize = 18f
        priceValue.setPriceWithCurrency(13, 13, binding.tvGoodsLabelMoneyName)
        binding.tvGoodsLabelName1.visibility = if (showDiscount) View.VISIBLE else View.GONE
        binding.tvGoodsLabelName1.text = PriceFormatter.formatMoneyLabel(discountValue)
        binding.tvGoodsLabelName1.setStrikeThrough()

        val gp = bean.goodsPricing
        // A missing market price becomes 0 through doubleOrZero. Any value below 0.01 hides the
        // retail hint; for example, 0.00 hides it and 0.01 shows it.
        if (doubleOrZero(gp?.marketPrice?.toDouble()) < 0.01) {
            binding.tvAdHint.visibility = View.GONE
        } else {
            binding.tvAdHint.visibility = View.VISIBLE
            binding.tvAdHint.text =
                "建议零售价 ${PriceFormatter.formatMoneyLabel(bean.goodsPricing?.marketPrice)}"
        }

        // Runs after the visibility settings above, so when isshow is 5 it hides the corner image,
        // the struck-through price and the retail hint. It then rewrites the main price text as
        // the formatted unit string with bold and size spans.
        if (bean.goodsPricing?.isshow == 5) {
            binding.imgLeftTop.setVisibleOrGone(false)
            binding.tvGoodsLabelName1.setVisibleOrGone(false)
            binding.tvAdHint.setVisibleOrGone(false)
            val unit = getFormattedStringById(R.string.price_unit, getStringById(R.string.service_des))
            binding.tvGoodsLabelMoneyName.setBold(true)
            setSizeSpanText(unit, 0, 1, binding.tvGoodsLabelMoneyName, 14)
        }

        binding.lvGoodsAd.apply {
            layoutManager = LinearLayoutManager(context)
            val pairs = bean.buildPropertyPairs()
            val adapter = GoodsInfoAdapter(pairs)
            // Copy taps on a row are routed through copyItemValue with this adapter, so the row's
            // value is read from the adapter holding the property pairs.
            adapter.addOnItemChildClickListener(R.id.rightDrawable) { clickedAdapter, view, position ->
                copyItemValue(adapter, clickedAdapter, view, position)
            }
            this.adapter = adapter
        }

        binding.tvHintValue.text =
            "库存：${bean.goodsInventory?.quantity.intOrZero().getStockStatusText()}"
        val baseLimitType = info?.baseLimitType.intOrZero()
        binding.tvHintName.apply {
            // The limit text is shown only when a limit type is set and the limit number is
            // positive. For example, type 1 with number 0 hides it, and type 1 with number 5 shows
            // 5.
            if (baseLimitType != 0) {
                val baseLimitNumber = info?.baseLimitNumber.intOrZero()
                if (baseLimitNumber > 0) {
                    text = "限购：${baseLimitNumber}"
                    visibility = View.VISIBLE
                } else {
                    text = ""
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }

        binding.imgLeftBottom.setOnClickListener { view -> onMinusClick(view) }
        binding.imgRightBottom.setOnClickListener { view -> onPlusClick(view) }
        // The button label and onConfirmClick both branch on orderByOneself == 1, so the label
        // matches the action taken.
        binding.tvAdName.text =
            if (bean.orderByOneself == 1) getStringById(com.pingan.bank.kyb_sdk.R.string.sure) else getStringById(R.string.go_mini_program_order)
        binding.tvAdName.setDebouncedClick {
            onConfirmClick(bean, it)
        }

        // Registered before the initial quantity is written at the end of bindData, so the icons
        // are tinted for the starting value as well as for later edits. Parse failures are caught
        // and leave the icons unchanged.
        binding.tvGoodsLabelValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                try {
                    val number = binding.tvGoodsLabelValue.text.toString().toInt()
                    val minBuyNumber = info?.minimum.intOrZero()
                    // The minus icon is greyed when the number is at or below the minimum. With a
                    // minimum of 10, a value of 10 is grey and 11 is dark.
                    if (number < minBuyNumber + 1) {
                        ContextCompat.getDrawable(activity, R.drawable.ico_redu_gray1)?.also { drawable ->
                            DrawableCompat.setTint(drawable, Color.parseColor("#C9CDD4"))
                            binding.imgLeftBottom.setImageDrawable(drawable)
                        }
                    } else {
                        ContextCompat.getDrawable(activity, R.drawable.ico_redu_gray1)?.also { drawable ->
                            DrawableCompat.setTint(drawable, Color.parseColor("#091229"))
                            binding.imgLeftBottom.setImageDrawable(drawable)
                        }
                    }
                    val maxBuyNumber = info?.baseLimitNumber.intOrZero()
                    val maxBuyNumberCanModify = info?.excess.intOrZero()
                    val maxBuyStock = bean.goodsInventory?.quantity.intOrZero()
                    // The plus icon is greyed when isOverLimit reports the number against the
                    // purchase limit, the excess flag and the stock.
                    if (PurchaseQuantityUtils.isOverLimit(
                            number,
                            maxBuyNumber,
                            maxBuyNumberCanModify,
                            maxBuyStock
                        )
                    ) {
                        ContextCompat.getDrawable(activity, R.drawable.ic_plus_gray1)?.also { drawable ->
                            DrawableCompat.setTint(drawable, Color.parseColor("#C9CDD4"))
                            binding.imgRightBottom.setImageDrawable(drawable)
                        }
                    }
                    else {
                        ContextCompat.getDrawable(activity, R.drawable.ic_plus_gray1)?.also { drawable ->
                            DrawableCompat.setTint(drawable, Color.parseColor("#091229"))
                            binding.imgRightBottom.setImageDrawable(drawable)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Starts the quantity at the minimum purchase; a missing minimum gives 0.
        binding.tvGoodsLabelValue.text = "${info?.minimum.intOrZero()}"
        binding.tvGoodsLabelValue.setOnClickListener { view -> onQuantityClick(view) }

    }

    private fun onQuantityClick(view: View) {
        // Refreshes the lazily built dialog with the current text, because its constructor only
        // saw the value from the first tap.
        mChangeNumberDialog.setTextAndSelectEnd(binding.tvGoodsLabelValue.text.toString())
        mChangeNumberDialog.show()
    }

    private fun copyItemValue(
        itemAdapter: GoodsInfoAdapter,
        itemView: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = itemAdapter.getItem(position)
        // Copies the row's value under the nationalDrugCode label. Only the code rows show the
        // copy button, so this is reached only from those rows.
        item?.second.copyToClipboard("nationalDrugCode", activity)
    }

    /**
     * Binds property label/value pairs. A null value is shown through orDash, and a null label as
     * an empty string.
     */
    class GoodsInfoAdapter(data: List<Pair<String, String?>>) :
        BaseQuickAdapter<Pair<String, String?>, CommonViewHolder>(data) {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            return CommonViewHolder(R.layout.item_buy_goods_attr, parent)
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: Pair<String, String?>?) {
            holder.setText(R.id.leftText, item?.first.orEmpty())
            val rightView = holder.getView(R.id.rightText) as TextView
            rightView.text = item?.second.orDash()

            // The licence or filing number row wraps across lines. Every other row stays on one
            // line with an end ellipsis.
            if (item?.first == "生产许可证或备案号") {
                rightView.isSingleLine = false
                rightView.ellipsize = null
            } else {
                // 单行展示
                rightView.isSingleLine = true
                // 超出末尾省略号
                rightView.ellipsize = TextUtils.TruncateAt.END
            }

            // ===== 复制按钮显示逻辑 =====
            val value = item?.second
            // 国家码：非空且非"-"，或 国家医保码：非空且非"-"，才显示
            val shouldShowCopy = if (item?.first == "国家码") {
                // Treats "-" like an empty value, so a dash placeholder never shows a copy button.
                !value.isNullOrEmpty() && value != "-"
            } else if (item?.first == "国家医保码") {
                !value.isNullOrEmpty() && value != "-"
            } else {
                false // 其他条目隐藏复制按钮
            }

            holder.setGone(R.id.rightDrawable, !shouldShowCopy)
        }
    }

    private fun onMinusClick(view: View) {
        adjustQuantity(false)
    }

    private fun onPlusClick(view: View) {
        adjustQuantity(true)
    }

    /**
     * When orderByOneself is not 1, including a null bean, the user is sent to the mini-program
     * prompt instead of the cart. Otherwise a non-numeric quantity throws and is caught, and it
     * shows the same prompt as a value below 1.
     */
    private fun onConfirmClick(bean: GoodsDetailStBean?, view: View) {
        if (bean?.orderByOneself != 1) {
            showToMiniGramDialog(activity)
        }
        else {
            try {
                val number = binding.tvGoodsLabelValue.text.toString().toInt()
                if (number < 1) {
                    ToastUtils.showTextToast("请输入数量")
                    return
                }
                addCart(number)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showTextToast("请输入数量")
            }
        }
    }

    /**
     * Steps the current text up or down using the minimum and the purchase multiple. The result is
     * then bounded by clampQuantity against the minimum, the purchase limit, the excess flag and
     * the inventory quantity before it is written back.
     */
    private fun adjustQuantity(plus: Boolean) {
        val numberView = binding.tvGoodsLabelValue
        val text = numberView.text.toString()
        val goodsInfo = this.goods?.goodsBaseInfo
        val initVc = goodsInfo?.minimum.intOrZero()
        val newInt = PurchaseQuantityUtils.parseRoundedStep(
            plus,
            text,
            initVc,
            goodsInfo?.multiple.intOrZero()
        ).toString()
        numberView.text = PurchaseQuantityUtils.clampQuantity(
            newInt,
            minQuantity = initVc,
            purchaseMaxQuantity = goodsInfo?.baseLimitNumber.intOrZero(),
            isMax = goodsInfo?.excess.intOrZero(),
            maxQuantity = this.goods?.goodsInventory?.quantity.intOrZero()
        ).toString()
    }

    /**
     * Does nothing if goods is still null. Otherwise it runs the add-to-cart request and then the
     * order-status check through doRequest2Orderly. The first callback's last expression is its
     * result: true only for a non-zero type with a successful add.
     */
    private fun addCart(number: Int) {
        this.goods?.let { bean ->
            viewModel.doRequest2Orderly({
                CollectApi.INSTANCE.addGoodsToCart(number, bean, type, supplierId)
            }, {
                ApiRepository.checkOrderStatus(supplierId.toString(), type)
            }, false, { resp ->
                if (resp.isSuccess()) {
                    ToastUtils.showTextToast("加入购物车成功")
                    if (type == 0) {
                        // Posted as a sticky event, so subscribers that register later still
                        // receive the latest cart result. This happens only for type 0.
                        EventBus.getDefault().postSticky(CartResult(1))
                    }
                    dismiss()
                } else {
                    val code = resp.code
                    // Server codes 601255 and 601256 open the expiry notice with warning types 2
                    // and 1 respectively. Every other failure shows the server message as a toast.
                    if (code == "601255") {
                        showWarning(2)
                    } else if (code == "601256") {
                        showWarning(1)
                    } else {
                        ToastUtils.showTextToast(resp.message)
                    }
                }

                type != 0 && resp.isSuccess()

            }, { resp ->
                if (resp.isSuccess()) {
                    // Handles the order-status response and passes its content, as an int
                    // defaulting to 0, to the optional onChange callback.
                    onChange?.invoke(resp.content.intOrZero())
                }
            })
        }
    }

    /**
     * The parameter shadows the class's type field. The notice starts with an empty list, and its
     * action opens the qualifications screen.
     */
    private fun showWarning(type: Int) {
        ExpireNoticeDialog(activity, mutableListOf(), type) {
            QualificationsStActivity.start(activity)
        }.show()
    }
}
