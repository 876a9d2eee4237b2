/*
 * Turns a stretch of text into a tappable link that opens the agreement screen for agreementType,
 * drawn in the default style color on a white background without an underline.
 */
package com.renvarel.collect.utils

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.business.login.AgreementStActivity

class AgreementSpan(
    private val activity: Activity,
    private val agreementType: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        AgreementStActivity.start(activity, agreementType)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link defaults first, so the three lines below override them.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.defaultStyle)
        ds.isUnderlineText = false
        ds.bgColor = ContextCompat.getColor(activity, R.color.white)
    }
}
