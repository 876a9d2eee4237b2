/*
 * Declares the main set of Retrofit endpoints for billing, repayment, contracts, qualifications,
 * invoices, notices and user profile data, spread across several server path prefixes. Every
 * method follows the Kotlin suspend convention: it takes a trailing Continuation, and its Object
 * return carries either the result or the suspension marker. Responses are wrapped in BaseResp,
 * and paged lists nest a ListResp inside it. The nested helper class rebuilds a default value for
 * one argument before calling the matching interface method, so callers can leave that argument
 * out.
 */
package api2;

import com.renvarel.collect.bean.AccountStBean;
import com.renvarel.collect.bean.AddressStBean;
import com.renvarel.collect.bean.AuthorizeSupplierStBean;
import com.renvarel.collect.bean.KongGangBillDetailStBean;
import com.renvarel.collect.bean.CertificationInfoBean;
import com.renvarel.collect.bean.CheckRepaymentKongGangBillStBean;
import com.renvarel.collect.bean.ContactRecordBean;
import com.renvarel.collect.bean.ContractBean;
import com.renvarel.collect.bean.ContractDetailStBean;
import com.renvarel.collect.bean.ContractSignType;
import com.renvarel.collect.bean.ContractStBean;
import com.renvarel.collect.bean.CreditSummary;
import com.renvarel.collect.bean.CustomerPhone;
import com.renvarel.collect.bean.CustomerPlaceOrderPermissionStBean;
import com.renvarel.collect.bean.CustomerQualificationStatusStBean;
import com.renvarel.collect.bean.HistoryAccessSupplier;
import com.renvarel.collect.bean.InvoiceStBean;
import com.renvarel.collect.bean.IsSignContract;
import com.renvarel.collect.bean.NoticeStBean;
import com.renvarel.collect.bean.OrderBean;
import com.renvarel.collect.bean.OrderGroup;
import com.renvarel.collect.bean.PaymentStBean;
import com.renvarel.collect.bean.PurchaseSalesContractBean;
import com.renvarel.collect.bean.QualificationApplyRecordBean;
import com.renvarel.collect.bean.QualificationSignerInfoStBean;
import com.renvarel.collect.bean.QualificationSupplementStBean;
import com.renvarel.collect.bean.ReconciliationBill;
import com.renvarel.collect.bean.RepaymentBillInfo;
import com.renvarel.collect.bean.RepaymentBillItem;
import com.renvarel.collect.bean.KongGangRepaymentTipStBean;
import com.renvarel.collect.bean.StoreStBean;
import com.renvarel.collect.bean.SupplierBean;
import com.renvarel.collect.bean.SupplierQualificationStBean;
import com.renvarel.collect.bean.UserAccountInfo;
import com.renvarel.collect.bean.UserInfoClientStBean;
import com.renvarel.collect.bean.UserMineInfoStBean;
import com.renvarel.collect.bean.UserQualificationInfoStBean;
import com.renvarel.collect.bean.UserTreeNode;
import com.renvarel.collect.bean.WillOverDueQualificationStBean;
import com.renvarel.collect.net.resp.BaseResp;
import com.renvarel.collect.net.resp.ListResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CollectApi {

    /**
     * 获取挂账明细
     */
    @POST("yjluser/user/payment/selectBillingDetails")
    Object getBillingDetails(@Body Map<String, Object> param, Continuation<? super BaseResp<ListResp<OrderBean>>> continuation);

    /**
     * 提交资质补充
     */
    @POST("yjluser/user/firstBattalion/qualifySupplement")
    Object qualifySupplement(@Body CertificationInfoBean certificationInfoBean, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取保理欠款
     */
    @GET("ptuser/userAccount/getFactoringDebt")
    Object getFactoringDebt(Continuation<? super BaseResp<CreditSummary>> continuation);

    /**
     * 获取资质申请记录详情
     */
    @GET("yjluser/user/Qualification/selectAuditRecordsDetails/{id}")
    Object getAuditRecordDetails(@Path("id") int id, Continuation<? super BaseResp<QualificationApplyRecordBean>> continuation);

    /**
     * 获取账单列表
     */
    @GET("ptuser/userAccount/getBillList")
    Object getBillList(@Query("currPage") int currentPage, @Query("pageSize") int pageSize, Continuation<? super BaseResp<ListResp<RepaymentBillItem>>> continuation);

    /**
     * 修改手机号
     */
    @GET("yjluser/user/UserInfo/changePhoneNumber")
    Object changePhoneNumber(@Query("phoneNumber") String phoneNumber, @Query("code") String code, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取历史访问供货商列表
     */
    @GET("yjluser/personalCenter/getHistoryForSupplier")
    Object getSupplierHistory(Continuation<? super BaseResp<List<HistoryAccessSupplier>>> continuation);

    /**
     * 账单确认
     */
    @POST("yjluser/user/bill/confirmation")
    Object confirmBill(Continuation<? super BaseResp<String>> continuation);

    /**
     * 获取客服提示信息
     */
    @GET("ptuser//homePage/getCustomerServiceTip")
    Object getCustomerServiceTip(@Query("businessId") int businessId, Continuation<? super BaseResp<String>> continuation);

    /**
     * 检查即将过期的资质
     */
    @POST("yjluser/user/Qualification/checkQualificationsExpiry")
    Object checkQualificationsExpiry(Continuation<? super BaseResp<List<WillOverDueQualificationStBean>>> continuation);

    /**
     * 查询未付款信息
     */
    @GET("yjluser/user/payment/queryUnPayment")
    Object queryUnPayment(Continuation<? super BaseResp<String>> continuation);

    /**
     * 查询合同列表
     */
    @POST("yjluser/user/payment/getContract")
    Object getContracts(@Body Map<String, Object> param, Continuation<? super BaseResp<ListResp<ContractStBean>>> continuation);

    /**
     * 提交合同
     */
    @POST("yjluser/user/payment/submitContract")
    Object submitContract(@Body Map<String, Object> param, Continuation<? super BaseResp<String>> continuation);

    /**
     * 检查用户是否在黑名单中
     */
    @GET("yjlgoods/user/goods/checkUserBlackList")
    Object checkUserBlackList(@Query("businessId") int businessId, Continuation<? super BaseResp<Integer>> continuation);

    /**
     * 获取用户详情
     */
    @GET("yjluser/user/UserInfo/get")
    Object getUserInfo(Continuation<? super BaseResp<UserInfoClientStBean>> continuation);

    /**
     * 修改收货信息
     */
    @POST("yjluser/user/UserInfo/updateReceivingInfo")
    Object updateReceivingInfo(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取用户累计欠款
     */
    @GET("ptuser/userAccount/getUserDebt")
    Object getUserDebt(Continuation<? super BaseResp<RepaymentBillInfo>> continuation);

    /**
     * 获取开票信息
     */
    @GET("yjluser/user/bill/selectMineBill")
    Object getMineBills(Continuation<? super BaseResp<List<InvoiceStBean>>> continuation);

    /**
     * 查询店铺信息
     */
    @GET("ptuser/storeInfo/queryStoreInfo")
    Object queryStoreInfo(@Query("userId") int userId, Continuation<? super BaseResp<SupplierQualificationStBean>>continuation);


    /**
     * 提交开票信息
     */
    @POST("yjluser/user/bill/addMineBill")
    Object addMineBill(@Body InvoiceStBean invoice,Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 检查用户资质状态
     */
    @GET("yjluser/user/Qualification/checkUserQualification")
    Object checkUserQualification(@Query("userId") int userId, Continuation<? super BaseResp<CustomerQualificationStatusStBean>> continuation);

    /**
     * 修改密码
     */
    @POST("yjluser/user/UserLogin/changePassword")
    Object changePassword(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取收货地址
     */
    @GET("yjluser/user/UserInfo/getReceivingAddress")
    Object getReceivingAddress(Continuation<? super BaseResp<AddressStBean>> continuation);

    /**
     * 根据用户获取供货商列表
     */
    @GET("yjluser/user/UserInfo/getBusinessInfoByUser")
    Object getBusinessInfoByUser(@Query("userBasicId") int userBasicId, Continuation<? super BaseResp<List<SupplierBean>>> continuation);

    /**
     * 获取资质补充的内容
     */
    @GET("yjluser/user/firstBattalion/qualifyReminder")
    Object getQualifyReminder(@Query("serialNumber") String serialNumber, Continuation<? super BaseResp<QualificationSupplementStBean>>continuation);

    /**
     * 获取合同签署类型
     */
    @GET("yjluser/user/payment/getContractSignType")
    Object getContractSignType(@Query("businessId") int businessId, @Query("userId") int userId, Continuation<? super BaseResp<ContractSignType>> continuation);

    /**
     * 获取账号安全信息
     */
    @GET("yjluser/user/UserInfo/getAccountSecurity")
    Object getAccountSecurity(Continuation<? super BaseResp<AccountStBean>> continuation);

    /**
     * 回显资质信息
     */
    @GET("yjluser/user/Qualification/queryEchoQualification/{userId}")
    Object queryEchoQualification(@Path("userId") int userId, Continuation<? super BaseResp<UserQualificationInfoStBean>> continuation);

    /**
     * 检查还款
     */
    @GET("ptuser/userAccount/checkRepayment/{id}/{type}")
    Object checkRepayment(@Path("id") String id, @Path("type") int type, Continuation<? super BaseResp<CheckRepaymentKongGangBillStBean>>continuation);

    /**
     * 获取公告列表
     */
    @POST("yjluser/pub/affiche/queryAfficheList")
    Object queryAfficheList(@Body Map<String, Object> param, Continuation<? super BaseResp<ListResp<NoticeStBean>>> continuation);

    /**
     * 记录借据日志
     */
    @POST("ptuser/payment/insertIouLog")
    Object insertIouLog(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取付款列表
     */
    @POST("yjluser/user/payment/getPayment")
    Object getPayments(@Body Map<String, Object> param, Continuation<? super BaseResp<ListResp<ReconciliationBill>>> continuation);

    /**
     * 获取企业认证地址
     */
    @POST("ptuser/contractLock/getCompanyAuthUrl")
    Object getCompanyAuthUrl(@Body Map<String, Object> param, Continuation<? super BaseResp<IsSignContract>> continuation);

    /**
     * 京东白条还款
     */
    @GET("ptfinance/jingdongBaitiaoRepayment")
    Object jingdongBaitiaoRepayment(Continuation<? super BaseResp<String>> continuation);

    /**
     * 获取还款提醒
     */
    @GET("ptuser/userAccount/repaymentReminder")
    Object getRepaymentReminder(Continuation<? super BaseResp<KongGangRepaymentTipStBean>> continuation);

    /**
     * 获取用户账户信息
     */
    @GET("yjluser/user/userAccount/getInfo")
    Object getAccountInfo(Continuation<? super BaseResp<UserMineInfoStBean>> continuation);

    /**
     * 获取合同详情
     */
    @POST("yjluser/user/payment/getContractParticulars")
    Object getContractParticulars(@Body Map<String, Object> param, Continuation<? super BaseResp<ContractDetailStBean>> continuation);

    /**
     * 查询是否签署合同
     */
    @GET("ptuser/payment/isSignContract")
    Object isSignContract(Continuation<? super BaseResp<IsSignContract>> continuation);

    /**
     * 提交借据申请记录
     */
    @POST("ptuser/payment/insertIouApplicationRecord")
    Object insertIouApplicationRecord(@Body Map<String, Object> param, Continuation<? super BaseResp<String>> continuation);

    /**
     * 查询资质类型
     */
    @POST("yjluser/user/Qualification/selectQualificationType")
    Object selectQualificationType(@Body String userId, Continuation<? super BaseResp<List<UserTreeNode>>> continuation);

    /**
     * 查询是否开通支付
     */
    @GET("yjluser/user/payment/isOpenPayment")
    Object isOpenPayment(@Query("bussinessId") String bussinessId, Continuation<? super BaseResp<PaymentStBean>> continuation);

    /**
     * 上传身份照识别
     */
    @POST("ptuser/payment/ocrIdCard")
    Object ocrIdCard(@Body Map<String, Object> param, Continuation<? super BaseResp<String>> continuation);

    /**
     * 查询交易提醒
     */
    @GET("yjluser/user/order/selectTransactionAlert/{businessId}")
    Object selectTransactionAlert(@Path("businessId") int businessId, Continuation<? super BaseResp<String>> continuation);
    /**
     * 获取账单详情
     */
    @GET("ptuser/userAccount/getBillInfo/{billId}")
    Object getBillInfo(@Path("billId") String billId, Continuation<? super BaseResp<KongGangBillDetailStBean>> continuation);

    /**
     * 商家切换接口
     */
    @GET("yjluser/personalCenter/changeBusinessId/{businessId}")
    Object changeBusinessId(@Path("businessId") int businessId, Continuation<? super BaseResp<Boolean>>continuation);


    /**
     * 获取机场合同列表接口
     */
    @GET("yjlrule/airportFactor/selectAirportContractList")
    Object getAirportContractList(@Query("userId") int userId, Continuation<? super BaseResp<List<ContractBean>>> continuation);

    /**
     * 获取合同基本信息
     */
    @GET("ptuser/payment/getContractBasic")
    Object getContractBasic(@Query("contractNumber") String contractNumber, Continuation<? super BaseResp<PurchaseSalesContractBean>> continuation);
    /**
     * 发送验证码
     */
    @GET("ptuser/Qualification/sendSms")
    Object sendSms(@Query("name") String name, @Query("phone") String phone, @Query("userId") int userId, Continuation<? super BaseResp<Object>> continuation);
    /**
     * 获取公告详情
     */
    @GET("yjluser/pub/affiche/queryAfficheById")
    Object queryAfficheById(@Query("businessId") int businessId, @Query("id") int id, Continuation<? super BaseResp<NoticeStBean>> continuation);
    /**
     * 获取机场订单信息接口
     */
    @GET("yjlrule/airportFactor/selectAirportOrderInfo")
    Object getAirportOrderInfo(@Query("userId") int userId, Continuation<? super BaseResp<String>> continuation);

    /**
     * 机场业务用户取消接口
     */
    @POST("yjlrule/airportFactor/userCancel")
    Object cancelAirportUser(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);
    /**
     * 查询合同
     */
    @GET("yjluser/user/payment/selectContract")
    Object selectContracts(@Query("businessId") String businessId, Continuation<? super BaseResp<List<ContractStBean>>> continuation);
    /**
     * 切换用户
     */
    @GET("yjluser/user/UserLogin/changeUser")
    Object changeUser(@Query("id") int id, Continuation<? super BaseResp<UserAccountInfo>> continuation);
    /**
     * 获取法人信息
     */
    @GET("ptuser/Qualification/getLegalPersonInfo")
    Object getLegalPersonInfo(@Query("userId") int userId, Continuation<? super BaseResp<QualificationSignerInfoStBean>> continuation);

    /**
     * 获取客服列表
     */
    @GET("yjluser/user/customer/getCustomerList")
    Object getCustomerList(@Query("businessId") String businessId,Continuation<? super BaseResp<List<CustomerPhone>>> continuation);

    /**
     * 根据名称查询用户列表
     */
    @GET("yjluser/user/UserInfo/selectUserList")
    Object selectUserList(@Query("name") String name, Continuation<? super BaseResp<List<StoreStBean>>> continuation);

    /**
     * 获取授权供货商列表
     */
    @POST("yjluser/user/Qualification/authSupplierList")
    Object authSupplierList(@Body Map<String, Object> param, Continuation<? super BaseResp<List<AuthorizeSupplierStBean>>> continuation);
    /**
     * 获取历史记录
     */
    @GET("yjluser/user/PersonalCenter/getHistoryRecord")
    Object getHistoryRecords(Continuation<? super BaseResp<List<ContactRecordBean>>> continuation);

    /**
     * 客户下单权限
     */
    @GET("yjluser/user/Qualification/getOrderRestrictedType")
    Object getOrderRestrictedType(@Query("businessId") int businessId, @Query("userId") int userId, @Query("isUser") int isUser, Continuation<? super BaseResp<CustomerPlaceOrderPermissionStBean>> continuation);

    /**
     * 查询审核记录列表
     */
    @POST("yjluser/user/Qualification/selectAuditRecords")
    Object getAuditRecords(@Body Map<String, Object> params, Continuation<? super BaseResp<List<QualificationApplyRecordBean>>> continuation);

    /**
     * 重新提交资质认证申请
     */
    @POST("yjluser/user/Qualification/againQualification")
    Object reapplyQualification(@Body CertificationInfoBean body, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 查询默认开票信息
     */
    @GET("yjluser/user/bill/findUserBillIDefault")
    Object findUserBillIDefault(Continuation<? super BaseResp<Integer>> continuation);

    /**
     * 修改开票信息
     */
    @POST("yjluser/user/bill/updateMineBill")
    Object updateMineBill(@Body InvoiceStBean invoice, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 根据订单号获取订单组
     */
    @GET("yjluser/user/order/getGroupByOrderId")
    Object getGroupByOrderId(@Query("orderId") String orderId, Continuation<? super BaseResp<OrderGroup>> continuation);

    /**
     * 添加历史记录
     */
    @POST("yjluser/user/PersonalCenter/addHistoryRecord")
    Object addContactRecord(@Body ContactRecordBean record, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * Static helper that supplies a default for getOrderRestrictedType's last argument, using a
     * bit mask to say which arguments the caller left out. It holds no state and takes the target
     * CollectApi as its first parameter, so it works with any implementation, including a Retrofit
     * proxy.
     */
    final class MainApiDefaults{
        /**
         * The bit mask i marks omitted arguments, and bit value 4 is the only one tested, so only
         * isUser can be defaulted; businessId and userId are always passed through unchanged. The
         * raw Continuation is forwarded as is. The result is whatever the interface call returns:
         * the response or the suspension marker.
         */
        public static Object getOrderRestrictedType(CollectApi collectApi, int businessId, int userId, int isUser, Continuation continuation,int i, Object obj){
            // A non-null trailing marker object means a super call was requested, which this
            // helper does not support, so it fails fast with UnsupportedOperationException and
            // makes no request.
            if (obj != null){
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerPlaceOrderPermission");
            }else {
                // With i = 4 or i = 5 the test is non-zero, so isUser becomes 1 whatever was
                // passed. With i = 0 or i = 3, 3 & 4 is 0, so the caller's isUser is sent
                // unchanged.
                if ((i & 4) != 0) isUser = 1;
                return collectApi.getOrderRestrictedType(businessId,userId,isUser,continuation);
            }
        }
    }
}
