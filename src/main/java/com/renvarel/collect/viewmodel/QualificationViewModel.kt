/*
 * Holds the state of a multi-step qualification form and moves data between the submission entity
 * form.accountInfo and three per-step lists of material items. refreshItems rebuilds a step's list
 * from the form, taking item templates by type from the applicant's modeList. The matching check
 * method copies the edited items back into the form and then validates them, optionally showing a
 * toast for the first problem. submitAll runs the three steps in order and records the first
 * failing one in form.step, and restoreForm replays the check for that step.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.bean.OcrRecognitionBean
import com.renvarel.collect.bean.OcrRecognitionBody
import com.renvarel.collect.bean.OpenWhiteBarBaseInfo
import com.renvarel.collect.bean.OpenWhiteBarSingleImgInfoStBean
import com.renvarel.collect.bean.ApplyOpenWhiteBarStBean
import com.renvarel.collect.bean.QualificationMaterial
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrMinusOne
import com.renvarel.collect.utils.isMobileNumber

/**
 * 开通白条电子证照相关ViewModel
 */
class QualificationViewModel : BaseViewModel() {

    var selectedType: Int? = null

    /** 选择的区域代码 */
    var regionCode: Int? = null

    var agreed: Boolean = false

    /** 申请人信息 */
    var applicant: CreditApplyBean? = null

    /** 开通白条电子证照提交实体 */
    val form = ApplyOpenWhiteBarStBean()

    var remark: String? = null

    /** 申请人身份信息列表 */
    val identityItems = mutableListOf<QualificationMaterial>()

    /** 证照信息列表 */
    val licenseItems = mutableListOf<QualificationMaterial>()

    /** 门店证照列表 */
    val storeItems = mutableListOf<QualificationMaterial>()

    /**
     * Finds the first template in applicant.modeList whose typeValue equals type and appends that
     * same object, not a copy, so setting singleImgInfo also changes the entry inside modeList.
     * When applicant, modeList or a matching type is missing, nothing is added and the later check
     * for that type is skipped.
     */
    fun addTextItem(
        targetItems: MutableList<QualificationMaterial>,
        type: Int, url: String?
    ) {
        applicant?.modeList?.firstOrNull { it.typeValue == type }?.let {
            targetItems.add(it)
            // 保留图片地址
            it.singleImgInfo = OpenWhiteBarSingleImgInfoStBean(url)
        }
    }

    /**
     * Uses the same lookup and by-reference append as addTextItem, but stores an OCR result. For
     * type 3 the handheld ID photo is copied from form.accountInfo into the OCR bean, so
     * checkIdentity can read it back from ocrInfo.inHand. This writes into the bean passed in,
     * which is accountInfo.idCardInfo when called from refreshItems.
     */
    fun addFileItem(
        targetItems: MutableList<QualificationMaterial>,
        type: Int, bean: OcrRecognitionBean?
    ) {
        applicant?.modeList?.firstOrNull { it.typeValue == type }?.let {
            targetItems.add(it)
            // 身份证需要保留手持照信息
            it.ocrInfo = bean
            if (type == 3) {
                it.ocrInfo?.inHand = form.accountInfo?.handIdcardPhoto
            }
        }
    }

