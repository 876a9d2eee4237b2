/*
 * Gives static SM2 and SM4 helpers. The path written in Java is encryptBySm4(String): it takes a
 * random key string from getRandomString and hands it to encryptSm4. There, the key's bytes and
 * the fixed IV_STRING feed an SM4 CBC/PKCS7 cipher, and the Base64 output is paired with the key.
 * The static block re-registers the BC provider that SM4 looks up.
 */
package com.pingan.pabrlib.sm;

import android.util.Pair;

import com.pingan.pabrlib.util.Log;

import java.security.Security;
import java.util.Random;
import java.util.regex.Pattern;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SmUtil {
    public static final String TAG = "com.pingan.pabrlib.sm.SmUtil";

    private final static Pattern hexPattern = Pattern.compile("^[a-f0-9]+$", Pattern.CASE_INSENSITIVE);
    private static Random random;
    /**
     * Sixteen ASCII characters, so 16 bytes, which matches SM4's block size for the CBC IV.
     */
    static String IV_STRING = "16BytesLength111";

    static {
        // Removing any BC provider first means the check below always passes, so a fresh
        // BouncyCastleProvider is registered when this class loads.
        Security.removeProvider("BC");
        if (Security.getProvider("BC") == null) {
            System.out.println("运行环境没有BouncyCastleProvider");
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public static native String getRandomString();

    public static native byte[] decode(String s);
    private static native int toDigit(char ch, int index);
    public static native byte[] hexStrToByte(String hex);
    public static native byte[] hexStrToByteAndAdd0x04(String hex);
    public static native boolean isHex(CharSequence s);

    /**
     * 使用随机密钥加密，返回 (密钥, 密文)
     */
    public static Pair<String, String> encryptBySm4(String content) {
        String randomString = getRandomString();
        return encryptSm4(content, randomString);
    }

    public static Pair<String, String> encryptSm4(String content, String token) {
        // token.getBytes() uses the platform charset and becomes the raw key, so the token must
        // encode to exactly 16 bytes or encryption fails inside encryptBase64.
        SM4 sm4 = new SM4(SM4.Mode.CBC, SM4.Padding.PKCS7Padding, token.getBytes(), IV_STRING.getBytes());
        String encryptContent = null;
        try {
            encryptContent = sm4.encryptBase64(content);
        } catch (Exception e) {
            Log.e(e);
            // Encryption failures are logged and reported as null instead of being thrown.
            return null;
        }
        try {
            // The pair order is (key, Base64 ciphertext).
            return new Pair<>(token, encryptContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static native byte[] encryptBySm4(byte[] content, String token);

    public static native String base64ToHexStr(String b64);
    public static native String hexStrToBase64(String value);

    public static native void testSM2();

    public static native void testSM4(String file);

    public static native String encryptBySm2(String data, String key);

    public static native String decryptBySm2(String data, String key);

    public static native String decryptBySm4(String data, String key);

    public static native boolean doCheck(String content, String sign, String publicKey, String signType);

    public static native void sign();

}
