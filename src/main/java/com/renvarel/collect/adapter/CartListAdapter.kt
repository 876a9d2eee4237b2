/*
 * Drives the shopping cart list. Each GoodsCart becomes either a normal goods row or, when it
 * carries ineffective goods, a section that nests those goods in a CartGoodsAdapter. Both kinds of
 * goods row are bound by bindCartGoods, which wires swipe-to-delete, the selection checkbox, the
 * add and cut buttons and a quantity dialog, and fills nested lists for price tiers and gifts.
 * User actions write selection or quantity into the GoodsCart object first and only then hand it
 * to the constructor callbacks. Add, cut and dialog changes all end in the same steps: show the
 * number, set isUpdateQuantity, set quantity, call addOrCutCallback.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.renvarel.collect.R
import com.renvarel.collect.bean.ActivityGoods
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.business.goods.GiftGoodsDetailStActivity
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.dialog.InfoDialog
import com.renvarel.collect.dialog.QuantityDialog
import com.renvarel.collect.utils.GoodsTagUtils
import com.renvarel.collect.utils.PurchaseQuantityUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.updateCheckState
import com.renvarel.collect.view.DinProStyleTextView
import com.renvarel.collect.view.GoodsFrameView
import com.renvarel.collect.view.SwipeLayout
import app.binding.CartGoodsItemBinding
import app.binding.RecyclerLayoutBinding

/**
 * The callbacks receive GoodsCart objects that the adapter has already changed. Lists given to
 * selectionCallback and deleteCallback hold one item, which may be null.
 */
