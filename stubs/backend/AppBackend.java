package backend;

import com.hk.garbelix.network.ServerSetting;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend: the REST API (ApiService.SERVICE_URL), the second platform
 * (Constant.BASEURL, apiOtherService) and the websocket (ApiService.OSS_SOCKET_HOST), served by
 * one MockWebServer on a free loopback port. It keeps accounts and data in memory and computes
 * each answer from the request.
 * <p>
 * {@link #start()} starts it once and sets the system property that ServerSetting reads, so the
 * app's base URLs point here. Handlers are registered by path (no leading slash); each area adds
 * its own class of routes in {@link #install()}.
 */
public final class AppBackend {

    /** Answers one request. */
    public interface Route {
        MockResponse handle(ApiCall call) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static MockWebServer server;
    private static String baseUrl;

    private AppBackend() {
    }

    /**
     * Starts the server on the first call and points the app's hosts at it; later calls return
     * the same base URL (e.g. "http://127.0.0.1:40123/").
     */
    public static synchronized String start() {
        if (server == null) {
            install();
            MockWebServer s = new MockWebServer();
            s.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return AppBackend.dispatch(request);
                }
            });
            try {
                s.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getPort() + "/";
        }
        System.setProperty(ServerSetting.PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Registers the handler for a path such as "api/user/app/v1/login". */
    public static void route(String path, Route route) {
        ROUTES.put(ApiCall.normalise(path), route);
    }

    /** Publishes a newer build of the app: check_number then offers it. */
    public static void publishAppBuild(int number, String name) {
        UserApi.latestAppNumber = number;
        UserApi.latestAppName = name;
    }

    /** Posts a system notice that every user's notification list shows. */
    public static void postNotice(String title, String content) {
        UserApi.postNotice(title, content);
    }

    /** Posts a pop-up that the main screen shows each user once per start, with its link. */
    public static void postPopup(String title, String content, String link) {
        HomeApi.postPopup(title, content, link);
    }

    /**
     * Books a banner at a place on screen (get_banner's location; the home list is 1): its picture, a plain one of the
     * backend's, the page it links and its type, which the home reads (1 and 2 cloud service, 3 the 4G cameras).
     */
    public static void bookBanner(int location, int type, String url) {
        HelpCentre.bookBanner(location, type, start() + "ad/v1/picture?color=" + (0x3366CC + type * 0x1100), url);
    }

    /**
     * Records a camera the factory made: type 0 Wi-Fi ("bluetooth" or "ap" set up), 1 4G, 2 other.
     * check_sn answers from these records.
     */
    public static void recordCamera(String sn, int type, String capabilitySet) {
        AddDeviceApi.recordCamera(sn, type, capabilitySet);
    }

    /** SmartCall: publishes the splash ad (picture, linked page, end in s since 1970); a null picture takes it down. */
    public static void publishSmartCallAd(String picUrl, String hrefUrl, long endTime) {
        SmartCallWeb.publishAd(picUrl, hrefUrl, endTime);
    }

    /** SmartCall: publishes a firmware version for a device model (os). */
    public static void publishSmartCallFirmware(int os, String version, String url, String description) {
        SmartCallWeb.publishFirmware(os, version, url, description);
    }

    private static void install() {
        UserApi.install();
        AddDeviceApi.install();
        Storage.install();
        CloudStorage.install();
        CloudPay.install();
        HomeApi.install();
        Socket.install();
        DeviceApi.install();
        SdkWebApi.install();
        Alarms.install();
        SmartCallWeb.install();
        SmartCallAi.install();
        SmartCallCloud.install();
        SmartCallAccountWeb.install();
    }

    private static MockResponse dispatch(RecordedRequest request) {
        ApiCall call = new ApiCall(request);
        Route route = ROUTES.get(call.path());
        String storageKey = route == null ? Storage.keyId(call) : null;
        if (storageKey != null) {
            return Storage.handle(call, storageKey);
        }
        if (route == null) {
            return ApiCall.status(404, 404, "no such api: " + call.path());
        }
        try {
            return route.handle(call);
        } catch (Exception e) {
            return ApiCall.status(500, 500, String.valueOf(e));
        }
    }
}
