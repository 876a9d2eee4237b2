/*
 * Supplies the fixed order-type options for a picker, sale, refund and makeup in that order, each
 * with its localized label; the picked id and text are kept in selectedType and label.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.R
import com.renvarel.collect.bean.OrderRewardTab
import com.renvarel.collect.utils.getStringById

class TypeSelectViewModel : BaseViewModel(){
    val options= mutableListOf<OrderRewardTab>()
    //选择了返回字段id
    var selectedType : Int? = null
    //选择返回显示的文本
    var label: String? = null
    //类型
    companion object{
        const val TYPE_SALE = 1
        const val TYPE_REFUND = 2
        const val TYPE_MAKEUP = 3
    }
    init {
        options.add(OrderRewardTab(TYPE_SALE, getStringById(R.string.type_sale)))
        options.add(OrderRewardTab(TYPE_REFUND, getStringById(R.string.type_refund)))
        options.add(OrderRewardTab(TYPE_MAKEUP, getStringById(R.string.type_makeup)))
    }

}
