// Part of the SmartCall server stand-in (SmartServer): each device's DP values, kept by id and version (Store), for
// the accounts that own or were given the device (the DP header's callee). Asking for values (20200, answered by
// 20201), setting them (20202, 20203; where an area stands in for the device, the device acts first: act), deleting
// records (20206, 20207), the records of some ids around a time (20208, 20209) and a DP the device itself must act
// on (20224, 20225: there is no device here to act, so it is refused as offline unless an area's handler stands in
// for the device: Cameras, LiveHandlers).
package smartcall;

import com.talririo.publicApi.DP;
import com.talririo.smartcall.entity.msg.MessageMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DpHandlers {
    public static final int ERR_NOT_YOURS = 172;
    public static final int ERR_OFFLINE = 173;

    /** What a device does when a DP is set on it (20202): 0 when it takes the value (then kept), else its error. */
    public interface DeviceAct {
        int act(Store.Device device, DP.DPMsg dp) throws Exception;
    }

    private static final Map<Long, DeviceAct> ACTS = new java.util.concurrent.ConcurrentHashMap<>();

    private DpHandlers() {
    }

    /** An area standing in for the devices: what they do when that DP is set. */
    public static void act(long id, DeviceAct act) {
        ACTS.put(id, act);
    }

    static void install() {
        SmartServer.route(20200, DpHandlers::query);
        SmartServer.route(20202, DpHandlers::set);
        SmartServer.route(20206, DpHandlers::delete);
        SmartServer.route(20208, DpHandlers::queryList);
        SmartServer.route(20224, DpHandlers::forward);
    }

    /** Stores a value a device reported (e.g. an alarm record) as the server would keep it; returns its version. */
    public static long report(String cid, long id, long version, byte[] value) {
        Store.Device d = Store.DEVICES.get(cid);
        if (d == null) throw new IllegalArgumentException("no device " + cid);
        return Store.putDp(d, id, version, value);
    }

    private static Store.Device device(SmartServer.Request r, DP.MHeader req) {
        return r.session.account == null ? null : Store.deviceOf(r.session.account, req.callee);
    }

    private static void query(SmartServer.Request r) throws Exception {
        DP.QueryDP req = r.as(DP.QueryDP.class);
        DP.QueryDPRsp rsp = new DP.QueryDPRsp();
        rsp.map = new HashMap<>();
        Store.Device d = device(r, req);
        if (d != null && req.reqList != null) {
            for (DP.DPVersion v : req.reqList) {
                rsp.map.put((int) v.id, Store.dpValues(d, v.id, v.version, req.ase, req.limit <= 0 ? 1 : req.limit));
            }
        }
        r.reply(rsp);
    }

    private static void set(SmartServer.Request r) throws Exception {
        DP.SetDP req = r.as(DP.SetDP.class);
        DP.SetDPRsp rsp = new DP.SetDPRsp();
        rsp.rspList = new ArrayList<>();
        Store.Device d = device(r, req);
        if (req.list != null) {
            for (DP.DPMsg m : req.list) {
                DP.DPMsgRet ret = new DP.DPMsgRet();
                ret.id = m.id;
                DeviceAct act = ACTS.get(m.id);
                if (d == null) {
                    ret.ret = ERR_NOT_YOURS;
                } else if ((ret.ret = act == null ? 0 : act.act(d, m)) == 0) {
                    ret.version = Store.putDp(d, m.id, m.version, m.value);
                    // the camera's motion detection (501) is its alarm switch (warn_enable) as the config says it
                    if (m.id == 501) d.config.warn_enable = com.talririo.publicApi.MsgPackUtils.unpackBoolean(m.value) ? 1 : 0;
                }
                rsp.rspList.add(ret);
            }
        }
        r.reply(rsp);
    }

    private static void delete(SmartServer.Request r) throws Exception {
        DP.DelDP req = r.as(DP.DelDP.class);
        DP.DelDPRsp rsp = new DP.DelDPRsp();
        Store.Device d = device(r, req);
        if (d == null) {
            rsp.ret = ERR_NOT_YOURS;
        } else if (req.delList != null) {
            for (DP.DPVersion v : req.delList) {
                Map<Long, byte[]> values = d.dps.get(v.id);
                if (values == null) continue;
                if (v.version == -1) values.clear();
                else values.remove(v.version);
            }
        }
        r.reply(rsp);
    }

    private static void queryList(SmartServer.Request r) throws Exception {
        DP.QueryListDp req = r.as(DP.QueryListDp.class);
        MessageMapper.QueryDpListRsp rsp = new MessageMapper.QueryDpListRsp();
        rsp.mId = 20209;
        rsp.caller = req.callee;
        rsp.callee = req.caller;
        rsp.seq = req.seq;
        Store.Device d = device(r, req);
        if (d != null && req.reqList != null) {
            long from = req.time <= 0 ? (req.ase ? 0 : Long.MAX_VALUE) : req.time;
            for (Integer id : req.reqList) {
                for (DP.DPValue v : Store.dpValues(d, id, from, req.ase, 0)) {
                    rsp.resultList.add(new MessageMapper.DPHeader(id, v.version, v.value));
                }
            }
            rsp.resultList.sort((a, b) -> req.ase ? Long.compare(a.version, b.version) : Long.compare(b.version, a.version));
            if (rsp.resultList.size() > 20) rsp.resultList = new ArrayList<>(rsp.resultList.subList(0, 20));
        }
        r.send(rsp);
    }

    private static void forward(SmartServer.Request r) throws Exception {
        DP.RebootDp req = r.as(DP.RebootDp.class);
        DP.SetDPRsp rsp = new DP.SetDPRsp();
        rsp.rspList = new ArrayList<>();
        Store.Device d = device(r, req);
        // a camera of Cameras that is online acts itself
        if (d != null && Cameras.act(r, req)) return;
        // and one of LiveHandlers, asked for its picture
        if (d != null && LiveHandlers.picture(r, req, d)) return;
        if (req.list != null) {
            for (DP.DPMsg m : req.list) {
                DP.DPMsgRet ret = new DP.DPMsgRet();
                ret.id = m.id;
                ret.ret = d == null ? ERR_NOT_YOURS : ERR_OFFLINE;
                rsp.rspList.add(ret);
            }
        }
        r.reply(rsp);
    }
}
