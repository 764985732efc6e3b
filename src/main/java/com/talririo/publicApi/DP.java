package com.talririo.publicApi;

import org.msgpack.annotation.Ignore;
import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;
import org.msgpack.packer.Packer;
import org.msgpack.template.AbstractTemplate;
import org.msgpack.unpacker.Unpacker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data points (DPs): a device's settings and records, each a numbered value with a version (its time). Every DP
 * message starts [mId, caller, callee, seq]; the server answers a query (20200) with 20201, a list query (20208)
 * with 20209, a set (20202) with 20203 and a forward to the device (20224) with 20225, each with the request's seq.
 */
public class DP {

    @Message
    public static class MHeader implements java.io.Serializable {
        @Index(0)
        public int mId;
        @Index(1)
        public String caller = "";
        @Index(2)
        public String callee = "";
        @Index(3)
        public long seq;
        /** The whole frame this header was read from, for unpacking it as its own message. */
        @Ignore
        public transient byte[] source;

        public byte[] toBytes() {
            try {
                return MsgPackUtils.pack(this);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public byte[] toByte() {
            return toBytes();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{mId=" + mId + ", caller='" + caller + "', callee='" + callee + "', seq=" + seq + "}";
        }
    }

    @Message
    public static class DPVersion {
        @Index(0)
        public long id;
        @Index(1)
        public long version;

        public DPVersion() {
        }

        public DPVersion(long id, long version) {
            this.id = id;
            this.version = version;
        }
    }

    @Message
    public static class DPMsg implements java.io.Serializable {
        @Index(0)
        public long id;
        @Index(1)
        public long version;
        @Index(2)
        public byte[] value;

        public DPMsg() {
        }

        public DPMsg(long id, long version, byte[] value) {
            this.id = id;
            this.version = version;
            this.value = value;
        }
    }

    @Message
    public static class DPValue {
        @Index(0)
        public long version;
        @Index(1)
        public byte[] value;

        public DPValue() {
        }

        public DPValue(long version, byte[] value) {
            this.version = version;
            this.value = value;
        }
    }

    /** The values of one DP id, newest first. */
    public static class MapArray extends ArrayList<DPValue> {
    }

    /** Packs a MapArray as the array of its values. */
    static class MapArrayTemplate extends AbstractTemplate<MapArray> {
        @Override
        public void write(Packer pk, MapArray v, boolean required) throws IOException {
            pk.writeArrayBegin(v.size());
            for (DPValue value : v) pk.write(value);
            pk.writeArrayEnd();
        }

        @Override
        public MapArray read(Unpacker u, MapArray to, boolean required) throws IOException {
            MapArray values = to != null ? to : new MapArray();
            int n = u.readArrayBegin();
            for (int i = 0; i < n; i++) values.add(u.read(DPValue.class));
            u.readArrayEnd();
            return values;
        }
    }

    /** Asks for the values of some DPs from a version on (20200). */
    @Message
    public static class QueryDP extends MHeader {
        @Index(4)
        public int limit;
        @Index(5)
        public boolean ase;
        @Index(6)
        public List<DPVersion> reqList;

        public QueryDP() {
            mId = 20200;
        }

        public QueryDP setCaller(String caller) {
            this.caller = caller;
            return this;
        }

        public QueryDP setCallee(String callee) {
            this.callee = callee;
            return this;
        }

        public QueryDP setSeq(long seq) {
            this.seq = seq;
            return this;
        }

        public QueryDP setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public QueryDP setAse(boolean ase) {
            this.ase = ase;
            return this;
        }

        public QueryDP queryData(List<DPVersion> versions) {
            this.reqList = versions;
            return this;
        }
    }

    /** The answer to a query (20201): the values of each asked DP id. */
    @Message
    public static class QueryDPRsp extends MHeader {
        @Index(4)
        public Map<Integer, MapArray> map;
    }

    /** Asks for the records of some DPs around a time (20208), answered by 20209. */
    @Message
    public static class QueryListDp extends MHeader {
        @Index(4)
        public long time;
        @Index(5)
        public boolean ase;
        @Index(6)
        public List<Integer> reqList;

        public QueryListDp() {
            mId = 20208;
        }
    }

    /** Sets DPs of a device (20202); action 5 asks the device to act on them at once. */
    @Message
    public static class SetDP extends MHeader {
        @Index(4)
        public byte action;
        @Index(5)
        public List<DPMsg> list;

        public SetDP() {
            mId = 20202;
        }

        public SetDP setCaller(String caller) {
            this.caller = caller;
            return this;
        }

        public SetDP setCallee(String callee) {
            this.callee = callee;
            return this;
        }

        public SetDP setSeq(long seq) {
            this.seq = seq;
            return this;
        }

        public void setList(List<DPMsg> list) {
            this.list = list;
        }
    }

    /** A DP the device acts on (a restart), passed to it as a forward (20224), answered by 20225. */
    @Message
    public static class RebootDp extends SetDP {
        public RebootDp() {
            mId = 20224;
        }

        @Override
        public RebootDp setCaller(String caller) {
            super.setCaller(caller);
            return this;
        }

        @Override
        public RebootDp setCallee(String callee) {
            super.setCallee(callee);
            return this;
        }

        @Override
        public RebootDp setSeq(long seq) {
            super.setSeq(seq);
            return this;
        }
    }

    @Message
    public static class DPMsgRet {
        @Index(0)
        public long id;
        @Index(1)
        public int ret;
        @Index(2)
        public long version;
        /** For the cloud-storage DPs: the state of the device's service. */
        @Index(3)
        public int service_status;
    }

    /** Deletes records of a device's DPs (20206), answered by 20207 with ret 0 when done; version -1 stands for all of an id. */
    @Message
    public static class DelDP extends MHeader {
        @Index(4)
        public List<DPVersion> delList;

        public DelDP() {
            mId = 20206;
        }
    }

    /** The answer to a deletion (20207). */
    @Message
    public static class DelDPRsp extends MHeader {
        @Index(4)
        public int ret;
    }

    /** The answer to a set (20203): one result per DP. */
    @Message
    public static class SetDPRsp extends MHeader {
        @Index(4)
        public List<DPMsgRet> rspList;
    }

    /** DPs a device reported, synced to the app (20211). */
    @Message
    public static class ReceivedDP extends MHeader {
        @Index(4)
        public List<DPMsg> list;
    }

    /** DP 201: the device's network (net 0 offline) and Wi-Fi name. */
    @Message
    public static class DPNet {
        @Index(0)
        public int net;
        @Index(1)
        public String ssid = "";

        public DPNet() {
        }

        public DPNet(int net, String ssid) {
            this.net = net;
            this.ssid = ssid;
        }
    }

    /** DP 578: a pan-tilt command (type 1 zoom, 2 focus, 3 reset) with its value. */
    @Message
    public static class RockerControl {
        @Index(0)
        public int type;
        @Index(1)
        public int val;
    }

    public static boolean hasDpById(Map<Integer, MapArray> map, int id) {
        return map != null && map.get(id) != null && !map.get(id).isEmpty();
    }

    /** A set of one DP, sent for the session: the frame to send. */
    public static byte[] setSingleDP(String session, String cid, long seq, long id, byte[] value) {
        SetDP dp = new SetDP().setCaller(session).setCallee(cid).setSeq(seq);
        List<DPMsg> list = new ArrayList<>();
        list.add(new DPMsg(id, System.currentTimeMillis(), value));
        dp.setList(list);
        return dp.toByte();
    }
}
