package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * SmartCall's web server (RobotAddressV2, pointed here by ServerSetting), beside the camera app's backend: the splash
 * ad (ad/v1/splash, none until one is published) and the firmware each device model may update to
 * (firmware/v1/check). The areas add their pages (help, OSS, services, ai_checkin) as routes of their own.
 */
final class SmartCallWeb {
    private static volatile Map<String, Object> ad;
    private static final Map<Integer, Map<String, Object>> FIRMWARE = new ConcurrentHashMap<>();

    private SmartCallWeb() {
    }

    static void install() {
        AppBackend.route("ad/v1/splash", call -> ApiCall.ok(ad));
        AppBackend.route("firmware/v1/check", SmartCallWeb::firmware);
    }

    /** Publishes the splash ad: its picture, the page it opens and when it ends (s since 1970); null takes it down. */
    static void publishAd(String picUrl, String hrefUrl, long endTime) {
        if (picUrl == null) {
            ad = null;
            return;
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("PicUrl", picUrl);
        a.put("PicHrefUrl", hrefUrl);
        a.put("EndTime", endTime);
        ad = a;
    }

    /** Publishes a firmware version for a device model (os). */
    static void publishFirmware(int os, String version, String url, String description) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("version", version);
        f.put("url", url);
        f.put("description", description);
        FIRMWARE.put(os, f);
    }

    /** The newest firmware of the device's model when it differs from the version it runs; empty otherwise. */
    private static MockResponse firmware(ApiCall call) {
        Map<String, Object> f = FIRMWARE.get(call.intParam("os", -1));
        String running = call.param("version");
        if (f == null || f.get("version").equals(running)) return ApiCall.ok(new LinkedHashMap<>());
        return ApiCall.ok(f);
    }
}
