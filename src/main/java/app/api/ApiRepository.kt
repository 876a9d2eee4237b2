/*
 * Wraps five Retrofit service interfaces in a single shared object so callers make one suspend
 * call per backend request without building parameters themselves. Most functions fill a HashMap
 * or map from their arguments, from values read off UserSession at the moment of the call
 * (chosenSupplierId, getMineIdValue, accountInfo, mineInfo) and from fixed constants, then return
 * the service result, mostly wrapped in BaseResp. Paged queries fix the page size at 20, and
 * nullable request fields are added only when present. Several later functions are aliases that
 * delegate to earlier ones. The only state held here is the five services and the token loaded
 * from SpUtils when the object is first used.
 */
package app.api

import api2.AccountApi
import api2.AdApi
import api2.BaoliAccountApi
import api2.CollectApi
import api2.OrderApi
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.ConfirmOrderReq
import com.renvarel.collect.bean.ContractStBean
import com.renvarel.collect.bean.GoodsCart
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.bean.LogisticsItem
import com.renvarel.collect.bean.NoticeStBean
import com.renvarel.collect.bean.OrderReq
import com.renvarel.collect.bean.PaymentStBean
import com.renvarel.collect.bean.SubmitOrderReq
import com.renvarel.collect.bean.UpdateNumberResultStBean
import com.renvarel.collect.bean.HomePageAdStBean
import com.renvarel.collect.bean.QualificationSignerInfoStBean
import com.renvarel.collect.bean.HomePageSortStBean
import com.renvarel.collect.bean.CustomerPlaceOrderPermissionStBean
import com.renvarel.collect.bean.CustomerQualificationStatusStBean
import com.renvarel.collect.bean.Agreement
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.bean.GiftGoodsDetailStBean
import com.renvarel.collect.bean.KongGangBillDetailStBean
import com.renvarel.collect.bean.BaoLiWhiteBarInfo
import com.renvarel.collect.bean.RepaymentBillItem
import com.renvarel.collect.bean.OrderRewardItem
import com.renvarel.collect.bean.GoodsCategoryTree
import com.renvarel.collect.bean.OrderBean
import com.renvarel.collect.bean.GoodsConditionParentStBean
import com.renvarel.collect.bean.PaymentMethodInfoStBean
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.bean.GoodsFilterBodyStBean
import com.renvarel.collect.bean.SupplierInfoStBean
import com.renvarel.collect.bean.UserTreeNode
import com.renvarel.collect.bean.SupplierQualificationStBean
import com.renvarel.collect.bean.SupplierSimpleInfoStBean
import com.renvarel.collect.bean.OcrRecognitionBody
import com.renvarel.collect.bean.SupplierBean
import com.renvarel.collect.bean.UploadSingleImg
import com.renvarel.collect.bean.ContractReq
import com.renvarel.collect.bean.BillRequest
import com.renvarel.collect.bean.ContactRecordBean
import com.renvarel.collect.bean.CreditApplyBean
import com.renvarel.collect.bean.CertificationInfoBean
import com.renvarel.collect.bean.QualificationApplyRecordBean
import com.renvarel.collect.bean.UserAccountInfo
import com.renvarel.collect.bean.UserInfoClientStBean
import com.renvarel.collect.bean.AddressStBean
import com.renvarel.collect.bean.ApplyOpenWhiteBarStBean
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.net.resp.ListResp
import com.renvarel.collect.room.entity.CustomerServiceInfoBean
import com.renvarel.collect.utils.SpUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Kotlin creates this object lazily on first access, so the services and the token are set up
 * then, once per process, and shared by every caller.
 */
object ApiRepository {
    /**
     * Property initializers run in declaration order before the init block, so all five services
     * exist before the token is read.
     */
    private val accountApi = RetrofitFactory.create(AccountApi::class.java)
    private val mainApi = RetrofitFactory.create(CollectApi::class.java)
    private val adApi = RetrofitFactory.create(AdApi::class.java)
    private val orderApi = RetrofitFactory.create(OrderApi::class.java)
    /**
     * Functions whose names mention the cart or credit go through this service, for example
     * queryCartGoods, getUserCartTotal and getCartStatus.
     */
    private val cartApi = RetrofitFactory.create(BaoliAccountApi::class.java)

    /**
     * Starts as an empty string and is replaced in init by the stored value under the key "token".
     * It is public and mutable, so other code may reassign it. queryUserDetail takes its own token
     * argument and does not read this field.
     */
    var token = ""

    init {
        token = SpUtils.getString2("token")
    }

    /**
     * businessId is read from UserSession when the call runs, so a supplier switch made just
     * before the call already applies.
     */
    suspend fun createCustomer(name: String, mobile: String): BaseResp<String> = mainApi.insertIouApplicationRecord(mapOf(
        "name" to name,
        "mobile" to mobile,
        "businessId" to UserSession.chosenSupplierId
    ))

    suspend fun getUserAddress(businessId: Int): BaseResp<SupplierQualificationStBean> = mainApi.queryStoreInfo(businessId)

    /**
     * The three arguments are passed positionally to sendSms, in the same order they are received.
     */
    suspend fun checkRecordStatus(name: String, saleName: String, businessId: Int): BaseResp<Any> = mainApi.sendSms(name,
        saleName, businessId)

