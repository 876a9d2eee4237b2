/*
 * Groups entry points for signature checks and for symmetric and asymmetric encryption. Only the
 * String overload of symmetryEncrypt has Java code, and it delegates to SmUtil with a freshly
 * drawn random key.
 */
package com.pingan.pabrlib.util;

import android.util.Pair;

import com.pingan.pabrlib.sm.SmUtil;

public class EncryptUtil {
    public static native boolean doCheck(String content, String sign, String publicKey, String signType);

    public static native String symmetryDecrypt(String data, String key);

    public static native byte[] symmetryEncrypt(byte[] bytes, String key);

    public static native String asymmetricEncrypt(String data, String key);

    public static native String asymmetricDecrypt(String data, String key);

    /**
     * Returns (key, Base64 ciphertext) or null; the argument is UTF-8 encoded as text, whatever it
     * holds.
     */
    public static Pair<String, String> symmetryEncrypt(String contentBase64) {
        return SmUtil.encryptBySm4(contentBase64);
    }

}
