/*
 * Encrypts text with AES in ECB mode with PKCS5 padding, using the key string's UTF-8 bytes
 * directly as the key, and returns Base64 text without line breaks.
 */
package com.hk.garbelix.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /** AES/ECB/PKCS5Padding of content under key, Base64 without line breaks; null if it fails. */
    public static String encrypt_AES(String key, String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must number 16, 24 or 32, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null key or content, returns null, which callers must
            // check.
            return null;
        }
    }
}
