// Part of the SmartCall server stand-in (SmartServer): the account's devices. The device list as scenes (1080 and
// 1082, answered by 1081), binding a device (1016, 1017), unbinding it (1018, 1019), naming it (1020, 1021), and its
// config (1058 get, 1056 set; answered by 1059 and 1057). A device can be bound once the factory made it (made()).
package smartcall;

import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.engine.RequestMessage;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.entity.msg.req.MsgBindCidReq;
import com.talririo.smartcall.entity.msg.req.MsgCidGetReq;
import com.talririo.smartcall.entity.msg.req.MsgCidSetReq;
import com.talririo.smartcall.entity.msg.req.MsgSetCidAliasReq;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgSetCidAliasRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgUnbindCidRsp;

import java.util.ArrayList;

/**
 * Handlers are registered with SmartServer by message id in install(), and each one returns
 * without answering unless AccountHandlers.loggedIn finds an account. Devices live in
 * Store.DEVICES, keyed by cid. bindDevice creates the Store.Device from the model made() put in
 * Store.MADE the first time a device is bound. Each successful bind sets the owner, clears the
 * sharing list, and takes the firmware version, network and SD card state from the Cameras entry
 * when there is one; the request's version is used only when there is no such entry. The bind
 * answer waits until Cameras.whenOnline runs it, or is sent at once when that call returns false.
 * When the owner unbinds, the device is dropped for every account; when another account unbinds,
 * only that account is removed from sharedWith. Both config handlers go through config(), which
 * copies the device data into its config object before the answer is sent.
 */
public final class DeviceHandlers {
    /** The codes the app reads from a binding's answer (1017): no such device, bound to another account. */
    public static final int ERR_NO_DEVICE = 200;
    public static final int ERR_BOUND_ELSEWHERE = 8;
    public static final int ERR_NOT_YOURS = 172;

    private DeviceHandlers() {
    }

    static void install() {
        SmartServer.route(1080, DeviceHandlers::list);
        SmartServer.route(1082, DeviceHandlers::list);
        SmartServer.route(1016, DeviceHandlers::bind);
        SmartServer.route(1018, DeviceHandlers::unbind);
        SmartServer.route(1020, DeviceHandlers::alias);
        SmartServer.route(1058, DeviceHandlers::getConfig);
        SmartServer.route(1056, DeviceHandlers::setConfig);
    }

    /** The factory made a device (cid) of a model (os): it can be bound from now on. */
    public static void made(String cid, int os) {
        Store.MADE.put(cid, os);
    }

    /** The account's device list: one scene holding its devices. */
    public static MyService.SceneList sceneList(String account) {
        MyService.SceneList list = new MyService.SceneList();
        list.msgId = 1081;
        list.scenes = new ArrayList<>();
        MsgSceneData scene = new MsgSceneData();
        scene.scene_id = 0;
        scene.enable = 1;
        scene.data = new ArrayList<>();
        for (Store.Device d : Store.devicesOf(account)) {
            MsgCidData c = copy(d.data);
            c.share_account = account.equals(d.owner) ? "" : d.owner;
            scene.data.add(c);
        }
        list.scenes.add(scene);
        return list;
    }

    private static MsgCidData copy(MsgCidData d) {
        MsgCidData c = new MsgCidData();
        c.cid = d.cid;
        c.os = d.os;
        c.net = d.net;
        c.netName = d.netName;
        c.alias = d.alias;
        c.sdcard = d.sdcard;
        c.err = d.err;
        c.version = d.version;
        c.vid = d.vid;
        c.battery = d.battery;
        c.sn = d.sn;
        c.timezonestr = d.timezonestr;
        c.type = d.type;
        c.signal = d.signal;
        c.magstate = d.magstate;
        return c;
    }

    private static void list(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        MyService.SceneList list = sceneList(a.account);
        r.reply(list);
    }

    private static void bind(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        MsgBindCidReq req = r.as(MsgBindCidReq.class);
        // a device being set up is bound once it reaches the server (Cameras)
        Runnable bind = () -> {
            BindingDevRsp rsp = bindDevice(a.account, req.cid, req.alias, req.timezone, req.version, req.is_rebind == 1);
            try {
                r.reply(rsp);
            } catch (java.io.IOException e) {
                android.util.Log.w("SmartServer", "bind answer not sent: " + e);
            }
        };
        if (!Cameras.whenOnline(req.cid, bind)) bind.run();
    }

