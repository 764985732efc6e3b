package com.talririo.smartcall.utils;

import java.util.Locale;

/** The phone's language, as the cloud-storage pages name it. */
public class LanguageUtils {
    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** "zh" or "en" (the pages come in these two). */
    public static String getLanguageForOss() {
        return isChinese() ? "zh" : "en";
    }
}
