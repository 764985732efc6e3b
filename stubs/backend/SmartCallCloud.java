package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import smartcall.Store;

/**
 * SmartCall's cloud-storage server (oss/v1 of RobotAddressV2, part of {@link AppBackend}), for the user logged in with
 * the cloud token of oss/v1/login ({@link SmartCallAi}): each device's service as {@link CloudStorage} keeps it (none
 * until a plan is bought: the web store's payment goes to the Alipay or WeChat app, which the phone does not have, so
 * only a test's own call opens one), its status, the days with video and a span's playlist of its recordings; its
 * pages: the device list, the price list and the service's state.
 */
public final class SmartCallCloud {
    /** The plans on sale: days of recordings kept, price. */
    private static final int[][] PLANS = {{7, 399}, {30, 999}};
    private static final long DAY = 24L * 3600 * 1000;

    private SmartCallCloud() {
    }

    static void install() {
        String oss = "oss/v1/";
        AppBackend.route(oss + "get_service_status_json", SmartCallCloud::status);
        AppBackend.route(oss + "activate", call -> refused("No free cloud storage comes with this device"));
        AppBackend.route(oss + "device_info", SmartCallCloud::deviceInfo);
        AppBackend.route(oss + "video_days", SmartCallCloud::videoDays);
        AppBackend.route(oss + "play_list", SmartCallCloud::playList);
        AppBackend.route(oss + "m3u8", SmartCallCloud::m3u8);
        AppBackend.route(oss + "ts", SmartCallCloud::segment);
        AppBackend.route(oss + "device_list", SmartCallCloud::deviceListPage);
        AppBackend.route(oss + "get_price", SmartCallCloud::pricePage);
        AppBackend.route(oss + "get_service_status", SmartCallCloud::statusPage);
    }

    /** The account of the cloud token, when it names this device of it (any device when sn is absent). */
    private static String account(ApiCall call) {
        String account = SmartCallAi.accountOf(call.param("token"));
        String sn = call.param("sn");
        return account == null || sn != null && Store.deviceOf(account, sn) == null ? null : account;
    }

    private static MockResponse refused(String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("ret", 1);
        a.put("msg", msg);
        return ApiCall.json(200, a);
    }

    private static Map<String, Object> ok() {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("ret", 0);
        return a;
    }

    /** 0 never bought, 2 running, 3 expired. */
    private static int serviceStatus(String sn) {
        long end = CloudStorage.serviceEnd(sn);
        return end == 0 ? 0 : end > Accounts.now() ? 2 : 3;
    }

    /** A bound device's service, asked with its cid (the app asks before its cloud login). */
    private static MockResponse status(ApiCall call) {
        String sn = call.param("sn");
        if (sn == null || !Store.DEVICES.containsKey(sn)) return refused("No such device");
        Map<String, Object> a = ok();
        a.put("service_status", serviceStatus(sn));
        a.put("expire_time", CloudStorage.serviceEnd(sn) / 1000);
        return ApiCall.json(200, a);
    }

