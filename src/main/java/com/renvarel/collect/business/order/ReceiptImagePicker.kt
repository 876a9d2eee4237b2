package com.renvarel.collect.business.order

import com.renvarel.collect.utils.ImgPickerUtils
import functions.VoidCallback

/**
 * With one receipt image already chosen, the picker allows 4 - 1 = 3 more.
 */
class ReceiptImagePicker(private val activity: OrderDetailStActivity) : VoidCallback<Unit> {
    // Up to four receipt images in total, minus those already chosen.
    override fun invoke() = ImgPickerUtils.requestPermissionAndChooseAlbum(
        activity, 4 - activity.receiptCount,
        callback = ReceiptImagesCallback(activity)
    )
}
