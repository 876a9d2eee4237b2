/*
 * Mutable request body for OCR recognition whose fields all default to null, with separate front
 * and back images; companion constants name document kinds 0 to 3.
 */
package com.renvarel.collect.bean

data class OcrRecognitionBody(
    var type: Int? = null,
    var image: String? = null,//正面
    var backImage: String? = null,//反面
    var phone: String? = null,
    var userId: Int? = null,
    var requestId: Int? = null,
    var isLegalPerson: Int? = null//是否提交法人
) {
    /**
     * Prefixed with OcrRecognitionBodyStBean, and prints both image strings in full.
     */
    override fun toString(): String {
        return "OcrRecognitionBodyStBean(type=$type, image=$image, backImage=$backImage, phone=$phone, userId=$userId, requestId=$requestId, isLegalPerson=$isLegalPerson)"
    }

    companion object {
        const val ID_CARD = 0//身份证
        const val BUSINESS_LICENSE = 1//营业执照
        const val MEDICAL_PRACTICE = 2//医疗机构执业许可证
        const val LICENSE_FOR_PHA = 3//药经营许可证
    }
}
