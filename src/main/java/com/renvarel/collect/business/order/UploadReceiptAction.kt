/*
 * Uploads receipt images for the order detail screen and then attaches the uploaded URLs to the
 * order. It runs as a two-list callback, and only the first list is uploaded, tagged with a
 * request number taken from System.nanoTime. Results without a URL are dropped. If any URLs
 * remain, they are submitted with the view model's title and the user id; otherwise loading is
 * hidden and a failure toast is shown.
 */
package com.renvarel.collect.business.order

import app.api.ApiRepository
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.viewmodel.SingleHandleEvent

internal class UploadReceiptAction(
    private val activity: OrderDetailStActivity
) : Function2<List<String>, List<String>, Unit> {
    override fun invoke(upload: List<String>, compress: List<String>) {
        val reqNo = System.nanoTime().toString()
        activity.uploadViewModel.uploadImg(reqNo, upload) { xList ->
            val imageList = xList.filter {
                !it.content?.url.isNullOrEmpty()
            }.map {
                // The !! cannot throw, because the filter above kept only entries with a non-empty
                // URL.
                it.content?.url!!
            }.toList()
            if (imageList.isNotEmpty()) {
                activity.baseViewModel.doRequest(net = {
                    ApiRepository.submitOrderImages(activity.baseViewModel.title ?: "", imageList, UserSession.getMineIdValue().toString())
                }, callback = {
                    if (it.content == true) {
                        activity.loadData()
                    } else {
                        ToastUtils.showTextToast(it.message)
                    }

                })
            } else {
                activity.baseViewModel.loading.value = SingleHandleEvent("hide_loading")
                ToastUtils.showTextToast("图片上传失败")
            }
        }
    }
}
