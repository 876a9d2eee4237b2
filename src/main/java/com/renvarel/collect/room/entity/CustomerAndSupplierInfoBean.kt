/*
 * Serializable holder tying a chosen customer to supplier, salesman and business ids and a team
 * list.
 */
package com.renvarel.collect.room.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing a filled instance also needs the held customer and team entries to be Serializable
 * themselves.
 */
data class CustomerAndSupplierInfoBean (
    var customer: ChooseCustomerBean? = null,
    var supplierName: String? = null,
    var supplierId: String? = null,
    var salesmanId: String? = null,
    var businessId: String? = null,
    var businessName: String? = null,
    var buyDrug: Int = 0,
    var teamList: ArrayList<TeamBean>? = null,
) : Serializable {}
