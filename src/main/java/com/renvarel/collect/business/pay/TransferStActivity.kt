/*
 * Fetches the accounts for a business id and shows each one as a row in rightLayout, and a tap on
 * the title saves an image of leftLayout. The id from the Intent is kept in the view model's
 * dateRange.parms map, where loadData reads it for the request. An empty result shows a toast and
 * closes the screen.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.CollectApi
import app.binding.ItemSectionBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.DateFilterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TransferStActivity : BaseActivity<ItemSectionBinding, DateFilterViewModel>() {

    companion object {
        /**
         * The "businessId" key must match the one initView reads, and a missing extra becomes 0.
         */
        fun start(context: Context, businessId: Int) {
            val intent = Intent(context, TransferStActivity::class.java)
            intent.putExtra("businessId", businessId)
            context.startActivity(intent)
        }
    }

    override fun createViewModel() = getViewModel(DateFilterViewModel::class.java)

    override fun createContentBinding(content: View) = ItemSectionBinding.bind(content)

    override fun getContentLayoutId() = R.layout.activity_pay_transfer

    override fun createImmersion() = ImmersionStBean(title = "对公转账")

    override fun initView() {
        mBaseViewModel.dateRange.parms["businessId"] = intent.getIntExtra("businessId", 0)
        // Tapping the title saves an image of leftLayout to the photo album.
        mContentBinding.titleText.setOnClickListener {
            // lifecycleScope ties the save to this activity. async runs on the main dispatcher and
            // is awaited at once, so capture and write finish before decoding.
            lifecycleScope.launch(Dispatchers.Main) {
                val saveFile = async {
                    val image = ImgLoadUtil.captureView(mContentBinding.leftLayout)
                    ImgLoadUtil.saveBitmapToFile(this@TransferStActivity, image, "${System.currentTimeMillis()}.png")
                }.await()
                val image = BitmapFactory.decodeFile(saveFile?.absolutePath)
                ImgLoadUtil.saveImgToPhotoAlbum(image)
            }
        }
    }

    override fun loadData() {
        mBaseViewModel.doRequest({
            // The safe cast falls back to 0 if the entry is missing or is not an Int.
            val businessId = (mBaseViewModel.dateRange.parms["businessId"] as? Int) ?: 0
            CollectApi.INSTANCE.fetchAddresses(businessId)
        }) {
            val list = it.content
            if (list?.size.intOrZero() > 0) {
                list?.forEach { address ->
                    val item = LayoutInflater.from(this).inflate(R.layout.item_pay_transfer, mContentBinding.rightLayout, false)
                    // The !! means item_pay_transfer must contain ivLogo, while the text views use
                    // ?. and are skipped if absent.
                    ImgLoadUtil.loadImage(address?.bankPicture, item.findViewById<ImageView>(R.id.ivLogo)!!)
                    item.findViewById<TextView>(R.id.right_receiver)?.text = "${address.accountName}"
                    item.findViewById<TextView>(R.id.right_bank)?.text = "${address.openBank}"
                    item.findViewById<TextView>(R.id.right_card)?.text = "${address.bankAccount}"
                    mContentBinding.rightLayout.addView(item)
                }
            } else {
                // When no account came back, the user is told and the screen closes.
                ToastUtils.postTextToast("当前订单不支持对公转账")
                finish()
            }
        }
    }
}
