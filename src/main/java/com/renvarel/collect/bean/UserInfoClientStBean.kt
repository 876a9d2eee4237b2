/*
 * Holds one customer record as a data class with no behaviour of its own, so equality, hashing,
 * copying and toString all come from its declared properties. Every property is mutable, nullable
 * and defaults to null, so an instance can be created empty and filled field by field.
 */
package com.renvarel.collect.bean

/**
 * Every numeric field, including ids, region codes, status values and the create and update times,
 * is typed Double, while names, codes and the buy times stay String.
 */
data class UserInfoClientStBean(
    var account: String? = null,

    var address: String? = null,

    var city: Double? = null,

    var cityName: String? = null,

    var consignee: String? = null,

    var contactsCode: String? = null,

    var createTime: Double? = null,

    var deliveryLocation: String? = null,

    var description: String? = null,

    var district: Double? = null,

    var districtName: String? = null,

    var enterprise: String? = null,

    var erpCode: String? = null,

    var firstBuyTime: String? = null,

    var id: Double? = null,

    var invoice: Double? = null,

    var lastBuyTime: String? = null,

    var legalEntity: String? = null,

    var legalEntityId: Double? = null,

    var mobile: String? = null,

    var province: Double? = null,

    var provinceName: String? = null,

    var receivingInfoId: Double? = null,

    var registrationPlace: String? = null,

    var remark: String? = null,

    var review: Double? = null,

    var selection: Double? = null,

    var serialNumber: String? = null,

    var shopName: String? = null,

    var status: Double? = null,

    var subdistrict: Double? = null,

    var tbUserBasicId: Double? = null,

    var type: Double? = null,

    var typeName: String? = null,

    var unitType: Double? = null,

    var updateTime: Double? = null
)
