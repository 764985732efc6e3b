package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.OssUtil;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;

/**
 * Cloud storage of the backend stand-in (part of {@link AppBackend}): the cloud service of each
 * camera (by its licence, the "sn" of the requests) and what its camera uploads while the service
 * runs: one five-minute clip at every full hour from the start of the service until now or its
 * end, and a clip for each event it reports ({@link #eventRecorded}), from the 10-second segment
 * before the event's (the camera keeps the seconds before an event) until after the 30 seconds the
 * app shows of an event. The recordings of each ten minutes are one HLS playlist in {@link Storage}
 * under hkcloud/video/{sn}/{chan}/{yyyyMMdd}/playlist/{yyyyMMddHH0m}/ (m: the tens of the minute),
 * its 10-second segments under ts/ beside it; the list names its spans as its timeSlot.
 * <p>
 * A camera has no service until a test opens one ({@link #openService}); the app's
 * api/cloudstorage/services/info then answers 1 (running) or 2 (expired), else 0 (never bought).
 */
public final class CloudStorage {

    static final int CLIP_SECONDS = 5 * 60;
    static final int SEGMENT_SECONDS = 10;
    /** An event's clip: the segment before the event's, its own, and those up to 30 s after the event. */
    static final int EVENT_CLIP_SECONDS = 50;
    private static final long HOUR = 3600000L;
    /** The span of one playlist. */
    private static final long BLOCK = 600000L;

    private static final class Service {
        final long start;
        final long end;

        Service(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

    private static final Map<String, Service> SERVICES = new LinkedHashMap<>();
    /** When the owner last cleared a camera's cloud videos: no clip before it is kept. */
    private static final Map<String, Long> CLEARED = new LinkedHashMap<>();
    /** Start and end (ms) of the clips each camera uploaded for its events. */
    private static final Map<String, List<long[]>> EVENT_CLIPS = new LinkedHashMap<>();

    private CloudStorage() {
    }

    static void install() {
        AppBackend.route("api/cloudstorage/services/info", CloudStorage::serviceInfo);
        AppBackend.route("api/cloudstorage/dates", CloudStorage::dates);
        AppBackend.route("api/cloudstorage/video/chan/list", CloudStorage::videoList);
    }

    /**
     * Opens (or replaces) the cloud service of the camera with this licence for the given span;
     * an end before now makes it an expired service.
     */
    public static void openService(String sn, long startMillis, long endMillis) {
        synchronized (SERVICES) {
            SERVICES.put(sn, new Service(startMillis, endMillis));
        }
    }

    /**
     * The camera reported an event at this time: with its service running and its cloud recording
     * on, it uploads a clip that covers the event.
     */
    public static void eventRecorded(String sn, long time) {
        Service s = service(sn);
        if (s == null || time < s.start || time >= s.end || "off".equals(CloudPay.recordingSwitch(sn))) return;
        long start = time / (SEGMENT_SECONDS * 1000L) * SEGMENT_SECONDS * 1000L - SEGMENT_SECONDS * 1000L;
        synchronized (SERVICES) {
            EVENT_CLIPS.computeIfAbsent(sn, k -> new ArrayList<>()).add(new long[]{start, start + EVENT_CLIP_SECONDS * 1000L});
        }
    }

    /** Start and end (ms) of the camera's cloud service, 0 when it has none. */
    static long serviceStart(String sn) {
        Service s = service(sn);
        return s == null ? 0 : s.start;
    }

    static long serviceEnd(String sn) {
        Service s = service(sn);
        return s == null ? 0 : s.end;
    }

    /** Deletes the camera's cloud videos (and their alarm pictures) recorded up to now. */
    static void clearVideos(String sn) {
        synchronized (SERVICES) {
            CLEARED.put(sn, Accounts.now());
            EVENT_CLIPS.remove(sn);
        }
    }

    private static Service service(String sn) {
        synchronized (SERVICES) {
            return sn == null ? null : SERVICES.get(sn);
        }
    }

    /** The licence inside an aesResult: AES of {"sn","password"} as the app's OssUtil makes it. */
    static String snOf(String aesResult) {
        if (aesResult == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(OssUtil.AES_STR.getBytes(StandardCharsets.UTF_8), "AES"));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(aesResult)), StandardCharsets.UTF_8);
            JsonElement sn = JsonParser.parseString(json).getAsJsonObject().get("sn");
            return sn == null || sn.isJsonNull() ? null : sn.getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    private static MockResponse serviceInfo(ApiCall call) {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        String sn = snOf(call.param("aesResult"));
        if (sn == null) return ApiCall.fail(400, "aesResult does not name a device");
        return ApiCall.ok(storage(sn));
    }

    /** The cloud service of a camera as the backend reports it (also in the device info query). */
    static Map<String, Object> storage(String sn) {
        Service s = service(sn);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sn", sn);
        data.put("storageType", 1);
        if (s == null) {
            data.put("status", 0);
        } else {
            boolean running = Accounts.now() < s.end;
            data.put("status", running ? 1 : 2);
            data.put("serviceStart", s.start / 1000);
            data.put("serviceEnd", s.end / 1000);
            data.put("viewTime", format("yyyy-MM-dd", s.end));
            data.put("packageDay", (int) ((s.end - s.start) / (24L * 3600 * 1000)));
        }
        return data;
    }

