package backend;

import com.evlevio.smarthome.viewer.business.impl.CloudWeb;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * Purchases of the backend stand-in (part of {@link AppBackend}): cloud packages, upgrades and 4G
 * data of the app's own platform (api/cloudpay, api/cloudflow, api/cloudstorage/services), the
 * cloud recording switch and clearing, the second platform's orders and goods (order/*, store/*),
 * and the H5 pages the app's web views open ({@link H5Pages}).
 * <p>
 * An order is created unpaid with the data WeChat or Alipay needs to pay it. It becomes paid only
 * when the pay stand-in reports that the payer paid ({@link #paid(String)}, which happens only after
 * a test set the stand-in to paid); a paid cloud order then opens or extends the camera's cloud
 * service ({@link CloudStorage#openService}) and a paid data order tops up the SIM.
 */
public final class CloudPay {

    static final long DAY = 24L * 3600 * 1000;

    /** Hank order states (api/cloudpay/order/list "tab" and "status"). */
    static final int WAITING = 0, PAID = 1, CANCELLED = 2, REFUNDED = 3;
    /** The second platform's order states (order/allorderlist "status"). */
    static final int T_PAID = 1, T_WAITING = 2;

    /** A package on sale: cloud days (sku) or 4G data (pkg). */
    static final class Goods {
        final int id;
        final String name;
        final int days;
        final String price;
        final int flowMb;

        Goods(int id, String name, int days, String price, int flowMb) {
            this.id = id;
            this.name = name;
            this.days = days;
            this.price = price;
            this.flowMb = flowMb;
        }
    }

    static final Map<Integer, Goods> CLOUD_SKUS = new LinkedHashMap<>();
    static final Map<Integer, Goods> FLOW_PKGS = new LinkedHashMap<>();
    /** The second platform's cloud packages by poid. */
    static final Map<String, Goods> TORRELIA_GOODS = new LinkedHashMap<>();

    static {
        CLOUD_SKUS.put(1, new Goods(1, "Cloud video, 7-day history, 1 month", 30, "9.90", 0));
        CLOUD_SKUS.put(2, new Goods(2, "Cloud video, 30-day history, 1 year", 365, "199.00", 0));
        FLOW_PKGS.put(1, new Goods(1, "4G data 10 GB, 1 month", 30, "19.90", 10 * 1024));
        FLOW_PKGS.put(2, new Goods(2, "4G data 100 GB, 1 year", 365, "99.00", 100 * 1024));
        TORRELIA_GOODS.put("6", new Goods(6, "Cloud video, 7-day history, 1 month", 30, "12.00", 0));
        TORRELIA_GOODS.put("7", new Goods(7, "Cloud video, 30-day history, 1 month", 30, "30.00", 0));
        TORRELIA_GOODS.put("11", new Goods(11, "4G data 10 GB, 1 month", 30, "20.00", 10 * 1024));
    }

    static final class Order {
        final String no;
        final boolean torrelia;
        /** Hank: the login account (app_user_id); second platform: the viewer user id. */
        final String user;
        final String sn;
        final int payType; // 1 WeChat, 2 Alipay
        final int serviceType; // 0 cloud, 1 AI, 2 4G data, 3 upgrade
        final String describe;
        final String fee;
        final int days;
        final int flowMb;
        final int goodsId;
        final String iccid;
        final long createdAt;
        int status;
        long paidAt;

        Order(boolean torrelia, String user, String sn, int payType, int serviceType, Goods goods, String fee, String iccid) {
            this.no = (torrelia ? "T" : "H") + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(Accounts.now()))
                    + UUID.randomUUID().toString().replace("-", "").substring(0, 6);
            this.torrelia = torrelia;
            this.user = user;
            this.sn = sn;
            this.payType = payType;
            this.serviceType = serviceType;
            this.describe = goods.name;
            this.fee = fee;
            this.days = goods.days;
            this.flowMb = goods.flowMb;
            this.goodsId = goods.id;
            this.iccid = iccid;
            this.createdAt = Accounts.now();
            this.status = torrelia ? T_WAITING : WAITING;
        }

        boolean waiting() {
            return status == (torrelia ? T_WAITING : WAITING);
        }
    }

    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    /** What the pay stand-ins report back (a WeChat prepay id or an Alipay order string) to its order. */
    private static final Map<String, String> PAY_REFS = new LinkedHashMap<>();
    private static final Map<String, String> SWITCHES = new LinkedHashMap<>();
    /** 4G data bought per SIM: expiry (ms) and MB left. */
    private static final Map<String, long[]> SIM_DATA = new LinkedHashMap<>();

    private CloudPay() {
    }

    static void install() {
        String pay = "api/cloudpay/pay/";
        AppBackend.route(pay + "alipay", c -> buyCloud(c, 2, false));
        AppBackend.route(pay + "wechatAppay", c -> buyCloud(c, 1, false));
        AppBackend.route(pay + "aliPaySign", c -> buyCloud(c, 2, true));
        AppBackend.route(pay + "waitForPaid", CloudPay::payAgain);
        AppBackend.route("api/cloudpay/order/tabnum", CloudPay::orderCounts);
        AppBackend.route("api/cloudpay/order/list", CloudPay::orderList);
        AppBackend.route("api/cloudpay/order/detail", CloudPay::orderDetail);
        AppBackend.route("api/cloudflow/pay/wxpay", c -> buyData(c, 1));
        AppBackend.route("api/cloudflow/pay/alipay", c -> buyData(c, 2));
        String services = "api/cloudstorage/services/";
        AppBackend.route(services + "get_switch", CloudPay::getSwitch);
        AppBackend.route(services + "set_switch", CloudPay::setSwitch);
        AppBackend.route(services + "clear_video", CloudPay::clearVideo);
        AppBackend.route(services + "upgrade", CloudPay::upgrade);
        AppBackend.route("order/suborder", CloudPay::torreliaSuborder);
        AppBackend.route("order/repayorder", CloudPay::torreliaRepay);
        AppBackend.route("order/paidorder", CloudPay::torreliaPaid);
        AppBackend.route("order/allorderlist", CloudPay::torreliaOrders);
        AppBackend.route("store/getGoodsName", CloudPay::goodsNames);
        AppBackend.route("store/serviceInfos", CloudPay::simPackages);
        H5Pages.install();
    }

    /**
     * Called by the WeChat and Alipay stand-ins when a payment went through (as the pay platform
     * would notify the merchant): marks the order paid and delivers what it bought.
     */
    public static void paid(String payRef) {
        synchronized (ORDERS) {
            Order o = ORDERS.get(PAY_REFS.get(payRef));
            if (o == null || !o.waiting()) return;
            o.status = o.torrelia ? T_PAID : PAID;
            o.paidAt = Accounts.now();
            if (o.serviceType == 0 && !o.torrelia) {
                // A running service is extended; otherwise a new one starts now.
                long now = Accounts.now();
                boolean running = CloudStorage.serviceEnd(o.sn) > now;
                CloudStorage.openService(o.sn, running ? CloudStorage.serviceStart(o.sn) : now,
                        (running ? CloudStorage.serviceEnd(o.sn) : now) + o.days * DAY);
            } else if (o.serviceType == 0) {
                // the second platform's cloud package runs on the camera cloud
                CloudWeb.chargePackage(o.sn, String.valueOf(o.goodsId), o.days);
            } else if (o.serviceType == 2) {
                long[] sim = SIM_DATA.get(o.iccid);
                long base = sim == null || sim[0] < Accounts.now() ? Accounts.now() : sim[0];
                long left = sim == null || sim[0] < Accounts.now() ? 0 : sim[1];
                SIM_DATA.put(o.iccid, new long[]{base + o.days * DAY, left + o.flowMb * 1024L});
            }
        }
    }

    /** The order's state as the app's lists show it (hank 0..3, second platform 1..3), or -1. */
    public static int orderStatus(String no) {
        synchronized (ORDERS) {
            Order o = ORDERS.get(no);
            return o == null ? -1 : o.status;
        }
    }

    /** The numbers of the user's orders on the app's platform, newest first. */
    public static List<String> orders(String account) {
        List<String> list = new ArrayList<>();
        synchronized (ORDERS) {
            for (Order o : ORDERS.values()) {
                if (!o.torrelia && o.user.equals(account)) list.add(0, o.no);
            }
        }
        return list;
    }

    /** The logged-in account of an app request, or null. */
    private static Accounts.Account account(ApiCall call) {
        return Accounts.byToken(call.token());
    }

    private static Order add(Order o) {
        synchronized (ORDERS) {
            ORDERS.put(o.no, o);
        }
        return o;
    }

    /** H5 cloud purchase: sku_id, app_user_id, aesResult (the camera) and the pay channel. */
    private static MockResponse buyCloud(ApiCall call, int payType, boolean renewal) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        String user = call.param("app_user_id");
        if (!a.account.equals(user)) return ApiCall.fail(403, "app_user_id is not the logged-in user");
        String sn = CloudStorage.snOf(call.param("aesResult"));
        if (sn == null) return ApiCall.fail(400, "aesResult does not name a device");
        Goods sku = CLOUD_SKUS.get(call.intParam("sku_id", -1));
        if (sku == null) return ApiCall.fail(400, "no such package");
        Order o = add(new Order(false, user, sn, payType, 0, sku, sku.price, null));
        if (renewal) {
            // Signing up for automatic renewal is done in Alipay: the app opens this link.
            return ApiCall.ok("alipays://platformapi/startapp?appId=20000067&url=" + alipayRef(o));
        }
        return ApiCall.ok(payData(o));
    }

    /** A waiting order paid again: no, app_user_id and paid_type (1 WeChat, 2 Alipay). */
    private static MockResponse payAgain(ApiCall call) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        Order o;
        synchronized (ORDERS) {
            o = ORDERS.get(call.param("no"));
        }
        if (o == null || o.torrelia || !o.user.equals(a.account)) return ApiCall.fail(404, "no such order");
        if (!o.waiting()) return ApiCall.fail(409, o.status == PAID ? "the order is paid" : "the order is closed");
        int payType = call.intParam("paid_type", -1);
        if (payType != 1 && payType != 2) return ApiCall.fail(400, "paid_type must be 1 or 2");
        return ApiCall.ok(payType == 1 ? wechat(o) : alipayRef(o));
    }

    /** 4G data for a SIM (api/cloudflow/pay/wxpay or alipay), priced from the backend's own list. */
    private static MockResponse buyData(ApiCall call, int payType) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        String iccid = call.param("iccId");
        if (iccid == null || iccid.trim().isEmpty()) return ApiCall.fail(400, "iccId is required");
        Goods pkg = FLOW_PKGS.get(call.intParam("pkgId", -1));
        if (pkg == null) return ApiCall.fail(400, "no such data package");
        String sn = CloudStorage.snOf(call.param("aesResult"));
        Order o = add(new Order(false, a.account, sn == null ? "" : sn, payType, 2, pkg, pkg.price, iccid.trim()));
        return ApiCall.ok(payType == 1 ? wechat(o) : alipayRef(o));
    }

    /** Upgrade of a running cloud package, paid by Alipay for the price difference. */
    private static MockResponse upgrade(ApiCall call) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        String sn = call.param("sn");
        if (sn == null || CloudStorage.serviceEnd(sn) < Accounts.now()) return ApiCall.fail(400, "the device has no running cloud service");
        Goods sku = CLOUD_SKUS.get(call.intParam("sku_id", -1));
        if (sku == null) return ApiCall.fail(400, "no such package");
        String diff = call.param("diff_price");
        Goods upgrade = new Goods(sku.id, "Upgrade to " + sku.name, 0, diff, 0);
        Order o = add(new Order(false, a.account, sn, 2, 3, upgrade, diff == null ? sku.price : diff, null));
        return ApiCall.ok(alipayRef(o));
    }

    private static Object payData(Order o) {
        return o.payType == 1 ? wechat(o) : alipayRef(o);
    }

    /** The fields WeChat's PayReq takes, for a new prepay id of the order. */
    private static Map<String, Object> wechat(Order o) {
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        synchronized (ORDERS) {
            PAY_REFS.put(prepayId, o.no);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("partner_id", "1900000109");
        data.put("prepay_id", prepayId);
        data.put("nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        data.put("time_stamp", String.valueOf(Accounts.now() / 1000));
        data.put("package", "Sign=WXPay");
        data.put("sign", Integer.toHexString((prepayId + o.no).hashCode()));
        return data;
    }

    /** An Alipay order string for the order (what PayTask.pay is handed). */
    private static String alipayRef(Order o) {
        String ref = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + o.fee
                + "\",\"subject\":\"" + o.describe + "\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + Accounts.now() + "&version=1.0";
        synchronized (ORDERS) {
            PAY_REFS.put(ref, o.no);
        }
        return ref;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(ms));
    }

    private static Map<String, Object> hankItem(Order o) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("no", o.no);
        item.put("sn", o.sn);
        item.put("describe", o.describe);
        item.put("total_fee", o.fee);
        item.put("pay_type", o.payType);
        item.put("service_type", o.serviceType);
        item.put("status", o.status);
        item.put("create_at", time(o.createdAt));
        return item;
    }

    /** The user's cloud orders (4G data is listed on its own page), newest first. */
    private static List<Order> cloudOrders(String user) {
        List<Order> list = new ArrayList<>();
        synchronized (ORDERS) {
            for (Order o : ORDERS.values()) {
                if (!o.torrelia && o.serviceType != 2 && o.user.equals(user)) list.add(0, o);
            }
        }
        return list;
    }

    private static MockResponse orderCounts(ApiCall call) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        int[] counts = new int[4];
        List<Order> orders = cloudOrders(a.account);
        for (Order o : orders) counts[o.status]++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("all_num", orders.size());
        data.put("wait_num", counts[WAITING]);
        data.put("paid_num", counts[PAID]);
        data.put("cancel_num", counts[CANCELLED]);
        data.put("refund_num", counts[REFUNDED]);
        return ApiCall.ok(data);
    }

    /** One page of the user's orders in a tab (-1 all, else the state); lastIndex is the last page. */
    private static MockResponse orderList(ApiCall call) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        int tab = call.intParam("tab", -1);
        int pageIndex = Math.max(1, call.intParam("pageIndex", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order o : cloudOrders(a.account)) {
            if (tab < 0 || o.status == tab) all.add(hankItem(o));
        }
        int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        data.put("lastIndex", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        return ApiCall.ok(data);
    }

    private static MockResponse orderDetail(ApiCall call) {
        Accounts.Account a = account(call);
        if (a == null) return ApiCall.unauthorized();
        Order o;
        synchronized (ORDERS) {
            o = ORDERS.get(call.param("no"));
        }
        if (o == null || o.torrelia || !o.user.equals(a.account)) return ApiCall.fail(404, "no such order");
        return ApiCall.ok(hankItem(o));
    }

    /** The recording switch of a camera's cloud service: "on" unless the owner turned it off. */
    private static MockResponse getSwitch(ApiCall call) {
        if (account(call) == null) return ApiCall.unauthorized();
        String sn = call.param("sn");
        if (sn == null) return ApiCall.fail(400, "sn is required");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sn", sn);
        synchronized (SWITCHES) {
            data.put("switch", SWITCHES.getOrDefault(sn, "on"));
        }
        return ApiCall.ok(data);
    }

    private static MockResponse setSwitch(ApiCall call) {
        if (account(call) == null) return ApiCall.unauthorized();
        String sn = call.param("sn");
        String value = call.param("switch");
        if (sn == null || !("on".equals(value) || "off".equals(value))) return ApiCall.fail(400, "sn and switch on/off are required");
        synchronized (SWITCHES) {
            SWITCHES.put(sn, value);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sn", sn);
        data.put("switch", value);
        return ApiCall.ok(data);
    }

    /** The camera's recording switch, as set through the app ("on" by default). */
    public static String recordingSwitch(String sn) {
        synchronized (SWITCHES) {
            return SWITCHES.getOrDefault(sn, "on");
        }
    }

    private static MockResponse clearVideo(ApiCall call) {
        if (account(call) == null) return ApiCall.unauthorized();
        String sn = call.param("sn");
        if (sn == null) return ApiCall.fail(400, "sn is required");
        CloudStorage.clearVideos(sn);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sn", sn);
        data.put("switch", recordingSwitch(sn));
        return ApiCall.ok(data);
    }

    // ---- the second platform (answers {"code":"1000","desc":..,"data":..}) ----

    static MockResponse hy(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "1000");
        body.put("desc", "success");
        body.put("data", data);
        return ApiCall.json(200, body);
    }

    static MockResponse hyFail(String code, String desc) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("desc", desc);
        body.put("data", null);
        return ApiCall.json(200, body);
    }

    /** A cloud package bought on the second platform's page: poid, did, uid and platform. */
    private static MockResponse torreliaSuborder(ApiCall call) {
        String uid = call.param("uid");
        Goods goods = TORRELIA_GOODS.get(call.param("poid"));
        String platform = call.param("platform");
        if (uid == null || uid.isEmpty()) return hyFail("1001", "uid is required");
        if (goods == null) return hyFail("1002", "no such package");
        if (!"weixin".equals(platform) && !"alipay".equals(platform)) return hyFail("1003", "platform must be weixin or alipay");
        String iccid = call.param("iccid");
        if (goods.flowMb > 0 && (iccid == null || iccid.isEmpty())) return hyFail("1001", "iccid is required for data");
        Order o = add(new Order(true, uid, call.param("did"), "weixin".equals(platform) ? 1 : 2, goods.flowMb > 0 ? 2 : 0, goods, goods.price, iccid));
        return torreliaPayData(o, true);
    }

    /** A waiting order of the second platform paid again: uid, orderno and platform. */
    private static MockResponse torreliaRepay(ApiCall call) {
        Order o;
        synchronized (ORDERS) {
            o = ORDERS.get(call.param("orderno"));
        }
        if (o == null || !o.torrelia || !o.user.equals(call.param("uid"))) return hyFail("1004", "no such order");
        if (!o.waiting()) return hyFail("1005", "the order is not waiting for payment");
        String platform = call.param("platform");
        if (!"weixin".equals(platform) && !"alipay".equals(platform)) return hyFail("1003", "platform must be weixin or alipay");
        return torreliaPayData(o, false, "weixin".equals(platform));
    }

    private static MockResponse torreliaPayData(Order o, boolean suborder) {
        return torreliaPayData(o, suborder, o.payType == 1);
    }

    /** WeChat's fields, or an Alipay order string, in the second platform's shape. */
    private static MockResponse torreliaPayData(Order o, boolean suborder, boolean weixin) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderno", o.no);
        if (weixin) {
            Map<String, Object> w = wechat(o);
            data.put("partnerid", w.get("partner_id"));
            data.put("prepayid", w.get("prepay_id"));
            data.put("noncestr", w.get("nonce_str"));
            data.put("timestamp", w.get("time_stamp"));
            data.put("package", w.get("package"));
            data.put("packageValue", w.get("package"));
            data.put("sign", w.get("sign"));
        } else {
            data.put("packageValue", alipayRef(o));
            data.put("ofmoney", o.fee);
            data.put("subject", o.describe);
        }
        if (suborder && weixin) {
            // The WeChat reply of a sub-order carries its fields under "date".
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", "1000");
            body.put("desc", "success");
            body.put("date", data);
            return ApiCall.json(200, body);
        }
        return hy(data);
    }

    /** The app reports a payment: the answer is the order's state as the platform knows it. */
    private static MockResponse torreliaPaid(ApiCall call) {
        Order o;
        synchronized (ORDERS) {
            o = ORDERS.get(call.param("orderno"));
        }
        if (o == null) return hyFail("1004", "no such order");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderno", o.no);
        data.put("status", o.status);
        return o.status == T_PAID ? hy(data) : hyFail("1006", "the order is not paid");
    }

    /** query={uid, page, limit, status (0 all), orderno?}: one page with the counts per state. */
    private static MockResponse torreliaOrders(ApiCall call) {
        JsonObject q;
        try {
            JsonElement e = JsonParser.parseString(call.param("query") == null ? "" : call.param("query"));
            q = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            q = null;
        }
        if (q == null || !q.has("uid")) return hyFail("1001", "query must name the uid");
        String uid = q.get("uid").getAsString();
        int status = q.has("status") ? q.get("status").getAsInt() : 0;
        int page = Math.max(1, q.has("page") ? q.get("page").getAsInt() : 1);
        int limit = Math.max(1, q.has("limit") ? q.get("limit").getAsInt() : 10);
        String orderno = q.has("orderno") ? q.get("orderno").getAsString() : null;
        int[] counts = new int[4];
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (ORDERS) {
            for (Order o : ORDERS.values()) {
                if (!o.torrelia || !o.user.equals(uid)) continue;
                counts[0]++;
                counts[o.status]++;
                if ((status == 0 || o.status == status) && (orderno == null || orderno.equals(o.no))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("DID", o.sn == null ? "" : o.sn);
                    item.put("appID", "");
                    item.put("cardno", o.iccid == null ? "" : o.iccid);
                    item.put("createTime", time(o.createdAt));
                    item.put("currency_symbol", "\uffe5");
                    item.put("name", o.describe);
                    item.put("orderno", o.no);
                    item.put("payTime", o.paidAt == 0 ? "" : time(o.paidAt));
                    item.put("payment", o.payType == 1 ? "wechat" : "alipay");
                    item.put("price", o.fee);
                    item.put("status", o.status);
                    item.put("type", o.serviceType);
                    item.put("uid", uid);
                    all.add(0, item);
                }
            }
        }
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> pageinfo = new LinkedHashMap<>();
        pageinfo.put("hasNextPage", to < all.size());
        pageinfo.put("isFirstPage", page == 1);
        pageinfo.put("isLastPage", to >= all.size());
        pageinfo.put("total", all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count0", counts[0]);
        data.put("count1", counts[T_PAID]);
        data.put("count2", counts[T_WAITING]);
        data.put("count3", counts[3]);
        data.put("data", new ArrayList<>(all.subList(from, to)));
        data.put("pageinfo", pageinfo);
        return hy(data);
    }

    /**
     * Names of the second platform's packages (poids comma separated) in the asked language, for
     * the app and the viewer SDK alike.
     */
    private static MockResponse goodsNames(ApiCall call) {
        String poids = call.param("poids");
        String lang = call.param("lang") == null ? "1" : call.param("lang");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String poid : poids == null ? new String[0] : poids.split(",")) {
            Goods g = TORRELIA_GOODS.get(poid.trim());
            if (g == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("poid", poid.trim());
            item.put("name", g.name);
            item.put("lang", lang);
            item.put("is_default", 0);
            list.add(item);
        }
        return hy(list);
    }

    /**
     * The data package of a SIM (iccid, 19 or 20 digits, else no platform card): what was bought
     * for it, in KB; a platform SIM with nothing bought has no service infos and no expiry.
     */
    private static MockResponse simPackages(ApiCall call) {
        String iccid = call.param("iccid");
        Map<String, Object> data = new LinkedHashMap<>();
        if (iccid == null || !iccid.trim().matches("[0-9]{19,20}")) {
            data.put("reason", "unknow iccid");
            return hy(data);
        }
        long[] sim;
        synchronized (ORDERS) {
            sim = SIM_DATA.get(iccid.trim());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Map<String, Object> result = new LinkedHashMap<>();
        List<Map<String, Object>> infos = new ArrayList<>();
        result.put("iccid", iccid.trim());
        if (sim != null) {
            long left = sim[0] < Accounts.now() ? 0 : sim[1];
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("serviceName", "4G data");
            info.put("serviceEndTime", format.format(new Date(sim[0])));
            info.put("serviceStatus", left > 0 ? 1 : 0);
            info.put("total", sim[1]);
            info.put("used", sim[1] - left);
            infos.add(info);
            result.put("expire_date", format.format(new Date(sim[0])));
            result.put("month_usage", sim[1]);
            result.put("surplus_usage", left);
        } else {
            result.put("expire_date", "");
        }
        result.put("serviceInfos", infos);
        data.put("PlatCard", 1);
        data.put("result", result);
        return hy(data);
    }
}
