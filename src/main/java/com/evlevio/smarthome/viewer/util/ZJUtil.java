package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers of the SDK: language and layout direction, date strings, sizes and fish-eye
 * pictures.
 */
public class ZJUtil {

    /**
     * Language id the server uses: 1 Chinese, 2 English (every other language).
     */
    public static int getCurLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? 1 : 2;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Throws IllegalArgumentException naming the value when it is null or empty.
     */
    public static void checkNull(String value, String name) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(name + " is null");
        }
    }

    public static String date2String(String format) {
        return date2String(format, new Date());
    }

    public static String date2String(String format, Date date) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    public static String date2StringGMT(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * Current time in the given format.
     */
    public static String parseTimeFormater(String format) {
        return date2String(format, new Date());
    }

    /**
     * Re-formats a date string; returns the input when it does not parse.
     */
    public static String dateString2dateString(String date, String fromFormat, String toFormat) {
        try {
            Date d = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Re-formats a local date string into GMT.
     */
    public static String dateString2dateStringGMT(String date, String fromFormat, String toFormat) {
        try {
            Date d = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            return date2StringGMT(toFormat, d);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * The given day (in format) normalised through GMT.
     */
    public static String dateStringGMT(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.format(sdf.parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * The time plus the given milliseconds, in the same format; the input when it does not parse.
     */
    public static String calculateByMilliSecond(String time, String format, long milliSecond) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            return sdf.format(new Date(sdf.parse(time).getTime() + milliSecond));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * Milliseconds from start to end, both in format; 0 when one does not parse.
     */
    public static long calculateTime(String start, String end, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            return sdf.parse(end).getTime() - sdf.parse(start).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Date calculateByDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Whole days from the start day to the end day (calendar days, times ignored).
     */
    public static long getTimeDistance(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        long fromDay = Date.UTC(from.get(Calendar.YEAR) - 1900, from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long toDay = Date.UTC(to.get(Calendar.YEAR) - 1900, to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (toDay - fromDay) / (24L * 3600 * 1000);
    }

    /**
     * "HH:mm:ss" of the given milliseconds into a day.
     */
    public static String generateTime(long milliSecond) {
        long totalSeconds = milliSecond / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Milliseconds into the day of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse.
     */
    public static long getCurStamp(String time) {
        TimeBean bean = new TimeBean();
        if (!parseTime(time, bean)) {
            return 0;
        }
        return ((bean.getHour() * 60L + bean.getMinute()) * 60 + bean.getSecond()) * 1000;
    }

    /**
     * Fills the bean from a "yyyy-MM-dd HH:mm:ss" time; false when it does not parse.
     */
    public static boolean parseTime(String time, TimeBean bean) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            bean.setYear(calendar.get(Calendar.YEAR));
            bean.setMonth(calendar.get(Calendar.MONTH) + 1);
            bean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            bean.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            bean.setMinute(calendar.get(Calendar.MINUTE));
            bean.setSecond(calendar.get(Calendar.SECOND));
            return true;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * A fish-eye camera has a 360 or 720 degree first lens.
     */
    public static boolean isFishCamera(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        CameraBean camera = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
        List<LensBean> lensList = camera == null ? null : camera.getLensList();
        if (lensList == null || lensList.isEmpty() || lensList.get(0).getLensType() == null) {
            return false;
        }
        CamLensTypeEnum type = CamLensTypeEnum.valueOfInt(lensList.get(0).getLensType());
        return type == CamLensTypeEnum.LENS_360 || type == CamLensTypeEnum.LENS_720 || type == CamLensTypeEnum.NO_CROP360;
    }

    /**
     * Crops a fish-eye picture to the square around its circle, dropping the transparent sides.
     */
    public static Bitmap cropFishBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
}
