// Stand-in for the payment SDK helper that hands a payment to the WeChat or Alipay app, which no registry serves:
// only the members this app calls. No payment app can be reached on this host, so nothing is launched and both answer false.
package paysdk;

import android.app.Activity;

public final class PaySdkHelper {
    public interface Callback {
        void onResult(String result);
    }

    public static boolean launchWxPay(Activity activity, String appId, String authCode) {
        return false;
    }

    public static boolean launchAliPay(Activity activity, String authCode, Callback callback) {
        return false;
    }
}
