/*
 * Shows agreement text in a rounded scroll area with a tappable consent label whose icon toggles
 * between selected and unselected. The confirm view (textFirst) runs callBack and closes only
 * while agreed is true; the close icon dismisses without calling it. The agreed flag is shared
 * between the toggle and confirm handlers.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import app.binding.ConstraintScrollBinding
import com.renvarel.collect.R
import com.renvarel.collect.utils.getDimensionById
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setRoundedCorners

class AgreementDialog2(activity: Activity, private val content: String, private val callBack: () -> Unit) :
    BaseDialog<ConstraintScrollBinding>(activity) {

    private var agreed = true

    override fun createBinding() = ConstraintScrollBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setDebouncedClick(action = {
            dismiss()
        })
        binding.scrollView.setRoundedCorners(R.dimen.space_10.getDimensionById())
        binding.textThird.text = content

        binding.textSecond.run {
            setLeftDrawable(R.mipmap.xz_selectd, 14f, 14f, this@run)
            // Each tap flips agreed, swaps the icon and sets textFirst.isEnabled, so the confirm
            // view's enabled state follows the flag.
            setDebouncedClick(action = {
                agreed = !agreed
                setLeftDrawable(if (agreed) R.mipmap.xz_selectd else R.mipmap.xz_unselectd, 14f, 14f, this@run)
                binding.textFirst.isEnabled = agreed
            })
        }

        binding.textFirst.run {
            isEnabled = agreed
            setDebouncedClick(action = {
                if (agreed) {
                    // callBack runs before dismiss, so the caller's code executes while the dialog
                    // is still showing.
                    callBack()
                    dismiss()
                }
            })
        }
        // Outside taps do not close it, so the user leaves through the close icon or the confirm
        // view.
        setCanceledOnTouchOutside(false)
    }
}
