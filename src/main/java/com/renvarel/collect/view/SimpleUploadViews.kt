/*
 * Provides a single-image upload slot with a frame to tap, an image, and a clear button. setup
 * must supply the activity, view model and callback first; without an activity, tapping the frame
 * does nothing. A frame tap with no current image opens the picker, uploads exactly one chosen
 * photo, and on success shows it and reports key plus URL through the callback. Clearing reports
 * an empty string. setImgUrl restores a URL and updates visibility without firing the callback.
 */
package com.renvarel.collect.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SimpleUploadViewsBinding
import com.renvarel.collect.R
import com.renvarel.collect.dialog.ImagePreviewDialog
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ImgPickerUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.viewmodel.UploadImgViewModel

/**
 * 简单的文件框架：第一次点击上传文件（选择本地图片），成功后显示img，并显示清除图片按钮，清楚后移除img，显示上传图片框，img可点击，点击显示大图dialog
 * 上传失败显示toast
 */
class SimpleUploadViews @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passed back unchanged as the first callback argument so the caller can tell slots apart.
     */
    var key: String? = null

    private var activity: Activity? = null

    private var viewModel: UploadImgViewModel? = null

    /**
     * Receives this view's key and the current URL, which is empty after clearing or when an
     * upload yields no URL.
     */
    private var callback: ((String?, String) -> Unit)? = null

    /**
     * A null or empty value means no image, which decides whether a frame tap uploads and whether
     * an image tap previews.
     */
    private var imgUrl: String? = null

    private val binding: SimpleUploadViewsBinding

    init {
        // Inflates without attaching, then adds the root explicitly as the single child.
        binding = SimpleUploadViewsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val attrsTintArray =
            context.obtainStyledAttributes(attrs, R.styleable.SimpleUploadViews)
        val frameDrawable = attrsTintArray.getDrawable(R.styleable.SimpleUploadViews_frameSrc)
        // Falls back to the dp_2 dimension when no corner attribute is given.
        val imgRadius = attrsTintArray.getDimension(
            R.styleable.SimpleUploadViews_imgCorner,
            resources.getDimension(R.dimen.dp_2)
        )
        // The typed array is recycled once both values are read, before they are used.
        attrsTintArray.recycle()
        frameDrawable?.let {
            binding.ivFrame.setImageDrawable(it)
        }
        binding.ivImg.visibility = GONE

        // A zero radius skips outline clipping, leaving square corners; otherwise the pixel radius
        // is divided by density, so 6px at density 3 passes 2.
        if (imgRadius != 0F) {
            binding.ivImg.clipToOutline = true
            binding.ivImg.outlineProvider = RoundOutlineProvider(binding.ivImg, imgRadius / resources.displayMetrics.density)
        }

        binding.ivClear.visibility = GONE

        // Clearing resets the state locally and notifies the callback; no remote deletion occurs.
        binding.ivClear.setOnDebouncedClickListener {
            imgUrl = null
            binding.ivImg.visibility = View.GONE
            binding.ivClear.visibility = View.GONE
            callback?.invoke(key, imgUrl.orEmpty())
        }

        // Taps while an image is present are ignored, so the user must clear before choosing
        // again.
        binding.ivFrame.setOnDebouncedClickListener {
            //选择图片上传
            if (imgUrl.isNullOrEmpty()) {
                activity?.let {
                    ImgPickerUtils.pickPhotos(
                        activity = it,
                    ) { url ->
                        if (url.size == 1) {
                            // Selections of any size other than one are dropped silently, and the
                            // nanoTime string serves as the upload id.
                            viewModel?.uploadImg(
                                id = System.nanoTime().toString(), // 生成时间戳作为 key
                                path = listOf(url.first()),
                                callback = { respList ->
                                    val img = respList.firstOrNull()
                                    if (img?.isSuccess() == true) {
                                        // Success is judged from the first response only; a
                                        // missing content URL still shows the image but stores
                                        // null.
                                        binding.ivImg.visibility = View.VISIBLE
                                        binding.ivClear.visibility = View.VISIBLE
                                        imgUrl = img.content?.url
                                        ImgLoadUtil.loadImage(imgUrl.orEmpty(), binding.ivImg)
                                        callback?.invoke(key, imgUrl.orEmpty())
                                    } else {
                                        // On failure, the view is hidden and a toast is shown,
                                        // while imgUrl keeps its previous value.
                                        binding.ivImg.visibility = View.GONE
                                        binding.ivClear.visibility = View.GONE
                                        ToastUtils.showTextToast("图片上传失败")
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

        // Previews only when a URL exists and setup has supplied an activity.
        binding.ivImg.setOnDebouncedClickListener {
            val act = activity
            if (imgUrl.isNullOrEmpty().not() && act != null) {
                ImagePreviewDialog(
                    act,
                    imgUrl.orEmpty()
                ).show()
            }
        }

    }

    /**
     * All three values are nullable, so passing null disables picking, uploading or notification
     * respectively.
     */
    fun setup(activity: Activity?,
              viewModel: UploadImgViewModel?,
              callback: ((String?, String) -> Unit)?) {
        this.activity = activity
        this.viewModel = viewModel
        this.callback = callback
    }

    /**
     * Used to show an already known URL; the callback is deliberately not invoked.
     */
    fun setImgUrl(url: String?) {
        imgUrl = url
        if (url.isNullOrEmpty()) {
            binding.ivImg.visibility = View.GONE
            binding.ivClear.visibility = View.GONE
        } else {
            binding.ivImg.visibility = View.VISIBLE
            binding.ivClear.visibility = View.VISIBLE
            ImgLoadUtil.loadImage(imgUrl.orEmpty(), binding.ivImg)
        }
    }

    companion object {

    }

}
