/*
 * Wraps a BouncyCastle SM4 javax.crypto Cipher built for one mode and padding, with a key and an
 * optional IV fixed at construction. The byte-array encrypt and decrypt methods re-initialise that
 * single cipher on every call and run doFinal over the whole input. The string helpers encode text
 * as UTF-8 and convert the result to or from uppercase hex or Base64. The static block must
 * register the BC provider before any constructor asks for it by name.
 */
package com.pingan.pabrlib.sm;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.io.UnsupportedEncodingException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM4 分组密码加解密，使用 BouncyCastle 提供者。
 */

public class SM4 {

    /**
     * Used both as the transformation prefix and as the SecretKeySpec algorithm name.
     */
    public static final String ALGORITHM_NAME = "SM4";
    public static native byte[] generateKey();
    public static native String generateKeyBase64();
    public static native String generateKeyHex();
    static {
        // 未注册 BC provider 时添加
        if (Security.getProvider("BC") == null) {
            // Needed because the constructor requests the cipher from provider "BC" by name;
            // without it getInstance fails and surfaces as a RuntimeException.
            Security.addProvider(new BouncyCastleProvider());
        }
    }
    private static final String ENCODING = "UTF-8";
    private Cipher cipher;
    private SecretKey secretKey;
    private IvParameterSpec ivParams;

    /**
     * Defaults to CBC with PKCS5 padding, and the key text is turned into bytes by SmUtil.decode
     * through the String constructor.
     */
    public SM4(String key) {
        this(Mode.CBC, Padding.PKCS5Padding, key, null);
    }

    public SM4(Mode mode, Padding padding, byte[] key, byte[] iv) {
        try {
            // For example, Mode.CBC with Padding.PKCS7Padding builds "SM4/CBC/PKCS7Padding"; any
            // lookup failure is rethrown unchecked.
            cipher = Cipher.getInstance(ALGORITHM_NAME + "/" + mode.name() + "/" + padding.name(), "BC");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // SecretKeySpec does not check the key length, so a key that is not SM4's 16 bytes is
        // rejected only when encrypt or decrypt calls init.
        secretKey = new SecretKeySpec(key, ALGORITHM_NAME);
        // A null iv leaves ivParams null, which makes encrypt and decrypt use the key-only init.
        ivParams = null;
        if (iv != null) {
            ivParams = new IvParameterSpec(iv);
        }
    }

    public SM4(Mode mode, Padding padding, String key, String iv) {
        this(mode, padding, SmUtil.decode(key), SmUtil.decode(iv));
    }

    public enum Mode {
        ECB, CBC, CFB, OFB, CTR;
    }

    public enum Padding {
        NoPadding,
        PKCS5Padding,
        ISO10126Padding,
        ZeroBytePadding,
        PKCS7Padding;
    }

    /**
     * Every call re-initialises the one shared cipher, so calls on the same instance must not
     * overlap. Init or doFinal errors, such as bad input length or bad padding, are rethrown as
     * CryptoException with the cause kept.
     */
    public byte[] encrypt(byte[] data) throws CryptoException {
        try {
            if (ivParams != null) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public String encryptHex(String data) throws CryptoException, UnsupportedEncodingException {
        // The hex is uppercased, so the bytes 0x0a 0xff become "0AFF".
        return Hex.toHexString(encrypt(data.getBytes(ENCODING))).toUpperCase();
    }

    public String encryptBase64(String data) throws CryptoException, UnsupportedEncodingException {
        byte[] bytes = encrypt(data.getBytes(ENCODING));
        return Base64.toBase64String(bytes);
    }

    public byte[] decrypt(byte[] data) throws CryptoException {
        try {
            if (ivParams != null) {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public String decryptHex(String data) throws CryptoException, UnsupportedEncodingException {
        return new String(decrypt(SmUtil.hexStrToByte(data)), ENCODING);
    }

    public String decryptBase64(String data) throws CryptoException, UnsupportedEncodingException {
        byte[] bytes = decrypt(Base64.decode(data));
        return new String(bytes, ENCODING);
    }

}