    /**
     * Sends only the current user's id, taken from UserSession.getMineIdValue() at call time.
     */
    suspend fun queryUserRecords(): BaseResp<List<QualificationApplyRecordBean>> = mainApi.getAuditRecords(mapOf("userId" to UserSession.getMineIdValue()))

    suspend fun getOrderDetail(id: String): BaseResp<KongGangBillDetailStBean> = mainApi.getBillInfo(id)

    /**
     * Reuses the same endpoint as queryHomePageLayouts but maps the arguments differently. Here
     * businessId goes under "id", callingParty under "pageId", the caller's url under "url", and
     * "redirectType" is the fixed string "2".
     */
    suspend fun queryAppletPages(callingParty: Int, businessId: Int, url: String): BaseResp<List<HomePageSortStBean>> = adApi.getHomePageSorts(
        HashMap<String, Any>().apply {
            this["url"] = url
            this["type"] = "1"
            this["businessId"] = UserSession.chosenSupplierId
            this["redirectType"] = "2"
            this["pageId"] = callingParty
            this["id"] = businessId
        }
    )

    /**
     * The url is fixed to "nativeAppHome", the businessId argument is sent as "redirectType"
     * rather than "businessId", and groupNumber is sent as "id". Example: (5, 2, 3) sends
     * pageId=5, redirectType=2, id=3, type="1", plus the session supplier id.
     */
    suspend fun queryHomePageLayouts(callingParty: Int, businessId: Int, groupNumber: Int): BaseResp<List<HomePageSortStBean>> = adApi.getHomePageSorts(
        HashMap<String, Any>().apply {
            this["url"] = "nativeAppHome"
            this["type"] = "1"
            this["pageId"] = callingParty
            this["businessId"] = UserSession.chosenSupplierId
            this["redirectType"] = businessId
            this["id"] = groupNumber
        }
    )

    suspend fun getAdvertisementImage(id: Int): BaseResp<String> = adApi.getAdvertisementImage(id)

    /**
     * The second argument is always the constant 1, and the supplier id comes from the session.
     */
    suspend fun getAdvertisementBanner(): BaseResp<HomePageAdStBean> = adApi.getAdvertisementBanner(UserSession.chosenSupplierId, 1)

    /**
     * `supplierId` is sent as `businessId`, `skipType` as `redirectType` and `appUrl` as `url`.
     */
    suspend fun queryAdvertisementList(categoryId: Int, adManagementDetailId: Int, advertisementId: Int, supplierId: Int, pageId: Int, skipType: Int, appUrl: String): BaseResp<List<AdInfoStBean>> = adApi.getAdvertisementList(HashMap<String, Any>().apply {
        // All nine keys are always present. "channel" and "type" are the only values not taken
        // from the arguments.
        this["categoryId"] = categoryId
        this["adManagementDetailId"] = adManagementDetailId
        this["advertisementId"] = advertisementId
        this["businessId"] = supplierId
        this["channel"] = "APPPLETS"
        this["type"] = "1"
        this["redirectType"] = skipType
        this["url"] = appUrl
        this["pageId"] = pageId
    })

    /**
     * Wraps the single id in a one-element list, because the endpoint takes a list of ids.
     */
    suspend fun queryAdvertisementsByIds(callingParty: Int): BaseResp<List<GiftGoodsDetailStBean>> = adApi.queryAdvertisementsByIds(listOf(callingParty))

    /**
     * The id is sent as "advertisementId", together with the session supplier and the fixed
     * channel "APPPLETS".
     */
    suspend fun getAdvertisementInfo(callingParty: Int): BaseResp<GoodsConditionParentStBean> = adApi.getAdvertisementInfo(
        mapOf(
            "advertisementId" to callingParty,
            "businessId" to UserSession.chosenSupplierId,
            "channel" to "APPPLETS"
        )
    )

    /**
     * The img argument becomes "businessId" here; the session supplier id is not used.
     */
    suspend fun queryMerchantChannels(img: Int): BaseResp<List<GoodsCategoryTree>> = adApi.getCategoryTree(
        HashMap<String, Any>().apply {
            this["businessId"] = img
            this["channel"] = "APPPLETS"
            this["type"] = "1"
        }
    )

    suspend fun getAdvertisementDetail(saleId: Int): BaseResp<SupplierSimpleInfoStBean> = adApi.getAdvertisementDetail(saleId)

    suspend fun queryUserList(userId: String): BaseResp<List<StoreStBean>> = accountApi.getSupplierList(userId)

    /**
     * The list and any null entries in it are passed through unchanged.
     */
    suspend fun addGoodsToCart(list: List<GoodsCart?>): BaseResp<Boolean> = orderApi.addCartGoods(list)

    /**
     * Unlike queryCartList, which calls the same obtainAccountInfo endpoint, this sends no
     * channel, businessId or pageSource, only userId and possibly requestId. getCreditApplyInfo
     * relies on the null default, so it sends userId alone.
     */
    suspend fun queryCartGoods(userId: Int, requestId: Int? = null): BaseResp<CreditApplyBean> = cartApi.obtainAccountInfo(HashMap<String, Any>().apply {
        this["userId"] = userId
        // `requestId` is left out when null or 0. A non-zero value is sent as that integer.
        if (requestId.intOrZero() != 0) {
            this["requestId"] = requestId.intOrZero()
        }
    })