class CartListAdapter(
    private val selectionCallback: (List<GoodsCart?>) -> Unit, //勾选回调
    val addOrCutCallback: (GoodsCart?) -> Unit, //加购/减购回调
    private val deleteCallback: (List<GoodsCart?>) -> Unit, //删除回调
    val clearAllCallback: (List<GoodsCart>) -> Unit, //清空失效商品
) : BaseMultiItemAdapter<GoodsCart>() {
    /**
     * View type 0 is a normal goods row and type 1 is an ineffective-goods section; onItemViewType
     * below picks the type per position.
     */
    init {
        addItemType(0, object : OnMultiItemAdapterListener<GoodsCart, CartGoodsHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): CartGoodsHolder {
                return CartGoodsHolder(parent)
            }

            override fun onBind(
                holder: CartGoodsHolder,
                position: Int, item: GoodsCart?
            ) {
                // Top-level rows use formGift = false, so their add and cut buttons follow the
                // minimum and the inventory.
                bindCartGoods(holder = holder, data = item, position = position, formGift = false)
            }
        })
        addItemType(1, object : OnMultiItemAdapterListener<GoodsCart, IneffectiveHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): IneffectiveHolder {
                return IneffectiveHolder(parent)
            }

            override fun onBind(
                holder: IneffectiveHolder,
                position: Int, item: GoodsCart?
            ) {
                // Shows the ineffective count, with a null list counted as 0; for example, three
                // items give 失效商品（共3件）.
                holder.mBinding.titleText.text = "失效商品（共" + intOrZero(item?.ineffective?.size) + "件）"
                // The item is captured, so the dialog checks its ineffective list as it is at
                // confirm time.
                holder.mBinding.detailText.setOnDebouncedClickListener {
                    showClearIneffectiveDialog(item, this@CartListAdapter)
                }
                // A new nested adapter is made on every bind and gets a copy of the list, so later
                // changes to item.ineffective only show after the row is bound again.
                val goodsAdapter = CartGoodsAdapter(this@CartListAdapter)
                goodsAdapter.submitList(item?.ineffective?.toMutableList())
                holder.mBinding.recyclerView.adapter = goodsAdapter
            }
        }).onItemViewType { position: Int, list: List<GoodsCart> ->
            return@onItemViewType if (hasIneffective(position, list)) 1 else 0
        }
    }

    /**
     * Shows a confirm dialog on the current top activity. On confirm, a non-empty ineffective list
     * goes to clearAllCallback of the given adapter, while an empty or null list only shows a
     * toast.
     */
    private fun showClearIneffectiveDialog(item: GoodsCart?, cartListAdapter: CartListAdapter) {
        val dialog = InfoDialog(
            ActivityUtils.getTopActivity(),
            "清空失效商品",
            "清空失效商品不可撤销，请确定是否清空失效商品。",
            true,
            callback = {
                val notEmptyStatus: Int = intOrZero(item?.ineffective?.size)
                if (notEmptyStatus > 0) {
                    cartListAdapter.clearAllCallback(item?.ineffective.orEmpty())
                } else {
                    ToastUtils.show("暂无删除的商品")
                }
            }
        )
        dialog.show()
    }

    /**
     * Binds one goods row, both for top-level carts and for nested ineffective goods. With
     * formGift true, add, cut and the quantity text are locked and the checkbox depends on
     * data.manage. Listeners capture data, so a click acts on the object that was bound at the
     * time.
     */
    private fun bindCartGoods(holder: CartGoodsHolder, data: GoodsCart?, position: Int, formGift: Boolean) {
        holder.mBinding.swipeLayout.setNestedView(holder.mBinding.rvLabel)
        // A tap on the goods area opens the detail screen for data.goodsId.
        holder.mBinding.rlGoods.setOnDebouncedClickListener {
            openGoodsDetail(data,it)
        }
        // Delete stays disabled until the row is swiped open and is disabled again on close, so a
        // click only counts while the button is revealed.
        holder.mBinding.tvDelete.isEnabled = false
        holder.mBinding.swipeLayout.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
            override fun onOpen(direction: Int, smooth: Boolean) {
                holder.mBinding.tvDelete.isEnabled = true
            }

            override fun onClose() {
                holder.mBinding.tvDelete.isEnabled = false
            }
        })
        // Sends a one-item list to deleteCallback; this method does not remove the row itself.
        holder.mBinding.tvDelete.setOnDebouncedClickListener { deleteCallback(mutableListOf(data)) }
        holder.mBinding.checkbox.isChecked = data?.selection == 1
        // onCheckChanged reads the checkbox state at click time and stores it as selection 1 or 0.
        holder.mBinding.checkbox.setOnDebouncedClickListener { onCheckChanged(data,holder) }
        // Read once at bind time; the quantity dialog below opens with this value.
        val goodsQuantity = intOrZero(data?.goodsQuantity)
        if (formGift) {
            holder.mBinding.ivAdd.isEnabled = false
            holder.mBinding.ivAdd.setImageResource(R.mipmap.icon_add_disable)
            holder.mBinding.ivCut.isEnabled = false
            holder.mBinding.ivCut.setImageResource(R.mipmap.icon_cut_disable)
            holder.mBinding.tvNumIn.isEnabled = false
            holder.mBinding.tvNumIn.setTextColor(ContextCompat.getColor(holder.mBinding.tvNumIn.context, R.color.color_gray_nine))
            // Only manage == false locks the checkbox; true or null keeps it enabled and showing
            // selection.
            if (data?.manage == false) {
                //非管控商品
                holder.mBinding.checkbox.background = ContextCompat.getDrawable(holder.mBinding.checkbox.context, R.drawable.selector_check_box_selection_disable)
                holder.mBinding.checkbox.isChecked = false
                holder.mBinding.checkbox.isEnabled = false
            } else {
                //管控商品
                holder.mBinding.checkbox.isChecked = data?.selection == 1
                holder.mBinding.checkbox.isEnabled = true
                holder.mBinding.checkbox.background = ContextCompat.getDrawable(holder.mBinding.checkbox.context, R.drawable.selector_check_boxed_disable)
            }
        } else {
            // The normal row takes its checked state from data.selection, the value that
            // onCheckChanged updates.
            holder.mBinding.checkbox.isChecked = data?.selection == 1
            holder.mBinding.tvNumIn.isEnabled = true
            holder.mBinding.tvNumIn.setTextColor(ContextCompat.getColor(holder.mBinding.tvNumIn.context, R.color.color_24282E))
            val goodsMinimum: Int = data?.goodDetail?.minimum.parseIntOrZero() //起售量
            // Example with minimum 10. At quantity 10, the greyed cut icon shows but the button
            // stays enabled, and its click goes to onDecreaseClick, which drops the computed
            // result. At quantity 12, the normal icon shows and the click goes through addOrCut,
            // which applies the new value and reports it.
            if (goodsQuantity <= goodsMinimum) {//当前值小于等于起售量，缩减按钮置灰
                holder.mBinding.ivCut.isEnabled = true
                holder.mBinding.ivCut.setImageResource(R.mipmap.icon_cut_disable)
                holder.mBinding.ivCut.setOnDebouncedClickListener { onDecreaseClick(holder,data) }
            } else {//当前值大于起售量，缩减按钮可用
                holder.mBinding.ivCut.isEnabled = true
                holder.mBinding.ivCut.setImageResource(R.mipmap.icon_cut)
                holder.mBinding.ivCut.setOnDebouncedClickListener { onDecreaseDisabledClick(holder,data) }
            }
            val goodsInventoryNum: Int = intOrZero(data?.goodDetail?.inventoryNum)
            // Same pattern for add. With inventory 50, quantity 50 gets the greyed icon and
            // onIncreaseClick, which reports nothing, while quantity 49 goes through addOrCut. A
            // missing inventory counts as 0, so every quantity of 0 or more lands here.
            if (goodsQuantity >= goodsInventoryNum) {//当前值大于等于库存数量，添加按钮置灰
                holder.mBinding.ivAdd.isEnabled = true
                holder.mBinding.ivAdd.setImageResource(R.mipmap.icon_add_disable)
                holder.mBinding.ivAdd.setOnDebouncedClickListener { onIncreaseClick(holder,data) }
            } else {//当前值小于库存数量，添加按钮可用
                holder.mBinding.ivAdd.isEnabled = true
                holder.mBinding.ivAdd.setImageResource(R.mipmap.icon_add)
                holder.mBinding.ivAdd.setOnDebouncedClickListener { onIncreaseDisabledClick(holder,data) }
            }
        }
        // Set in both branches; the dialog opens with the bind-time quantity, not with any value
        // changed since.
        holder.mBinding.tvNumIn.setOnDebouncedClickListener { onQuantityInputClick(goodsQuantity,data,holder) }
        // Everything in this block needs goodDetail; when it is null, these views are left as they
        // were.
        data?.goodDetail?.let { goodsDetail ->
            holder.mBinding.goodsFrame.setStatus(
                img = goodsDetail.pictureUrl.orEmpty(),
                activityType = data.goodDetail?.activityType,
                status = data.checkStatus,
                title = data.goodsCheckMes,
                showActive = false,
                activeUrl = goodsDetail.mobileSubscript
            )
            holder.mBinding.tvName.text = goodsDetail.name.orDash()
            GoodsTagUtils.bindTagList(holder.mBinding.rvLabel, goodsDetail)
            holder.mBinding.tvSpecification.text = goodsDetail.specification.orDash() + "(" + goodsDetail.unit.orDash() + ")"
            holder.mBinding.tvManufacturer.text = goodsDetail.manufacturer.orDash()
            holder.mBinding.tvExpirationDate.text = goodsDetail.expirationDate.orDash() //过期时间
            updateCheckState(goodsDetail.nearTerm, holder.mBinding.tvNearTerm, holder.mBinding.tvExpirationDate)
            goodsDetail.sellingPrice.orDash().setPriceWithCurrency(13, 13, holder.mBinding.tvPrice)
            holder.mBinding.tvNumIn.text = data.goodsQuantity.toString()
        }
        // Price tiers: a new adapter is built for goodsList on every bind.
        holder.mBinding.rvGoods.run {
            val goodsAdapter = CallbackAdapter<GoodsItemStBean>(R.layout.item_cart_goods_price) { holderPrice, index, bean ->
                //最后一项为原价，其余为特价
                if (index == intOrZero(data?.goodsList?.size) - 1) {
                    holderPrice.setText(R.id.tvPriceLabel, "原价")
                } else {
                    holderPrice.setText(R.id.tvPriceLabel, "特价")
                }
                val priceView = holderPrice.getView<DinProStyleTextView>(R.id.tvSellingPrice)
                bean?.sellingPrice.orDash().setPriceWithCurrency(13, 13, priceView)
                holderPrice.setText(R.id.tvPurchaseQuantity, "x" + bean?.purchaseQuantity)
            }
            // The tier list shows only when there are two or more entries.
            holder.mBinding.rvGoods.visibility = if (intOrZero(data?.goodsList?.size) > 1) View.VISIBLE else View.GONE
            // layoutPreferential shows only when preferentialType is not 0 (null included) and
            // there is at most one tier. For example, type 1 with two tiers hides it and shows
            // rvGoods instead.
            if (data?.preferentialType == 0) {
                holder.mBinding.layoutPreferential.visibility = View.GONE
            } else {
                holder.mBinding.layoutPreferential.visibility = View.VISIBLE
                if (intOrZero(data?.goodsList?.size) > 1) holder.mBinding.layoutPreferential.visibility = View.GONE
            }
            goodsAdapter.submitList(data?.goodsList?.toMutableList())
            adapter = goodsAdapter
        }
        // Gift section, rebuilt on each bind from activityGoodsList.
        holder.mBinding.rvGift.run {
            val activityGoodsAdapter = CallbackAdapter<ActivityGoods>(R.layout.item_cart_goods_gift) { holderGift, _, goods ->
                val itemView = holderGift.itemView
                // A null gift leaves the row's views unset but still gets the click handler below.
                if (goods != null) {
                    val goodsFrame = itemView.findViewById<GoodsFrameView>(R.id.goodsFrame)!!
                    goodsFrame.setStatus(
                        img = goods.activityGoodsPic.orEmpty(),
                        activityType = goods.activityType,
                        status = goods.checkStatus,
                        title = goods.goodsCheckMes,
                        showActive = true
                    )
                    itemView.findViewById<TextView>(R.id.captionText)?.text = goods.goodsName.orDash()
                    itemView.findViewById<TextView>(R.id.tvSpecification)?.text = if (goods.specifications.isNullOrEmpty()) {
                        "".orDash()
                    } else {
                        goods.specifications.orDash() + "(" + goods.unit.orDash() + ")"
                    }
                    itemView.findViewById<TextView?>(R.id.tvRealPrice)?.let {
                        goods.sellingPrice.orDash().setPriceWithCurrency(16, 16, it)
                    }
                    itemView.findViewById<TextView>(R.id.tvQuantity)?.text = "x" + goods.quantity
                    // The !! makes a missing checkbox throw; the gift checkbox is display-only,
                    // showing selection == 1.
                    val checkBox = itemView.findViewById<CheckBox>(com.mobile.auth.R.id.checkbox)!!
                    checkBox.isEnabled = false
                    checkBox.isChecked = goods.selection == 1
                    // Type 4 has its own tag background; 17 and every other value, null included,
                    // share the 17 background.
                    itemView.findViewById<TextView>(R.id.tvActivityTag)?.background = when (goods.activityType) {
                        4 -> ContextCompat.getDrawable(itemView.context, R.mipmap.bg_activity_tag_4)
                        17 -> ContextCompat.getDrawable(itemView.context, R.mipmap.bg_activity_tag_17)
                        else -> ContextCompat.getDrawable(itemView.context, R.mipmap.bg_activity_tag_17)
                    }
                    val promptView = itemView.findViewById<TextView>(R.id.tvPrompt)!!
                    // A null or false prompt hides the stock note.
                    if (goods.prompt == true) {
                        promptView.visibility = View.VISIBLE
                        promptView.text = "库存仅剩 " + goods.inventoryNum + " 盒，送完即止"
                    } else {
                        promptView.visibility = View.GONE
                    }
                }
                itemView.findViewById<RelativeLayout>(R.id.rl_gift)?.setOnDebouncedClickListener {
                    //来源为1或2时打开赠品详情，否则打开商品详情
                    if (goods != null && (goods.source == 2 || goods.source == 1)) {
                        GiftGoodsDetailStActivity.start(
                            itemView.context,
                            intOrZero(goods.activityGoodsId),
                            intOrZero(goods.quantity),
                            goods.sellingPrice
                        )
                    } else {
                        GoodsDetailStActivity.start(itemView.context, goods?.sourceGoodsId.parseIntOrZero())
                    }
                }
            }
            // The title and the list hide together when the gift list is null or empty.
            if (intOrZero(data?.activityGoodsList?.size) > 0) {
                holder.mBinding.tvGiftTitle.visibility = View.VISIBLE
                holder.mBinding.rvGift.visibility = View.VISIBLE
            } else {
                holder.mBinding.tvGiftTitle.visibility = View.GONE
                holder.mBinding.rvGift.visibility = View.GONE
            }
            activityGoodsAdapter.submitList(data?.activityGoodsList?.toMutableList())
            adapter = activityGoodsAdapter
        }
    }

    /**
     * Uses the adapter's context, not the clicked view's; a null cart or id opens id 0.
     */
    private fun openGoodsDetail(bean: GoodsCart?, view: View) {
        GoodsDetailStActivity.start(context, intOrZero(bean?.goodsId))
    }

    /**
     * i is the bind-time quantity. The purchase rules come from goodDetail, and any missing rule
     * is passed as 0. A confirmed value is applied in the same steps as in addOrCut.
     */
    private fun onQuantityInputClick(i: Int, cartBean: GoodsCart?, holder: CartGoodsHolder){
        val goodsMinimum: Int = cartBean?.goodDetail?.minimum.parseIntOrZero() //起售量
        val goodsMultiple: Int = intOrZero(cartBean?.goodDetail?.multiple) //递增倍数
        val goodsBaseLimitNum: Int = intOrZero(cartBean?.goodDetail?.baseLimitNumber) //限购数量
        val goodsBaseLimitType: Int = intOrZero(cartBean?.goodDetail?.baseLimitType) //限购类型
        val goodsExcess: Int = intOrZero(cartBean?.goodDetail?.excess) //是否可超购
        val goodsInventoryNum: Int = intOrZero(cartBean?.goodDetail?.inventoryNum) //库存数量
        val dialog = QuantityDialog(
            ActivityUtils.getTopActivity(),
            false,
            i,
            0,
            goodsMinimum,
            goodsMultiple,
            goodsBaseLimitNum,
            goodsBaseLimitType,
            goodsExcess,
            goodsInventoryNum
        ) {
            holder.mBinding.tvNumIn.text = it.toString()
            cartBean?.isUpdateQuantity = true
            cartBean?.quantity = it
            addOrCutCallback(cartBean)
        }
        dialog.show()
    }

    /**
     * Runs the step and the limits with an empty callback, so the row and the data stay unchanged.
     * bindCartGoods uses it when the quantity is at or below the minimum.
     */
    private fun onDecreaseClick(holder: CartGoodsHolder, cartBean: GoodsCart?) {
        computeQuantity(false,holder,cartBean) {}
    }

    /**
     * Same as onDecreaseClick but stepping up; bindCartGoods uses it when the quantity is at or
     * above the inventory.
     */
    private fun onIncreaseClick(holder: CartGoodsHolder, cartBean: GoodsCart?) {
        computeQuantity(true,holder,cartBean) {}
    }

    /**
     * Writes selection before calling back, so the receiver reads the new value from data. A null
     * data still sends a one-item list holding null.
     */
    private fun onCheckChanged(data: GoodsCart?, holder: CartGoodsHolder) {
        data?.selection = if (holder.mBinding.checkbox.isChecked) 1 else 0
        selectionCallback(mutableListOf(data))
    }

    /**
     * This is the add path that applies and reports the step; bindCartGoods uses it when the
     * quantity is below the inventory.
     */
    private fun onIncreaseDisabledClick(holder: CartGoodsHolder, cartBean: GoodsCart?) {
        addOrCut(true,holder,cartBean)
    }

    /**
     * This is the cut path that applies and reports the step; bindCartGoods uses it when the
     * quantity is above the minimum.
     */
    private fun onDecreaseDisabledClick(holder: CartGoodsHolder, cartBean: GoodsCart?) {
        addOrCut(false,holder,cartBean)
    }

    private fun addOrCut(isAddClick: Boolean,holder: CartGoodsHolder, cartBean: GoodsCart?) {
        computeQuantity(isAddClick,holder,cartBean) {
            holder.mBinding.tvNumIn.text = it.toString()
            cartBean?.isUpdateQuantity = true
            cartBean?.quantity = it
            addOrCutCallback(cartBean)
        }
    }

    /**
     * Starts from goodsQuantity, while callers write the result to quantity. It first steps up or
     * down through parseRoundedStep with minimum and multiple, then passes that value through
     * clampQuantity. Missing values count as 0, and the callback gets the clamped number.
     */
    private fun computeQuantity(isAddClick: Boolean,holder: CartGoodsHolder, cartBean: GoodsCart?, callback: (Int) -> Unit) {
        var goodsQuantity = intOrZero(cartBean?.goodsQuantity)
        if (isAddClick) {//点击添加按钮
            val goodsMinimum: Int = cartBean?.goodDetail?.minimum.parseIntOrZero() //起售量
            val goodsMultiple: Int = intOrZero(cartBean?.goodDetail?.multiple) //递增倍数
            goodsQuantity = PurchaseQuantityUtils.parseRoundedStep(true, goodsQuantity.toString(), goodsMinimum, goodsMultiple)
        } else {//点击缩减按钮
            val goodsMinimum: Int = cartBean?.goodDetail?.minimum.parseIntOrZero() //起售量
            val goodsMultiple: Int = intOrZero(cartBean?.goodDetail?.multiple) //递增倍数
            goodsQuantity = PurchaseQuantityUtils.parseRoundedStep(false, goodsQuantity.toString(), goodsMinimum, goodsMultiple)
        }
        val goodsMinimum: Int = cartBean?.goodDetail?.minimum.parseIntOrZero() //起售量
        val goodsBaseLimitNum: Int = intOrZero(cartBean?.goodDetail?.baseLimitNumber) //限购数量
        val goodsExcess: Int = intOrZero(cartBean?.goodDetail?.excess) //是否可超购
        val goodsInventoryNum: Int = intOrZero(cartBean?.goodDetail?.inventoryNum) //库存数量
        // Clamping runs after the step in both directions; baseLimitType, which the quantity
        // dialog receives, is not passed here.
        val result = PurchaseQuantityUtils.clampQuantity(goodsQuantity.toString(), goodsMinimum, goodsBaseLimitNum, goodsExcess, goodsInventoryNum)
        callback(result)
    }

    /**
     * Inner, so it is created on an adapter instance, as CartGoodsAdapter does; the default
     * parameter inflates a binding when none is given.
     */
    inner class CartGoodsHolder(
        parent: ViewGroup,
        val mBinding: CartGoodsItemBinding = CartGoodsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Holds the section title, the clear link and the nested recycler for ineffective goods.
     */
    inner class IneffectiveHolder(
        parent: ViewGroup,
        val mBinding: RecyclerLayoutBinding = RecyclerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(mBinding.root)

    companion object {
        /**
         * list[i] throws for an index outside the list.
         */
        private fun hasIneffective(i: Int, list: List<GoodsCart>): Boolean {
            val cartList: GoodsCart? = list[i]
            return cartList?.ineffective.isNullOrEmpty().not()
        }

        /**
         * Lets CartGoodsAdapter reach the private bindCartGoods through a given adapter instance.
         */
        fun bindGoodsItem(
            cartListAdapter: CartListAdapter,
            holder: CartGoodsHolder,
            position: Int,
            formGift: Boolean,
            data: GoodsCart?
        ) {
            cartListAdapter.bindCartGoods(holder, data, position, formGift)
        }
    }
}
