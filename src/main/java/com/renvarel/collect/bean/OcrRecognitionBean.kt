/*
 * Holds the result of one document OCR recognition: the images sent, extracted fields such as name
 * and number, and an integer status with a failure reason.
 */
package com.renvarel.collect.bean

/**
 * All eleven properties are nullable vars that default to null, so a partly filled result can
 * still be built.
 */
data class OcrRecognitionBean(
    var ocrId: Int? = null,
    /**
     * 证件类型
     */
    var type: Int? = null,
    /**
     * 图片地址
     */
    var image: String? = null,
    var backImage: String? = null,
    /**
     * 名称
     */
    var name: String? = null,
    /**
     * 证件编号
     */
    var serialNumber: String? = null,
    /**
     * 证件签发机关
     */
    var authority: String? = null,
    /**
     * 法定代表人
     */
    var legalPerson: String? = null,
    /**
     * 识别状态
     */
    var ocrSuccess: Int? = null,
    /**
     * 识别失败原因
     */
    var failInfo: String? = null,
    var inHand: String? = null
) {
    override fun toString(): String =
        "OcrRecognitionRespStBean(ocrId=$ocrId, type=$type, image=$image, backImage=$backImage, name=$name, serialNumber=$serialNumber, authority=$authority, legalPerson=$legalPerson, ocrSuccess=$ocrSuccess, failInfo=$failInfo, inHand=$inHand)"
}
