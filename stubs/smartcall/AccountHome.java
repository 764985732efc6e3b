// Part of the SmartCall server stand-in (SmartServer): the account centre's messages, the app's version, and what the
// device list hears of a device (bound to an account, offline, its door opened or closed). A new
// password given with the old one (1010), all unread messages ignored (1028), deleting the account in three steps (a
// code sent to it with a token, 16016; the code checked with the token, 16004; the account deleted with the checked
// token, 16014) and the newest version of the app (17206). Each answer is the request's id plus one.
package smartcall;

import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncLogout;
import com.talririo.smartcall.entity.msg.req.CheckCodeReq;
import com.talririo.smartcall.entity.msg.req.DeactivateAccountReq;
import com.talririo.smartcall.entity.msg.req.MsgChangePassReq;
import com.talririo.smartcall.entity.msg.rsp.AppversionRsp;
import com.talririo.smartcall.entity.msg.rsp.CheckCodeRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateCodeRsp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountHome {
    /** Codes asked for again within this time are refused (ERR_FREQUENT). */
    public static final long CODE_INTERVAL_MS = 60 * 1000L;
    public static final int ERR_FREQUENT = 192;
    public static final int ERR_HAS_DEVICES = 180;
    public static final int ERR_TOKEN = 181;

    /** A deletion under way: the account, and whether its code was checked (the token then deletes it). */
    private static final class Deletion {
        final String account;
        final boolean checked;

        Deletion(String account, boolean checked) {
            this.account = account;
            this.checked = checked;
        }
    }

    private static final Map<String, Deletion> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Long> LAST_CODE = new ConcurrentHashMap<>();
    private static volatile String appVersion = "";
    private static volatile String appUrl = "";
    private static volatile String appDescription = "";

    private AccountHome() {
    }

    static void install() {
        SmartServer.route(1010, AccountHome::changePassword);
        SmartServer.route(1028, AccountHome::ignoreMessages);
        SmartServer.route(16016, AccountHome::deletionCode);
        SmartServer.route(16004, AccountHome::checkCode);
        SmartServer.route(16014, AccountHome::delete);
        SmartServer.route(17206, AccountHome::appVersion);
    }

    /** Publishes a version of the app (where to get it and what is new); the version check offers it from now on. */
    public static void publishApp(String version, String url, String description) {
        appVersion = version;
        appUrl = url;
        appDescription = description;
    }

    /**
     * A device the account has, as the server holds one once the account bound it (online: it reached the server
     * to be bound); the account's phones see it in their next list.
     */
    public static void giveDevice(String account, String cid, int os, String alias) {
        Store.Device d = new Store.Device();
        d.data.cid = cid;
        d.data.os = os;
        d.data.sn = cid;
        d.data.alias = alias;
        d.data.net = 1;
        d.config.cid = cid;
        d.config.os = os;
        d.owner = account;
        Store.DEVICES.put(cid, d);
    }

    /** The device lost its link to the server: offline, and its users' phones are told (1065). */
    public static void deviceOffline(String cid) {
        Store.Device d = Store.DEVICES.get(cid);
        if (d == null) throw new IllegalArgumentException("no device " + cid);
        d.data.net = 0;
        MsgSyncCidOffline offline = new MsgSyncCidOffline();
        offline.msgId = 1065;
        offline.cid = cid;
        SmartServer.push(d.owner, offline);
        for (String account : d.sharedWith) SmartServer.push(account, offline);
    }

    /** The door sensor's door opened (or closed): kept, and its users' phones are told (1066, push 18 or 19). */
    public static void doorSensor(String cid, boolean open) {
        Store.Device d = Store.DEVICES.get(cid);
        if (d == null) throw new IllegalArgumentException("no device " + cid);
        d.data.magstate = open ? 1 : 0;
        MsgPush push = new MsgPush();
        push.msgId = 1066;
        push.cid = cid;
        push.push_type = open ? 18 : 19;
        push.time = (int) (System.currentTimeMillis() / 1000);
        SmartServer.push(d.owner, push);
        for (String account : d.sharedWith) SmartServer.push(account, push);
    }

    private static void changePassword(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        MsgChangePassReq req = r.as(MsgChangePassReq.class);
        if (!a.pass.equalsIgnoreCase(req.old_pass == null ? "" : req.old_pass)) {
            r.reply(AccountHandlers.result(AccountHandlers.ERR_PASSWORD, "Wrong password"));
        } else if (req.new_pass == null || req.new_pass.isEmpty()) {
            r.reply(AccountHandlers.result(AccountHandlers.ERR_PASSWORD, "No password"));
        } else {
            a.pass = req.new_pass;
            r.reply(AccountHandlers.result(AccountHandlers.OK, ""));
            endLogins(a.account, r.session, 1010);
        }
    }

    /** The account's logins but the one kept (null: all) end (1009 with the request that ended them). */
    private static void endLogins(String account, SmartServer.Session keep, int trigger) {
        MsgSyncLogout kicked = new MsgSyncLogout();
        kicked.msgId = 1009;
        kicked.trigger_id = trigger;
        for (SmartServer.Session s : SmartServer.sessions()) {
            if (s != keep && account.equals(s.account)) {
                s.send(kicked);
                s.account = null;
                s.sessid = null;
            }
        }
    }

    private static void ignoreMessages(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        a.messagesReadAt = System.currentTimeMillis();
        r.reply(AccountHandlers.result(AccountHandlers.OK, ""));
    }

    private static void deletionCode(SmartServer.Request r) throws Exception {
        DeactivateCodeRsp rsp = new DeactivateCodeRsp();
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        Long last = LAST_CODE.get(a.account);
        long now = System.currentTimeMillis();
        if (last != null && now - last < CODE_INTERVAL_MS) {
            rsp.ret = ERR_FREQUENT;
            rsp.msg = "Codes were asked for too often";
        } else {
            LAST_CODE.put(a.account, now);
            Store.newCode(a.account);
            rsp.token = Store.newSessionId();
            TOKENS.put(rsp.token, new Deletion(a.account, false));
        }
        r.reply(rsp);
    }

    private static void checkCode(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        CheckCodeReq req = r.as(CheckCodeReq.class);
        Deletion d = req.token == null ? null : TOKENS.get(req.token);
        CheckCodeRsp rsp = new CheckCodeRsp();
        if (d == null || d.checked || !d.account.equals(a.account)) {
            rsp.ret = ERR_TOKEN;
            rsp.msg = "Ask for a new code";
        } else if (!Store.useCode(a.account, req.code)) {
            rsp.ret = AccountHandlers.ERR_CODE;
            rsp.msg = "Wrong or expired code";
        } else {
            // the same token then deletes the account
            rsp.token = req.token;
            TOKENS.put(req.token, new Deletion(a.account, true));
        }
        r.reply(rsp);
    }

    private static void delete(SmartServer.Request r) throws Exception {
        Store.Account a = AccountHandlers.loggedIn(r);
        if (a == null) return;
        DeactivateAccountReq req = r.as(DeactivateAccountReq.class);
        Deletion d = req.token == null ? null : TOKENS.get(req.token);
        if (d == null || !d.checked || !d.account.equals(a.account)) {
            r.reply(AccountHandlers.result(ERR_TOKEN, "The code was not checked"));
        } else if (!Store.devicesOf(a.account).isEmpty()) {
            r.reply(AccountHandlers.result(ERR_HAS_DEVICES, "The account still has devices"));
        } else {
            TOKENS.remove(req.token);
            Store.ACCOUNTS.remove(a.account);
            Store.CODES.remove(a.account);
            r.reply(AccountHandlers.result(AccountHandlers.OK, ""));
            // every login of the account ends, this one too
            endLogins(a.account, null, 16014);
        }
    }

    private static void appVersion(SmartServer.Request r) throws Exception {
        AppversionRsp rsp = new AppversionRsp();
        rsp.versionUpgrade = appVersion;
        rsp.url = appUrl;
        rsp.description = appDescription;
        r.reply(rsp);
    }
}
