/*
 * Computes quantities for a purchase stepper: single steps, rounding typed input to a step
 * multiple, checking caps and clamping typed input into range. Only clampQuantity has a side
 * effect, showing toasts through ToastUtils. The caps are a purchase limit, applied only when it
 * is positive and isMax is 0, then maxQuantity, then a fixed 50000.
 */
package com.renvarel.collect.utils

object PurchaseQuantityUtils {

    /** 数量加一（不超过 maxQuantity）或减一（不低于 1）。*/
    fun adjustStep(
        isAdd: Boolean,
        currentQuantity: Int,
        maxQuantity: Int,
    ): Int {
        if (isAdd) {
            val next = currentQuantity + 1
            // For example, adding with current 5 and max 5 stays at 5, and subtracting from 1 or 0
            // gives 1.
            return if (next <= maxQuantity) next else maxQuantity
        }
        val prev = currentQuantity - 1
        return if (prev <= 1) 1 else prev
    }

    /** 解析 et 内容并按步长舍入或递增（处理"非 step 倍数"和"递增到下个倍数"）。
     *  parse 失败保留原 quantity；取余不为 0 时先减去余数取到 step 倍数；
     *  随后 isAdd ? qty+step : qty-step。*/
    fun parseRoundedStep(
        isAdd: Boolean,
        input: String,
        currentQuantity: Int,
        step: Int,
    ): Int {
        var qty = try {
            input.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            currentQuantity
        }

        // A step of 0 would make % divide by zero, so the parsed value returns unchanged.
        if (step == 0) return qty

        val remainder = qty % step
        if (remainder != 0) {
            // Input 17 with step 5 rounds down to 15, then becomes 20 when adding or 10 when
            // subtracting; Kotlin % keeps the sign, so -7 rounds to -5.
            qty -= remainder
        }
        return if (isAdd) qty + step else qty - step
    }

    /** 是否达到任一上限（限购 / 最大购买量 / 50000）*/
    fun isOverLimit(
        quantity: Int,
        purchaseMaxQuantity: Int,
        isMax: Int,
        maxQuantity: Int,
    ): Boolean {
        if (purchaseMaxQuantity > 0 && isMax == 0 && quantity >= purchaseMaxQuantity) return true
        if (quantity >= maxQuantity) return true
        if (quantity >= 50000) return true
        return false
    }

    /** 对数量 clamp 到合法范围（小于 min / 大于 purchaseMax / 大于 maxQuantity / 大于 50000 的统一兜底）。
     *  showToast 只控制前三种提示，超过 50000 时总会提示。*/
    fun clampQuantity(
        input: String,
        minQuantity: Int,
        purchaseMaxQuantity: Int,
        isMax: Int,
        maxQuantity: Int,
        showToast: Boolean = true,
    ): Int {
        var qty = try {
            input.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            minQuantity
        }
        // The checks run in order, so a later cap wins: with min 10 and limit 8, the value becomes
        // 10 and then 8.
        if (qty < minQuantity) {
            if (showToast) ToastUtils.showToast("小于最小购买量")
            qty = minQuantity
        }
        if (purchaseMaxQuantity > 0 && isMax == 0 && qty > purchaseMaxQuantity) {
            if (showToast) ToastUtils.showToast("达到最大限购购买数量")
            qty = purchaseMaxQuantity
        }
        if (qty > maxQuantity) {
            if (showToast) ToastUtils.showToast("达到最大购买数量")
            qty = maxQuantity
        }
        if (qty > 50000) {
            ToastUtils.showToast("达到最大购买数量")
            qty = 50000
        }
        return qty
    }

}