    /** Days of the asked span that hold cloud video (dates yyyyMMdd). */
    private static MockResponse dates(ApiCall call) {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        JsonElement sns = call.json().get("sns");
        if (sns == null || !sns.isJsonArray() || sns.getAsJsonArray().size() == 0) return ApiCall.fail(400, "sns must be a list");
        String sn = sns.getAsJsonArray().get(0).getAsString();
        long from = day(call.param("startTime"));
        long to = day(call.param("endTime"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (long d = from; d >= 0 && d <= to; d += 24L * 3600 * 1000) {
            boolean video = !clipStarts(sn, d).isEmpty();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dates", format("yyyyMMdd", d));
            item.put("isVideo", video ? "yes" : "no");
            item.put("isAlarm", video ? "yes" : "no");
            list.add(item);
        }
        return ApiCall.ok(list);
    }

    /** One day's clips of a channel, pageSize at a time from marker (the index of the next clip). */
    private static MockResponse videoList(ApiCall call) {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        String sn = snOf(call.param("aesResult"));
        if (sn == null) return ApiCall.fail(400, "aesResult does not name a device");
        String chan = call.param("chanNum") == null ? "00" : call.param("chanNum");
        long day = day(call.param("dateTime"));
        if (day < 0) return ApiCall.fail(400, "dateTime must be a day");
        List<Long> starts = clipStarts(sn, day);
        int from = Math.max(0, call.intParam("marker", 0));
        int size = Math.max(1, call.intParam("pageSize", 24));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < starts.size() && i < from + size; i++) {
            List<long[]> spans = spans(sn, starts.get(i));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("videoM3u8", ApiService.Companion.getOSS_ENDPOINTS_URL() + upload(sn, chan, starts.get(i), spans));
            List<String> slots = new ArrayList<>();
            for (long[] span : spans) slots.add(span[0] + "-" + span[1]);
            item.put("timeSlot", slots);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextMarker", from + size < starts.size() ? String.valueOf(from + size) : "");
        data.put("list", list);
        return ApiCall.ok(data);
    }

    /** Starts (ms) of the ten-minute playlists of the day that begins at dayStart that hold kept recordings. */
    public static List<Long> clipStarts(String sn, long dayStart) {
        List<Long> starts = new ArrayList<>();
        for (long block = dayStart; dayStart >= 0 && block < dayStart + 24 * HOUR; block += BLOCK) {
            if (!spans(sn, block).isEmpty()) starts.add(block);
        }
        return starts;
    }

    /**
     * The spans [start, end) (ms) recorded in the ten minutes from blockStart, in order, touching
     * ones joined: a full hour's clip once finished and the clips of events, none before a clearing.
     */
    static List<long[]> spans(String sn, long blockStart) {
        List<long[]> spans = new ArrayList<>();
        Service s = service(sn);
        if (s == null) return spans;
        long cleared;
        synchronized (SERVICES) {
            cleared = CLEARED.getOrDefault(sn, 0L);
            for (long[] clip : EVENT_CLIPS.getOrDefault(sn, new ArrayList<>())) {
                if (clip[0] >= cleared && clip[0] < blockStart + BLOCK && clip[1] > blockStart) {
                    spans.add(new long[]{Math.max(clip[0], blockStart), Math.min(clip[1], blockStart + BLOCK)});
                }
            }
        }
        long last = Math.min(Accounts.now(), s.end) - CLIP_SECONDS * 1000L;
        if (format("mm", blockStart).equals("00") && blockStart >= s.start - HOUR && blockStart <= last && blockStart >= cleared) {
            spans.add(new long[]{blockStart, blockStart + CLIP_SECONDS * 1000L});
        }
        spans.sort((a, b) -> Long.compare(a[0], b[0]));
        List<long[]> joined = new ArrayList<>();
        for (long[] span : spans) {
            long[] prev = joined.isEmpty() ? null : joined.get(joined.size() - 1);
            if (prev != null && span[0] <= prev[1]) prev[1] = Math.max(prev[1], span[1]);
            else joined.add(span);
        }
        return joined;
    }

    /**
     * Puts the playlist of the ten minutes (its spans' segments in order) and its segments into
     * storage and returns its key. Segment names are their start in ms, so the app can cut a range.
     */
    static String upload(String sn, String chan, long blockStart, List<long[]> spans) {
        String dir = "hkcloud/video/" + sn + "/" + chan + "/" + format("yyyyMMdd", blockStart) + "/playlist/"
                + format("yyyyMMddHH", blockStart) + "0" + format("mm", blockStart).charAt(0) + "/";
        String key = dir + blockStart + ".m3u8";
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        for (long[] span : spans) {
            for (long segment = span[0]; segment < span[1]; segment += SEGMENT_SECONDS * 1000L) {
                m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".000,\nts/").append(segment).append(".ts\n");
                if (Storage.object(dir + "ts/" + segment + ".ts") == null) {
                    Storage.put(dir + "ts/" + segment + ".ts",
                            ("cloud segment " + sn + " " + chan + " " + format("yyyy-MM-dd HH:mm:ss", segment) + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        m3u8.append("#EXT-X-ENDLIST\n");
        Storage.put(key, m3u8.toString().getBytes(StandardCharsets.UTF_8));
        return key;
    }

    /** Start of the day named by text holding yyyyMMdd or yyyy-MM-dd (ms), or -1. */
    static long day(String text) {
        if (text == null) return -1;
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() < 8) return -1;
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(digits.substring(0, 8)).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }
}
