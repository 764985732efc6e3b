package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The accounts and sessions of the backend stand-in (part of {@link AppBackend}), in memory.
 * A token lives {@link #TOKEN_LIFETIME_MS} on the backend's clock; a stale or unknown token is
 * answered with HTTP 401. {@link #advanceClock(long)} moves that clock on, as time passing would.
 */
public final class Accounts {

    public static final long TOKEN_LIFETIME_MS = 24L * 60 * 60 * 1000;

    /** One user of the app, keyed by the login account (phone number or email). */
    public static final class Account {
        public final String account;
        public final long createdAt;
        public String passwdMD5 = "";
        public String nickname = "";
        public int age;
        public String avatar = "";
        public String phone = "";
        public String email = "";
        public String country = "";
        public String province = "";
        public String city = "";
        /** Devices reported by dev_add / dev_notify / dev_share, by serial number. */
        public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        /** Messages for the user's message list (context, created_at, id). */
        public final List<Map<String, Object>> messages = new ArrayList<>();
        public final List<Map<String, Object>> suggestions = new ArrayList<>();
        public final List<Map<String, Object>> feedbacks = new ArrayList<>();
        /** Logs the app put into storage and reported (app_log). */
        public final List<Map<String, Object>> logs = new ArrayList<>();

        Account(String account, long now) {
            this.account = account;
            this.createdAt = now;
            if (account.contains("@")) email = account; else phone = account;
        }
    }

    private static final class Session {
        final String account;
        final long issuedAt;

        Session(String account, long issuedAt) {
            this.account = account;
            this.issuedAt = issuedAt;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Session> SESSIONS = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long clockOffset;

    private Accounts() {
    }

    /** The backend's clock: the wall clock plus what {@link #advanceClock(long)} added. */
    public static synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public static synchronized void advanceClock(long ms) {
        clockOffset += ms;
    }

    public static synchronized Account find(String account) {
        return account == null ? null : ACCOUNTS.get(account.trim());
    }

    /** The account whose bound phone number or email is the value, or null. */
    public static synchronized Account ownerOf(String value) {
        for (Account a : ACCOUNTS.values()) {
            if (value.equalsIgnoreCase(a.phone) || value.equalsIgnoreCase(a.email)) return a;
        }
        return null;
    }

    /** Creates the account unless it exists; returns it. */
    public static synchronized Account register(String account) {
        return ACCOUNTS.computeIfAbsent(account.trim(), a -> new Account(a, now()));
    }

    /** Records the password the viewer cloud accepted and opens a new session. */
    public static synchronized String login(String account, String passwdMD5) {
        Account a = register(account);
        a.passwdMD5 = passwdMD5;
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        SESSIONS.put(token.toString(), new Session(a.account, now()));
        return token.toString();
    }

    /** The account whose session the token opened, or null when it is unknown or stale. */
    public static synchronized Account byToken(String token) {
        Session s = token == null ? null : SESSIONS.get(token);
        if (s == null) return null;
        if (now() - s.issuedAt >= TOKEN_LIFETIME_MS) {
            SESSIONS.remove(token);
            return null;
        }
        return ACCOUNTS.get(s.account);
    }

    public static synchronized void endSession(String token) {
        SESSIONS.remove(token);
    }

    /** Removes the account and every session it has. */
    public static synchronized void delete(Account account) {
        ACCOUNTS.remove(account.account);
        SESSIONS.values().removeIf(s -> s.account.equals(account.account));
    }
}
