/*
 * Pairs an image URL with a qualification name, both nullable.
 */
package com.renvarel.collect.bean

data class QualificationImg(
    var imgUrl: String? = null,
    var qualificationName: String? = null
) {
    /**
     * Prints both properties under the label QualificationImgStBean.
     */
    override fun toString(): String {
        return "QualificationImgStBean(" +
                "imgUrl=$imgUrl" +
                ", qualificationName=$qualificationName" +
                ")"
    }
}
