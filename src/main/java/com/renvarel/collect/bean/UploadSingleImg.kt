/*
 * Result of uploading a single qualification image, holding its path and location.
 */
package com.renvarel.collect.bean

/**
 * Describe : 单独上传的资质图片
 */
data class UploadSingleImg(
    val photo: Boolean? = null,
    val url: String? = null, //图片路径
    var location: String? = null, //定位
) {
    /**
     * The printed label ends in StBean.
     */
    override fun toString(): String {
        return "UploadSingleImgStBean(photo=$photo, url=$url, location=$location)"
    }
}