    /**
     * true sends an empty string and false sends "1".
     */
    suspend fun queryContractSignList(orderGroupId: Boolean): BaseResp<List<UserTreeNode>> = mainApi.selectQualificationType(if (orderGroupId) "" else "1")

    suspend fun updateCartItemCount(cart: GoodsCart?): BaseResp<UpdateNumberResultStBean> = orderApi.updateCartCount(cart)

    suspend fun queryUserByCode(imgCode: String): BaseResp<UserAccountInfo> = accountApi.getUserByCode(imgCode)

    suspend fun getUserSettings(): BaseResp<UserInfoClientStBean> = mainApi.getUserInfo()

    /**
     * Page size is fixed at 20. Each nullable field of req is added only when non-null, so an
     * OrderReq with everything null sends only page and size. status is converted with toInt()
     * before it is sent.
     */
    suspend fun queryOrderList(page: Int, req: OrderReq): BaseResp<ListResp<OrderBean>> = mainApi.getBillingDetails(HashMap<String, Any>().apply {
        this["page"] = page
        this["size"] = 20
        req.id?.let { this["id"] = it }
        req.salesPersonId?.let { this["salesPersonId"] = it }
        req.groupId?.let { this["groupId"] = it }
        req.status?.let { this["status"] = it.toInt() }
        req.orderGroupIdList?.let { this["orderGroupIdList"] = it }
        req.manifestId?.let { this["manifestId"] = it }
        req.reconciliationId?.let { this["reconciliationId"] = it }
        req.businessId?.let { this["businessId"] = it }
    })

    /**
     * issueStatus is added only for a non-null, non-empty list, so null and emptyList() both omit
     * it. The url argument, when present, is sent as "orderId".
     */
    suspend fun queryOrderItems(pageNumber: Int, page: List<Int>?, url: String?): BaseResp<ListResp<OrderRewardItem>> = orderApi.getOrderItems(HashMap<String, Any>().apply {
        this["businessId"] = UserSession.chosenSupplierId
        if (page?.isNotEmpty() == true) {
            this["issueStatus"] = page
        }
        if (url != null) {
            this["orderId"] = url
        }
        this["page"] = pageNumber
        this["size"] = 20
    })

    /**
     * The businessId argument is sent as the record "id" and accountId as "username". Both
     * password fields go through as given, with no local comparison.
     */
    suspend fun resetAccountPassword(businessId: Int, accountId: String, newPassword: String, confirmPassword: String) = mainApi.changePassword(
        HashMap<String, Any>().apply {
            this["id"] = businessId
            this["username"] = accountId
            this["password"] = newPassword
            this["confirmPassword"] = confirmPassword
        }
    )


    /**
     * When code is null the key is left out, which is how sendSmsCode uses this. mobile falls back
     * to an empty string when either accountInfo or its mobile is null, so the key is always
     * present.
     */
    suspend fun verifyCode(codeType: Int, code: String? = null) = orderApi.verifyCode(HashMap<String, Any>().apply {
        this["verifyType"] = codeType
        if (code != null) {
            this["code"] = code
        }
        this["mobile"] = UserSession.accountInfo?.mobile.orEmpty()
    })

    /**
     * userId becomes an empty string when UserSession.mineInfo or its userId is null; the request
     * is still sent.
     */
    suspend fun changePassword(newPassword: String) = orderApi.changePassword(
        HashMap<String, Any>().apply {
            this["userId"] = UserSession.mineInfo?.userId.orEmpty()
            this["password"] = newPassword
        }
    )

    suspend fun queryCartNotices() = orderApi.queryCartNotices()

    suspend fun getUserCartTotal(): BaseResp<BaoLiWhiteBarInfo> = cartApi.getFactoringInfo()

    /**
     * Sends the session supplier id to checkUserBlackList, and the BaseResp<Int> it returns is
     * passed back unchanged.
     */
    suspend fun getUnreadCount(): BaseResp<Int> = mainApi.checkUserBlackList(UserSession.chosenSupplierId)

    suspend fun getNotificationCount(): BaseResp<String> = mainApi.getAirportOrderInfo(UserSession.getMineIdValue())

    suspend fun getUserOrderCount(): BaseResp<CustomerQualificationStatusStBean> = mainApi.checkUserQualification(UserSession.getMineIdValue())

    /**
     * Calls the same obtainAccountInfo as queryCartGoods but always adds channel "1", pageSource
     * "1" and the session supplier id.
     */
    suspend fun queryCartList(userId: Int): BaseResp<CreditApplyBean> = cartApi.obtainAccountInfo(HashMap<String, Any>().apply {
        this["userId"] = userId
        this["channel"] = "1"
        this["businessId"] = UserSession.chosenSupplierId
        this["pageSource"] = "1"
    })

    /**
     * The phone argument goes straight to cancelAccount, and its Boolean result is returned
     * unchanged.
     */
    suspend fun checkCartGoods(phone: String): BaseResp<Boolean> = cartApi.cancelAccount(phone)

