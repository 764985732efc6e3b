package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * SmartCall's web server (RobotAddressV2, pointed here by ServerSetting), beside the camera app's backend: the splash
 * ad (ad/v1/splash, none until one is published) and the firmware each device model may update to
 * (firmware/v1/check), and pictures for ads (ad/v1/picture). The areas add their pages (help, OSS, services, ai_checkin) as routes of their own.
 */
final class SmartCallWeb {
    private static volatile Map<String, Object> ad;
    private static final Map<Integer, Map<String, Object>> FIRMWARE = new ConcurrentHashMap<>();

    private SmartCallWeb() {
    }

    static void install() {
        AppBackend.route("ad/v1/splash", call -> ApiCall.ok(ad));
        AppBackend.route("firmware/v1/check", SmartCallWeb::firmware);
        AppBackend.route("ad/v1/picture", call -> picture(call.intParam("color", 0x3366CC)));
    }

    /** An ad's picture: a 360x640 PNG of one colour (ad/v1/picture?color=RRGGBB as a number). */
    private static MockResponse picture(int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png.toByteArray()));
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
