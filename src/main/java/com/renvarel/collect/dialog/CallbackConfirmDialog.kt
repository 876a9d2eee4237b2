/*
 * Shows a centred confirmation dialog that runs a caller-supplied action only when the confirm
 * area is tapped. Tapping the image just closes it. BaseDialog drives the lifecycle through the
 * three overrides: window sizing, binding creation and the click wiring in onCreate.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.binding.IconThreeLabelBinding
import com.renvarel.collect.R
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setThrottledClick

class CallbackConfirmDialog(val activity: Activity, val callback: () -> Unit) :
    BaseDialog<IconThreeLabelBinding>(activity) {
    override fun applyWindowLayout() {
        window?.attributes?.apply {
            // The multiplication happens before the division, so a 1080-pixel screen gives 1080 *
            // 9 / 10 = 972 pixels.
            width = ScreenUtils.getScreenWidth(activity) * 9 / 10
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    override fun createBinding() = IconThreeLabelBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.secondaryImage.setOnClickListener { onCancelClick(it) }
        setLeftDrawable(R.drawable.icon_m_v2, 20f, 20f, binding.labelOne)
        binding.rightLayout.setThrottledClick { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so if the callback throws, the dialog stays open.
        callback()
        dismiss()
    }
}
