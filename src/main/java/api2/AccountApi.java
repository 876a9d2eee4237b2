/*
 * Declares the account endpoints of a Retrofit service: listing a user's stores, fetching account
 * details by id or by token, password, username and SMS-code login, sending and checking
 * verification codes, registration, agreement text, supplier info and customer-service contact.
 * Every method takes a Kotlin Continuation as its last parameter and returns Object, which is how
 * a Kotlin suspend function looks from Java. Retrofit treats such a trailing Continuation as a
 * suspend call and resumes it with the decoded body. Each reply arrives wrapped in BaseResp around
 * the payload type named in the Continuation. The paths are relative, so they resolve against the
 * base URL of the Retrofit instance that creates this interface.
 */
package api2;

import com.renvarel.collect.bean.Agreement;
import com.renvarel.collect.bean.StoreStBean;
import com.renvarel.collect.bean.SupplierInfoStBean;
import com.renvarel.collect.bean.UserAccountInfo;
import com.renvarel.collect.net.resp.BaseResp;
import com.renvarel.collect.room.entity.CustomerServiceInfoBean;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * 获取用户的门店列表
     */
    @GET("yjluser/user/UserLogin/getSupplierList")
    Object getSupplierList(@Query("userId") String userId, Continuation<? super BaseResp<List<StoreStBean>>> continuation);

    /**
     * 选择门店后获取账号信息
     */
    @GET("yjluser/user/UserLogin/getUserByCode")
    Object getUserByCode(@Query("id") String id, Continuation<? super BaseResp<UserAccountInfo>> continuation);

    /**
     * 根据token获取账号信息
     */
    @GET("yjluser/user/UserLogin/getUserDetail")
    Object getUserDetail(@Query("token") String token, Continuation<? super BaseResp<UserAccountInfo>> continuation);

    /**
     * 选择供货商
     */
    @GET("yjluser/user/UserLogin/isUserExists")
    Object isUserExists(@Query("businessId") String businessId, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取协议内容
     */
    @GET("yjluser/pub/agreement/getAgreement")
    Object getAgreement(@Query("type") int type, Continuation<? super BaseResp<Agreement>> continuation);

    /**
     * 账号密码登录
     */
    @POST("yjluser/user/UserLogin/loginByPassword")
    Object loginByPassword(@Body Map<String, String> param, Continuation<? super BaseResp<UserAccountInfo>> continuation);

    /**
     * 验证码登录
     */
    @POST("yjluser/user/UserLogin/loginBySmsCode")
    Object loginBySmsCode(@Body Map<String, Object> param, Continuation<? super BaseResp<List<StoreStBean>>> continuation);

    /**
     * 发送验证码
     */
    @GET("yjluser/user/UserLogin/sendVerificationCode")
    Object sendVerificationCode(@Query("username") String username, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 绑定账号
     */
    @POST("yjluser/user/UserLogin/register")
    Object register(@Body Map<String, Object> param, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取供货商信息
     */
    @GET("yjluser/user/UserInfo/getSupplierInfo")
    Object getSupplierInfo(@Query("businessId") int businessId, Continuation<? super BaseResp<SupplierInfoStBean>> continuation);

    /**
     * 用户名密码登录
     */
    @POST("yjluser/user/UserLogin/loginByUsername")
    Object loginByUsername(@Body Map<String, String> param, Continuation<? super BaseResp<UserAccountInfo>> continuation);

    /**
     * 发送短信验证码
     */
    @GET("yjluser/user/UserLogin/sendSmsCode")
    Object checkAccount(@Query("mobile") String mobile, @Query("type") int type, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取客服信息
     */
    @GET("yjluser/user/customer/getCustomerServiceInfo")
    Object getCustomerServiceInfo(Continuation<? super BaseResp<CustomerServiceInfoBean>> continuation);

    /**
     * 校验短信验证码
     */
    @GET("yjluser/user/UserLogin/verifySmsCode")
    Object verifyAccountCode(@Query("mobile") String mobile, @Query("code") String code, @Query("type") int type, Continuation<? super BaseResp<Boolean>> continuation);
}
