/*
 * Captures a handwritten signature in landscape on a drawing view with a background image, and
 * hands it back to the caller as a Base64 string. The label and value text views act as the clear
 * and save buttons. Saving sets RESULT_OK with the string under "sign_guarantee" and then
 * finishes. The close icon finishes without setting a result, so the caller receives a cancelled
 * result.
 */
package com.renvarel.collect.business.mine.contract

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import app.binding.SignatureBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.BitmapUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.throttleClick
import com.renvarel.collect.viewmodel.ContractViewModel2

class SignatureStActivity : BaseActivity<SignatureBinding, ContractViewModel2>() {


    companion object {

    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            hide = true
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_signature
    }

    override fun createContentBinding(content: View): SignatureBinding {
        return SignatureBinding.bind(content)
    }

    override fun createViewModel(): ContractViewModel2 {
        return getViewModel(ContractViewModel2::class.java)
    }

    override fun initView() {
        // 横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The first image of the included title layout becomes the close button.
        val titleBar = mContentBinding.titleLayout
        val imageBack = titleBar.image1
        imageBack.setImageResource(R.drawable.ic_close)
        imageBack.setOnClickListener { closeSignature(it) }

        //设置画笔背景图片
        mContentBinding.cusSigView.setBackGroundIcon(R.drawable.ic_bg_signature)

        mContentBinding.txtCustNameLabel.throttleClick {
            clearSignature(it)
        }

        mContentBinding.txtCustNameValue.throttleClick {
            saveSignature(it)
        }
    }

    private fun closeSignature(view: View) {
        finish()
    }

    private fun clearSignature(view: View) {
        mContentBinding.cusSigView.clear()
    }

    private fun saveSignature(view: View) {
        // A null bitmap means nothing could be exported, so the screen stays open with a failure
        // toast and the user can try again.
        if (mContentBinding.cusSigView.exportBitmap() != null) {

            val bitmap = mContentBinding.cusSigView.exportBitmap()

            val base64String = BitmapUtils.bitmapToBase64(bitmap)

            val resultIntent = Intent()
            resultIntent.putExtra("sign_guarantee", base64String)
            // The result has to be set before finish so that it reaches the caller; only this path
            // sets RESULT_OK.
            setResult(RESULT_OK, resultIntent)

            finish()
        } else {
            ToastUtils.postTextToast("保存失败")
        }
    }
}
