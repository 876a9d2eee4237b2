/*
 * Holds one filter option; only the checked flag can change after creation, and every field
 * defaults to null.
 */
package com.renvarel.collect.bean

data class MultipleChoiceFilterItemStBean(
    val id:Int?=null,
    val name: String?=null,
    val alias: String?=null,
    var checked:Boolean? = null
)