    suspend fun getServicePhone() = mainApi.selectTransactionAlert(UserSession.chosenSupplierId)

    suspend fun queryUserDetail(token: String) = accountApi.getUserDetail(token)

    suspend fun getBusinessInfo() = mainApi.getCompanyAuthUrl(mapOf("businessId" to UserSession.chosenSupplierId))

    /**
     * The Int argument goes directly to changeBusinessId.
     */
    suspend fun checkUserStatus(phone: Int) = mainApi.changeBusinessId(phone)

    suspend fun queryReceiptList() = mainApi.getAirportContractList(UserSession.getMineIdValue())

    suspend fun getLatestNotice(billId: Int, status: Int) = mainApi.queryAfficheById(billId, status)

    suspend fun getContractSignInfo(imgUrl: String) = mainApi.selectContracts(imgUrl)

    /**
     * Only non-null fields of contractReq are copied, so a request with every field null sends an
     * empty map.
     */
    suspend fun submitContract(contractReq: ContractReq) = mainApi.submitContract(HashMap<String, Any>().apply {
        contractReq.contractNumber?.let { this["contractNumber"] = it }
        contractReq.serialNumber?.let { this["serialNumber"] = it }
        contractReq.businessId?.let { this["businessId"] = it }
        contractReq.userId?.let { this["userId"] = it }
        contractReq.contractDTOList?.let { this["contractDTOList"] = it }
        contractReq.urlList?.let { this["urlList"] = it }
        contractReq.endTime?.let { this["endTime"] = it }
    })

    /**
     * Sends the session supplier id and user id, with a constant 1 as the third argument.
     */
    suspend fun getOrderStatistics(): BaseResp<CustomerPlaceOrderPermissionStBean> = mainApi.getOrderRestrictedType(UserSession.chosenSupplierId, UserSession.getMineIdValue(), 1)

    suspend fun getUserAddressById(pageNumber: String) = orderApi.getOrderReward(pageNumber)

    suspend fun uploadImage(imgFile: File): BaseResp<UploadSingleImg?> {
        // The uploaded file name is built from System.nanoTime() plus the original suffix, so the
        // file's own base name is never sent.
        val nonce = System.nanoTime()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Keeps everything from the file name's last dot onward, e.g. `/data/img/photo.png` gives
        // `.png`, so the name sent is like `123456789.png`. A name without a dot gives no suffix.
        val fileSuffix = imgFile.name.let { n -> n.lastIndexOf('.').let { i -> if (i >= 0) n.substring(i) else "" } }
        // The part is always declared as image/jpg, whatever the suffix. asRequestBody reads the
        // file when the request body is written, so the file must still exist at that point.
        body.addFormDataPart("file", "$nonce$fileSuffix", imgFile.asRequestBody("image/jpg".toMediaTypeOrNull()))
        return orderApi.uploadSingleImage(body.build())
    }

    /**
     * The Base64 string is sent as-is under "imgBase64" in a one-entry map.
     */
    suspend fun uploadBase64Image(img: String): BaseResp<String> = mainApi.ocrIdCard(mapOf("imgBase64" to img))

    suspend fun getShipmentInfo(id: Int): BaseResp<QualificationSignerInfoStBean> = mainApi.getLegalPersonInfo(id)

    suspend fun checkUserExists(id: String): BaseResp<Boolean> = accountApi.isUserExists(id)

    suspend fun getAppConfig(): BaseResp<AddressStBean> = mainApi.getReceivingAddress()

    suspend fun getUserProfileById(id: Int): BaseResp<Agreement> = accountApi.getAgreement(id)

    /**
     * Differs from loginWithUsername only in the endpoint and the key spelling: "username" here,
     * "userName" there.
     */
    suspend fun loginWithPassword(userName: String, password: String): BaseResp<UserAccountInfo> = accountApi.loginByPassword(
        HashMap<String, String>().apply {
            this["username"] = userName
            this["password"] = password
        }
    )

    /**
     * The first argument is sent as "mobile" and the second as "code".
     */
    suspend fun loginWithSmsCode(userId: String, userName: String): BaseResp<List<StoreStBean>> = accountApi.loginBySmsCode(
        mapOf("mobile" to userId, "code" to userName)
    )

    suspend fun sendVerificationCode(userName: String) = accountApi.sendVerificationCode(userName)

    /**
     * All five values are always sent; none is checked or omitted here.
     */
    suspend fun registerUser(
        id: Int,
        userName: String,
        password: String,
        mobile: String,
        verificationCode: String
    ) = accountApi.register(
        HashMap<String, Any>().apply {
            this["id"] = id
            this["username"] = userName
            this["password"] = password
            this["mobile"] = mobile
            this["code"] = verificationCode
        }
    )

    suspend fun queryGoodsItems(inputBody: GoodsFilterBodyStBean) = adApi.queryGoodsItemList(inputBody)

    suspend fun getSubmittedOrderInfo(phoneNum: String, inviterId: Int) = mainApi.checkRepayment(phoneNum, inviterId)

    suspend fun getCartCount() = cartApi.getAuthorization()

