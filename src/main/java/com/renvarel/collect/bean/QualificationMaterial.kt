/*
 * Describes one qualification material entry. Its required integer type selects both an icon
 * resource and a description text for display. The other constructor fields are optional and
 * nullable, and OCR results are attached after construction.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R

data class QualificationMaterial(
    var sort: Int? = null,
    var name: String? = null,
    var singleImgInfo: OpenWhiteBarSingleImgInfoStBean? = null,
    var baseInfo: OpenWhiteBarBaseInfo? = null,
    val type: Int
) {
    // null is replaced by an empty recognition result
    var ocrInfo: OcrRecognitionBean? = null
        set(value) {
            // The field still starts as null, because the replacement happens only when something
            // is assigned.
            field = value ?: OcrRecognitionBean()
        }


    /**
     * Leaves out ocrInfo, so two entries that differ only in recognition results print the same.
     */
    override fun toString(): String {
        return "OpenWhiteBarIntroduceTempStBean(" +
                "sort=$sort" +
                ", name=$name" +
                ", singleImgInfo=$singleImgInfo" +
                ", baseInfo=$baseInfo" +
                ", type=$type" +
                ")"
    }

    /**
     * Returns type unchanged.
     */
    val typeValue: Int get() {
        return type
    }

    val typeIconRes: Int get() {
        // Types 0 to 6 each map to their own drawable; any other value, including a negative one,
        // falls back to ic_empty.
        return when (type) {
            0 -> R.drawable.ic_open_yyzz
            1 -> R.drawable.ic_open_ylzz
            2 -> R.drawable.ic_open_yplv
            3 -> R.drawable.ic_open_fr
            4 -> R.drawable.ic_open_mt
            5 -> R.drawable.ic_open_sys
            6 -> R.drawable.ic_open_swgl
            else -> R.drawable.ic_empty
        }
    }

    val typeDescription: String get() {
        // Uses the same 0 to 6 range as typeIconRes, and any other type gives an empty text.
        return when (type) {
            0 -> "需要提供申请单位的营业执照照片"
            1 -> "需要提供申请单位的医疗执业许可证照片"
            2 -> "需要提供申请单位的药品经营许可证"
            3 -> "需要提供法人/负责人的身份证证件信息"
            4 -> "门店的门头照片"
            5 -> "门店的收银台照片"
            6 -> "非法人申请需要打印授权书，按要求进行单位签单授权后，并拍照上传"
            else -> ""
        }
    }
}
