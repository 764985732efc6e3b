/*
 * Static helpers that turn an event's numeric id or event name into a localized label, map the
 * phone's manufacturer to a brand label, and test license and name strings for two-letter
 * prefixes. Unknown ids, names and manufacturers give an empty string rather than null.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.os.Build;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.hk.garbelix.R;

public class DeviceUtil {


    /**
     * Compares the id against fixed codes in order and returns the first matching string resource;
     * an id with no match gives "".
     */
    public static String getEventName(Context context, EventBean dismodel) {
        String typeName = "";
        int type = dismodel.getEventId();
        if (type == 100000) {
            typeName = context.getResources().getString(R.string.MSG_MOTION_DETECATION);
        } else if (type == 100001) {
            typeName = context.getResources().getString(R.string.MSG_HUMAN_DETECATION);
        } else if (type == 100002) {
            typeName =  context.getResources().getString(R.string.EventType_FACE);
        } else if (type == 100100) {
            typeName =  context.getResources().getString(R.string.EventType_INNER_DOORBELL);
        } else if (type == 101500) {
            typeName =  context.getResources().getString(R.string.EventType_FORCE_REMOVE);
        } else if (type == 101600) {
            typeName =  context.getResources().getString(R.string.EventType_STAY);
        } else if (type == 3400 || type == 100100) {
            typeName =  context.getResources().getString(R.string.EventType_DOORBELL);
        } else if (type == 101201) {
            typeName =  context.getResources().getString(R.string.EventType_LOW_POWER_ALARM);
        } else if (type == 103700) {
            typeName = context.getResources().getString(R.string.VOVICE_CALL);
        } else if (type == 200002) {
            typeName = context.getResources().getString(R.string.SERVICE_BRID);
        } else if (type == 200003) {
            typeName = context.getResources().getString(R.string.SERVICE_SQUIRREL_DET);
        }

        return typeName;
    }

    /**
     * Matches Build.MANUFACTURER against a fixed set, ignoring case, and returns a fixed label,
     * with some makers sharing one label; any other maker gives "".
     */
    public static String getBrand(){
        String brand = "";
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("huawei") || manufacturer.equalsIgnoreCase("HUAWEI")) {
            brand = "Huawei";
        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
            brand = "xiaomi";
        } else if (manufacturer.equalsIgnoreCase("OPPO") || manufacturer.equalsIgnoreCase("realme")) {
            brand = "OPPO";
        } else if (manufacturer.equalsIgnoreCase("VIVO")) {
            brand = "VIVO";
        } else if (manufacturer.equalsIgnoreCase("HONOR")) {
            brand = "HONOR";
        }
        return brand;
    }

    /**
     * Returns true for the manufacturers getBrand recognizes except one, which getBrand labels but
     * this list leaves out, so the two methods disagree for that maker.
     */
    public static boolean hasSetBrand() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("huawei") || manufacturer.equalsIgnoreCase("HUAWEI") ||
                manufacturer.equalsIgnoreCase("xiaomi") ||
                manufacturer.equalsIgnoreCase("OPPO") || manufacturer.equalsIgnoreCase("realme") ||
                manufacturer.equalsIgnoreCase("VIVO")
        ) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Compares exact, case-sensitive names; eventName must not be null, because equals is called
     * on it.
     */
    public static String getEventName(Context context, String eventName) {
        String typeName = "";
        if(eventName.equals("move")) {
            typeName = context.getResources().getString(R.string.MSG_MOTION_DETECATION);
        } else if(eventName.equals("human")) {
            typeName = context.getResources().getString(R.string.MSG_HUMAN_DETECATION);
        }else if(eventName.equals("touchcall")) {
            typeName = context.getResources().getString(R.string.VOVICE_CALL);
        }else if(eventName.equals("bird")) {
            typeName = context.getResources().getString(R.string.SERVICE_BRID);
        }else if(eventName.equals("squirrel")) {
            typeName = context.getResources().getString(R.string.SERVICE_SQUIRREL_DET);
        } else if (eventName.equals("low_batter")) {
            typeName = context.getResources().getString(R.string.ALARM_BATTER_LOW);
        }
        return typeName;
    }

    /**
     * A license that starts with "HYF" and is at least five characters long is tested on its 4th
     * and 5th characters, ignoring case, so "HYFjd01" gives true; any other non-blank license,
     * including "HYFJ", must start with "JD" exactly, and a blank license gives false.
     */
    public static boolean isLicenseJD(String license) {
        if (!StringUtils.isBlank(license)) {
            if (license.startsWith("HYF") && license.length() >= 5) {
                return license.substring(3, 5).equalsIgnoreCase("JD");
            } else {
                return license.startsWith("JD");
            }
        }

        return false;
    }

    /**
     * A plain case-sensitive prefix test with no "HYF" handling; null gives false.
     */
    public static boolean isChnJD(String name) {
        if (name == null) {
            return false;
        }
        return name.startsWith("JD");
    }

    /**
     * Same rule as isLicenseJD, with the code XS.
     */
    public static boolean isLicenseXS(String license) {
        if (!StringUtils.isBlank(license)) {
            if (license.startsWith("HYF") && license.length() >= 5) {
                return license.substring(3, 5).equalsIgnoreCase("XS");
            } else {
                return license.startsWith("XS");
            }
        }

        return false;
    }

    /**
     * Case-sensitive prefix test like isChnJD; null gives false.
     */
    public static boolean isChnXS(String name) {
        if (name == null) {
            return false;
        }

        return name.startsWith("XS");
    }

    /**
     * Same rule as isLicenseJD, with the code LS, so "HYFls9" gives true and "ls9" gives false.
     */
    public static boolean isLicenseLS(String license) {
        if (!StringUtils.isBlank(license)) {
            if (license.startsWith("HYF") && license.length() >= 5) {
                return license.substring(3, 5).equalsIgnoreCase("LS");
            } else {
                return license.startsWith("LS");
            }
        }

        return false;
    }

    public static boolean isChnLS(String name) {
        if (name == null) {
            return false;
        }
        return name.startsWith("LS");
    }

    /**
     * Same rule as isLicenseJD, with the code HD.
     */
    public static boolean isLicenseHD(String license) {
        if (!StringUtils.isBlank(license)) {
            if (license.startsWith("HYF") && license.length() >= 5) {
                return license.substring(3, 5).equalsIgnoreCase("HD");
            } else {
                return license.startsWith("HD");
            }
        }

        return false;
    }

    public static boolean isChnHD(String name) {
        if (name == null) {
            return false;
        }
        return name.startsWith("HD");
    }

    /**
     * Same rule as isLicenseJD, with the code CC.
     */
    public static boolean isLicenseCC(String license) {
        if (!StringUtils.isBlank(license)) {
            if (license.startsWith("HYF") && license.length() >= 5) {
                return license.substring(3, 5).equalsIgnoreCase("CC");
            } else {
                return license.startsWith("CC");
            }
        }

        return false;
    }

    public static boolean isChnCC(String name) {
        if (name == null) {
            return false;
        }

        return name.startsWith("CC");
    }

    /**
     * Same rule as isLicenseJD, with the code HK.
     */
    public static boolean isLicenseHK(String license) {
        if (!StringUtils.isBlank(license)) {
            if (license.startsWith("HYF") && license.length() >= 5) {
                return license.substring(3, 5).equalsIgnoreCase("HK");
            } else {
                return license.startsWith("HK");
            }
        }

        return false;
    }

    /**
     * Case-sensitive prefix test like isChnJD; null gives false.
     */
    public static boolean isChnHK(String name) {
        if (name == null) {
            return false;
        }

        return name.startsWith("HK");
    }

}