    suspend fun addToCart(usernameInput: ApplyOpenWhiteBarStBean) = cartApi.recordFactoringAccountInfo(usernameInput)

    suspend fun addCartItem(reqData: OcrRecognitionBody) = cartApi.recognizeOcr(reqData)


    suspend fun queryPendingItems() = orderApi.queryPendingCount()

    suspend fun getCartItemInfo(pageNumber: Int) = cartApi.getFactoringAccountInfo(pageNumber)

    /**
     * usrId goes as "saleId", fileUrl as "keyWord" and selectDate as "salesPersonId". "channel" is
     * added only when jobTypeId is non-null, and "tagChannel" is always 1.
     */
    suspend fun searchSalesmen(usrId: String, fileUrl: String, jobTypeId: String?, selectDate: Int) = orderApi.queryCartInfo(HashMap<String, Any>().apply {
        this["saleId"] = usrId
        this["keyWord"] = fileUrl
        jobTypeId?.let { this["channel"] = it }
        this["salesPersonId"] = selectDate
        this["tagChannel"] = 1
    })

    suspend fun getCartStatus(usrId: Int) = cartApi.getBillAndRepay(usrId)

    suspend fun orderSummary() = mainApi.getContractSignType(UserSession.chosenSupplierId, UserSession.getMineIdValue())

    /**
     * Logs a page event for the session supplier and user, with channel "1" and the caller's
     * pageType.
     */
    suspend fun submitAction(pageType: Int) = mainApi.insertIouLog(
        HashMap<String, Any>().apply {
            this["businessId"] = UserSession.chosenSupplierId
            this["userId"] = UserSession.getMineIdValue()
            this["channel"] = "1"
            this["pageType"] = pageType
        }
    )

    /**
     * amount is sent as the string given, not converted to a number.
     */
    suspend fun initialRequestParams(businessId: Int, amount: String, orderGroupId: String) = orderApi.createOrderPayment(
        HashMap<String, Any>().apply {
            this["businessId"] = businessId
            this["userId"] = UserSession.getMineIdValue()
            this["amount"] = amount
            this["orderGroupId"] = orderGroupId
        }
    )

    /**
     * getCreditSummary calls the same getFactoringDebt endpoint.
     */
    suspend fun getSettlementInfo() = mainApi.getFactoringDebt()

    suspend fun checkPhoneRegistered(fileName: String) = adApi.checkPhone(fileName)

    suspend fun getCurrentUserAccount() = mainApi.getAccountSecurity()

    suspend fun confirmOrder(inputData: ConfirmOrderReq) = orderApi.confirmOrder(inputData)

    suspend fun getSessionKey() = mainApi.queryUnPayment()

    suspend fun queryStoreByCode(payWay: String) = mainApi.selectUserList(payWay)

    suspend fun queryAllCategories() = mainApi.getHistoryRecords()

    suspend fun queryAllGoodsTypes() = mainApi.getSupplierHistory()

    suspend fun checkOrderExists(linkman: String, waybillId: String) = mainApi.changePhoneNumber(linkman, waybillId)

    suspend fun submitUserRemark(loadTime: String) = mainApi.cancelAirportUser(
        HashMap<String, Any>().apply {
            this["userId"] = UserSession.getMineIdValue()
            this["remark"] = loadTime
        }
    )

    suspend fun getSalesmanById(paytype: Int) = mainApi.queryEchoQualification(paytype)

    /**
     * Argument names do not match the keys: curDate becomes "payerUserID", recordType "amount" and
     * purpose "type". orderGroupId is omitted when transferId is empty, password is always empty,
     * and no "channel" key is ever added, unlike createWechatPayment.
     */
    suspend fun payByWx(transferId: String, curDate: Int, recordType: Double, purpose: Int) = orderApi.createWeixinPayment(
        HashMap<String, Any>().apply {
            this["payerUserID"] = curDate
            if (transferId.isNotEmpty()) {
                this["orderGroupId"] = transferId
            }
            this["amount"] = recordType
            this["type"] = purpose
            this["password"] = ""
            this["cpsList"] = mutableListOf<Any>(
                HashMap<String, String>().apply {
                    set("subAppID", "YOUR_WECHAT_SUB_APP_ID")
                    set("subOpenID", "YOUR_WECHAT_SUB_OPEN_ID")
                }
            )
            this["callingParty"] = 1
        }
    )

    suspend fun queryHomeModules() = mainApi.checkQualificationsExpiry()

    suspend fun getCompanyProfile() = mainApi.getRepaymentReminder()

    suspend fun getMyAccountInfo() = mainApi.isSignContract()

    suspend fun getAppVersion() = mainApi.jingdongBaitiaoRepayment()

