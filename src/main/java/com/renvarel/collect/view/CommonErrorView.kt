/*
 * Switches between two error panels and keeps the container's own visibility in step with them.
 * showError drives the network panel, choosing icon and texts from the error code, while
 * setNetErrorVisible drives the data panel. Both finish with updateVisibility, the only place the
 * container's visibility is recomputed after init. The retry callback is attached to the network
 * panel's first text.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvarel.collect.R
import com.renvarel.collect.utils.setOnDebouncedClickListener
import app.binding.CommonErrorDataBinding
import app.binding.ImageTwoTextBinding

/**
 * Holds a network/load error panel that is always present, plus a data error panel that is
 * inflated only when addEmptyView is set. The view itself stays GONE unless one of the panels
 * is VISIBLE.
 */
class CommonErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val mNetBinding = ImageTwoTextBinding.inflate(LayoutInflater.from(context), this, false)
    private var errorBinding: CommonErrorDataBinding? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonErrorView)
        val showErrorPage = ta.getBoolean(R.styleable.CommonErrorView_addEmptyView, false)
        ta.recycle()

        addView(mNetBinding.root)
        if (showErrorPage) {
            errorBinding =
                CommonErrorDataBinding.inflate(LayoutInflater.from(context), this, false)
            errorBinding?.root?.visibility = GONE
            addView(errorBinding!!.root)
        }
        // Starts hidden; only showError or setNetErrorVisible can reveal it.
        visibility = GONE
        
    }


    /**
     * Each call replaces the click listener; passing null leaves a listener that does nothing on
     * click.
     */
    fun setRetryListener(retry: (() -> Unit)?) {
        mNetBinding.textFirst.setOnDebouncedClickListener { retry?.invoke() }
    }

    private fun updateVisibility() {
        val dataVisible = errorBinding?.root?.visibility == VISIBLE
        val netVisible = mNetBinding.root.visibility == VISIBLE
        visibility = if (!dataVisible && !netVisible) GONE else VISIBLE
    }

    /**
     * Hides the network panel and toggles only the data panel. Without addEmptyView there is no
     * data panel, so the container ends GONE.
     */
    fun setNetErrorVisible(b: Boolean) {
        mNetBinding.root.visibility = GONE
        errorBinding?.root?.visibility = if (b) VISIBLE else GONE
        updateVisibility()
    }

    fun showError(b: Boolean, code: String? = null) {

        // The data panel is hidden first, so after this call at most one of the two panels is
        // visible.
        errorBinding?.root?.visibility = GONE

        if (b) {
            // Only the codes matched here change the icon and texts; any other code, or null,
            // keeps whatever an earlier call set, so showError(true, "-88888") followed by
            // showError(true) still shows the unauthorized texts.
            when {
                code?.equals("-99999") == true || code?.equals("900000") == true -> {
                    mNetBinding.icon.setImageResource(R.drawable.ic_no_net)
                    mNetBinding.textSecond.text =
                        context.getString(R.string.common_load_failed_please_retry)
                    mNetBinding.textFirst.text = context.getString(R.string.common_load_failed_refresh)
                }

                code?.equals("-88888") == true -> {
                    mNetBinding.icon.setImageResource(R.drawable.ic_un_auth)
                    mNetBinding.textSecond.text = context.getString(R.string.common_un_authorized)
                    mNetBinding.textFirst.text = context.getString(R.string.common_logout)
                }

            }
        }

        mNetBinding.root.visibility = if (b) VISIBLE else GONE
        updateVisibility()
    }
}
