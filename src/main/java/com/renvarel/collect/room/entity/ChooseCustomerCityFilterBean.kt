package com.renvarel.collect.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//城市筛选记录表
@Entity(tableName = "tab_choose_customer_city_filter")
data class ChooseCustomerCityFilterBean(
    @PrimaryKey var uid: Int? = null,
    var salesmanId: Int? = null,
    var provinceId: Int? = null,
    var province: String? = null,
    var cityId: Int? = null,
    var city: String? = null,
    var areaId: Int? = null,
    var area: String? = null,
    var time: Long = 0L,
    var fromWhere: String? = null
) : Serializable
