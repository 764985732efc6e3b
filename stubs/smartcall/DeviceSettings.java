// Part of the SmartCall server stand-in (SmartServer): what the account's devices answer about themselves, the server
// passing each request to the device (Cameras) and its answer back. A device's state (1066, answered by 1067), its SD
// card formatted (118, answered by 119 once done), its mounting asked (1100) or set (1102), both answered by 1117, and
// whether a 4G device may use mobile data (1087, answered by 1088). A device that is not online does not answer.
package smartcall;

import com.talririo.smartcall.engine.RequestMessage;
import com.talririo.smartcall.entity.msg.MsgCidSdcardFormat;
import com.talririo.smartcall.entity.msg.MsgStatusSdcardToClient;
import com.talririo.smartcall.entity.msg.req.MsgDevGYROCfgReq;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSdcardFormatRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgRspTly;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgSet;
import com.talririo.smartcall.entity.msg.rsp.MsgDeviceHasMobileRsp;

import java.util.concurrent.TimeUnit;

public final class DeviceSettings {
    /** How long a device takes to format its SD card. */
    public static final long FORMAT_MS = 2000;
    /** The SD card in the cameras: 32 GB. */
    public static final long CARD_BYTES = 32L << 30;
    /** What a camera records on its card a second (2 MB). */
    public static final long RECORD_BYTES_A_SECOND = 2 << 20;

    private DeviceSettings() {
    }

    static void install() {
        SmartServer.route(1066, DeviceSettings::state);
        SmartServer.route(118, DeviceSettings::format);
        SmartServer.route(1100, DeviceSettings::mounting);
        SmartServer.route(1102, DeviceSettings::mounting);
        SmartServer.route(1087, DeviceSettings::mobile);
    }

    /** The account's device that is online, with its camera; null (nothing answered) otherwise. */
    private static Cameras.Camera online(SmartServer.Request r, String cid) {
        Store.Device d = r.session.account == null ? null : Store.deviceOf(r.session.account, cid);
        Cameras.Camera c = Cameras.find(cid);
        return d != null && d.data.net > 0 && c != null && c.online ? c : null;
    }

    private static void state(SmartServer.Request r) throws Exception {
        RequestMessage.CidReq req = r.as(RequestMessage.CidReq.class);
        Cameras.Camera c = online(r, req.cid);
        if (c == null) return;
        Store.Device d = Store.DEVICES.get(c.cid);
        MsgStatusSdcardToClient s = new MsgStatusSdcardToClient();
        s.cid = c.cid;
        s.model = "SC-" + c.os;
        s.version = c.version;
        s.sys_version = c.version;
        s.net = d.data.net;
        s.name = d.data.netName;
        s.mac = c.mac;
        s.sdcard = d.data.sdcard;
        s.err = d.data.err;
        s.storage = d.data.sdcard == 1 ? CARD_BYTES : 0;
        s.used = d.data.sdcard == 1 ? Math.min(CARD_BYTES, (System.currentTimeMillis() - c.cardSince) / 1000 * RECORD_BYTES_A_SECOND) : 0;
        s.battery = 100;
        s.power = 1;
        s.uptime = (System.currentTimeMillis() - c.poweredOn) / 1000;
        r.reply(s);
    }

    private static void format(SmartServer.Request r) throws Exception {
        MsgCidSdcardFormat req = r.as(MsgCidSdcardFormat.class);
        Cameras.Camera c = online(r, req.cid);
        if (c == null) return;
        Store.Device d = Store.DEVICES.get(c.cid);
        Cameras.LATER.schedule(() -> {
            c.cardSince = System.currentTimeMillis();
            d.data.err = 0;
            MsgCidSdcardFormatRsp rsp = new MsgCidSdcardFormatRsp();
            rsp.cid = c.cid;
            rsp.sdcard = d.data.sdcard;
            rsp.err = d.data.err;
            rsp.msgId = 119;
            rsp.caller = c.cid;
            r.send(rsp);
        }, FORMAT_MS, TimeUnit.MILLISECONDS);
    }

    private static void mounting(SmartServer.Request r) throws Exception {
        String cid;
        String key;
        if (r.msgId == 1102) {
            MsgDevGYROCfgSet set = r.as(MsgDevGYROCfgSet.class);
            cid = set.callee;
            key = set.key;
            Cameras.Camera c = online(r, cid);
            if (c == null) return;
            c.mount = Integer.parseInt(set.mode);
        } else {
            MsgDevGYROCfgReq get = r.as(MsgDevGYROCfgReq.class);
            cid = get.cid;
            key = get.key;
        }
        Cameras.Camera c = online(r, cid);
        if (c == null) return;
        MsgDevGYROCfgRspTly rsp = new MsgDevGYROCfgRspTly();
        rsp.msgId = 1117;
        rsp.caller = cid;
        rsp.key = key;
        rsp.value = String.valueOf(Math.max(c.mount, 0));
        r.send(rsp);
    }

    private static void mobile(SmartServer.Request r) throws Exception {
        RequestMessage.CidReq req = r.as(RequestMessage.CidReq.class);
        Store.Device d = r.session.account == null ? null : Store.deviceOf(r.session.account, req.cid);
        if (d == null) return;
        MsgDeviceHasMobileRsp rsp = new MsgDeviceHasMobileRsp();
        rsp.cid = req.cid;
        rsp.isMobile = d.config.isMobile == 1 ? 1 : 0;
        rsp.caller = req.cid;
        r.reply(rsp);
    }
}