    /** The account's devices with a plan: seconds left (days) and how long it keeps video (ossType 2: 7 days). */
    private static MockResponse deviceInfo(ApiCall call) {
        String account = account(call);
        if (account == null) return refused("Please log in again");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Device d : Store.devicesOf(account)) {
            String sn = d.data.cid;
            if (serviceStatus(sn) == 0) continue;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("sn", sn);
            s.put("days", (CloudStorage.serviceEnd(sn) - Accounts.now()) / 1000);
            s.put("ossType", CloudStorage.serviceEnd(sn) - CloudStorage.serviceStart(sn) < 30 * DAY ? 2 : 1);
            data.add(s);
        }
        Map<String, Object> a = ok();
        a.put("data", data);
        return ApiCall.json(200, a);
    }

    /** The days from begin's to end (s), by their index from the first: whether each holds video. */
    private static MockResponse videoDays(ApiCall call) {
        if (account(call) == null) return refused("Please log in again");
        String sn = call.param("sn");
        long first = CloudStorage.day(format("yyyyMMdd", call.intParam("begin", 0) * 1000L));
        long end = Long.parseLong(call.param("end")) * 1000;
        List<Map<String, Object>> days = new ArrayList<>();
        for (long d = first; d <= end; d += DAY) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("exist", !CloudStorage.clipStarts(sn, d).isEmpty());
            day.put("index", days.size());
            day.put("time", d / 1000);
            days.add(day);
        }
        Map<String, Object> a = ok();
        a.put("data", days);
        return ApiCall.json(200, a);
    }

    /** The playlist of the device's recordings from begin to end (s): none while it has no plan. */
    private static MockResponse playList(ApiCall call) {
        if (account(call) == null) return refused("Please log in again");
        String sn = call.param("sn");
        if (serviceStatus(sn) == 0) return refused("No cloud storage for this device");
        Map<String, Object> a = ok();
        a.put("url", AppBackend.start().replaceAll("/$", "") + "/oss/v1/m3u8?sn=" + sn + "&begin=" + call.param("begin") + "&end=" + call.param("end"));
        return ApiCall.json(200, a);
    }

    /** The playlist: the 10-second segments (named by their start, s) of the recordings in the span. */
    private static MockResponse m3u8(ApiCall call) {
        String sn = call.param("sn");
        long begin = Long.parseLong(call.param("begin")) * 1000;
        long end = Long.parseLong(call.param("end")) * 1000;
        if (end <= begin) {
            // an alarm's clip (its end not given): from the segment before the alarm's to the seconds after it
            begin -= CloudStorage.SEGMENT_SECONDS * 1000L;
            end = begin + CloudStorage.EVENT_CLIP_SECONDS * 1000L;
        }
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + CloudStorage.SEGMENT_SECONDS + "\n");
        long step = CloudStorage.SEGMENT_SECONDS * 1000L;
        for (long b = begin - begin % 600000L; b < end; b += 600000L) {
            for (long[] span : CloudStorage.spans(sn, b)) {
                if (span[1] <= begin || span[0] >= end) continue;
                for (long segment = Math.max(span[0], begin) / step * step; segment < Math.min(span[1], end); segment += step) {
                    m3u8.append("#EXTINF:").append(CloudStorage.SEGMENT_SECONDS).append(".000,\nts?sn=").append(sn).append("&t=").append(segment / 1000).append(".ts\n");
                }
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(m3u8.append("#EXT-X-ENDLIST\n").toString());
    }

    private static MockResponse segment(ApiCall call) {
        String t = String.valueOf(call.param("t")).replace(".ts", "");
        return new MockResponse().setHeader("Content-Type", "video/mp2t")
                .setBody("cloud segment " + call.param("sn") + " " + format("yyyy-MM-dd HH:mm:ss", Long.parseLong(t) * 1000) + "\n");
    }

    private static String state(String sn) {
        int status = serviceStatus(sn);
        return status == 0 ? "Not purchased" : (status == 2 ? "Running until " : "Expired on ")
                + format("yyyy-MM-dd HH:mm", CloudStorage.serviceEnd(sn));
    }

    private static MockResponse deviceListPage(ApiCall call) {
        String account = account(call);
        if (account == null) return SmartCallWeb.html("Cloud storage", "<p>Please log in again</p>");
        StringBuilder list = new StringBuilder("<ul>");
        for (Store.Device d : Store.devicesOf(account)) {
            list.append("<li><a href=\"get_price?sn=").append(d.data.cid).append("&token=").append(call.param("token")).append("\">")
                    .append(SmartCallWeb.escape(d.data.cid)).append("</a>: ").append(state(d.data.cid)).append("</li>");
        }
        return SmartCallWeb.html("Cloud storage", list.append("</ul>").toString());
    }

    /** The plans for the device; buying one opens the Alipay app with its order. */
    private static MockResponse pricePage(ApiCall call) {
        if (account(call) == null) return SmartCallWeb.html("Cloud storage plans", "<p>Please log in again</p>");
        String sn = call.param("sn");
        StringBuilder page = new StringBuilder("<p>" + SmartCallWeb.escape(sn) + ": " + state(sn) + "</p><ul>");
        for (int[] plan : PLANS) {
            page.append("<li>").append(plan[0]).append(" days of recordings kept, 30 days: ").append(plan[1] / 100).append('.')
                    .append(String.format(Locale.ENGLISH, "%02d", plan[1] % 100)).append(" <a href=\"alipays://platformapi/startApp?appId=20000067&orderStr=")
                    .append("sn%3D").append(sn).append("%26days%3D").append(plan[0]).append("\">Buy</a></li>");
        }
        return SmartCallWeb.html("Cloud storage plans", page.append("</ul>").toString());
    }

    private static MockResponse statusPage(ApiCall call) {
        if (account(call) == null) return SmartCallWeb.html("Cloud storage", "<p>Please log in again</p>");
        return SmartCallWeb.html("Cloud storage", "<p>" + SmartCallWeb.escape(call.param("sn")) + ": " + state(call.param("sn")) + "</p>");
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }
}
