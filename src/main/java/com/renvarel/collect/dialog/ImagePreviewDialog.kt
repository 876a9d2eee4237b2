/*
 * Shows the image at path in a dialog that fills the window. Tapping the image closes it.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.renvarel.collect.utils.ImgLoadUtil
import app.binding.DialogImagePreviewBinding

class ImagePreviewDialog(
    activity: Activity,
    private val path: String
) : BaseDialog<DialogImagePreviewBinding>(activity) {

    override fun createBinding(): DialogImagePreviewBinding = DialogImagePreviewBinding.inflate(layoutInflater)

    override fun applyWindowLayout() {
        // super runs first, so the MATCH_PARENT width and height set below are applied last and
        // take effect.
        super.applyWindowLayout()
        window?.apply {
            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image loads each time onCreate runs. Taps on the image are the only close action set
        // here.
        ImgLoadUtil.loadImage(path, mBinding.iv)

        mBinding.iv.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
