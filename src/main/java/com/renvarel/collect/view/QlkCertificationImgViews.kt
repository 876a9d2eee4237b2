/*
 * Shows a vertical list of certificate items, each with image slots, and turns that list into an
 * upload request. Tapping an item's image opens a photo picker, and the single chosen path is
 * uploaded through the injected view model. The returned URL is appended to the item and that row
 * is redrawn. Tapping text opens a preview dialog. Callers must set activity and viewModel before
 * any interaction, and again after the view is reattached, because detaching clears both.
 */
package com.renvarel.collect.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.renvarel.collect.R
import com.renvarel.collect.adapter.NestedGroupAdapter
import com.renvarel.collect.bean.CertificationImgBean
import com.renvarel.collect.bean.CertificationInfoBean
import com.renvarel.collect.bean.QlkCertificationItemsStBean
import com.renvarel.collect.bean.QlkRegisterSubmitCertificationChildInfoStBean
import com.renvarel.collect.dialog.ImagePreviewDialog
import com.renvarel.collect.utils.ImgPickerUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.UploadImgViewModel

class QlkCertificationImgViews @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Created lazily and wrapped by mAdapterHelper; its items are the data that
     * buildUploadRequest, hasPendingImages and the data getter read.
     */
    private val mAdapter by lazy {
        NestedGroupAdapter(onTextClick = {
            if (activity != null) {
                ImagePreviewDialog(activity!!, it).show()
            }
        }, onImageClick = { position, data ->
            showTakePhotoDialog(position, data)
        })
    }

    private val mAdapterHelper by lazy {
        QuickAdapterHelper.Builder(mAdapter).build()
    }

    var activity: Activity? = null
    var viewModel: UploadImgViewModel? = null


    init {
        this.layoutManager = LinearLayoutManager(context)
        // The helper's adapter is installed rather than mAdapter itself, so adapters added through
        // attachAdapter show up after these items in the same list.
        this.adapter = mAdapterHelper.adapter

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With three items, positions 0, 1 and 2 get top offsets of dp_16, dp_20 and
                // dp_20, and bottom offsets of 0, 0 and dp_16. The last-item check uses only
                // mAdapter's size, so rows from attached adapters get dp_20 above them and nothing
                // below.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = resources.getDimension(R.dimen.dp_16).toInt()
                } else {
                    outRect.top = resources.getDimension(R.dimen.dp_20).toInt()
                }
                //最后一个条目的下边距有间距,其余条目的下边距无间距
                if (parent.getChildAdapterPosition(view) == mAdapter.items.size - 1) {
                    outRect.bottom = resources.getDimension(R.dimen.dp_16).toInt()
                } else {
                    outRect.bottom = 0
                }

            }
        })
    }

    fun attachAdapter(adapter: BaseQuickAdapter<*, *>){
        // The given adapter's rows follow mAdapter's rows and use the decoration defined in init.
        mAdapterHelper.addAfterAdapter(adapter)
    }

    /**
     * 构建请求数据
     */
    fun buildUploadRequest(): CertificationInfoBean {
        val bean = CertificationInfoBean()
        val list = mutableListOf<QlkRegisterSubmitCertificationChildInfoStBean>()
        // The list is attached before it is filled; it is the same object, so the adds below show
        // up in the bean.
        bean.userQualificationList = list
        mAdapter.items.forEach {
            val data = QlkRegisterSubmitCertificationChildInfoStBean()
            list.add(data)
            data.qualificationTempleateId = it.tuqlId
            data.qualificationTypeCode = it.qualificationTypeCode
            data.itemName = it.name
            data.requiredType = it.isRequired
            val imgList = mutableListOf<CertificationImgBean>()
            data.qualificationItem = imgList
            // A null qualifyData leaves an empty image list; to_add_img entries are skipped, so
            // only real image URLs are sent.
            it.qualifyData?.forEach { imgUrl->
                if (imgUrl != "to_add_img"){
                    imgList.add(CertificationImgBean().apply {
                        templateId = it.tuqlId
                        itemName = it.name
                        this.imgUrl = imgUrl
                        requiredType = it.isRequired
                    })
                }
            }
        }
        return bean
    }


    /**
     * 检测是否满足添加所需的图片
     * @return true(不满足添加证件的其中一张证件图片);false(所有证件添加的图片均满足)
     */
    fun hasPendingImages(): Boolean {
        // Only the first incomplete item is reported, so the toast names just one item even when
        // several lack images.
        val data = mAdapter.items.find { it.isQualifyDataIncomplete() }
        data?.let{
            val pictureNumber = it.pictureNumber.intOrZero()
            ToastUtils.showTextToast("${it.name}需上传${pictureNumber}张图片")
        }
        return data != null
    }

    private fun showTakePhotoDialog(position: Int, data: QlkCertificationItemsStBean?) {
        if (activity == null) return
        ImgPickerUtils.pickPhotos(activity!!) {
            // A result is handled only when it holds exactly one path; any other count is dropped
            // without a message.
            if (it.size == 1){
                val file = it.first()
                if (file.isNotEmpty()) {
                    uploadImg(file,position, data)
                }else{
                    ToastUtils.showTextToast("图片地址异常")
                }
            }
        }
    }

    private fun uploadImg(filePaths: String,position: Int,data: QlkCertificationItemsStBean?) {
        val paths = mutableListOf(filePaths)
        // The nanoTime string serves as the upload key. Nothing happens when viewModel is null,
        // and only the first result is checked.
        viewModel?.uploadImg(System.nanoTime().toString(), paths) { result ->
            result.firstOrNull()?.let {
                if (it.isSuccess && !it.content?.url.isNullOrEmpty()) {
                    data?.addQualifyImage(it.content?.url!!)
                    // position comes from mAdapter's click, and it matches the helper's adapter
                    // because mAdapter's rows come first.
                    this.adapter?.notifyItemChanged(position)
                }else{
                    ToastUtils.showTextToast("图片上传失败")
                }
            }
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach, image taps, previews and uploads do nothing until the caller sets both
        // fields again.
        activity = null
        viewModel = null
    }

    /**
     * 更新数据
     * */
    fun setData(data: List<QlkCertificationItemsStBean>?) {
        mAdapter.submitList(data)
    }

    /**
     * Exposes mAdapter's items, the same collection that buildUploadRequest and hasPendingImages
     * read.
     */
    val data get() = mAdapter.items

    /**
     * add new ItemDecoration
     */
    fun setNewItemDecoration(decor: ItemDecoration) {
        try {
            // The existing decoration is replaced only when exactly one is registered, such as the
            // one added in init; with more than one, the new decoration is simply added. Failures
            // are printed and swallowed.
            if (itemDecorationCount == 1) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(decor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
