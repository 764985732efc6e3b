package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Object storage of the backend stand-in (part of {@link AppBackend}): the temporary credentials
 * of api/cloudstorage/live/getapposssts, and the objects that the OSS and S3 clients put, get and
 * delete with them (any path; a request is taken for storage when it carries OSS or S3 credentials).
 */
public final class Storage {

    /** A valid bucket name for both clients; with the endpoint an IP address, both address it by path on this host. */
    static final String BUCKET = "garbelix-app";
    static final long LIFETIME_S = 3600;

    private static final class Credential {
        final String secret;
        final String token;
        final long expiresAt;

        Credential(String secret, String token, long expiresAt) {
            this.secret = secret;
            this.token = token;
            this.expiresAt = expiresAt;
        }
    }

    private static final Map<String, Credential> CREDENTIALS = new LinkedHashMap<>();
    private static final Map<String, byte[]> OBJECTS = new LinkedHashMap<>();

    private Storage() {
    }

    static void install() {
        AppBackend.route("api/cloudstorage/live/getapposssts", Storage::sts);
    }

    /** New temporary credentials for a logged-in user; the endpoint is this server. */
    private static MockResponse sts(ApiCall call) {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Credential c = new Credential(UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", ""),
                Accounts.now() + LIFETIME_S * 1000);
        synchronized (CREDENTIALS) {
            CREDENTIALS.put(id, c);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessKeyId", id);
        data.put("accessKey", c.secret);
        data.put("securityToken", c.token);
        data.put("bucket", BUCKET);
        data.put("enpoint", AppBackend.start().replaceAll("/$", ""));
        data.put("expire", LIFETIME_S);
        data.put("region", "local");
        return ApiCall.ok(data);
    }

    /** The access key id a storage request presents, or null when it is no storage request. */
    static String keyId(ApiCall call) {
        String auth = call.header("Authorization");
        if (auth != null && auth.startsWith("OSS ") && auth.contains(":")) {
            return auth.substring(4, auth.indexOf(':'));
        }
        if (auth != null && auth.startsWith("AWS4-HMAC-SHA256") && auth.contains("Credential=")) {
            String rest = auth.substring(auth.indexOf("Credential=") + 11);
            return rest.substring(0, rest.indexOf('/'));
        }
        if (call.query("OSSAccessKeyId") != null) return call.query("OSSAccessKeyId");
        String credential = call.query("X-Amz-Credential");
        return credential == null || !credential.contains("/") ? null : credential.substring(0, credential.indexOf('/'));
    }

    /** Puts, gets or deletes the object at the request's path, once the credentials check out. */
    static MockResponse handle(ApiCall call, String keyId) {
        MockResponse r = answer(call, keyId);
        // A HEAD answer carries no body, or the kept-alive connection would read it as the next answer.
        return "HEAD".equals(call.method()) && r.getBody() != null ? r.setBody("") : r;
    }

    private static MockResponse answer(ApiCall call, String keyId) {
        String token = call.header("x-oss-security-token");
        if (token == null) token = call.header("x-amz-security-token");
        if (token == null) token = call.query("security-token");
        if (token == null) token = call.query("X-Amz-Security-Token");
        Credential c;
        synchronized (CREDENTIALS) {
            c = CREDENTIALS.get(keyId);
        }
        if (c == null || !c.token.equals(token)) return error(403, "InvalidAccessKeyId", "unknown access key or token");
        if (Accounts.now() >= c.expiresAt) return error(403, "SecurityTokenExpired", "the security token has expired");
        // Path-style requests name the bucket first; both styles keep the object under its key, which the path carries URL-encoded.
        String path = java.net.URLDecoder.decode(call.path().replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        synchronized (OBJECTS) {
            switch (call.method()) {
                case "PUT":
                    OBJECTS.put(key, payload(call));
                    // the ETag of a plain put is the MD5 of the object, which the S3 client checks against its own
                    return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + md5(OBJECTS.get(key)) + "\"");
                case "GET":
                case "HEAD":
                    byte[] bytes = OBJECTS.get(key);
                    if (bytes == null) return error(404, "NoSuchKey", "the object does not exist");
                    if ("hls/sign".equals(call.query("x-oss-process"))) bytes = signPlaylist(bytes, call);
                    MockResponse r = new MockResponse().setResponseCode(200).setHeader("Content-Length", bytes.length);
                    return "HEAD".equals(call.method()) ? r : r.setBody(new Buffer().write(bytes));
                case "DELETE":
                    OBJECTS.remove(key);
                    return new MockResponse().setResponseCode(204);
                default:
                    return error(405, "MethodNotAllowed", call.method() + " is not supported");
            }
        }
    }

    /** The object a put carries: an S3 client's streaming upload (x-amz-content-sha256 STREAMING-...) sends it in signed chunks, "size;chunk-signature=...\r\n" then the bytes. */
    private static byte[] payload(ApiCall call) {
        byte[] body = call.bodyBytes();
        String sha = call.header("x-amz-content-sha256");
        if (sha == null || !sha.startsWith("STREAMING-")) return body;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int eol = at;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            int size = Integer.parseInt(new String(body, at, eol - at, java.nio.charset.StandardCharsets.US_ASCII).split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A playlist read with x-oss-process=hls/sign, as OSS serves it: each segment line carries the
     * request's own credentials and signature, so the segments can be fetched with them.
     */
    private static byte[] signPlaylist(byte[] playlist, ApiCall call) {
        String query = "security-token=" + encode(call.query("security-token")) + "&Expires=" + encode(call.query("Expires"))
                + "&OSSAccessKeyId=" + encode(call.query("OSSAccessKeyId")) + "&Signature=" + encode(call.query("Signature"));
        StringBuilder out = new StringBuilder();
        for (String line : new String(playlist, java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
            out.append(line);
            if (!line.isEmpty() && !line.startsWith("#")) out.append('?').append(query);
            out.append('\n');
        }
        return out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String encode(String value) {
        return value == null ? "" : java.net.URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Stores an object the backend made itself (e.g. an alarm picture) at the path; null removes it. */
    static void put(String path, byte[] bytes) {
        synchronized (OBJECTS) {
            if (bytes == null) OBJECTS.remove(ApiCall.normalise(path));
            else OBJECTS.put(ApiCall.normalise(path), bytes);
        }
    }

    /** The stored object at the path, or null (e.g. for a check on an uploaded log). */
    public static byte[] object(String path) {
        synchronized (OBJECTS) {
            return OBJECTS.get(ApiCall.normalise(path));
        }
    }

    private static MockResponse error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>localhost</HostId></Error>";
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/xml").setBody(xml);
    }
}