    /**
     * Clears and rebuilds the list for step 0, 1 or 2 and returns that same list; any other step
     * returns a new empty list that the view model does not keep. The order of the add calls fixes
     * the item order. For example, step 1 yields business license, drug license, then medical
     * license items, each only if modeList holds that type.
     */
    fun refreshItems(step: Int): MutableList<QualificationMaterial> {
        val accountInfo = form.accountInfo
        return when (step) {
            0 -> {
                identityItems.clear()
                // 主体类型和手机号
                val baseItem = QualificationMaterial(type = -1)
                baseItem.baseInfo = OpenWhiteBarBaseInfo(
                    accountInfo?.userName,
                    accountInfo?.userType,
                    accountInfo?.isLegalPerson,
                    accountInfo?.phone
                )
                identityItems.add(baseItem)
                // 身份证照片，手持照片保存在身份证信息中
                addFileItem(
                    identityItems,
                    3,
                    accountInfo?.idCardInfo)
                identityItems
            }

            1 -> {
                licenseItems.clear()
                addFileItem(
                    licenseItems,
                    0,
                    accountInfo?.businessInfo)
                addFileItem(
                    licenseItems,
                    2,
                    accountInfo?.tradeInfo)
                addFileItem(
                    licenseItems,
                    1,
                    accountInfo?.practiceInfo)
                licenseItems
            }

            2 -> {
                storeItems.clear()
                addTextItem(
                    storeItems,
                    4,
                    accountInfo?.entrancePhoto)
                addTextItem(
                    storeItems,
                    5,
                    accountInfo?.cashierPhoto)
                // A null accountInfo makes this comparison false, so the authorization item is
                // only built when accountInfo exists and isLegalPerson is exactly 0; inside the
                // branch accountInfo is smart-cast to non-null. Unlike types 4 and 5, this item is
                // created directly rather than looked up in modeList.
                if (accountInfo?.isLegalPerson == 0) {
                    // 非法人的时候需要授权信息
                    val baseItem =
                        QualificationMaterial(type = 6)
                    baseItem.singleImgInfo =
                        OpenWhiteBarSingleImgInfoStBean(accountInfo.authorizationLetter)
                    storeItems.add(baseItem)
                }
                storeItems
            }

            else -> mutableListOf()
        }
    }

    /**
     * Packs the front and back images of an OCR result with the given type; requestId comes from
     * regionCode through intOrMinusOne and userId from the current session.
     */
    fun buildUploadItem(type: Int, resp: OcrRecognitionBean): OcrRecognitionBody {
        return OcrRecognitionBody(
            type,
            resp.image,
            resp.backImage,
            requestId = regionCode.intOrMinusOne(),
            userId = UserSession.getMineIdValue(),
        )
    }

