// Part of the SmartCall server stand-in (SmartServer): what it keeps in memory for the run: accounts with their
// codes and sessions, the devices (who owns them, who they are shared with, their names and config) and each
// device's DP values by id and version.
package smartcall;

import com.talririo.publicApi.DP;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    /** The log tag of what the server sends outside the app (the codes a user reads from a text or mail). */
    public static final String TAG = "NativeCloud";
    /** How long a code stays valid. */
    public static final long CODE_MS = 10 * 60 * 1000L;

    public static final class Account {
        public String account;
        /** The password's MD5, as the app sends it. */
        public String pass;
        public int registerType;
        public String smsPhone = "";
        public String email = "";
        public String alias = "";
        public int pushEnable = 1;
        public int vibrate = 1;
        public int sound = 1;
        public int vid;
        public String countryCode = "";
        /** When the user last marked all messages read (1028). */
        public long messagesReadAt;
    }

    public static final class Code {
        public final String code;
        public final long until;

        Code(String code, long until) {
            this.code = code;
            this.until = until;
        }
    }

    public static final class Device {
        public final MsgCidData data = new MsgCidData();
        public String owner = "";
        public final List<String> sharedWith = new ArrayList<>();
        public final MsgDeviceConfig config = new MsgDeviceConfig();
        /** DP id to its values by version. */
        public final Map<Long, TreeMap<Long, byte[]>> dps = new ConcurrentHashMap<>();
    }

    public static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    public static final Map<String, Code> CODES = new ConcurrentHashMap<>();
    public static final Map<String, Device> DEVICES = new ConcurrentHashMap<>();
    /** Devices that exist (as the factory made them) but no account has bound yet: cid to model (os). */
    public static final Map<String, Integer> MADE = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Store() {
    }

    /** A fresh six-digit code for the account, valid CODE_MS; logged as sent to it. */
    public static String newCode(String account) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(account, new Code(code, System.currentTimeMillis() + CODE_MS));
        android.util.Log.i(TAG, "SmartCall sent the code to " + account + ": " + code);
        return code;
    }

    /** Whether the code is the account's last one and still valid; a matching code is used up. */
    public static boolean useCode(String account, String code) {
        Code c = CODES.get(account);
        if (c == null || !c.code.equals(code) || System.currentTimeMillis() > c.until) return false;
        CODES.remove(account);
        return true;
    }

    public static String newSessionId() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    /** The devices the account owns or was given. */
    public static List<Device> devicesOf(String account) {
        List<Device> list = new ArrayList<>();
        for (Device d : DEVICES.values()) {
            if (account != null && (account.equals(d.owner) || d.sharedWith.contains(account))) list.add(d);
        }
        list.sort((a, b) -> a.data.cid.compareTo(b.data.cid));
        return list;
    }

    /** Whether the account may use the device (owns it or was given it). */
    public static Device deviceOf(String account, String cid) {
        Device d = cid == null ? null : DEVICES.get(cid);
        return d != null && account != null && (account.equals(d.owner) || d.sharedWith.contains(account)) ? d : null;
    }

    /** Stores a DP value of a device; a version of 0 is given the time now (ms). Returns the version. */
    public static long putDp(Device d, long id, long version, byte[] value) {
        long v = version > 0 ? version : System.currentTimeMillis();
        d.dps.computeIfAbsent(id, k -> new TreeMap<>()).put(v, value);
        return v;
    }

    /** A device's values of a DP id, newest first (ase false) or oldest first, from a version on, at most limit. */
    public static DP.MapArray dpValues(Device d, long id, long from, boolean ase, int limit) {
        DP.MapArray out = new DP.MapArray();
        TreeMap<Long, byte[]> values = d.dps.get(id);
        if (values == null) return out;
        Map<Long, byte[]> range = ase ? values.tailMap(from, true)
                : (from <= 0 ? values.descendingMap() : values.headMap(from, true).descendingMap());
        for (Map.Entry<Long, byte[]> e : range.entrySet()) {
            if (limit > 0 && out.size() >= limit) break;
            out.add(new DP.DPValue(e.getKey(), e.getValue()));
        }
        return out;
    }
}
