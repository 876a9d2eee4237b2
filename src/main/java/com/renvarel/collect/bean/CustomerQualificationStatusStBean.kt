/*
 * Holds a qualification-expiry flag and a record id, both nullable with null defaults.
 */
package com.renvarel.collect.bean

data class CustomerQualificationStatusStBean (
    val isExpired: Int? = null, //是否存在资质到期: 0-否、1-是
    val recordId: String? = null
)
