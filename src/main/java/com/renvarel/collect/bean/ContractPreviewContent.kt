/*
 * Holds one section of a contract preview, where type decides which optional fields carry the
 * text: titleIndexContent pairs an optional index label with styled text, and onlyContent pairs a
 * string with an optional second string.
 */
package com.renvarel.collect.bean

import android.text.SpannableStringBuilder

/**
 * Describe : 序列内容     < 1 ? 只展示标题+内容 : 2 ? 展示带标题的序列号+内容 :展示不带标题的内容 >
 */
data class ContractPreviewContent(
    val type: Int,  //1   2   3
    val title: String? = null,
    val titleIndexContent: List<Pair<String?, SpannableStringBuilder>>? = null,
    val onlyContent: List<Pair<String, String?>>? = null
) {
    /**
     * Only types 2 and 3 have named constants here, so type 1 appears as a bare number.
     */
    companion object {
        const val HAS_TITLE_INDEX = 2
        const val ONLY_CONTENT = 3
    }

    /**
     * The printed label ends in StBean and differs from the class name.
     */
    override fun toString(): String {
        return "ContractPreviewContentStBean(type=$type, title=$title, titleIndexContent=$titleIndexContent, onlyContent=$onlyContent)"
    }
}
