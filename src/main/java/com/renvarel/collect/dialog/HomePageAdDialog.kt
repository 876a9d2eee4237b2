/*
 * Centered ad popup. Clicking the first image, which shows the ad picture, opens the ad target,
 * fires a request through the optional viewModel and closes the dialog; clicking the second image
 * only closes it.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import app.api.ApiRepository
import app.binding.ImagePairBinding
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.viewmodel.BaseViewModel

class HomePageAdDialog(
    val activity: Activity,
    val ad: AdInfoStBean,
    val viewModel: BaseViewModel?,
): BaseDialog<ImagePairBinding>(activity) {

    override fun applyWindowLayout() {
        // Keeps the base full width and wrap-content height, then overrides only gravity to
        // center.
        super.applyWindowLayout()
        window?.attributes?.apply {
            gravity = Gravity.CENTER
        }
    }

    override fun createBinding(): ImagePairBinding {
        return ImagePairBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Outside touches are ignored, but back still cancels, since setCancelable is left at its
        // default.
        setCanceledOnTouchOutside(false)
        ImgLoadUtil.loadImage(ad.pictureUrl, binding.firstImage)
        binding.firstImage.setOnDebouncedClickListener {
            NavigationUtils.handleAdClick(activity, ad)
            // This step is skipped entirely when viewModel is null; the dialog is dismissed either
            // way.
            viewModel?.doRequest({
                ApiRepository.checkPhoneRegistered(ad.id?:"")
            }, false)
            dismiss()
        }
        binding.secondImage.setOnDebouncedClickListener {
            dismiss()
        }
    }

}
