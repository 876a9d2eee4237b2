/*
 * Describes one goods qualification record: creation time, type name and file, all nullable
 * strings defaulting to null.
 */
package com.renvarel.collect.bean

data class GoodsCertification(
    val createTime: String? = null,
    val qualificationTypeName: String? = null,
    val qualificationPdfFile: String? = null,
) {
    override fun toString(): String =
        "GoodsCertificationStBean(createTime=$createTime, qualificationTypeName=$qualificationTypeName, " +
            "qualificationPdfFile=$qualificationPdfFile)"
}
