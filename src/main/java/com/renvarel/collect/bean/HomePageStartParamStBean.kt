/*
 * Wraps one optional string parameter that stays null unless set.
 */
package com.renvarel.collect.bean

data class HomePageStartParamStBean(

    var param: String? = null
)
