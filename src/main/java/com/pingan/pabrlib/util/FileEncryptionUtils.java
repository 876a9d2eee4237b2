/*
 * Encrypts one file under a new random key string and writes the ciphertext to a newly generated
 * location, returning both.
 */
package com.pingan.pabrlib.util;

import android.content.Context;
import android.util.Pair;

import com.pingan.pabrlib.sm.SmUtil;

import java.util.Random;

/**
 * 文件加密工具类
 *
 */

public class FileEncryptionUtils {

    private static final String TAG = "FileEncryptionUtils";
    private static Random random;

    private static native byte[] fileToBytes(String path);
    public static native void bytesToFile(byte[] bytes, String path);
    public static native String generateDecryptVideoUri();
    public static native String generateEncryptFileUri();

    /**
     * 加密文件，返回 (加密文件路径, 密钥)
     */
    public static Pair<String, String> encrypt(Context context, String inFile) {
        try {
            // The key is only returned to the caller, not stored here, so the caller must keep it
            // to decrypt the output.
            String token = SmUtil.getRandomString();
            byte[] bytes = fileToBytes(inFile);
            byte[] encryptBytes = EncryptUtil.symmetryEncrypt(bytes, token);
            String path = FileUtils.generateEncryptFileUri(context);
            bytesToFile(encryptBytes, path);
            // The pair order is (output path, key), the reverse of SmUtil.encryptSm4's (key,
            // ciphertext).
            return new Pair<>(path, token);
        } catch (Exception e) {
            // Any failure while reading, encrypting or writing logs the input path and the error,
            // then returns null.
            Log.d(inFile);
            Log.e(e);
        }
        return null;
    }

}