    /**
     * Returns true when the list is empty or holds neither item type. Each item's values are
     * written into form.accountInfo before they are validated, so input that fails still lands in
     * the form. Checks stop at the first failure in this order: missing applicant type, empty
     * phone, then a phone rejected by isMobileNumber.
     */
    fun checkIdentity(toastError: Boolean = true): Boolean {
        if (identityItems.isEmpty()) return true
        // 校验主体类型和手机号
        identityItems.firstOrNull {
            it.typeValue == -1
        }?.let {
            form.accountInfo?.let { obj ->
                obj.isLegalPerson = it.baseInfo?.legalPersonType
                obj.phone = it.baseInfo?.phone
            }
            if (it.baseInfo?.legalPersonType == null) {
                toastIf(toastError, "请选择申请人类型")
                return false
            }
            if (it.baseInfo?.phone.isNullOrEmpty()) {
                toastIf(toastError, "请输入联系电话")
                return false
            }
            if (!it.baseInfo?.phone.isMobileNumber()) {
                toastIf(toastError, "请输入正确的联系电话")
                return false
            }
        }
        // 校验身份证
        identityItems.firstOrNull {
            it.typeValue == 3
        }?.let {
            form.accountInfo?.let { obj ->
                obj.idCardInfo = it.ocrInfo
                obj.handIdcardPhoto = it.ocrInfo?.inHand
            }
            // Fails unless both sides are present and ocrSuccess is exactly 1; a null ocrInfo
            // makes ocrSuccess null, which also fails.
            if (it.ocrInfo?.image.isNullOrEmpty()
                || it.ocrInfo?.backImage.isNullOrEmpty() || it.ocrInfo?.ocrSuccess != 1
            ) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_id_card_sides))
                return false
            }
            if (it.ocrInfo?.inHand.isNullOrEmpty()) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_id_card_hand))
                return false
            }
        }
        return true
    }

    /**
     * Follows the same write-back-then-validate pattern as checkIdentity for types 0, 2 and 1, in
     * that order. Only the front image and ocrSuccess == 1 are required. accountInfo is read once,
     * so a null form.accountInfo skips every write-back while validation still runs.
     */
    fun checkLicense(toastError: Boolean = true): Boolean {
        if (licenseItems.isEmpty()) return true
        val accountInfo = form.accountInfo
        // 校验营业执照
        licenseItems.firstOrNull {
            it.typeValue == 0
        }?.let {
            accountInfo?.businessInfo = it.ocrInfo
            if (it.ocrInfo?.image.isNullOrEmpty() || it.ocrInfo?.ocrSuccess != 1) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_business_license))
                return false
            }
        }
        // 校验药品经营许可证
        licenseItems.firstOrNull {
            it.typeValue == 2
        }?.let {
            accountInfo?.tradeInfo = it.ocrInfo
            if (it.ocrInfo?.image.isNullOrEmpty() || it.ocrInfo?.ocrSuccess != 1) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_license_drug))
                return false
            }
        }
        // 校验医疗从业许可证
        licenseItems.firstOrNull {
            it.typeValue == 1
        }?.let {
            accountInfo?.practiceInfo = it.ocrInfo
            if (it.ocrInfo?.image.isNullOrEmpty() || it.ocrInfo?.ocrSuccess != 1) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_license_medical))
                return false
            }
        }
        return true
    }

    /**
     * Copies the image URL of types 4, 5 and 6 into form.accountInfo and fails on the first empty
     * one; type 6 is only present when refreshItems built it for an applicant whose isLegalPerson
     * is 0.
     */
    fun checkStore(toastError: Boolean = true): Boolean {
        if (storeItems.isEmpty()) return true
        val accountInfo = form.accountInfo
        // 校验门店正面照
        storeItems.firstOrNull {
            it.typeValue == 4
        }?.let {
            accountInfo?.entrancePhoto = it.singleImgInfo?.img
            if (it.singleImgInfo?.img.isNullOrEmpty()) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_entrance))
                return false
            }
        }
        // 校验店内收银照片
        storeItems.firstOrNull {
            it.typeValue == 5
        }?.let {
            accountInfo?.cashierPhoto = it.singleImgInfo?.img
            if (it.singleImgInfo?.img.isNullOrEmpty()) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_cashier))
                return false
            }
        }
        // 校验授权信息
        storeItems.firstOrNull {
            it.typeValue == 6
        }?.let {
            accountInfo?.authorizationLetter = it.singleImgInfo?.img
            if (it.singleImgInfo?.img.isNullOrEmpty()) {
                toastIf(toastError, MyApp.getInstance().getString(R.string.upload_tip_authorization))
                return false
            }
        }
        return true
    }

    /**
     * All check methods route their messages through here, so callers such as submitAll can
     * validate silently by passing false.
     */
    fun toastIf(toastError: Boolean, message: String) {
        if (toastError) {
            ToastUtils.showTextToast(message)
        }
    }

    /**
     * Validates all three steps silently, rebuilding each list from the form just before its
     * check. On the first failure form.step names that step. For example, a valid identity step
     * followed by a license item with ocrSuccess 0 leaves step at 1. When everything passes, step
     * ends at 2.
     */
    fun submitAll() {
        refreshItems(0)
        if (!checkIdentity(false)) {
            form.step = 0
            return
        }
        refreshItems(1)
        if (!checkLicense(false)) {
            form.step = 1
            return
        }
        refreshItems(2)
        if (!checkStore(false)) {
            form.step = 2
            return
        }
        form.step = 2
    }

    /**
     * Copies step into requestStep, resets submit to 0 and reruns the silent check for the current
     * step, which writes that step's list back into form.accountInfo; the Boolean result is
     * discarded. A step outside 0..2 runs no check.
     */
    fun restoreForm() {
        form.requestStep = form.step
        form.submit = 0
        when (form.step) {
            0 -> checkIdentity(false)
            1 -> checkLicense(false)
            2 -> checkStore(false)
        }
    }

}
