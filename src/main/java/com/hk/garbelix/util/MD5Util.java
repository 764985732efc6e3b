package com.hk.garbelix.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {

    /*******************************************************************************
     * 条件1：返回32位大写MD5
     *
     * @param str
     * @return
     */
    public static String upperCaseMD5(String str) {

        // Unlike lowerCaseMD5, empty input is hashed and null throws. MD5() already emits
        // uppercase digits.
        String result = MD5(str.getBytes());
        if (result != null) {
            /** 转大写 */
            result = result.toUpperCase();
        }

        return result;
    }

    /*******************************************************************************
     * 条件2：返回32位小写MD5
     *
     * @param str
     * @return
     */
    public static String lowerCaseMD5(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String result = MD5(str.getBytes());
        if (result != null) {
            /** 转小写 */
            result = result.toLowerCase();
        }

        return result;
    }

    /*******************************************************************************
     * 条件3：返回32位字节流md5
     *
     * @param source
     * @return
     */
    public static String MD5(byte[] source) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(source);
            byte[] tmp = messagedigest.digest();// MD5 的计算结果是一个 128 位的长整数，
            char str[] = new char[16 * 2];// 每个字节用 16 进制表示的话，使用两个字符，所以表示成 16 进制需要 32 个字符
            int k = 0;// 表示转换结果中对应的字符位置
            for (int i = 0; i < 16; i++) {// 从第一个字节开始，对 MD5 的每一个字节转换成 16 进制字符的转换
                byte byte0 = tmp[i];// 取第 i 个字节
                // >>> binds tighter than &. The byte is sign-extended to int, so the mask keeps
                // only the high nibble: 0xAB (-85) becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, and
                // & 0xf gives 0xA.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];// 取字节中高 4 位的数字转换, >>>无符号右移动4位
                str[k++] = hexDigits[byte0 & 0xf];// 取字节中低 4 位的数字转换
            }
            return new String(str);// 换后的结果转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /*******************************************************************************
     * 条件4：返回文件的MD5
     *
     * @param file
     * @return
     */
    public static String getFileMD5(File file) {
        // A missing path or a directory returns null; a null file throws.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // BigInteger drops leading zeros and prints lowercase, so the result is padded back to
        // 32 characters and differs from MD5() only in case. A digest starting 0x0F gives "0f...".
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }
}
