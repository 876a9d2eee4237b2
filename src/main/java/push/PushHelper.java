/*
 * Sets up the push SDK and keeps the device token on record with the backend. preInit and init
 * configure UMConfigure, and init then calls registerPush, which sets handlers and notification
 * options on PushAgent and registers the device. On success the token goes into UserSession and
 * uploadDeviceToken(true) posts it, while uploadDeviceToken(false) sends a delete instead. Both
 * requests use EnvSwitcher's base URL and the saved session token as a header.
 */
package push;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.EnvSwitcher;

import com.google.gson.JsonObject;
import com.renvarel.collect.utils.UserSession;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PushHelper {

  /**
   * Sends a DELETE with no body; the path is appended to the base URL with no separator added.
   */
  public static Request buildDeleteRequest(String path, String token) {
    return new Request.Builder().url(EnvSwitcher.INSTANCE.getBaseUrl() + path)
      .addHeader("token", token)
      .addHeader("Content-Type", "application/x-www-form-urlencoded")
      .delete()
      .build();
  }

  /**
   * The JSON object is serialized with toString and sent with a UTF-8 JSON media type.
   */
  public static Request buildPostRequest(String path, String token, JsonObject body) {
    return new Request.Builder().url(EnvSwitcher.INSTANCE.getBaseUrl() + path)
      .addHeader("token", token)
      .post(RequestBody.create(body.toString(), MediaType.parse("application/json;charset=utf-8")))
      .build();
  }

  public static void init(Context context) {
    UMConfigure.setLogEnabled(true);
    UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", 1, "YOUR_UMENG_MESSAGE_SECRET");
    registerPush(context);
  }

  public static void registerPush(Context context) {
    PushAgent mPushAgent = PushAgent.getInstance(context);
    mPushAgent.setResourcePackageName(context.getPackageName());
    mPushAgent.setNotificationOnForeground(true);
    mPushAgent.setNoDisturbMode(0, 0, 0, 0);
    // Custom messages and notification building go to PushMessageHandler, and clicks go to
    // PushNotificationClickHandler.
    mPushAgent.setNotificationClickHandler(new PushNotificationClickHandler());
    mPushAgent.setMessageHandler(new PushMessageHandler());
    PushAgent.getInstance(context).setNotificationOnForeground(true);
    PushAgent.getInstance(context).setPackageListenerEnable(false);
    PushAgent.getInstance(context).setNotificationPlaySound(1);
    PushAgent.getInstance(context).setNotificationPlayVibrate(2);
    mPushAgent.register(new UPushRegisterCallback() {

      @Override
      public void onFailure(String s, String s1) {
        StringBuilder sb = new StringBuilder();
        sb.append("注册失败：-------->  s:");
        sb.append(s);
        sb.append(",s1:");
        sb.append(s1);
      }

      @Override
      public void onSuccess(String deviceToken) {
        new StringBuilder().append("注册成功：deviceToken：-------->  ").append(deviceToken);
        // The token has to be stored first, because uploadDeviceToken reads it back from
        // UserSession and returns early when it is null or empty.
        UserSession.INSTANCE.setToken(deviceToken);
        uploadDeviceToken(true);
      }
    });
  }

  public static void preInit(Context context) {
    UMConfigure.setLogEnabled(true);
    PushAgent.setup(context, "YOUR_UMENG_APPKEY", "YOUR_UMENG_MESSAGE_SECRET");
    UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "Umeng");
  }

  /**
   * @param save {@code true} to save the device token, {@code false} to delete it
   */
  public static void uploadDeviceToken(boolean save) {
    String api;
    UserSession userSession = UserSession.INSTANCE;
    String deviceToken = userSession.getToken();
    // savedToken, not the device token, goes into the "token" header of both requests.
    String savedToken = userSession.getSavedToken();
    if (deviceToken == null || deviceToken.isEmpty()) return;

    JsonObject body = new JsonObject();
    body.addProperty("deviceToken", deviceToken);
    body.addProperty("type", "0");
    // Example body: {"deviceToken":"abc","type":"0","userBasicId":7}, where type is a string and
    // the id is a number.
    body.addProperty("userBasicId", Integer.valueOf(userSession.getDefaultSupplierId()));
    OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
    if (save) {
      api = "yjluser/user/UserInfo/saveDeviceToken";
    } else {
      api = "yjluser/user/UserInfo/deviceToken/0";
    }
    // Only the save request carries the body; deletion sends a DELETE to the path ending in /0.
    Request request = save ? buildPostRequest(api, savedToken, body) : buildDeleteRequest(api, savedToken);
    // The call runs asynchronously on OkHttp's dispatcher, so this method returns before any
    // response arrives, and a failed call reaches only the empty onFailure.
    okHttpClient.newCall(request)
      .enqueue(new Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
          ResponseBody responseBody = response.body();
          if (responseBody != null) {
            // string() reads the body in full and closes it, so it can be read only once.
            new StringBuilder().append("success body: ").append(responseBody.string());
          }
        }
      });
  }
}
