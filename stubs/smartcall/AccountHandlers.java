// Part of the SmartCall server stand-in (SmartServer): the account messages. A code sent to a phone or mail (1003),
// registering with it (1005), a new password with it (1007), logging in (1012) and again after a reconnect (1014),
// logging out (1022), the account's details (1024) and changing them (1026). Each answer is the request's id plus one.
package smartcall;

import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.MsgSyncLogout;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.ClientLoginReq;
import com.talririo.smartcall.entity.msg.req.MsgSetAccountinfoReq;
import com.talririo.smartcall.entity.msg.rsp.LoginRsp;

import java.util.regex.Pattern;

public final class AccountHandlers {
    /** The result codes the server gives (ret) with their texts (msg). */
    public static final int OK = 0;
    public static final int ERR_ACCOUNT = 160;
    public static final int ERR_REGISTERED = 161;
    public static final int ERR_NOT_REGISTERED = 162;
    public static final int ERR_PASSWORD = 163;
    public static final int ERR_CODE = 164;
    public static final int ERR_NOT_LOGGED_IN = 165;

    private static final Pattern PHONE = Pattern.compile("\\+?\\d{6,15}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    private AccountHandlers() {
    }

    static void install() {
        SmartServer.route(1003, AccountHandlers::getCode);
        SmartServer.route(1005, AccountHandlers::register);
        SmartServer.route(1007, AccountHandlers::setPassword);
        SmartServer.route(1012, AccountHandlers::login);
        SmartServer.route(1014, AccountHandlers::login);
        SmartServer.route(1022, AccountHandlers::logout);
        SmartServer.route(1024, AccountHandlers::accountInfo);
        SmartServer.route(1026, AccountHandlers::setAccountInfo);
    }

    static RspMsgHeader result(int ret, String msg) {
        RspMsgHeader rsp = new RspMsgHeader();
        rsp.ret = ret;
        rsp.msg = msg;
        return rsp;
    }

    private static boolean validAccount(String account) {
        return account != null && (PHONE.matcher(account).matches() || EMAIL.matcher(account).matches());
    }

    private static void getCode(SmartServer.Request r) throws Exception {
        ClientLoginReq req = r.as(ClientLoginReq.class);
        if (!validAccount(req.account)) {
            r.reply(result(ERR_ACCOUNT, "Not a phone number or email address"));
            return;
        }
        Store.newCode(req.account);
        r.reply(result(OK, ""));
    }

    private static void register(SmartServer.Request r) throws Exception {
        ClientLoginReq req = r.as(ClientLoginReq.class);
        if (!validAccount(req.account)) {
            r.reply(result(ERR_ACCOUNT, "Not a phone number or email address"));
        } else if (Store.ACCOUNTS.containsKey(req.account)) {
            r.reply(result(ERR_REGISTERED, "This account is registered already"));
        } else if (!Store.useCode(req.account, req.code)) {
            r.reply(result(ERR_CODE, "Wrong or expired code"));
        } else if (req.pass == null || req.pass.isEmpty()) {
            r.reply(result(ERR_PASSWORD, "No password"));
        } else {
            Store.Account a = new Store.Account();
            a.account = req.account;
            a.pass = req.pass;
            a.registerType = req.register_type;
            a.countryCode = req.countryCode;
            if (EMAIL.matcher(req.account).matches()) a.email = req.account;
            else a.smsPhone = req.account;
            Store.ACCOUNTS.put(a.account, a);
            r.reply(result(OK, ""));
        }
    }

    private static void setPassword(SmartServer.Request r) throws Exception {
        ClientLoginReq req = r.as(ClientLoginReq.class);
        Store.Account a = Store.ACCOUNTS.get(req.account);
        if (a == null) {
            r.reply(result(ERR_NOT_REGISTERED, "This account is not registered"));
        } else if (!Store.useCode(req.account, req.code)) {
            r.reply(result(ERR_CODE, "Wrong or expired code"));
        } else if (req.pass == null || req.pass.isEmpty()) {
            r.reply(result(ERR_PASSWORD, "No password"));
        } else {
            a.pass = req.pass;
            r.reply(result(OK, ""));
            // the account's other logins end: the password changed (trigger 1007)
            MsgSyncLogout kicked = new MsgSyncLogout();
            kicked.msgId = 1009;
            kicked.trigger_id = 1007;
            for (SmartServer.Session s : SmartServer.sessions()) {
                if (s != r.session && a.account.equals(s.account)) {
                    s.send(kicked);
                    s.account = null;
                    s.sessid = null;
                }
            }
        }
    }

    private static void login(SmartServer.Request r) throws Exception {
        ClientLoginReq req = r.as(ClientLoginReq.class);
        Store.Account a = Store.ACCOUNTS.get(req.account);
        LoginRsp rsp = new LoginRsp();
        if (a == null) {
            rsp.ret = ERR_NOT_REGISTERED;
            rsp.msg = "This account is not registered";
        } else if (!a.pass.equalsIgnoreCase(req.pass == null ? "" : req.pass)) {
            rsp.ret = ERR_PASSWORD;
            rsp.msg = "Wrong password";
        } else {
            r.session.account = a.account;
            r.session.sessid = Store.newSessionId();
            rsp.sessid = r.session.sessid;
            rsp.vid = a.vid;
            rsp.sound = a.sound;
            rsp.vibrate = a.vibrate;
            rsp.account = a.account;
        }
        r.reply(rsp);
    }

    private static void logout(SmartServer.Request r) {
        r.session.account = null;
        r.session.sessid = null;
    }

    /** The logged-in account of the request's connection, or null (answered with ERR_NOT_LOGGED_IN). */
    static Store.Account loggedIn(SmartServer.Request r) throws Exception {
        Store.Account a = r.session.account == null ? null : Store.ACCOUNTS.get(r.session.account);
        if (a == null) r.reply(result(ERR_NOT_LOGGED_IN, "Not logged in"));
        return a;
    }

    private static AccountInfo info(Store.Account a) {
        AccountInfo info = new AccountInfo();
        info.account = a.account;
        info.sms_phone = a.smsPhone;
        info.email = a.email;
        info.alias = a.alias;
        info.push_enable = a.pushEnable;
        info.vibrate = a.vibrate;
        info.sound = a.sound;
        info.vid = a.vid;
        return info;
    }

    private static void accountInfo(SmartServer.Request r) throws Exception {
        Store.Account a = loggedIn(r);
        if (a != null) r.reply(info(a));
    }

    private static void setAccountInfo(SmartServer.Request r) throws Exception {
        Store.Account a = loggedIn(r);
        if (a == null) return;
        MsgSetAccountinfoReq req = r.as(MsgSetAccountinfoReq.class);
        if (req.sms_phone != null && !req.sms_phone.isEmpty() && !req.sms_phone.equals(a.smsPhone)) {
            if (!Store.useCode(req.sms_phone, req.code)) {
                AccountInfo fail = info(a);
                fail.ret = ERR_CODE;
                fail.msg = "Wrong or expired code";
                r.reply(fail);
                return;
            }
            a.smsPhone = req.sms_phone;
        }
        if (req.email != null && !req.email.isEmpty()) a.email = req.email;
        if (req.alias != null && !req.alias.isEmpty()) a.alias = req.alias;
        if (req.push_enable >= 0) a.pushEnable = req.push_enable;
        r.reply(info(a));
    }
}