    /**
     * Binds a device the factory made to the account (1017's answer): refused when no such device exists or another
     * account has it, unless the user takes it over (rebind).
     */
    static BindingDevRsp bindDevice(String account, String cid, String alias, String timezone, String version, boolean rebind) {
        BindingDevRsp rsp = new BindingDevRsp();
        rsp.cid = cid;
        rsp.account = account;
        Store.Device d = Store.DEVICES.get(cid);
        if (d == null && !Store.MADE.containsKey(cid)) {
            rsp.ret = ERR_NO_DEVICE;
            rsp.msg = "This device does not exist";
        } else if (d != null && !account.equals(d.owner) && !rebind) {
            rsp.ret = ERR_BOUND_ELSEWHERE;
            rsp.msg = "This device is bound to another account";
            rsp.account = d.owner;
        } else {
            if (d == null) {
                d = new Store.Device();
                d.data.cid = cid;
                d.data.os = Store.MADE.get(cid);
                d.data.sn = cid;
                d.config.cid = cid;
                d.config.os = d.data.os;
                Store.DEVICES.put(cid, d);
            }
            d.owner = account;
            d.sharedWith.clear();
            d.data.alias = alias == null ? "" : alias;
            Cameras.Camera c = Cameras.find(cid);
            d.data.version = c != null ? c.version : version == null ? "" : version;
            d.data.timezonestr = timezone == null ? "" : timezone;
            d.config.timezonestr = d.data.timezonestr;
            // it reached the server to be bound: online, on the network it is on
            d.data.net = c == null ? 1 : c.net();
            d.data.netName = c == null ? "" : c.ssid;
            // the cameras come with an SD card
            if (c != null) d.data.sdcard = 1;
        }
        return rsp;
    }

    private static void unbind(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        RequestMessage.CidReq req = r.as(RequestMessage.CidReq.class);
        MsgUnbindCidRsp rsp = new MsgUnbindCidRsp();
        rsp.cid = req.cid;
        Store.Device d = Store.deviceOf(a.account, req.cid);
        if (d == null) {
            rsp.ret = ERR_NOT_YOURS;
            rsp.msg = "This device is not on your account";
        } else if (a.account.equals(d.owner)) {
            // the owner lets go: every account loses it and its data is gone
            Store.DEVICES.remove(req.cid);
            rsp.sdcard = d.data.sdcard;
        } else {
            d.sharedWith.remove(a.account);
        }
        r.reply(rsp);
    }

    private static void alias(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        MsgSetCidAliasReq req = r.as(MsgSetCidAliasReq.class);
        MsgSetCidAliasRsp rsp = new MsgSetCidAliasRsp();
        rsp.cid = req.cid;
        Store.Device d = Store.deviceOf(a.account, req.cid);
        if (d == null) {
            rsp.ret = ERR_NOT_YOURS;
            rsp.msg = "This device is not on your account";
        } else {
            d.data.alias = req.alias == null ? "" : req.alias;
            rsp.alias = d.data.alias;
        }
        r.reply(rsp);
    }

    private static MsgDeviceConfig config(Store.Device d) {
        MsgDeviceConfig c = d.config;
        c.cid = d.data.cid;
        c.os = d.data.os;
        c.vid = d.data.vid;
        c.sdcard = d.data.sdcard;
        c.timezonestr = d.data.timezonestr;
        return c;
    }

    private static void getConfig(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        MsgCidGetReq req = r.as(MsgCidGetReq.class);
        Store.Device d = Store.deviceOf(a.account, req.cid);
        if (d == null) {
            MsgDeviceConfig none = new MsgDeviceConfig();
            none.cid = req.cid;
            none.ret = ERR_NOT_YOURS;
            none.msg = "This device is not on your account";
            r.reply(none);
            return;
        }
        MsgDeviceConfig c = config(d);
        c.share_account = a.account.equals(d.owner) ? "" : d.owner;
        c.ret = 0;
        c.msg = "";
        r.reply(c);
    }

    private static void setConfig(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        MsgCidSetReq req = r.as(MsgCidSetReq.class);
        Store.Device d = Store.deviceOf(a.account, req.cid);
        if (d == null) {
            MsgDeviceConfig none = new MsgDeviceConfig();
            none.cid = req.cid;
            none.ret = ERR_NOT_YOURS;
            none.msg = "This device is not on your account";
            r.reply(none);
            return;
        }
        MsgDeviceConfig c = d.config;
        // -1 (or "" for the texts) leaves a setting as it is
        if (req.warn_enable >= 0) c.warn_enable = req.warn_enable;
        if (req.warn_begin_time >= 0) c.warn_begin_time = req.warn_begin_time;
        if (req.warn_end_time >= 0) c.warn_end_time = req.warn_end_time;
        if (req.warn_week >= 0) c.warn_week = req.warn_week;
        if (req.led >= 0) c.led = req.led;
        if (req.sound >= 0) c.sound = req.sound;
        if (req.direction >= 0) c.direction = req.direction;
        if (req.sound_long >= 0) c.sound_long = req.sound_long;
        if (req.timezonestr != null && !req.timezonestr.isEmpty()) d.data.timezonestr = req.timezonestr;
        if (req.auto_record >= 0) c.auto_record = req.auto_record;
        if (req.sensitivity >= 0) c.sensitivity = req.sensitivity;
        if (req.isNTSC >= 0) c.isNTSC = req.isNTSC;
        if (req.isMobile >= 0) c.isMobile = req.isMobile;
        if (req.multi_warn != null && !req.multi_warn.isEmpty()) c.multi_warn = req.multi_warn;
        if (req.location >= 0) c.location = req.location;
        MsgDeviceConfig answer = config(d);
        answer.ret = 0;
        answer.msg = "";
        r.reply(answer);
    }
}
