/*
 * Shows one step of a qualification form as a list whose rows come from the activity-scoped
 * QualificationViewModel, and reacts to row events from ApplyOpenWhiteBarStepAdapter. An image
 * upload reported by the adapter starts a recognition request, and the result is written back into
 * that row's ocrInfo and redrawn. Two buttons set the legal-person type on both the row and the
 * shared form. A third button downloads a template PDF, first fetching its address into the view
 * model's remark when that is empty. A DownloadShareListener is registered before each download
 * and removed in onDestroy.
 */
package com.renvarel.collect.business.mine.factoring

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ApplyOpenWhiteBarStepAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.OcrRecognitionBean
import com.renvarel.collect.bean.QualificationMaterial
import com.renvarel.collect.utils.DownloadManager
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.longOrZero
import com.renvarel.collect.viewmodel.QualificationViewModel
import com.renvarel.collect.viewmodel.UploadImgViewModel
import com.chad.library.adapter.base.util.addOnDebouncedChildClick as bindChildClick

class ApplyOpenWhiteBarStFragment : BaseListFragment<QualificationMaterial>() {

    companion object {
        fun newInstance(): ApplyOpenWhiteBarStFragment {
            return ApplyOpenWhiteBarStFragment()
        }
    }

    /**
     * Both getters read lazies, so the view model is fetched once on first use and the listener is
     * built from it; either one is null when the view model is unavailable.
     */
    private val mApplyOpenViewModel
            get() = applyOpenViewModelLazy.value as QualificationViewModel?

    private val mDownloadListener
            get() = downloadListenerLazy.value as DownloadShareListener?

    private val applyOpenViewModelLazy = lazy {
        getActivityViewModel(QualificationViewModel::class.java)
    }

    private val downloadListenerLazy = lazy {
        mApplyOpenViewModel?.run {
            DownloadShareListener (this, this@ApplyOpenWhiteBarStFragment)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets a bottom gap: with 5 items, position 4 gets the items8
                // dimension and positions 0 to 3 get 0.
                outRect.bottom = if (parent.getChildLayoutPosition(view) == adapter.items.size - 1) {
                    resources.getDimension(R.dimen.items8).toInt()
                } else {
                    0
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<QualificationMaterial, out RecyclerView.ViewHolder> {
        val stepAdapter = ApplyOpenWhiteBarStepAdapter(
            activity,
            getActivityViewModel(UploadImgViewModel::class.java)
        ) { position, type, data ->
            run {
                // Rows without ocrInfo ignore upload events; otherwise the event type picks the
                // recognition kind, 0 for the ID card pair and 1 to 3 for the licences.
                val ocrInfo = adapter.getItem(position)?.ocrInfo ?: return@run
                when (type) {
                    "id_card_before", "id_card_back" -> {
                        // 身份证正反面都已上传才进行识别
                        if (ocrInfo.image.isNullOrEmpty() || ocrInfo.backImage.isNullOrEmpty())
                            return@run
                        doOcrRecognition(position, 0, ocrInfo)
                    }
                    "business_license" -> doOcrRecognition(position, 1, ocrInfo)
                    "medical_practice" -> doOcrRecognition(position, 2, ocrInfo)
                    "license_for_pha" -> doOcrRecognition(position, 3, ocrInfo)
                }
            }
        }
        // label7 sets legalPersonType to 1 and label8 sets it to 0; the form's isLegalPerson is
        // kept equal to the row, and the row is redrawn only when the value changes.
        stepAdapter.bindChildClick(R.id.label7) { adapter, view, position ->
            stepAdapter.getItem(position)?.baseInfo?.let {
                if (it.legalPersonType != 1) {
                    it.legalPersonType = 1
                    mApplyOpenViewModel?.form?.accountInfo?.isLegalPerson = it.legalPersonType
                    stepAdapter.notifyItemChanged(position)
                }
            }
        }
        stepAdapter.bindChildClick(R.id.label8) { adapter, view, position ->
            stepAdapter.getItem(position)?.baseInfo?.let {
                if (it.legalPersonType != 0) {
                    it.legalPersonType = 0
                    mApplyOpenViewModel?.form?.accountInfo?.isLegalPerson = it.legalPersonType
                    stepAdapter.notifyItemChanged(position)
                }
            }
        }
        stepAdapter.bindChildClick(R.id.constraintUploadTextTextThird) { adapter, view, position ->
            mApplyOpenViewModel?.run {
                // The template address is cached in remark. The first click requests it and
                // downloads only on success, and later clicks download straight away. A failed
                // request shows its message and leaves remark unset, so the next click asks again.
                if (this.remark.isNullOrEmpty()) {
                    doRequest({
                        ApiRepository.getCartCount()
                    }) { result ->
                        if (result.isSuccess) {
                            remark = result.content
                            downloadTemplatePdf()
                        }else ToastUtils.showTextToast(result.message)
                    }
                } else downloadTemplatePdf()
            }
        }
        return stepAdapter
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh is off and loadData does nothing, so rows come only from refreshItems on
        // the form's current step.
        binding.refreshLayout.setEnableRefresh(false)
        mApplyOpenViewModel?.run {
            adapter.submitList(refreshItems(form.step))
        }
    }

    /** The step's rows come from the activity's view model, not from a request here. */
    override fun loadData() = Unit

    override fun onDestroy() {
        // Unregisters the listener that downloadTemplatePdf added, so DownloadManager no longer
        // holds this fragment's listener.
        mDownloadListener?.run {
            DownloadManager.removeListener(this)
        }
        super.onDestroy()
    }

    private fun doOcrRecognition(
        position: Int,
        type: Int,
        data: OcrRecognitionBean
    ) {
        mApplyOpenViewModel?.let { viewModel ->
            viewModel.doRequest(
                { ApiRepository.addCartItem(viewModel.buildUploadItem(type, data)) }
            ) {
                    // Fields are written even when the request fails; in that case failInfo takes
                    // the result's message instead of the content's failInfo.
                    adapter.getItem(position)?.ocrInfo?.run {
                        ocrId = it.content?.ocrId.intOrZero()
                        name = it.content?.name
                        serialNumber = it.content?.serialNumber
                        authority = it.content?.authority
                        legalPerson = it.content?.legalPerson
                        ocrSuccess = it.content?.ocrSuccess
                        failInfo = if (it.isSuccess) it.content?.failInfo else it.message
                    }
                    adapter.notifyItemChanged(position)
                }
        }
    }

    private fun downloadTemplatePdf() {
        mDownloadListener?.run {
            // Registered before download is called, so the listener is already in place when
            // DownloadManager reports on this file.
            DownloadManager.addListener(this)
        }
        // The address is remark, or empty when the view model is missing; the timeout is read from
        // the listener.
        DownloadManager.download(
            mApplyOpenViewModel?.remark.orEmpty(),
            "示例白条企业授权书模板.pdf",
            mDownloadListener?.timeout.longOrZero()
        )
    }

}
