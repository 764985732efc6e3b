package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The add-device routes of the backend stand-in (part of {@link AppBackend}): check_sn answers how a
 * camera serial number connects, from the factory records of the cameras made (type 0 Wi-Fi with
 * capabilitySet "bluetooth" or "ap", type 1 4G, 2 other); a number without a record is not found.
 */
final class AddDeviceApi {

    private static final Map<String, Map<String, Object>> MADE = new LinkedHashMap<>();

    private AddDeviceApi() {
    }

    static void install() {
        AppBackend.route("api/clouddev/check_sn", AddDeviceApi::checkSn);
    }

    /** Records a camera as the factory made it. */
    static void recordCamera(String sn, int type, String capabilitySet) {
        Map<String, Object> record = new LinkedHashMap<>();
        synchronized (MADE) {
            record.put("id", MADE.size() + 1);
            record.put("sn", sn);
            record.put("type", type);
            record.put("capabilitySet", capabilitySet);
            record.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            MADE.put(sn.toUpperCase(Locale.ENGLISH), record);
        }
    }

    private static MockResponse checkSn(ApiCall call) {
        String sn = call.param("sn");
        if (sn == null || sn.trim().isEmpty()) return ApiCall.fail(400, "sn is required");
        Map<String, Object> record;
        synchronized (MADE) {
            record = MADE.get(sn.trim().toUpperCase(Locale.ENGLISH));
        }
        return record == null ? ApiCall.fail(404, "sn not found") : ApiCall.ok(record);
    }
}
