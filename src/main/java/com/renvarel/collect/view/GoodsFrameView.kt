/*
 * Shows a goods image with an optional activity badge, a hidden title and a status subtitle. The
 * frame type is read once from the view's XML attributes during construction. setData uses that
 * frame type together with the activity type to pick the badge drawable. When no badge is shown,
 * setData can load a remote activity image into a second image view instead. setStatus is a
 * separate path: it ignores the frame type, always uses the size-80 badge drawables, and sets the
 * subtitle from the status.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.renvarel.collect.R
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.setVisibleOrGone
import app.binding.ItemStatusBinding

class GoodsFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    companion object {

    }

    /**
     * Holds -1 unless the attribute is set. -1 falls into the else branch of setData, which hides
     * the badge.
     */
    private var frameType = -1

    /**
     * Inflated without attaching to this view, so the init block has to add the root itself.
     */
    private val binding = ItemStatusBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodsFrameView)
        // Index 0 is the first attribute of the GoodsFrameView styleable. The value is -1 when the
        // layout does not set it.
        frameType = typedArray.getInt(0, -1)
        typedArray.recycle()
    }

    fun setData(
        img: String,
        activityType: Int? = null,
        cornerRadius: Float? = null,
        title: String? = null,
        activeUrl: String? = null,
        showActive: Boolean? = true
    ) {

        binding.image1.apply {
            // Passing the image view makes RoundOutlineProvider treat cornerRadius as dp and
            // convert it to px whenever the outline is requested.
            outlineProvider = RoundOutlineProvider(this, cornerRadius)
            clipToOutline = true
        }

        ImgLoadUtil.loadImage(img, binding.image1, placeholder = R.drawable.placeholder)
        // Only an explicit true counts for showActive. With showActive null and activityType 4,
        // the badge stays hidden.
        binding.image3.isVisible = showActive == true && (activityType == 4 || activityType == 17)
        binding.title.isVisible = false
        // the badge image depends on both the frame type and the activity type
        when (frameType) {
            100 -> {
                when (activityType) {
                    4 -> binding.image3.setImageResource(R.mipmap.ic_frame_100_4)
                    17 -> binding.image3.setImageResource(R.mipmap.ic_frame_100_17)
                }
            }

            92 -> {
                when (activityType) {
                    4 -> binding.image3.setImageResource(R.mipmap.ic_frame_92_4)
                    17 -> binding.image3.setImageResource(R.mipmap.ic_frame_92_17)
                }
            }

            105 -> {
                when (activityType) {
                    4 -> binding.image3.setImageResource(R.mipmap.ic_frame_105_4)
                    17 -> binding.image3.setImageResource(R.mipmap.ic_frame_105_17)
                }
            }

            80 -> {
                when (activityType) {
                    4 -> binding.image3.setImageResource(R.mipmap.ic_frame_80_4)
                    17 -> binding.image3.setImageResource(R.mipmap.ic_frame_80_17)
                }
            }

            124 -> {
                when (activityType) {
                    4 -> binding.image3.setImageResource(R.mipmap.ic_frame_124_4)
                    17 -> binding.image3.setImageResource(R.mipmap.ic_frame_124_17)
                }
            }

            else -> {
                // An unknown frame type hides the badge even if the line above made it visible.
                // This leaves image2 free to show the activity URL.
                binding.image3.isVisible = false
                binding.title.isVisible = false
            }
        }
        // The text is set even though the title was made invisible above.
        binding.title.text = title.orEmpty()
        binding.image2.apply {
            // The remote image appears only while the badge is gone. With frame 100, activityType
            // 4 and showActive true, the badge wins and activeUrl is not loaded.
            if (showActive == true && binding.image3.isGone && !activeUrl.isNullOrEmpty()) {
                setVisibleOrGone(true)
                ImgLoadUtil.loadImage(activeUrl, this, null, null)
            } else {
                setVisibleOrGone(false)
            }
        }
    }

    /**
     * Neither image2 nor the title view is touched here. The badge block runs only when showActive
     * is exactly false; a null value skips it.
     */
    fun setStatus(
        img: String,
        activityType: Int? = null,
        status: Int? = null,
        title: String? = null,
        showActive: Boolean? = false,
        activeUrl: String? = null
    ) {
        ImgLoadUtil.loadImage(img, binding.image1, placeholder = R.drawable.placeholder)
        if (showActive == false) {
            // A URL alone also makes the badge visible, for example activityType 0 with a
            // non-empty activeUrl.
            binding.image3.isVisible =
                activityType == 4 || activityType == 17 || !activeUrl.isNullOrEmpty()
            when (activityType) {
                4 -> binding.image3.setImageResource(R.mipmap.ic_frame_80_4)
                17 -> binding.image3.setImageResource(R.mipmap.ic_frame_80_17)
            }
            // The URL is loaded into the badge view only for types other than 4 and 17, so the
            // bundled drawable takes priority.
            if (activityType != 4 && activityType != 17 && !activeUrl.isNullOrEmpty()) {
                ImgLoadUtil.loadImage(activeUrl, binding.image3, null, null)
            }
        }

        // A null status counts as non-zero, so the subtitle is shown. A null title then falls back
        // to the fixed default text.
        if (status == 0) {
            binding.subtitle.isVisible = false
        } else {
            binding.subtitle.isVisible = true
            binding.subtitle.text = title ?: "已下架"
        }

    }

}
