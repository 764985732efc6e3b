package com.hk.garbelix.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {
    private static final Pattern emailPattern = Pattern
            .compile("[A-Z0-9a-z_]{1}[A-Z0-9a-z_.\\-]{0,44}@([A-Za-z0-9\\-]+[.])+[A-Za-z]{2,24}");

    public static boolean isBlank(String str) {
        return (str == null || str.trim().length() == 0) ? true : false;
    }

    //字符串是否由空格组成
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0 || " ".equals(cs))
            return true;
        for (int i = 0; i < strLen; i++) {
            if (Character.isWhitespace(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the string is null or ""
     *
     * @param str
     * @return 是否为空，为空（包括“”）时返回true，否则返回false
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }


    /**
     * 将字符串首字符大写
     *
     * @param name the first char that will be capitalized
     * @return the string with first char capitalized
     */
    public static String capitalizeFirstLetter(String name) {
        if (isEmpty(name)) {
            return name;
        }
        char c = name.charAt(0);
        if (!Character.isLetter(c) || Character.isUpperCase(c)) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.length());
        sb.append(Character.toUpperCase(c));
        sb.append(name.substring(1));
        return sb.toString();
    }

    /**
     * Convenience method for encode a string with utf-8.
     * If an {@link UnsupportedEncodingException} throw ,
     * an {@link RuntimeException} will throw out. Call
     * this function when you need to encode string dynamically.
     *
     * @param str The string you want to encode.
     * @return encoded string.
     */
    public static String utf8Encode(String str) {
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return str;
    }


    public static String utf8Encode(String str, String defultReturn) {
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return defultReturn;
            }
        }
        return str;
    }


    /**
     * Get instr of &lt;a href=***>instr&lt;/a>
     *
     * @param href
     * @return
     */
    public static String getHrefInnerHtml(String href) {
        if (isEmpty(href)) {
            return "";
        }
        String hrefReg = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern hrefPattern = Pattern
                .compile(hrefReg, Pattern.CASE_INSENSITIVE);
        Matcher hrefMatcher = hrefPattern.matcher(href);
        if (hrefMatcher.matches()) {
            return hrefMatcher.group(1);
        }
        return href;
    }

    /**
     * 转换转义字符串 <p/>
     * <li>"&lt;" 转换成 "<"
     * <li>"&gt;" 转换成 ">"
     * <li>"&amp;" 转换成 "&"
     * <li>"&quot;" 转换成 "\""
     *
     * @param instr 需要转换的字符串
     * @return 转换好的字符串
     */
    public static String htmlEscapeCharsToString(String instr) {
        if (StringUtils.isEmpty(instr)) {
            return instr;
        } else {
            return instr.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                    .replaceAll("&amp;", "&").replaceAll("&quot;", "\"");
        }
    }

    /**
     * 全角转半角
     *
     * @param instr
     * @return
     */
    public static String fullWidthToHalfWidth(String instr) {
        if (isEmpty(instr)) {
            return instr;
        }
        char[] tmp = instr.toCharArray();
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] == '　') {
                tmp[i] = ' ';
            } else if (tmp[i] >= '\uff01' && tmp[i] <= '\uff5e') {
                tmp[i] -= 0xfee0;
            } else {
                tmp[i] = tmp[i];
            }
        }
        return new String(tmp);
    }

    /**
     * check是否電話號碼
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && TextUtils.isDigitsOnly(phoneNumber)) {
            Matcher matcher = Constant.CHINA_PATTERN.matcher(phoneNumber);
            return matcher.matches();
        }
        return false;
    }

    /**
     * 半角转全角
     *
     * @param instr
     * @return
     */
    public static String halfWidthToFullWidth(String instr) {
        if (isEmpty(instr)) {
            return instr;
        }
        char[] tmp = instr.toCharArray();
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] == ' ') {
                tmp[i] = '　';
            } else if (tmp[i] > 32 && tmp[i] < 127) {
                tmp[i] += 0xfee0;
            } else {
                tmp[i] = tmp[i];
            }
        }
        return new String(tmp);
    }

    public static boolean isValidNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        return Constant.REG_PWD.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        if (str == null || str.trim().length() == 0) {
            return false;
        } else {
            if (emailPattern.matcher(str).matches() && !isContainsChinese(str)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isContainsChinese(String str) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static boolean isEmptyOrNull(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        return false;
    }

    public static boolean isEmojiNew(String content) {
        String regex = "[^\\u0000-\\uFFFF]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    public static boolean isEmoji(String content) {
        return containsEmoji(content) || isEmojiNew(content);
    }

    public static boolean containsEmoji(String content) {
        int cnt = content.length();
        for (int i = 0; i < cnt; i++) {
            char itemChar = content.charAt(i);
            if (itemChar >= 0xD800 && itemChar <= 0xDBFF) { // 高位需要判断是否在0xD800-0xDBFF之间
                if (i < content.length() - 1) {
                    int lowerCodePoint = content.charAt(i + 1);
                    int emojiCodePoint = (itemChar - 0xD800) * 0x400 + (lowerCodePoint - 0xDC00) + 0x10000;
                    if (emojiCodePoint >= 0x1D000 && emojiCodePoint <= 0x1F77F) { // emoji的码值在这个范围
                        return true;
                    }
                }
            } else if (itemChar >= 0x2100 && itemChar <= 0x27ff && itemChar != 0x263b) { // 杂项符号与符号字体
                return true;
            } else if (itemChar >= 0x2B05 && itemChar <= 0x2b07) { // 箭头
                return true;
            } else if (itemChar >= 0x2934 && itemChar <= 0x2935) { // 箭头
                return true;
            } else if (itemChar >= 0x3297 && itemChar <= 0x3299) { // 汉字周围的圆圈或者方框
                return true;
            } else if (itemChar == 0xA9 || itemChar == 0xAE || itemChar == 0x303D ||
                    itemChar == 0x3030 || itemChar == 0x2B55 || itemChar == 0x2B1C ||
                    itemChar == 0x2B1B || itemChar == 0x2B50 || itemChar == 0x231A) {
                return true;
            } else if (content.length() > 1 && i < content.length() - 1) { // 键帽字符
                char nextChar = content.charAt(i + 1);
                if (nextChar == 0x20E3) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkSpecialChar(String str) throws PatternSyntaxException {
        String regex = ".*[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*()——+|{}【】‘；：”“’。，、？\\\\]+.*";
        if (Pattern.compile(regex).matcher(str).matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLength6To12(String str) {
        return (str.length() >= 6 && str.length() <= 12);
    }

    public static boolean isValiDData(String str) {
        return (str.length() >= 18 && str.length() <= 20);
    }

    public static boolean isCaputerNumber(String async) {
        if (TextUtils.isEmpty(async)) {
            return false;
        }
        if (Constant.SCAN_QCODE.matcher(async).matches() || Constant.SCAN_QCODE_New.matcher(async).matches()) {
            return true;
        }
        return false;
    }

    public static int toInt(Object str) {

        if (str == null)
            return 0;
        return toInt(str.toString(), 0);
    }

    /**
     * Parse int value from string.
     *
     * @param str,def
     * @return
     */
    public static int toInt(String str, int def) {
        try {
            return Integer.parseInt(str.replace("+", ""));
        } catch (Exception e) {
            return def;
        }
    }



    /**
     * 把空字符串转成""
     */
    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public static long toLong(Object str) {
        if (str == null) return 0L;
        try {
            return Long.parseLong(str.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The mask as binary digits, length of them (leading zeros; the lowest bits when longer), e.g. 5, 3 gives "101". */
    public static String binaryToDecimal(int mask, int length) {
        StringBuilder sb = new StringBuilder(Integer.toBinaryString(mask));
        while (sb.length() < length) sb.insert(0, '0');
        return sb.substring(sb.length() - length);
    }

    /** The names of the objects an AI detection looks for (1 person, 2 cat, 3 dog, 4 vehicle), joined with "、"; "" for none. */
    public static String getAIText(int[] objects) {
        if (objects == null) return "";
        android.content.Context context = com.talririo.smartcall.base.MyApp.getContext();
        StringBuilder sb = new StringBuilder();
        for (int object : objects) {
            int name = object == 1 ? com.hk.garbelix.R.string.MSG_HUMAN_DETECATION : object == 2 ? com.hk.garbelix.R.string.AI_CAT
                    : object == 3 ? com.hk.garbelix.R.string.AI_DOG : object == 4 ? com.hk.garbelix.R.string.vehicle_detected : 0;
            if (name == 0) continue;
            if (sb.length() > 0) sb.append("、");
            sb.append(context.getString(name));
        }
        return sb.toString();
    }

    /** The weekday of the date from weeks (Sunday first, as Calendar numbers them). */
    public static String getWeekOfDate(String[] weeks, java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return weeks[calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }
}
