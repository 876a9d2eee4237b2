/*
 * Gathers a guarantor's signature and ID card photos, shows a preview of the guarantee, then
 * submits the contract. Each image ends up in the filter's contractDTOList on contractViewModel,
 * keyed by attachType: 5 for the signature, 1 for the front and 2 for the back. mBaseViewModel
 * holds the loaded contract and the signature, and the preview button checks both. initView
 * registers the signature launcher, seeds the filter from the intent bean and wires the pickers;
 * loadData fetches the contract detail. Confirming opens a dialog whose right button submits the
 * filter and routes on the response code.
 */
package com.renvarel.collect.business.mine.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ContractReq
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.contract.h5.ContractAuthH5StActivity
import com.renvarel.collect.dialog.ConfirmDialog2
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.BitmapUtils
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ImgPickerUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setOnDebouncedClick
import com.renvarel.collect.viewmodel.ContractViewModel
import com.renvarel.collect.viewmodel.ContractViewModel2
import com.renvarel.collect.viewmodel.UploadImgViewModel
import app.activity.ActivityStack
import app.api.ApiRepository
import binding.ActivitySignGuaranteeBinding
import kotlinx.coroutines.launch

class SignGuaranteeStActivity : BaseActivity<ActivitySignGuaranteeBinding, ContractViewModel2>() {
    /**
     * Holds the submission filter that the signature, ID card and confirm handlers all write into.
     * It is created on first access.
     */
    val contractViewModel: ContractViewModel by lazy {
        getViewModel(ContractViewModel::class.java)
    }

    val uploadViewModel: UploadImgViewModel by lazy {
        getViewModel(UploadImgViewModel::class.java)
    }

