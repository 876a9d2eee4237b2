/*
 * Declares Retrofit HTTP endpoints for account, authorization, OCR and factoring-account requests.
 * Each one is written as a Kotlin suspend function seen from Java: the trailing Continuation
 * resumes the caller, and the Object return is either the result or the coroutine suspension
 * marker. Each payload comes wrapped in BaseResp. Arguments travel as a request body, a query
 * parameter or a path segment.
 */
package api2;

import com.renvarel.collect.bean.ApplyOpenWhiteBarStepInfoStBean;
import com.renvarel.collect.bean.BaoLiWhiteBarInfo;
import com.renvarel.collect.bean.ApplyOpenWhiteBarStBean;
import com.renvarel.collect.bean.OcrRecognitionBody;
import com.renvarel.collect.bean.OcrRecognitionBean;
import com.renvarel.collect.bean.CreditApplyBean;
import com.renvarel.collect.bean.OpenWhiteBarResult;
import com.renvarel.collect.net.resp.BaseResp;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BaoliAccountApi {

    /**
     * recognize the ocr
     */
    @POST("yjlrule/baoliAccount/ocr")
    Object recognizeOcr(@Body OcrRecognitionBody body, Continuation<? super BaseResp<OcrRecognitionBean>> continuation);

    /**
     * 获取账户信息
     */
    @POST("yjlrule/baoliAccount/obtianAccountInfo")
    Object obtainAccountInfo(@Body Map<String, Object> param, Continuation<? super BaseResp<CreditApplyBean>> continuation);

    /**
     * 注销账户
     */
    @GET("yjluser/user/userAccount/cancel")
    Object cancelAccount(@Query("reason") String reason, Continuation<? super BaseResp<Boolean>> continuation);

    /**
     * 获取授权
     */
    @GET("yjlrule/baoliAccount/obtainauthorization")
    Object getAuthorization(Continuation<? super BaseResp<String>> continuation);

    /**
     * Sends the ApplyOpenWhiteBarStBean as the request body and returns an OpenWhiteBarResult
     * rather than a plain flag.
     */
    @POST("yjlrule/baoliAccount/recordFactoringAccountInfo")
    Object recordFactoringAccountInfo(@Body ApplyOpenWhiteBarStBean body, Continuation<? super BaseResp<OpenWhiteBarResult>> continuation);

    /**
     * The int is placed into the URL path rather than the query string, so requestId 42 requests
     * yjlrule/baoliAccount/obtainFactoringAccountInfo/42.
     */
    @GET("yjlrule/baoliAccount/obtainFactoringAccountInfo/{requestId}")
    Object getFactoringAccountInfo(@Path("requestId") int requestId, Continuation<? super BaseResp<ApplyOpenWhiteBarStepInfoStBean>> continuation);

    /**
     * The int goes out as a query parameter, so type 1 requests
     * yjluser/user/userAccount/getBillAndRepay?type=1, and the payload comes back as a raw String.
     */
    @GET("yjluser/user/userAccount/getBillAndRepay")
    Object getBillAndRepay(@Query("type") int type, Continuation<? super BaseResp<String>> continuation);

    /**
     * 获取保理信息
     */
    @GET("yjluser/user/userAccount/getFactoringInfo")
    Object getFactoringInfo(Continuation<? super BaseResp<BaoLiWhiteBarInfo>> continuation);
}
