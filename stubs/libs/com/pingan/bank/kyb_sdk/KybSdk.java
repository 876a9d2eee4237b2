// Stand-in for the Ping An KYB payment/sign-in SDK, which no registry serves: only the members this app calls.
// No KYB service is rebuilt: nothing is ever paid or signed here, and init accepts nothing.
package com.pingan.bank.kyb_sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.pingan.bank.kyb_sdk.bean.KybStatusInfo;
import com.pingan.extend.KybInitListener;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import java.security.MessageDigest;

public final class KybSdk {
    private static final String TAG = "KybSdk";

    /** Hands the app's identity on to the listener; with no service to verify it, init always fails. */
    public static void init(Context context, String env, String wxAppId, String packageName, String sha1Signature,
                            KybInitListener listener) {
        listener.onFailed("KYB service unavailable (" + env + "): signature " + sha1Signature + " of " + packageName
                + " not verified");
    }

    /** SHA-1 of the app's signing certificate, as colon-separated hex, or null when it cannot be read. */
    public static String getSha1Signature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the SDK's WeChat cashier for a payment code; with no KYB service it answers at once that nothing was paid. */
    public static void wxPay(Context context, String code) {
        EventBus.getDefault().post(new KybStatusInfo("{\"status\":false}"));
    }

    /** The reply meant for the SDK's H5 page; there is no page here, so it is only logged. */
    public static void hostCallbackH5(JSONObject respData) {
        Log.i(TAG, "hostCallbackH5 " + respData);
    }
}
