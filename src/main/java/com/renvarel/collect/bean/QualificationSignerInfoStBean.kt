/*
 * Holds a signer's user id, phone and legal entity, each nullable and null by default.
 */
package com.renvarel.collect.bean

data class QualificationSignerInfoStBean(
    var userId:Int? = null,
    var phone:String? = null,
    var legalEntity:String? = null,
)