    /**
     * Builds the same payment map as createPayment, then sends it to one of two endpoints.
     * supportNativePay defaults to true, so the new endpoint is used unless the caller passes
     * false.
     */
    suspend fun createWechatPayment(
        orderGroupId: String,
        payerUserID: Int,
        amount: Double,
        type: Int,
        supportNativePay: Boolean = true,
        password: String = ""
    ) = orderApi.run {
        // The outer run makes orderApi the receiver, so createWechatPaymentNew and
        // createWechatPaymentLegacy resolve on it. The inner run makes the map `this` and returns
        // its last expression, which is the API call, so the function's result is that call's
        // response.
        HashMap<String, Any>().run {
            this["payerUserID"] = payerUserID
            if (orderGroupId.isNotEmpty()) {
                this["orderGroupId"] = orderGroupId
            }
            this["amount"] = amount
            this["type"] = type
            this["password"] = password
            this["cpsList"] = mutableListOf<Any>(
                HashMap<String, String>().apply {
                    set("subAppID", "YOUR_WECHAT_SUB_APP_ID")
                    set("subOpenID", "YOUR_WECHAT_SUB_OPEN_ID")
                }
            )
            this["callingParty"] = 1
            // The extra "channel" key is added only for type 90. Example: type 90 with
            // supportNativePay false sends the map with channel to the legacy endpoint.
            if (type == 90) {
                this["channel"] = "andriod"
            }
            // The choice of endpoint comes only from supportNativePay; type does not affect it.
            if (supportNativePay) {
                createWechatPaymentNew(this)
            } else {
                createWechatPaymentLegacy(this)
            }
        }
    }

    /**
     * fetchUserMineInfo, getMineInfo and getUserInfo below all delegate here.
     */
    suspend fun getUserMineInfo() = mainApi.getAccountInfo()

    /**
     * codeType is sent as "userId" and number as "serialNumber".
     */
    suspend fun queryUserShippingRecords(
        codeType: String,
        number: String
    ) = mainApi.authSupplierList(mapOf("userId" to codeType, "serialNumber" to number))

    suspend fun getUserProfile() = mainApi.getUserDebt()

    /**
     * phone is sent as "orderGroupId" and selDate as "payType", with channel 1 and the session
     * supplier id.
     */
    suspend fun getPaymentDetail(phone: String, selDate: Int): BaseResp<PaymentMethodInfoStBean> =
        orderApi.getPaymentMethods(HashMap<String, Any>().apply {
            this["orderGroupId"] = phone
            this["channel"] = 1
            this["payType"] = selDate
            this["businessId"] = UserSession.chosenSupplierId
        })

    suspend fun getPaymentInfo(rewardInfo: String): BaseResp<PaymentStBean> = mainApi.isOpenPayment(rewardInfo)

    suspend fun getStoreInfo(): BaseResp<SupplierInfoStBean> = accountApi.getSupplierInfo(UserSession.chosenSupplierId)

    suspend fun getSalesOrderInfo(curDate: String) = mainApi.getGroupByOrderId(curDate)

    suspend fun getContractDetail(contractNumber: String) = mainApi.getContractBasic(contractNumber)

    /**
     * inputted.toInt() throws NumberFormatException for non-numeric or out-of-range text, before
     * any request is made. queryGoodsById reaches the same endpoint with an Int.
     */
    suspend fun querySupplierByNumber(inputted: String) = mainApi.getBusinessInfoByUser(inputted.toInt())

    suspend fun getUserInfoById(id: Int): BaseResp<UserAccountInfo> = mainApi.changeUser(id)

    suspend fun loginWithUsername(userName: String, password: String): BaseResp<UserAccountInfo> = accountApi.loginByUsername(
        HashMap<String, String>().apply {
            this["userName"] = userName
            this["password"] = password
        }
    )

    suspend fun getShopQrCode(): BaseResp<String> {
        return mainApi.getCustomerServiceTip(UserSession.chosenSupplierId)
    }

    suspend fun submitOrder(orderData: SubmitOrderReq?) = orderApi.submitOrder(orderData)

    /**
     * key is the page number; the page size is fixed at 20.
     */
    suspend fun queryAddresses(key: Int): BaseResp<ListResp<RepaymentBillItem>> = mainApi.getBillList(key, 20)

    suspend fun checkOrderStatus(orderId: String, enableStatus: Int) = orderApi.checkOrderStatus(orderId, enableStatus)

    suspend fun saveFeedback(feedData: InvoiceStBean) = mainApi.addMineBill(feedData)

    /**
     * Same endpoint as querySupplierByNumber, but it takes the id as an Int, so nothing is parsed.
     */
    suspend fun queryGoodsById(goodsId: Int): BaseResp<List<SupplierBean>> {
        return mainApi.getBusinessInfoByUser(goodsId)
    }

    /**
     * Same optional-field pattern as queryOrderList with size 20. examineStatus is converted with
     * toInt() before sending.
     */
    suspend fun queryContractList(page: Int, contractReq: ContractReq): BaseResp<ListResp<ContractStBean>> = mainApi.getContracts(HashMap<String, Any>().apply {
        this["page"] = page
        this["size"] = 20
        contractReq.businessId?.let { this["businessId"] = it }
        contractReq.salesmanId?.let { this["salesmanId"] = it }
        contractReq.contractNumber?.let { this["contractNumber"] = it }
        contractReq.serialNumber?.let { this["serialNumber"] = it }
        contractReq.examineStatus?.let { this["examineStatus"] = it.toInt() }
    })

    /**
     * Arguments are positional, with channel fixed to "APPPLETS" and page size 20.
     */
    suspend fun queryAppletItems(businessId: Int, type: Int, status: Int, page: Int): BaseResp<ListResp<OrderBean>> =
        orderApi.queryOrders(businessId, "APPPLETS", type, status, page, 20)

