/*
 * Holds one certification image entry; every field is nullable and defaults to null.
 */
package com.renvarel.collect.bean

data class CertificationImgBean(
    var templateId: String? = null,
    var itemName: String? = null,
    var imgUrl: String? = null,
    var requiredType: Int? = null
) {
    /**
     * Replaces the generated toString and prints all four fields under this label.
     */
    override fun toString(): String =
        "QlkRegisterSubmitCertificationImgStBean(templateId=$templateId, itemName=$itemName, imgUrl=$imgUrl, requiredType=$requiredType)"
}
