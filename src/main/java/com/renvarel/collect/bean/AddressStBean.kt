package com.renvarel.collect.bean

/**
 * Every field is nullable and defaults to null, so the bean can be built with no arguments and an
 * absent value stays null. Numeric codes and ids are Double, so toString() of 12 gives "12.0", not
 * "12".
 */
data class AddressStBean (
    /*账期*/
    val account: String? = null,
    /*详细地址*/
    val address: String? = null,
    /*城市*/
    val city: Double? = null,
    /*城市名称*/
    val cityName: String? = null,
    /*收货人*/
    val consignee: String? = null,
    /*ERP联系人编码*/
    val contactsCode: String? = null,
    /*创建时间*/
    val createTime: String? = null,
    /*配送地址*/
    val deliveryLocation: String? = null,
    /*描述*/
    val description: String? = null,
    /*区域*/
    val district: Double? = null,
    /*区域名*/
    val districtName: String? = null,
    /*主体*/
    val enterprise: String? = null,
    /*ERP地址code*/
    val erpCode: String? = null,
    /*首单时间*/
    val firstBuyTime: String? = null,
    /*主数据id*/
    val id: Double? = null,
    /*增值税发票*/
    val invoice: Double? = null,
    /*最后采购时间*/
    val lastBuyTime: String? = null,
    /*承运主体*/
    val legalEntity: String? = null,
    /*承运主体id*/
    val legalEntityId: Double? = null,
    /*手机*/
    val mobile: String? = null,
    /*省*/
    val province: Double? = null,
    /*省名称*/
    val provinceName: String? = null,
    /*收货地址ID*/
    val receivingInfoId: String? = null,
    /*注册地址*/
    val registrationPlace: String? = null,
    /*备注*/
    val remark: String? = null,
    /*审核节点*/
    val review: Double? = null,
    /*是否选中*/
    val selection: Double? = null,
    /*序号*/
    val serialNumber: String? = null,
    /*商城*/
    val shopName: String? = null,
    /*状态(1启用0停用)*/
    val status: Double? = null,
    /*街道*/
    val subdistrict: Double? = null,
    /*关联用户ID*/
    val tbUserBasicId: Double? = null,
    /*类型*/
    val type: Double? = null,
    /*类型名称*/
    val typeName: String? = null,
    /*计量单位*/
    val unitType: Double? = null,
    /*更新时间*/
    val updateTime: String? = null,
)
