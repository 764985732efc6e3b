package com.talririo.smartcall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hk.garbelix.widget.player.VideoViewFactory;

/**
 * What each device model (its os number) can do, as the screens ask it: the model families are doorbells (6, 15,
 * 52, 62, 1665), battery cameras (133, 1010, 1663; 1010, 1663 and 1665 on the TOCO stack), the pan-tilt camera
 * (106), fisheye cameras (39, 49), AI cameras (61 face access, 178, 347, 361), the door sensor (11), eFamily (8),
 * NVRs (300 to 302) and wired cameras (204); any other os is a plain Wi-Fi camera.
 */
public class DeviceParamUtil {

    private static boolean in(int os, int... models) {
        for (int m : models) if (m == os) return true;
        return false;
    }

    public static boolean isDoorbell(int os) {
        return in(os, 6, 15, 52, 62, 1665);
    }

    public static boolean isTOCODevice(int os) {
        return in(os, 1010, 1663, 1665);
    }

    public static boolean isPanoram(int os) {
        return in(os, 39, 49);
    }

    private static boolean isCamera(int os) {
        return !in(os, 8, 11, 300, 301, 302);
    }

    /** A device with net above 0 is online. */
    public static boolean isDevOnLine(int net) {
        return net > 0;
    }

    /** A device shared from another account (share is that account). */
    public static boolean isShareDev(String share, int os) {
        return !TextUtils.isEmpty(share);
    }

    /** Firmware upgrades are offered to the owner of every device but the TOCO ones. */
    public static boolean showFirmwareUpgrade(int os, String share) {
        return TextUtils.isEmpty(share) && !isTOCODevice(os);
    }

    public static boolean hasHD_SD(int os) {
        return isCamera(os) && !in(os, 133, 1010, 1663);
    }

    public static boolean hasSDCard(int os) {
        return isCamera(os) && !isTOCODevice(os);
    }

    public static boolean hasCloudStorage(int os) {
        return isCamera(os);
    }

    /** Cloud storage needs firmware 1.0.0 or newer. */
    public static boolean overMinCloudStorageVersion(int os, String version) {
        if (!hasCloudStorage(os) || TextUtils.isEmpty(version)) return false;
        String[] v = version.split("\\.");
        try {
            return Integer.parseInt(v[0].replaceAll("\\D", "")) >= 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean hasAI(int os) {
        return in(os, 61, 178, 347, 361);
    }

    public static boolean hasFaceRecognitionSwitch(int os) {
        return in(os, 61);
    }

    public static boolean hasFaceCapture(int os) {
        return in(os, 61, 178);
    }

    public static boolean hasFaceControl(int os) {
        return in(os, 61);
    }

    public static boolean hasKaoqinFunction(int os) {
        return in(os, 61);
    }

    public static boolean hasDoorAccessFunction(int os) {
        return in(os, 61);
    }

    public static boolean hasTemperatureDetection(int os) {
        return in(os, 61);
    }

    public static boolean hasAreaDetection(int os) {
        return isCamera(os) && !isDoorbell(os);
    }

    public static boolean hasHumanoidDetection(int os) {
        return hasAI(os) || in(os, 106, 134, 149);
    }

    public static boolean hasVehicleRecognition(int os) {
        return in(os, 178, 347);
    }

    public static boolean hasMotionTrackDetection(int os) {
        return in(os, 106);
    }

    public static boolean hasCryDetection(int os) {
        return in(os, 134, 149);
    }

    public static boolean hasDecielDetection(int os) {
        return in(os, 134, 149);
    }

    /** Pan-tilt control, for the owner. */
    public static boolean hasRemoteControl(int os, String share) {
        return in(os, 106) && TextUtils.isEmpty(share);
    }

    /** Cameras that can be mounted on a ceiling or a wall. */
    public static boolean isHasPerspective(int os) {
        return isPanoram(os);
    }

    public static boolean showLandUseCase(int os) {
        return !isDoorbell(os);
    }

    /** Devices that are bound over a cable (found on the LAN). */
    public static boolean supportWireBind(int os) {
        return in(os, 204, 300, 301, 302);
    }

    /** Devices that are set up by scanning a QR code the phone shows. */
    public static boolean isSupportScanQR(int os, String cid) {
        return !TextUtils.isEmpty(cid) && isCamera(os) && !isTOCODevice(os) && !supportWireBind(os);
    }

    /** The message tabs of the model (T02MessageActivity's codes joined with "、"): 1 face, 2 intrusion, 3/4 vehicles, 5 motion, 6 sound. */
    public static String getMessageType(int os) {
        StringBuilder sb = new StringBuilder();
        if (hasFaceCapture(os)) sb.append("1、");
        if (hasHumanoidDetection(os)) sb.append("2、");
        if (hasVehicleRecognition(os)) sb.append("3、");
        if (isCamera(os)) sb.append("5、");
        if (hasCryDetection(os)) sb.append("6、");
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    /** The languages the model speaks (1-based in R.array.show_languages, joined with "、"). */
    public static String getGreenLanguageType(int os) {
        return in(os, 361) ? "1、2" : "";
    }

    /** The view the model's video is drawn in: a fisheye for panoramic cameras, else a plain picture. */
    public static VideoViewFactory getPlayView(Context context, int os) {
        return new VideoViewFactory(context, isPanoram(os) ? VideoViewFactory.VIEW_TYPE_ROUND_1 : VideoViewFactory.VIEW_TYPE_RECTANGLE_0);
    }
}
