package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * SmartCall's web server (RobotAddressV2, pointed here by ServerSetting), beside the camera app's backend: the splash
 * ad (ad/v1/splash, none until one is published) and the firmware each device model may update to
 * (firmware/v1/check), pictures for ads (ad/v1/picture), the help pages, the more-services page and feedback. The areas add
 * theirs (OSS, ai_checkin) as routes of their own.
 */
public final class SmartCallWeb {
    private static volatile Map<String, Object> ad;
    private static final Map<Integer, Map<String, Object>> FIRMWARE = new ConcurrentHashMap<>();

    private SmartCallWeb() {
    }

    static void install() {
        AppBackend.route("ad/v1/splash", call -> ApiCall.ok(ad));
        AppBackend.route("firmware/v1/check", SmartCallWeb::firmware);
        AppBackend.route("ad/v1/picture", call -> picture(call.intParam("color", 0x3366CC)));
        // the help pages, one a country (help/<country>.html, "en" when the phone names none)
        AppBackend.route("help/en.html", call -> help("en"));
        for (String country : java.util.Locale.getISOCountries()) {
            String c = country.toLowerCase(java.util.Locale.ROOT);
            AppBackend.route("help/" + c + ".html", call -> help(c));
        }
        AppBackend.route("appservice/v1/get_all_services", SmartCallWeb::services);
        AppBackend.route("feedback", SmartCallWeb::feedback);
    }

    /** What users wrote on the feedback page: account and text. */
    static final java.util.List<String[]> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<>();

    static MockResponse html(String title, String body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1>" + body + "</body></html>");
    }

    private static MockResponse help(String country) {
        return html("SmartCall help", "<p>Help for " + country.toUpperCase(java.util.Locale.ROOT) + "</p>"
                + "<h2>Adding a doorbell</h2><p>Power it on, wait for its light to flash, then tap + on the device list.</p>"
                + "<h2>The doorbell is offline</h2><p>Check that it is powered and within reach of your Wi-Fi.</p>"
                + "<h2>Recordings</h2><p>Insert an SD card, or buy cloud storage on the Cloud tab.</p>");
    }

    /** The services SmartCall offers, for the account of the token (total_token of the cloud login). */
    private static MockResponse services(ApiCall call) {
        String account = SmartCallAi.accountOf(call.param("token"));
        if (account == null) return html("More services", "<p>Log in to see the services.</p>");
        return html("More services", "<p>Account " + escape(account) + "</p>"
                + "<ul><li>Cloud storage: keep recordings online</li><li>AI detection: people, vehicles and animals</li></ul>");
    }

    /** The feedback page (GET) and what it sends (POST text): kept with the account. */
    private static MockResponse feedback(ApiCall call) {
        String account = call.param("account");
        if ("POST".equals(call.method())) {
            String text = call.param("text");
            if (text == null || text.trim().isEmpty()) return ApiCall.fail(400, "no text");
            FEEDBACK.add(new String[] {account == null ? "" : account, text.trim()});
            return html("Feedback", "<p>Thank you: your feedback was sent.</p>");
        }
        return html("Feedback", "<form method=\"post\" action=\"feedback?account=" + escape(account) + "\">"
                + "<textarea name=\"text\"></textarea><button type=\"submit\">Send</button></form>");
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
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
    public static void publishFirmware(int os, String version, String url, String description) {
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