    suspend fun queryContractStatus(contractNumber: String, examineStatus: String) = mainApi.getContractParticulars(
        mapOf("contractNumber" to contractNumber, "examineStatus" to examineStatus)
    )

    suspend fun getOrderItemInfo(id: Int): BaseResp<QualificationApplyRecordBean> = mainApi.getAuditRecordDetails(id)

    suspend fun addContactRecord(record: ContactRecordBean): BaseResp<Boolean> = mainApi.addContactRecord(record)

    /**
     * Calls the same getHistoryRecords endpoint as queryAllCategories.
     */
    suspend fun queryContactRecords(): BaseResp<List<ContactRecordBean>> = mainApi.getHistoryRecords()

    /**
     * A null goodsIds is sent as an empty list. salesPersonId is added only when positive, so 0 or
     * a negative value leaves it out.
     */
    suspend fun queryGoodsListByIds(goodsIds: List<Int>?, salesPersonId: Int): BaseResp<List<GoodsItemStBean>> = orderApi.queryGoodsByIds(HashMap<String, Any>().apply {
        this["goodsIds"] = goodsIds.orEmpty()
        this["channel"] = "APPPLETS"
        if (salesPersonId > 0) {
            this["salesPersonId"] = salesPersonId
        }
        this["tagChannel"] = 1
    })

    /**
     * getNoticeList relies on the default size of 20.
     */
    suspend fun queryNoticeList(page: Int, businessId: Int, size: Int = 20): BaseResp<ListResp<NoticeStBean>> = mainApi.queryAfficheList(
        mapOf("businessId" to businessId, "page" to page, "size" to size)
    )

    suspend fun queryLogisticsTrack(orderId: String): BaseResp<List<LogisticsItem>> = orderApi.queryLogistics(orderId)

    suspend fun changeUserStatus(account: String, type: Int): BaseResp<Boolean> = accountApi.checkAccount(account, type)

    suspend fun getLogisticsInfo(orderId: String) = orderApi.getOrderInfo(orderId)

    // Actions other than 1, 2 and 3 use the same call as action 0
    suspend fun operateOrder(action: Int, orderId: String): BaseResp<Boolean> = when (action) {
        // Every branch returns BaseResp<Boolean>, so the when expression types cleanly.
        0 -> orderApi.cancelOrder(orderId)
        1 -> orderApi.deleteOrder(orderId)
        2 -> orderApi.confirmReceipt(orderId)
        // Only the remind action sends a map body; the other actions pass the bare order id.
        3 -> orderApi.remindOrder(HashMap<String, Any>().apply {
            this["uniqueId"] = orderId
            this["type"] = 110
        })
        else -> orderApi.cancelOrder(orderId)
    }

    suspend fun queryOrderGoods(orderId: Int) = orderApi.getOrderGoods(orderId)

    /**
     * Builds the same map as createWechatPayment but never adds "channel" and always posts to
     * createPayment.
     */
    suspend fun createPayment(
        orderGroupId: String,
        payerUserID: Int,
        amount: Double,
        type: Int,
        password: String = ""
    ): BaseResp<Map<String, String>> = orderApi.createPayment(
        HashMap<String, Any>().apply {
            this["payerUserID"] = payerUserID
            if (orderGroupId.isNotEmpty()) {
                this["orderGroupId"] = orderGroupId
            }
            this["amount"] = amount
            this["type"] = type
            this["password"] = password
            this["cpsList"] = mutableListOf<Any>(
                HashMap<String, String>().apply {
                    set("subAppID", "YOUR_WECHAT_SUB_APP_ID")
                    set("subOpenID", "YOUR_WECHAT_SUB_OPEN_ID")
                }
            )
            this["callingParty"] = 1
        }
    )

    /**
     * The image URLs are sent as a list, together with the order id and user id.
     */
    suspend fun submitOrderImages(orderId: String, urlList: List<String>, userId: String): BaseResp<Boolean> = orderApi.uploadOrderVoucher(
        HashMap<String, Any>().apply {
            this["orderId"] = orderId
            this["urlList"] = urlList
            this["userId"] = userId
        }
    )

    suspend fun updateInvoice(invoice: InvoiceStBean): BaseResp<Boolean> = mainApi.updateMineBill(invoice)

    /**
     * Extends the payment map with repaymentPayType and isNewVersion "1". reconciliationId is
     * added only when non-empty, just like orderGroupId, and password is always empty. repayPay
     * forwards all six arguments here unchanged.
     */
    suspend fun createRepaymentPayment(
        orderGroupId: String,
        reconciliationId: String,
        payerUserID: Int,
        amount: Double,
        type: Int,
        repaymentPayType: Int
    ): BaseResp<Map<String, String>> = orderApi.createRepaymentPayment(
        HashMap<String, Any>().apply {
            this["payerUserID"] = payerUserID
            if (orderGroupId.isNotEmpty()) {
                this["orderGroupId"] = orderGroupId
            }
            this["amount"] = amount
            this["type"] = type
            this["repaymentPayType"] = repaymentPayType
            this["password"] = ""
            this["cpsList"] = mutableListOf<Any>(
                HashMap<String, String>().apply {
                    set("subAppID", "YOUR_WECHAT_SUB_APP_ID")
                    set("subOpenID", "YOUR_WECHAT_SUB_OPEN_ID")
                }
            )
            this["callingParty"] = 1
            if (reconciliationId.isNotEmpty()) {
                this["reconciliationId"] = reconciliationId
            }
            this["isNewVersion"] = "1"
        }
    )

