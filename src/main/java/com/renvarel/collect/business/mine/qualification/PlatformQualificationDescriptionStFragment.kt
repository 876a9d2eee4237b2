/*
 * Shows one remote guide image at full screen width, keeping its aspect ratio, with a loading view
 * until it arrives and a failure stub if it does not. initView starts a bitmap load through
 * ImgLoadUtil with a Glide CustomTarget. onResourceReady resizes the photo view from the bitmap's
 * proportions, then posts a step that sets the bitmap and hides the loading view. A failed load
 * and an exception in that resize path both end in showStubView. showStubView hides the loader and
 * reveals the stub, which bindFailureView fills with an error message.
 */
package com.renvarel.collect.business.mine.qualification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import app.binding.ImageTwoTextBinding
import app.binding.PlatformQualificationDescriptionBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ScreenUtils

/**
 * 平台资质说明
 */
class PlatformQualificationDescriptionStFragment:BaseFragment<PlatformQualificationDescriptionBinding>(){
    companion object {
        fun newInstance() = PlatformQualificationDescriptionStFragment()
    }

    /**
     * No data request is made here; all content comes from the image load started in initView.
     */
    override fun loadData() {

    }

    override fun initView() {
        // FIT_XY stretches the bitmap to the view bounds, which only keeps its proportions because
        // the height is set from the bitmap's ratio below.
        binding.photoView.scaleType = ImageView.ScaleType.FIT_XY
        ImgLoadUtil.loadBitmap(binding.photoView.context, "https://images.example/web/ssguide.jpg",true,object :CustomTarget<Bitmap>(){
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                showStubView()
            }

            // Worked example: a 1000×2000 bitmap gives a rate of 2.0, so on a 1080-pixel-wide
            // screen the view becomes 2160 pixels tall.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    // When the fragment has no activity, nothing is resized or shown; this@apply
                    // is that activity, used to read the screen width.
                    activity?.apply {
                        binding.photoView.run {
                            // height follows the screen width, keeping the image's aspect ratio
                            val scaleRateFloat = resource.height.toFloat().div(resource.width)
                            layoutParams?.run {
                                (this as? ViewGroup.MarginLayoutParams)?.run {
                                    height = (ScreenUtils.getScreenWidth(this@apply) * scaleRateFloat).toInt()
                                    binding.photoView.layoutParams = this
                                }
                            }
                            // Posting queues the bitmap assignment and loader hiding to run after
                            // the current work on the UI thread, once the new layout params are in
                            // place.
                            binding.photoView.post{
                                binding.photoView.setImageBitmap(resource)
                                binding.loadingView.visibility = View.GONE
                            }
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    showStubView()
                }
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlatformQualificationDescriptionBinding {
        return PlatformQualificationDescriptionBinding.inflate(inflater,container,false)
    }

     fun showStubView() {
         binding.run {
             loadingView.visibility = View.GONE
             failureStub.apply {
                 // The listener is set before visibility changes, because making a ViewStub
                 // visible inflates it and calls this listener with the inflated view.
                 setOnInflateListener { stub, inflated -> bindFailureView(stub,inflated) }
                 visibility = View.VISIBLE
             }
         }
    }

    private fun bindFailureView(stub: ViewStub, inflated: View) {
         ImageTwoTextBinding.bind(inflated).apply {
             // Only the second text is used, and it carries the load-failure message.
             textFirst.visibility = View.GONE
             textSecond.text = "加载失败~"
         }
     }
}
