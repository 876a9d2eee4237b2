/*
 * Serializable record of a customer service person with name, integer sex and status, mobile, and
 * created/updated audit strings, all nullable.
 */
package com.renvarel.collect.room.entity

import java.io.Serializable

data class CustomerServiceInfoBean (
    var id: String? = null,
    var name: String? = null,
    var sex: Int? = null,
    var mobile: String? = null,
    var status: Int? = null,
    var createdAt: String? = null,
    var createdBy: String? = null,
    var updatedBy: String? = null,
    var updatedAt: String? = null
):Serializable {}
