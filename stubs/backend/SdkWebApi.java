package backend;

import com.evlevio.smarthome.viewer.business.impl.CloudWeb;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.hk.garbelix.network.ServerSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * The viewer SDK's web service in the backend stand-in (part of {@link AppBackend}): the store
 * (purchase.PurchaseApi) and device sharing by QR code (sharing.*, UserAccount). Answers carry the
 * store's envelope {"code": 1000 on success, "desc", "data"}. The store sells nothing for free:
 * coupons and redeem codes are refused and an order stays unpaid. The share codes act on the
 * stand-in camera cloud (CloudWeb).
 */
final class SdkWebApi {

    private static final int OK = 1000;

    private SdkWebApi() {
    }

    static void install() {
        AppBackend.route("store/getFreePackage", c -> answer("1001", "coupon not valid", null));
        AppBackend.route("store/purchaseFreePackage", c -> answer("1001", "no free package", null));
        AppBackend.route("store/getPackageName", c -> answer(String.valueOf(OK), "success", new ArrayList<>()));
        AppBackend.route("store/getFreePackageCount", c -> answer(String.valueOf(OK), "success", Collections.singletonMap("count", "0")));
        AppBackend.route("store/redeemCode", c -> answer(1001, "redeem code not valid", null));
        AppBackend.route("store/redeemCodeVerify", c -> answer(1001, "redeem code not valid", null));
        AppBackend.route("store/subOrder", c -> answer(OK, "success",
                Collections.singletonMap("orderno", UUID.randomUUID().toString().replace("-", ""))));
        AppBackend.route("store/verifyOrder", c -> answer(1002, "order not paid", null));
        AppBackend.route("share/deviceShareQr", c -> qr(CloudWeb.shareCode(c.param("utoken"), c.param("uid"), c.param("did"))));
        AppBackend.route("share/ownerChangeQr", c -> qr(CloudWeb.ownerChangeCode(c.param("utoken"), c.param("gid"), c.param("did"))));
        AppBackend.route("share/shareToGroup", c -> result(CloudWeb.joinGroup(c.param("utoken"), code(c.param("qr")))));
        AppBackend.route("share/changeOwner", c -> result(CloudWeb.changeOwner(c.param("utoken"), code(c.param("qr")), c.param("gid"))));
    }

    /** The QR text is a link whose "code" parameter names the share. */
    private static MockResponse qr(String code) {
        if (code == null) {
            return answer(ErrorEnum.ERR_NOT_EXIST.intValue(), "no such device of yours", null);
        }
        String base = System.getProperty(ServerSetting.PROPERTY, "http://127.0.0.1/");
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("rel", "self");
        link.put("href", base.replaceAll("/?$", "/") + "share/qr?code=" + code);
        List<Object> data = new ArrayList<>();
        data.add(link);
        return answer(OK, "success", data);
    }

    private static String code(String qr) {
        HttpUrl url = qr == null ? null : HttpUrl.parse(qr);
        String code = url == null ? null : url.queryParameter("code");
        return code == null ? String.valueOf(qr) : code;
    }

    private static MockResponse result(int error) {
        return error == ErrorEnum.SUCCESS.intValue() ? answer(OK, "success", null) : answer(error, "refused", null);
    }

    /** The store's package answers carry their code as text, the others as a number. */
    private static MockResponse answer(Object code, String desc, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("desc", desc);
        body.put("data", data);
        return ApiCall.json(200, body);
    }
}
