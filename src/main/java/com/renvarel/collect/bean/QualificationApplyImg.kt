/*
 * Describes one submitted qualification type together with its images, and getValidImgUrls builds
 * a fresh list of the non-empty image links from its audit items.
 */
package com.renvarel.collect.bean

/**
 * Describe : 展示已提交资质的重拍列表和详情
 */
data class QualificationApplyImg(
    val auditQualificationItemList: List<AuditQualificationItem>? = null,
    val imgUrlList: List<String>? = null,
    val itemName: String? = null,   //资质类型名称
    val qualificationTypeCode: String? = null,   //资质类型的code码
) {

    /** 收集所有非空的资质图片链接 */
    fun getValidImgUrls(): List<String> = ArrayList<String>().also { urls ->
        auditQualificationItemList?.forEach { item ->
            if (!item.imgUrl.isNullOrEmpty()) {
                // The smart cast holds because imgUrl is a val; imgUrlList is never read here, and
                // a null item list yields an empty result.
                urls.add(item.imgUrl)
            }
        }
    }

    override fun toString(): String {
        return "QualificationApplyImgStBean(auditQualificationItemList=$auditQualificationItemList, imgUrlList=$imgUrlList, itemName=$itemName, qualificationTypeCode=$qualificationTypeCode)"
    }

    /**
     * Being inner, each item keeps a reference to an enclosing QualificationApplyImg.
     */
    inner class AuditQualificationItem {
        val imgUrl: String? = null  //资质图片链接
    }
}
