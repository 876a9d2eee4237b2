package com.renvarel.collect.bean

/**
 * 工号白条：填写授信信息 请求
 */
data class ApplyOpenWhiteBarStepInfoStBean(
    val requestId: Int? = null,
    var userId: Int? = null,
    var userType: Int? = null, // 用户类型
    var userName: String? = null,
    val salesManId: Int? = null,
    var isLegalPerson: Int? = null, // 法人标识
    val entryCode: String? = null,
    var idCardInfo: OcrRecognitionBean? = null, // 身份证信息
    var handIdcardPhoto: String? = null, // 手持证件照
    var phone: String? = null,
    var businessInfo: OcrRecognitionBean? = null, // 营业执照OCR识别
    var practiceInfo: OcrRecognitionBean? = null, // 医疗执业许可证OCR识别
    var tradeInfo: OcrRecognitionBean? = null, // 营业执照OCR识别（多证合一）
    var entrancePhoto: String? = null, // 门店入口照
    var cashierPhoto: String? = null, // 门店收银台照
    var authorizationLetter: String? = null, // 授权书、劳动合同
    val medicalInsurance: String? = null, // 医保情况
    val incomingStatus: Int? = null, // 客流情况
    val delStatus: Int? = null, // 配送情况
    // 六要素字段
    val storeArea: String? = null, // 门店面积
    val propertyType: Int? = null, // 是否自有物业
    val rental: String? = null, // 月租金或合同到期照片地址
    val personNumber: Int? = null, // 门店在职人数
    val laborCost: String? = null, // 月人力成本
    // 紧急联系人信息
    val emergencyContactName: String? = null, // 紧急联系人姓名
    val relationships: String? = null, // 与紧急联系人关系
    val emergencyContactPhone: String? = null // 紧急联系人电话
)
