/*
 * Holds one notice record, with every field nullable and defaulting to null, and reports a fixed
 * home page item type.
 */
package com.renvarel.collect.bean

data class NoticeStBean(

    var id:Int?=null,

    var businessId:Int?=null,

    var title:String?=null,

    var content:String?=null,

    var status:Int?=null,

    var isTop:Int?=null,

    var isNew:Int?=null,

    var isRead: Int? = null,

    var startTime:String?=null,

    var endTime:String?=null,

    var createTime:String?=null,

    ):HomePageMultiItem{
    /**
     * Every notice returns the same constant 3, whatever its field values.
     */
    override fun getHomePageItemType() = 3

}
