package backend;

import com.evlevio.smarthome.viewer.business.impl.NativeWeb;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The camera cloud's web service for sharing and handing over devices by QR code (part of
 * {@link AppBackend}; the SDK's web URL and the app's transfer link point here). The links name
 * codes that the cloud stand-in (NativeWeb) keeps; a share link ends in flag=20. Answers carry
 * code 1000 on success, else the cloud's error code.
 */
final class ShareApi {

    private ShareApi() {
    }

    static void install() {
        AppBackend.route("share/deviceShareQr", c -> link(c, NativeWeb.get().shareCode(c.param("utoken"), c.param("did")), "share/qr/", "?flag=20"));
        AppBackend.route("share/ownerChangeQr", ShareApi::transferLink);
        AppBackend.route("temp/group", ShareApi::transferLink);
        AppBackend.route("share/shareToGroup", c -> result(NativeWeb.get().shareToGroup(c.param("utoken"), c.param("qr"))));
        AppBackend.route("share/changeOwner", c -> result(NativeWeb.get().changeOwner(c.param("utoken"), c.param("qr"), c.param("gid"))));
    }

    private static MockResponse transferLink(ApiCall call) {
        return link(call, NativeWeb.get().transferCode(call.param("utoken"), call.param("did")), "share/owner/", "");
    }

    private static MockResponse link(ApiCall call, String code, String path, String query) {
        if (code == null) return result(ErrorEnum.ERR_NOT_EXIST.intValue());
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("rel", "self");
        self.put("href", "http://" + call.header("Host") + "/" + path + code + query);
        List<Object> data = new ArrayList<>();
        data.add(self);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 1000);
        body.put("data", data);
        return ApiCall.json(200, body);
    }

    private static MockResponse result(int error) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", error == ErrorEnum.SUCCESS.intValue() ? 1000 : error);
        return ApiCall.json(200, body);
    }
}