    /**
     * Same optional-field pattern as queryContractList, but examineStatus is sent without
     * conversion.
     */
    suspend fun queryContractRecords(page: Int, filter: BillRequest) = mainApi.getPayments(HashMap<String, Any>().apply {
        this["page"] = page
        this["size"] = 20
        filter.businessId?.let { this["businessId"] = it }
        filter.salesmanId?.let { this["salesmanId"] = it }
        filter.contractNumber?.let { this["contractNumber"] = it }
        filter.serialNumber?.let { this["serialNumber"] = it }
        filter.examineStatus?.let { this["examineStatus"] = it }
    })

    suspend fun getCustomerServiceInfo(): BaseResp<CustomerServiceInfoBean> = accountApi.getCustomerServiceInfo()

    /**
     * All three values are always sent as strings under id, consignee and mobile.
     */
    suspend fun updateConsigneeInfo(id: String, consignee: String, mobile: String): BaseResp<Boolean> = mainApi.updateReceivingInfo(
        HashMap<String, Any>().apply {
            this["id"] = id
            this["consignee"] = consignee
            this["mobile"] = mobile
        }
    )

    /**
     * Both a null list and null entries are passed through unchanged.
     */
    suspend fun syncCartGoods(list: List<GoodsCart?>?): BaseResp<Boolean> = orderApi.updateCartGoods(list)

    suspend fun checkUserCode(account: String, code: String, type: Int): BaseResp<Boolean> = accountApi.verifyAccountCode(account, code, type)

    suspend fun getCreditSummary() = mainApi.getFactoringDebt()

    suspend fun queryGoodsItemsByQuery(filter: GoodsFilterBodyStBean) = adApi.searchGoodsItemList(filter)

    /**
     * This endpoint uses "pageNum" and "pageSize" instead of "page" and "size"; the size is fixed
     * at 20.
     */
    suspend fun queryGoodsPage(page: Int): BaseResp<ListResp<GoodsItemStBean>> = adApi.queryGoodsPage(HashMap<String, Any>().apply {
        this["pageNum"] = page
        this["pageSize"] = 20
        this["channel"] = "APPPLETS"
    })

    suspend fun fetchUserMineInfo() = getUserMineInfo()

    suspend fun getMineInfo() = getUserMineInfo()

    suspend fun getUserInfo() = getUserMineInfo()

    /**
     * The functions from here to repayPay are aliases that forward to earlier functions and add no
     * parameters of their own.
     */
    suspend fun fetchBaoLiInfo() = getUserCartTotal()

    suspend fun fetchRepaymentTip() = getCompanyProfile()

    suspend fun isSignContract() = getMyAccountInfo()

    /**
     * saleId is passed as checkOrderStatus's orderId and salesPersonId as its enableStatus.
     */
    suspend fun fetchCartCount(saleId: String, salesPersonId: Int) = checkOrderStatus(saleId, salesPersonId)

    suspend fun getCreditApplyInfo(userId: Int) = queryCartGoods(userId)

    suspend fun getNoticeList(page: Int, businessId: Int) = queryNoticeList(page, businessId)

    /**
     * No code is passed, so verifyCode omits the "code" key.
     */
    suspend fun sendSmsCode(codeType: Int) = verifyCode(codeType)

    suspend fun repayPay(orderGroupId: String, reconciliationId: String, payerUserID: Int, amount: Double, type: Int, repaymentPayType: Int) =
        createRepaymentPayment(orderGroupId, reconciliationId, payerUserID, amount, type, repaymentPayType)

    suspend fun getCustomerPhone(businessId: String) = mainApi.getCustomerList(businessId)

    /**
     * The session supplier id is converted to a string, because getCustomerPhone takes a String.
     */
    suspend fun getCustomerPhones() = getCustomerPhone(UserSession.chosenSupplierId.toString())

    suspend fun getCustomerServiceNumber() = mainApi.confirmBill()

    suspend fun getPendingCount() = mainApi.findUserBillIDefault()

    suspend fun queryAllCustomers() = mainApi.getMineBills()

    suspend fun queryAccountByCode(serialNumber: String) = mainApi.getQualifyReminder(serialNumber)

    suspend fun updateUserInfo(info: CertificationInfoBean) = mainApi.qualifySupplement(info)

    suspend fun saveUserInfo(info: CertificationInfoBean) = mainApi.reapplyQualification(info)

    /**
     * type and serialNumber go positionally to queryPayStatus.
     */
    suspend fun checkNoticeByType(type: Int, serialNumber: String) = orderApi.queryPayStatus(type, serialNumber)

    /**
     * Passes the business id directly to deliveryMethod, with no session value involved.
     */
    suspend fun queryAddressList(businessId: Int) = orderApi.deliveryMethod(businessId)
}
