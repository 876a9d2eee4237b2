package com.renvarel.collect.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//选厂客户和指定客户记录表
@Entity(tableName = "tab_task_choose_customer")
data class ChooseTaskCustomerBean(
    @PrimaryKey var uid: Int? = null,
    var id: String? = null,
    var name: String? = null,
    var region: String? = null,
    var address: String? = null,
    var label: String? = null,
    var time: Long = 0L,
    var fromWhere: String? = null,
    var salesmanId: Int? = null
) : Serializable
