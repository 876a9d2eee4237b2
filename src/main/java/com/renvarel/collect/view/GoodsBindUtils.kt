/*
 * Maps a cart entry or an activity goods onto one private bind, which writes each value into the
 * row's view found by id. A view missing from the row is skipped, so rows that lack some fields
 * can still use this binder.
 */
package com.renvarel.collect.view

import android.view.View
import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.bean.ActivityGoods
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setPriceWithCurrency

/** Fills a goods row of the order confirmation (picture, name, spec, maker, price, count) by its view ids. */
object GoodsBindUtils {
    fun bindGoodsCart(cart: GoodsCart?, view: View) {
        val d = cart?.goodDetail
        // The price is the cart's average price when it has one, otherwise the detail's selling
        // price. With a null cart every value passed on is null.
        bind(view, d?.pictureUrl, d?.activityType, d?.name, d?.specification, d?.unit, d?.manufacturer, cart?.averagePrice ?: d?.sellingPrice, cart?.goodsQuantity)
    }

    fun bindActivityGoods(goods: ActivityGoods, view: View) =
        bind(view, goods.activityGoodsPic, goods.activityType, goods.goodsName, goods.specifications, goods.unit, goods.manufacturer, goods.sellingPrice, goods.quantity)

    private fun bind(view: View, pic: String?, type: Int?, name: String?, spec: String?, unit: String?, maker: String?, price: String?, count: Int?) {
        view.findViewById<GoodsFrameView>(R.id.goodsFrame)?.setData(pic.orEmpty(), type)
        view.findViewById<TextView>(R.id.tvName)?.text = name.orDash()
        // Spec and unit go through orDash separately and are joined as spec(unit), e.g. "500g" and
        // "box" give "500g(box)".
        view.findViewById<TextView>(R.id.tvSpecification)?.text = spec.orDash() + "(" + unit.orDash() + ")"
        view.findViewById<TextView>(R.id.tvManufacturer)?.text = maker.orDash()
        // Both 12s are passed to setPriceWithCurrency along with the target view.
        view.findViewById<TextView>(R.id.tvPrice)?.let { price.orDash().setPriceWithCurrency(12, 12, it) }
        // A null count shows as x0.
        view.findViewById<TextView>(R.id.tvQuantity)?.text = "x${count.intOrZero()}"
    }
}