    companion object {
        /**
         * The bean goes in under "CONTRACT_BEAN_SIGN", and initView and loadData read it back with
         * getSerializableExtra under the same key.
         */
        fun start(context: Context, bean: ContractStBean) {
            val intent = Intent(context, SignGuaranteeStActivity::class.java)
            intent.putExtra("CONTRACT_BEAN_SIGN", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Guards registerForActivityResult so the launcher is registered only once, even if initView
     * runs again.
     */
    private var registered = false

    /**
     * 注册签名活动的回调
     */
    fun registerSignatureClick() {
        // A cancelled result changes nothing. On RESULT_OK, a non-empty base64 string under
        // "sign_guarantee" is saved as the sign location and drawn at 300x120 dp. An empty or
        // missing one restores the "点击签字" placeholder.
        val signatureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data?.getStringExtra("sign_guarantee")
                if (!data.isNullOrEmpty()) {
                    mBaseViewModel.setSignLocation(data)
                    BitmapUtils.setBase64Background(mContentBinding.tvSignature, data, SizeUtils.dp2px(300f), SizeUtils.dp2px(120f))
                    mContentBinding.tvSignature.text = ""
                    mContentBinding.ivRedo.isVisible = true
                    mContentBinding.rlSignature.background = ContextCompat.getDrawable(this, R.drawable.shape_sign_contract_gray)
                } else {
                    mContentBinding.tvSignature.text = "点击签字"
                    mContentBinding.ivRedo.isVisible = false
                    mContentBinding.rlSignature.background = ContextCompat.getDrawable(this, R.drawable.shape_sign_contract_write)
                }
                // This runs for any RESULT_OK, so an empty or null result is also written into the
                // attachType 5 entry. If contractDTOList is null, nothing is recorded.
                contractViewModel.getFilter().contractDTOList?.let {
                    val dto = it.firstOrNull { it.attachType == 5 }
                    if (dto != null) {
                        dto.url = data
                    } else {
                        it.add(ContractReq.ContractDto(5, data))
                    }
                }
            }
        }
        mContentBinding.rlSignature.setOnDebouncedClick {
            signatureLauncher.launch(Intent(this@SignGuaranteeStActivity, SignatureStActivity::class.java))
        }
    }

    /**
     * Only the first picked path is uploaded. When the upload returns a URL, callback gets it and
     * updateView shows the image. The close button calls callback(null) and restores the
     * backgroundId placeholder. A blank path restores the placeholder without uploading.
     */
    fun bindIdCardPicker(
        updateView: ImageView,
        closeView: ImageView,
        backgroundId: Int,
        callback: (String?) -> Unit
    ) {
        updateView.setOnDebouncedClick {
            ImgPickerUtils.pickPhotos(
                this@SignGuaranteeStActivity, callBack = { newData ->
                    if (newData.first().isNotBlank()) {
                        // The id comes from System.nanoTime, so uploads made at different times
                        // get different ids.
                        uploadViewModel.uploadImg(
                            id = System.nanoTime().toString(),
                            path = listOf(
                                newData.first()
                            )
                        ) { resp ->
                            (resp.first().content?.url)?.let { url ->
                                callback(url)
                                ImgLoadUtil.loadImage(url, updateView)
                            }
                        }
                        // The close button appears as soon as a photo is picked, before the upload
                        // response arrives.
                        closeView.isVisible = true
                        closeView.setOnDebouncedClick {
                            callback(null)
                            ImgLoadUtil.loadImage(backgroundId, updateView)
                            closeView.isVisible = false
                        }
                    } else {
                        ImgLoadUtil.loadImage(backgroundId, updateView)
                        closeView.isVisible = false
                    }
                })
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "签署担保书",
            titleContainerBg = com.pingan.bank.kyb_sdk.R.color.white
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_sign_guarantee
    }

    override fun initView() {
        if (!registered) {
            registerSignatureClick()
            registered = true
        }
        // From API 33 on, the typed getSerializableExtra overload is used. Older versions use the
        // untyped call, which is why the result is cast below.
        val bean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(
                "CONTRACT_BEAN_SIGN", ContractStBean::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("CONTRACT_BEAN_SIGN")
        }
        if (bean != null) {
            (bean as? ContractStBean)?.let {
                // Copies the contract number, serial number and end time into the submission
                // filter. Without a bean, the filter keeps whatever it already held.
                contractViewModel.getFilter().contractNumber = it.contractNumber
                contractViewModel.getFilter().serialNumber = it.serialNumber
                contractViewModel.getFilter().endTime = it.endTime
            }
        }
        mContentBinding.tvCommit.setOnDebouncedClick {
            // The preview opens only when OCR of the front photo has set guarantorIdCard and a
            // signature is stored. The back photo is not checked here.
            if (!mBaseViewModel.getContract()?.accountPeriodExamineContract?.guarantorIdCard.isNullOrEmpty() && !mBaseViewModel.getSignLocation().isNullOrEmpty()) {
                changeTitleText("预览担保书")
                mContentBinding.contentLayout.isVisible = false
                mContentBinding.commitLayout.isVisible = false
                mContentBinding.previewContainer.isVisible = true
                mContentBinding.confirmLayout.isVisible = true
                // The preview fragment goes into previewContainer, which the lines above made
                // visible in place of the form.
                supportFragmentManager.beginTransaction()
                    .add(mContentBinding.previewContainer.id, GuaranteeAgreementPreviewStFragment.newInstance())
                    .commit()
            } else {
                ToastUtils.showTextToast("数据不能为空")
            }
        }
        mContentBinding.tvConfirmSign.setOnDebouncedClick {
            // Bold spans use the bracket positions. With enterprise "AB", 【 is at 6 and 】 at 9, so
            // [6, 10) bolds "【AB】". A null enterprise gives "【】" and bolds both brackets.
            val spannable = SpannableString("您当前正在同【${mBaseViewModel.getContract()?.firstParty?.enterprise ?: ""}】签署《购销合同》《担保书》，签署成功后将不可更改，确定签署？")
            val startIndex = spannable.indexOf("【")
            val endIndex = spannable.indexOf("】") + 1
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The same bracket approach applies to the titles. "《购销合同》" is 6 characters, so with
            // enterprise "AB" it starts at 12 and spans [12, 18).
            val startIndex1 = spannable.indexOf("《购销合同》")
            val endIndex1 = spannable.indexOf("《购销合同》") + "《购销合同》".length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex1,
                endIndex1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // "《担保书》" is 5 characters and follows directly, so with enterprise "AB" it spans [18,
            // 23).
            val startIndex2 = spannable.indexOf("《担保书》")
            val endIndex2 = spannable.indexOf("《担保书》") + "《担保书》".length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex2,
                endIndex2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The content argument is empty because onBind sets the styled text on text1, which
            // keeps the bold spans.
            ConfirmDialog3(
                this,
                title = "签署提示",
                content = "",
                onRightClick = {
                    contractViewModel.submitContract(contractViewModel.getFilter()) {
                        // Code "200027" means a duplicate submission and leads to
                        // ContractStActivity. Code "000000" opens the H5 authorization page with
                        // content as its URL, or an empty string if content is null. Every other
                        // code opens SignContractStatusStActivity with 1.
                        when (it.code) {
                            "200027" -> {
                                ConfirmDialog2(
                                    this,
                                    title = "重复提交",
                                    message = "您所签订合同，当前用户已经提交，请勿重复提交",
                                    buttonText = "前往查看"
                                ) {
                                    ContractStActivity.start(this)
                                }.show()
                            }

                            "000000" -> {
                                ContractAuthH5StActivity.start(this, url = it.content ?: "") {
                                    // A true result closes SignContractStActivity on the stack and
                                    // this screen as well.
                                    if (it) {
                                        ActivityStack.finishActivityByName(SignContractStActivity::class.java.name)
                                        finish()
                                    }
                                }
                            }

                            else -> {
                                SignContractStatusStActivity.start(this, 1)
                            }
                        }
                    }
                },
                onBind = { binding ->
                    binding.text1.text = spannable
                }
            ).show()
        }

        // The front photo is downloaded again from its uploaded URL, turned into base64 and sent
        // to OCR. The ID number that comes back is shown, stored in guarantorIdCard for the
        // preview check, and saved with the URL in the attachType 1 entry.
        bindIdCardPicker(mContentBinding.ivUpdateIdCardUp, mContentBinding.ivCloseIdCardUp, R.mipmap.ic_id_card_front) { url ->
            if (url != null) {
                lifecycleScope.launch {
                    val bitmap = ImgLoadUtil.getBitmapFromUrl(url).second
                    val base64 = BitmapUtils.bitmapToBase64(
                        bitmap
                    )
                    // A null base64 is sent to OCR as an empty string.
                    contractViewModel.ocrIdCard(base64 ?: "") { idCard ->
                        mContentBinding.tvGuarantorIdCard.text = "担保人身份证号:${idCard.orDash()}"
                        mBaseViewModel.getContract()?.accountPeriodExamineContract?.guarantorIdCard = idCard
                        contractViewModel.getFilter().contractDTOList?.let { list ->
                            val dto = list.firstOrNull { it.attachType == 1 }
                            if (dto != null) {
                                dto.url = url
                                dto.idCard = idCard
                            } else {
                                list.add(ContractReq.ContractDto(1, url, idCard))
                            }
                        }
                    }
                }
            } else {
                // Clearing the front photo empties guarantorIdCard, so the preview check fails
                // until a new photo passes OCR. It also drops the attachType 1 entries.
                mContentBinding.tvGuarantorIdCard.text = "担保人身份证号:${"".orDash()}"
                mBaseViewModel.getContract()?.accountPeriodExamineContract?.guarantorIdCard = ""
                contractViewModel.getFilter().contractDTOList?.removeAll { it.attachType == 1 }
            }
        }
        // The back photo gets no OCR; only its URL is recorded.
        bindIdCardPicker(mContentBinding.ivUpdateIdCardDown, mContentBinding.ivCloseIdCardDown, R.mipmap.ic_id_card_back) {
            // A null URL from the close button removes the attachType 2 entry.
            if (it != null) {
                contractViewModel.getFilter().contractDTOList?.let { list ->
                    val dto = list.firstOrNull { it.attachType == 2 }
                    if (dto != null) {
                        dto.url = it
                    } else {
                        list.add(ContractReq.ContractDto(2, it))
                    }
                }
            } else {
                contractViewModel.getFilter().contractDTOList?.removeAll { it.attachType == 2 }
            }
        }

        // Camera permissions are requested as soon as the screen opens if any are missing. This
        // code does not handle the result.
        if (!ImgPickerUtils.hasCameraPermission(this)) {
            PermissionUtils.permission(*ImgPickerUtils.getRequiredPermissions()).request()
        }
    }

    override fun createContentBinding(content: View) = ActivitySignGuaranteeBinding.bind(content)

    /**
     * The contract number comes from the intent bean, or is empty if the bean is missing. On
     * success, the detail becomes the contract that the preview check and the confirm dialog's
     * enterprise name read. On failure, a toast shows the message and the screen closes.
     */
    override fun loadData() {
        super.loadData()
        mBaseViewModel.doRequest({
            ApiRepository.getContractDetail((intent?.getSerializableExtra("CONTRACT_BEAN_SIGN") as? ContractStBean)?.contractNumber ?: "")
        }) {
            if (it.isSuccess) {
                mBaseViewModel.setContract(it.content)
            } else {
                ToastUtils.showTextToast(it.message)
                finish()
            }
        }
    }

    /**
     * ContractViewModel2 is mBaseViewModel, which holds the contract and the signature. The other
     * two view models are separate instances.
     */
    override fun createViewModel() = getViewModel(ContractViewModel2::class.java)
}
