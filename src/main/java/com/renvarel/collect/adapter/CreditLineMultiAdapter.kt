/*
 * Shows payment methods in a list with two row layouts, chosen per item. onItemViewType at the end
 * of init maps each item to layout 0 or layout 1. Layout 0 is the detailed row with icon, name,
 * amount text, overdue tag and warning remark; layout 1 is a compact icon-and-remark row. Each
 * layout is registered with addItemType as a listener that inflates its holder and binds it, so
 * every number returned by onItemViewType must match a registered type. Amount and remark wording
 * depend on payType, useCreditLine, remark and amountProcessed.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.PaymentMethodItemBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setVisibleOrGone
import app.binding.CreditLineItemBinding
import app.binding.IconTextItemBinding
import java.math.BigDecimal

class CreditLineMultiAdapter : BaseMultiItemAdapter<PaymentMethodItemBean>() {
    init {

        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<PaymentMethodItemBean, DetailViewHolder> {
            @SuppressLint("SetTextI18n")
            override fun onBind(
                helper: DetailViewHolder,
                position: Int,
                item: PaymentMethodItemBean?
            ) {

                // Fields are read through safe calls, so a null item binds a row with a blank name
                // and empty amount text instead of failing.
                val iconUrl = item?.iconUrl

                val icon: ImageView = helper.binding.icon
                ImgLoadUtil.loadImage(iconUrl, icon)
                val payTypeName = item?.payTypeName
                helper.binding.payTypeName.text = payTypeName ?: ""

                val amount = helper.binding.amount

                // The credit line goes through PriceFormatter.adaptMoney2 and the price string
                // resource once here. The resulting text is reused by each branch below that shows
                // a credit amount.
                val amount2DecimalFormat = PriceFormatter.adaptMoney2(item?.useCreditLine)
                val format = getFormattedStringById(R.string.price, amount2DecimalFormat)

                // payType 75 shows the bracketed label with the amount in the main colour even
                // when useCreditLine is empty. Other types show a credit amount only when
                // useCreditLine is non-empty, and otherwise fall back to the remark.
                if (item?.payType == 75) {
                    amount.text = " (可用: $format）"
                    amount.setTextColor(
                        getColorById(
                            R.color.colorMain
                        )
                    )
                } else {
                    val useCreditLine = item?.useCreditLine
                    if (!useCreditLine.isNullOrEmpty()) {
                        // For example, payType 120 with a credit line gets the bracketed label in
                        // the main colour. Any other type with a credit line shows just the
                        // formatted amount in the main text colour.
                        if (item?.payType == 120) {
                            amount.text = " (可用: $format）"
                            amount.setTextColor(
                                getColorById(
                                    R.color.colorMain
                                )
                            )
                        } else {
                            amount.text = format
                            amount.setTextColor(
                                getColorById(
                                    R.color.colorMainText
                                )
                            )
                        }
                    } else {
                        // With no credit line the remark is shown in the remark colour. With no
                        // remark either, the amount text is cleared so a recycled row shows no
                        // stale text.
                        val remark = item?.remark

                        if (!remark.isNullOrEmpty()) {
                            amount.text = item?.remark
                            amount.setTextColor(
                                getColorById(
                                    R.color.remarkColor
                                )
                            )
                        } else {
                            amount.text = ""
                        }
                    }
                }

                val textView = helper.binding.tvOverdue
                // The overdue tag is visible only when whetherOverdue is exactly 1; a null item or
                // any other value hides it.
                textView.setVisibleOrGone(item?.whetherOverdue == 1)

                val remark = helper.binding.remark

                // A non-numeric amountProcessed throws in the BigDecimal constructor and the catch
                // logs it. The remaining remark steps, including the warning icon, are then
                // skipped for that bind.
                try {
                    // For payType 75 and 70 the remark field is shown as it is and hidden when
                    // empty. The smart cast on item holds because either comparison being true
                    // means item is non-null.
                    if (item?.payType == 75 || item?.payType == 70) {
                        remark.text = item.remark
                        remark.setVisibleOrGone(!item.remark.isNullOrEmpty())
                    } else {
                        // Shown only for pay type 120 while a positive amount is still being processed
                        val amountProcessed = item?.amountProcessed
                        // isNullOrEmpty runs first, so an empty string never reaches BigDecimal.
                        // compareTo ignores scale: "0.00" gives false and "12.5" gives true.
                        val isCheckC =
                            !amountProcessed.isNullOrEmpty() && BigDecimal(amountProcessed ?: "")
                                .compareTo(BigDecimal.ZERO) > 0
                        remark.setVisibleOrGone(item?.payType == 120 && isCheckC)
                        // The processing text is set even when the remark is hidden, so the view
                        // holds it without showing it.
                        remark.text = getFormattedStringById(
                            R.string.price,
                            PriceFormatter.adaptMoney2(item?.amountProcessed)
                        ) + "处理中，额度待恢复"
                    }
                    // The 16 by 16 warning icon is set on the remark in both branches, after its
                    // text and visibility.
                    setLeftDrawable(R.drawable.icon_warning, 16f, 16f, remark)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DetailViewHolder {
                return DetailViewHolder(parent = parent)
            }
        })

        // Layout 1 shows only the icon and the remark, with the remark passed through orDash.
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<PaymentMethodItemBean, IconTextViewHolder> {
            override fun onBind(
                helper: IconTextViewHolder,
                position: Int,
                item: PaymentMethodItemBean?
            ) {
                val iconUrl = item?.iconUrl
                val icon: ImageView = helper.binding.icon
                ImgLoadUtil.loadImage(iconUrl, icon)

                val remark = item?.remark
                helper.binding.text.text = remark.orDash()
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): IconTextViewHolder {
                return IconTextViewHolder(parent = parent)
            }
        })


        // Items with pay type 70 that are not IOU-free use the icon-and-text layout
        onItemViewType { position, list ->
            val item = list[position]
            // isIouFree is tested first, so an IOU-free item with payType 70 still gets layout 0.
            when {
                item.isIouFree -> 0
                item.payType == 70 -> 1
                else -> 0
            }
        }
    }

    inner class IconTextViewHolder(
        parent: ViewGroup,
        val binding: IconTextItemBinding = IconTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    inner class DetailViewHolder(
        parent: ViewGroup,
        val binding: CreditLineItemBinding = CreditLineItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    companion object
}
