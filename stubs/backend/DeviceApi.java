package backend;

import com.evlevio.smarthome.viewer.business.impl.CloudWeb;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The device settings' routes of the backend stand-in (part of {@link AppBackend}): a camera's
 * hardware record by serial number, its vendor channel, and the night vision modes the platform
 * offers for a channel; the share and transfer links of the QR codes; firmware release notes.
 */
final class DeviceApi {

    private static final String P = "api/clouddev/";

    /** Frames of the night modes, as the camera's IR modes number them. */
    private static final int AUTO = 0;
    private static final int IR = 1;
    private static final int FULL_COLOUR = 2;
    private static final int NO_LAMP = 3;

    private DeviceApi() {
    }

    static void install() {
        AppBackend.route(P + "query_ability", DeviceApi::ability);
        AppBackend.route(P + "query_chn", DeviceApi::channel);
        AppBackend.route(P + "query_night_mode", DeviceApi::nightModes);
        AppBackend.route("temp/links", c -> link(c, true));
        AppBackend.route("temp/group", c -> link(c, false));
        AppBackend.route("update/updateinfo", DeviceApi::releaseNotes);
        for (int frame = AUTO; frame <= NO_LAMP; frame++) {
            AppBackend.route("nightmode/" + frame + ".mp4", DeviceApi::clip);
        }
    }

    /**
     * A night mode's sample clip, as the platform hosts it for the modes of a white lamp: an MP4
     * with no samples (the app's player takes the URL; a preview shows no frame).
     */
    private static MockResponse clip(ApiCall call) {
        okio.Buffer mp4 = new okio.Buffer().writeInt(16).writeUtf8("ftypisom").writeInt(512).writeInt(8).writeUtf8("mdat");
        return new MockResponse().setHeader("Content-Type", "video/mp4").setBody(mp4);
    }

    /** The update console's release notes for an app id: none are published here, so the list is empty. */
    private static MockResponse releaseNotes(ApiCall call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", call.param("appid"));
        data.put("updateinfo", new ArrayList<>());
        return ApiCall.ok(data);
    }

    /**
     * The app's own link requests for the QR codes: to share a device (temp/links) or to transfer
     * it (temp/group), by its owner with the device's group gid. The links are the cloud web
     * side's (CloudWeb), so the scanning app's share and owner-change calls take them back. The
     * web service's envelope: code 1000 and the links, the "self" one carried by the QR code.
     */
    private static MockResponse link(ApiCall call, boolean share) {
        String gid = call.param("gid");
        String did = call.param("did");
        String token = call.param("utoken");
        String code = share ? CloudWeb.shareCode(token, gid, did) : CloudWeb.ownerChangeCode(token, gid, did);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (code == null) {
            answer.put("code", ErrorEnum.ERR_NOT_EXIST.intValue());
            answer.put("msg", "no such device of yours");
            return ApiCall.json(200, answer);
        }
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("rel", "self");
        self.put("href", "http://" + call.header("Host") + "/share/qr?code=" + code);
        List<Object> data = new ArrayList<>();
        data.add(self);
        answer.put("code", 1000);
        answer.put("msg", "success");
        answer.put("data", data);
        return ApiCall.json(200, answer);
    }

    /**
     * The factory record of the serial number. Every camera this stand-in knows is the same
     * mains-powered model with infrared LEDs; those whose number starts LMP have a white lamp too.
     */
    private static MockResponse ability(ApiCall call) {
        String sn = call.param("sn");
        if (sn == null || sn.trim().isEmpty()) return ApiCall.fail(400, "sn is required");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sn", sn.trim());
        data.put("chip_type", "GK7205");
        data.put("is_white_light", sn.trim().toUpperCase(java.util.Locale.ENGLISH).startsWith("LMP") ? 1 : 0);
        data.put("is_red_light", 1);
        data.put("black_light", 0);
        data.put("power_dissipation", "");
        return ApiCall.ok(data);
    }

    /** Cameras sold on the backend's own platform carry no vendor channel (as query_devinfo says). */
    private static MockResponse channel(ApiCall call) {
        String sn = call.param("sn");
        if (sn == null || sn.trim().isEmpty()) return ApiCall.fail(400, "sn is required");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chn", "");
        data.put("sm", "");
        return ApiCall.ok(data);
    }

    /**
     * The night modes of the channel: for each power kind (1 low-power AOV, 2 mains, 3 battery)
     * and lamp kind (1 infrared, 2 white, 3 both) the modes the camera offers, auto first; a mode
     * with the white lamp shows in a clip (is_type 0, dynamic) that this server hosts.
     */
    private static MockResponse nightModes(ApiCall call) {
        String chn = call.param("chn");
        if (chn == null || chn.trim().isEmpty()) return ApiCall.fail(400, "chn is required");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int power = 1; power <= 3; power++) {
            mode(list, chn, power, 1, AUTO, "Auto", "Infrared turns on in the dark");
            mode(list, chn, power, 1, FULL_COLOUR, "Always on", "Infrared stays on");
            mode(list, chn, power, 1, IR, "Infrared", "Black and white picture at night");
            mode(list, chn, power, 2, AUTO, "Smart night vision", "The lamp turns on when someone comes");
            mode(list, chn, power, 2, FULL_COLOUR, "Full-colour night vision", "The white lamp stays on at night");
            mode(list, chn, power, 3, AUTO, "Smart night vision", "Infrared, colour when someone comes");
            mode(list, chn, power, 3, FULL_COLOUR, "Full-colour night vision", "The white lamp stays on at night");
            mode(list, chn, power, 3, NO_LAMP, "Infrared night vision", "Infrared only, no lamp");
        }
        return ApiCall.ok(list);
    }

    private static void mode(List<Map<String, Object>> list, String chn, int power, int light, int frame, String name, String describe) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", list.size() + 1);
        m.put("os", 0);
        m.put("mode_name", name);
        m.put("chn", chn);
        m.put("frame", frame);
        m.put("light", light);
        m.put("is_black_light", 0);
        m.put("power_dissipation", power);
        m.put("describe", describe);
        m.put("video_url", light == 1 ? "" : AppBackend.start() + "nightmode/" + frame + ".mp4");
        m.put("tag", "");
        m.put("is_select", "0");
        m.put("created_at", "2024-01-01 00:00:00");
        m.put("is_type", light == 1 ? 1 : 0);
        list.add(m);
    }
}
