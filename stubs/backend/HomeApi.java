package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The home screen's routes of the backend stand-in (part of {@link AppBackend}): the platform of
 * each listed device, the ad configuration and the home pop-ups (none until one is posted).
 */
final class HomeApi {

    private static final String P = "api/user/app/";
    private static final List<Map<String, Object>> POPUPS = new ArrayList<>();

    private HomeApi() {
    }

    static void install() {
        AppBackend.route("api/clouddev/query_devinfo", HomeApi::deviceInfo);
        AppBackend.route(P + "ad/conf", c -> {
            Map<String, Object> conf = new LinkedHashMap<>();
            conf.put("ad_type", 1); // CSJ; 2 would be the YF aggregator
            conf.put("id", 1);
            return ApiCall.ok(conf);
        });
        // No ad slot is booked: the home rows, account and playback banners and the splash stay empty.
        AppBackend.route(P + "advertising/strategy/list", c -> ApiCall.ok(new ArrayList<>()));
        AppBackend.route(P + "popup/notification/list", c -> {
            synchronized (POPUPS) {
                return ApiCall.ok(new ArrayList<>(POPUPS));
            }
        });
    }

    /**
     * The platform of each device the app lists: the other one ("torrelia") for a serial number
     * starting TRL, as the factory records them, else this backend's own ("hank"); with no 4G
     * hidden, and its cloud service.
     */
    private static MockResponse deviceInfo(ApiCall call) {
        JsonElement sns = call.json().get("sns");
        if (sns == null || !sns.isJsonArray()) return ApiCall.fail(400, "sns must be a list");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement sn : sns.getAsJsonArray()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("sn", sn.getAsString());
            info.put("platform", sn.getAsString().toUpperCase(java.util.Locale.ENGLISH).startsWith("TRL") ? "torrelia" : "hank");
            info.put("chn", "");
            info.put("hide_4g", 0);
            info.put("storage", CloudStorage.storage(sn.getAsString()));
            list.add(info);
        }
        return ApiCall.ok(list);
    }

    static void postPopup(String title, String content, String link) {
        Map<String, Object> popup = new LinkedHashMap<>();
        synchronized (POPUPS) {
            popup.put("id", POPUPS.size() + 1);
            popup.put("title", title);
            popup.put("content", content);
            popup.put("title_image_url", "");
            popup.put("bg_image_url", "");
            popup.put("external_link", link);
            POPUPS.add(popup);
        }
    }
}
