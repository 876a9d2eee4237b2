package com.renvarel.collect.bean

import com.renvarel.collect.utils.intOrZero

data class QlkCertificationItemsStBean(
    /**
     * 明细编号
     */
    var tuqdId: String? = null,
    /**
     * 设定编号
     */
    var tuqlId: String? = null,
    /**
     * 资质名称
     */
    var name: String? = null,
    /**
     * 是否必填
     */
    var isRequired: Int? = null,
    /**
     * 上传数量
     */
    var pictureNumber: Int? = null,
    /**
     * 资质图片列表
     */
    var qualifyData: MutableList<String>? = null,
    /**
     * 截止日期
     */
    var qualifyExpiry: String? = null,
    /**
     * 资质名称代码
     */
    var qualificationTypeCode: String? = null,
    /**
     * 是否过期
     */
    var isExpired: Int? = null,

    var canDelete: Boolean? = true,
) {
    companion object {
        /**
         * 添加图片操作的标识
         */
        const val TO_ADD_IMG = "to_add_img"
    }

    /**
     * 添加单个资质图片
     */
    fun addQualifyImage(path: String) {
        // Does nothing when the list is null or empty. The add slot is removed only when it is the
        // last entry, where refreshAddImageSlot puts it.
        qualifyData?.apply {
            if (isEmpty()) return@apply
            if (last() == TO_ADD_IMG) {
                remove(TO_ADD_IMG)
            }
            add(path)
            refreshAddImageSlot()
        }
    }

    /**
     * 更新添加图片的标识
     */
    fun refreshAddImageSlot() {
        // The slot counts toward size. A null pictureNumber counts as 0, so no slot is added then.
        qualifyData?.apply {
            // 当前图片不满足数量，且尾部不是添加标识时，就添加到尾部
            if (size < pictureNumber.intOrZero() && lastOrNull() != TO_ADD_IMG) {
                add(TO_ADD_IMG)
            }
        }
    }

    /**
     * 获取图片列表（带添加的标识）
     */
    fun getQualifyDataWithAddSlot(): MutableList<String> {
        if (qualifyData == null) {
            // A null list always gets a slot, even when pictureNumber is 0.
            qualifyData = mutableListOf<String>().apply { add(TO_ADD_IMG) }
        } else {
            refreshAddImageSlot()
        }
        // Returns the bean's own list, so caller edits change this bean.
        return qualifyData!!
    }

    /**
     * 资质是否缺少图片
     * return false:资质已经完整
     * return true：资质缺少图片
     */
    fun isQualifyDataIncomplete(): Boolean {
        // 必填时，数量与上传数量不一致 或者 最后一项是添加标识，说明图片不完整
        if (isRequired == 1) {
            if (qualifyData?.count().intOrZero() != pictureNumber.intOrZero()) return true
            // With pictureNumber 2, [a, slot] passes the count check but is caught here.
            if (qualifyData?.lastOrNull() == TO_ADD_IMG) return true
        }
        return false
    }

    /**
     * 移除图片，同时检测是否需要添加标识
     */
    fun removeQualifyData(index: Int) {
        qualifyData?.apply {
            // 选择删除索引小于集合大小
            if (size > index) {
                // Indices at or past size are ignored.
                removeAt(index)
                refreshAddImageSlot()
            }
        }
    }
}
