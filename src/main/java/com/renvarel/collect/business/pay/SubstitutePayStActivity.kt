/*
 * Shows a QR code image passed through the Intent and lets the user share or save a picture of the
 * whole page. Both button handlers hide the buttons, take a bitmap of the root view and restore
 * the buttons on the main thread. The share button then sends the bitmap to WXShareUtils, and the
 * save button writes it to a file and then to the photo album.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.SubstitutePayStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.WXShareUtils
import com.renvarel.collect.utils.setVisibleOrInvisible
import com.renvarel.collect.viewmodel.DateFilterViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SubstitutePayStActivity : BaseActivity<SubstitutePayStBinding, DateFilterViewModel>() {

    companion object {
        /**
         * The "qrImg" key must match the one loadData reads.
         */
        fun start(context: Context, qrImg: String) {
            val intent = Intent(context, SubstitutePayStActivity::class.java)
            intent.putExtra("qrImg", qrImg)
            context.startActivity(intent)
        }
    }

    // Hides the buttons while the page is captured as an image
    fun setButtonsVisible(visible: Boolean) {
        mContentBinding.ivBtnBack.setVisibleOrInvisible(visible)
        mContentBinding.llBtnShare.setVisibleOrInvisible(visible)
        mContentBinding.llBtnDown.setVisibleOrInvisible(visible)
    }

    override fun createViewModel() = getViewModel(DateFilterViewModel::class.java)

    override fun createContentBinding(content: View) = SubstitutePayStBinding.bind(content)

    override fun getContentLayoutId() = R.layout.activity_pay_substitute

    override fun createImmersion() = ImmersionStBean()

    override fun initView() {
        changeStatusBarTextColor(false)
        mContentBinding.ivBtnBack.setOnClickListener { finish() }
        mContentBinding.llBtnShare.setOnClickListener {
            // The main thread is needed because the coroutine changes view visibility.
            mBaseViewModel.viewModelScope.launch(Dispatchers.Main) {
                setButtonsVisible(false)
                val image = ImgLoadUtil.captureView(mContentBinding.root)
                setButtonsVisible(true)
                WXShareUtils.shareImage(image, true)
            }
        }
        mContentBinding.llBtnDown.setOnClickListener {
            mBaseViewModel.viewModelScope.launch(Dispatchers.Main) {
                // The show and hide loading events bracket the capture, the file write and the
                // album insert.
                mBaseViewModel.loading.value = SingleHandleEvent("show_loading")
                setButtonsVisible(false)
                // async inherits the main dispatcher and is awaited at once, so capture and write
                // finish before the buttons return. The millisecond timestamp gives each tap a new
                // file name.
                val saveFile = async {
                    val image = ImgLoadUtil.captureView(mContentBinding.root)
                    ImgLoadUtil.saveBitmapToFile(this@SubstitutePayStActivity, image, "${System.currentTimeMillis()}.png")
                }.await()
                setButtonsVisible(true)
                // saveImgToPhotoAlbum takes a bitmap, so the saved file is decoded back into one.
                val image = BitmapFactory.decodeFile(saveFile?.absolutePath)
                ImgLoadUtil.saveImgToPhotoAlbum(image)
                mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
            }
        }
    }

    override fun loadData() {
        // A missing extra becomes an empty string, so loadImage gets a non-null argument.
        val qrImg = intent.getStringExtra("qrImg") ?: ""
        ImgLoadUtil.loadImage(qrImg, mContentBinding.ivQrcode)
    }
}
