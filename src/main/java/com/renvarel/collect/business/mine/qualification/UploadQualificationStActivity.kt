/*
 * Collects a delegate type, a principal name and certificate images for one qualification upload,
 * then submits them. loadData fetches the contract sign list and fills the labels, the image list
 * and the ShopInfoViewModel fields shopName and shopType from its first entry.
 * refreshEntrustButtons redraws the two option icons from shopType whenever that field changes.
 * onSubmitClick checks the inputs, builds the request from the image view plus those fields and
 * sends it through saveUserInfo. Upload events from UploadImgViewModel drive the shared loading
 * indicator.
 */
package com.renvarel.collect.business.mine.qualification

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import app.binding.ActivityQualificationStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.NameAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.highlightAsterisk
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setSafeClickListener
import com.renvarel.collect.view.QlkCertificationImgViews
import com.renvarel.collect.viewmodel.ShopInfoViewModel
import com.renvarel.collect.viewmodel.SingleHandleEvent
import com.renvarel.collect.viewmodel.UploadImgViewModel

/**
 * 上传资质
 */
class UploadQualificationStActivity :
    BaseActivity<ActivityQualificationStBinding, ShopInfoViewModel>() {

    companion object {
        /**
         * The serial number is stored under the "serial_number" extra, which onSubmitClick reads
         * back; if the extra is missing, an empty string is sent.
         */
        fun start(context: Context, serialNumber: String) {
            Intent(context, UploadQualificationStActivity::class.java).apply {
                putExtra("serial_number", serialNumber)
            }.also { context.startActivity(it) }
        }
    }

    /**
     * Seeded with a single empty string, so the adapter attached to imgViews always holds exactly
     * one item.
     */
    private val mFooterAdapter by lazy { NameAdapter().apply { submitList(listOf("")) } }

    /**
     * Lazily created and handed to imgViews in initView; its error events are also observed there.
     */
    private val mUploadViewModel by lazy { getViewModel(UploadImgViewModel::class.java) }

    override fun createImmersion(): ImmersionStBean =
        ImmersionStBean(title = getString(R.string.upload_qualification_title))

    override fun getContentLayoutId(): Int = R.layout.activity_upload_qualification

    override fun createContentBinding(content: View): ActivityQualificationStBinding =
        ActivityQualificationStBinding.bind(content)

    override fun createViewModel(): ShopInfoViewModel =
        getViewModel(ShopInfoViewModel::class.java)

    /**
     * refreshEntrustButtons runs here with whatever shopType holds before loadData replaces it, so
     * the icons are drawn before any data arrives.
     */
    override fun initView() {
        highlightAsterisk(mContentBinding.entrustPerson)
        highlightAsterisk(mContentBinding.tvEntrustType)
        refreshEntrustButtons()
        mContentBinding.tvEntrustLegal.setSafeClickListener { onEntrustLegalClick() }
        mContentBinding.tvEntrustNotLegal.setSafeClickListener { onEntrustNotLegalClick() }
        mContentBinding.imgViews.apply {
            activity = this@UploadQualificationStActivity
            viewModel = mUploadViewModel
            setNewItemDecoration(createItemDecoration(this))
            attachAdapter(mFooterAdapter)
        }
        mContentBinding.tvSubmit.setSafeClickListener { onSubmitClick() }

        // Start-of-upload shows the loading indicator, while both the end and error codes hide it,
        // so a failed upload does not leave it showing; other codes are ignored.
        mUploadViewModel.error.observe(this) {
            when (it.code) {
                "start_upload_img" ->
                    mBaseViewModel.loading.value = SingleHandleEvent("show_loading")
                "end_upload_img", "error_upload_img" ->
                    mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
            }
        }
    }

    private fun refreshEntrustButtons() {
        // 选中 / 未选中 图标
        val bg = R.mipmap.ic_entrust_checked
        val bg0 = R.mipmap.ic_entrust_unchecked
        // shopType 1 checks the Legal option and 2 checks NotLegal; null or any other value leaves
        // both unchecked. Each icon is drawn at 14f by 14f.
        when (mBaseViewModel.shopType) {
            1 -> {
                setLeftDrawable(bg, 14f, 14f, mContentBinding.tvEntrustLegal)
                setLeftDrawable(bg0, 14f, 14f, mContentBinding.tvEntrustNotLegal)
            }
            2 -> {
                setLeftDrawable(bg0, 14f, 14f, mContentBinding.tvEntrustLegal)
                setLeftDrawable(bg, 14f, 14f, mContentBinding.tvEntrustNotLegal)
            }
            else -> {
                setLeftDrawable(bg0, 14f, 14f, mContentBinding.tvEntrustLegal)
                setLeftDrawable(bg0, 14f, 14f, mContentBinding.tvEntrustNotLegal)
            }
        }
    }

    private fun onEntrustLegalClick() {
        // Skips the redraw when the option is already selected; a selection can only be switched
        // to the other option, never cleared.
        if (mBaseViewModel.shopType != 1) {
            mBaseViewModel.shopType = 1
            refreshEntrustButtons()
        }
    }

    private fun onEntrustNotLegalClick() {
        if (mBaseViewModel.shopType != 2) {
            mBaseViewModel.shopType = 2
            refreshEntrustButtons()
        }
    }

    /**
     * Rows 0 to data.size - 1 get a 10-dimension inset on left and right. Any later position, such
     * as the footer item, gets no side inset. For example, with 3 images, positions 0–2 are inset
     * and position 3 is not.
     */
    private fun createItemDecoration(b: QlkCertificationImgViews) =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val horizontal10 = resources.getDimension(R.dimen.dp_10).toInt()
                // The first row gets a dp_10 top gap and every other row gets
                // upload_qualification_row_space; only the last data row gets a bottom gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = resources.getDimension(R.dimen.dp_10).toInt()
                } else {
                    outRect.top = resources.getDimension(R.dimen.upload_qualification_row_space).toInt()
                }
                if (parent.getChildAdapterPosition(view) == b.data.size - 1) {
                    outRect.bottom = resources.getDimension(R.dimen.dp_10).toInt()
                } else {
                    outRect.bottom = 0
                }
                if (parent.getChildLayoutPosition(view) < b.data.size) {
                    outRect.left = horizontal10
                    outRect.right = horizontal10
                } else {
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        }

    private fun onSubmitClick() {
        // Checks run in order: type, name, then pending images. The pending-image case returns
        // without showing a toast from this method.
        if (mBaseViewModel.shopType == null) {
            ToastUtils.showTextToast("请选择委托类型")
            return
        }
        val entrustName = mContentBinding.etEntrustName.text?.toString()
        if (entrustName.isNullOrEmpty()) {
            ToastUtils.showTextToast("请输入委托人姓名")
            return
        }

        if (mContentBinding.imgViews.hasPendingImages()) {
            return
        }

        mBaseViewModel.doRequest({
            // The request is built inside the request block, so the image state and name are read
            // when the call runs; the name is read again from the field, not taken from
            // entrustName.
            val uploadRequest = mContentBinding.imgViews.buildUploadRequest().apply {
                serialNumber = intent?.getStringExtra("serial_number").orEmpty()
                // shopName holds the userCode that loadData copied from the fetched entry.
                userCode = mBaseViewModel.shopName
                delegateType = mBaseViewModel.shopType
                principalName = mContentBinding.etEntrustName.text.toString()
            }
            ApiRepository.saveUserInfo(uploadRequest)
        }) {
            if (it.isSuccess) {
                // Opens the result screen with 0 and does not finish this activity.
                UploadQualificationResultStActivity.start(this, 0)
            } else {
                ToastUtils.showTextToast(it.message)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({
            ApiRepository.queryContractSignList(false)
        }) { e ->
            if (e.isSuccess) {
                // Only the first entry is used. Null or empty content sets both labels to null and
                // passes null to setData.
                val data = e.content?.firstOrNull()
                mContentBinding.tvUserName.text = data?.userName
                mContentBinding.tvTypeName.text = data?.typeName
                mContentBinding.imgViews.setData(data?.sonList)
                mBaseViewModel.shopName = data?.userCode
                mBaseViewModel.shopType = data?.delegateType
                refreshEntrustButtons()

                // The principal name is filled only when a delegate type came back; otherwise the
                // field is cleared.
                mContentBinding.etEntrustName.setText(
                    if (mBaseViewModel.shopType == null) "" else (data?.principalName ?: ""),
                )
            } else {
                ToastUtils.showTextToast(e.message)
            }
        }
    }
}
