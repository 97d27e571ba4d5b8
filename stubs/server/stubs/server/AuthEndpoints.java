package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongSupplier;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the sign-in providers and the profile server's OAuth and two-factor side:
 * Facebook's OAuth dialog page ({@code GET dialog/oauth}, redirects back with a token) and Graph
 * {@code GET me?fields=email}; the Google ID tokens the stand-in in stubs/android hands out
 * ({@code google:<email>:<subject>}); the profile OAuth login and the 2FA calls with TOTP as
 * authenticator apps compute it (RFC 6238: HmacSHA1, 30 s step, 6 digits, settable clock).
 * Users live in the account side's store, reached through {@link UserStore}.
 */
public final class AuthEndpoints {

    /** What this class needs from the account side's user store (AccountEndpoints). */
    public interface UserStore {
        /** The user with this id and session token, or null (unknown id or token). */
        Object userByIdAndToken(long id, String token);

        /** The user with this email (case-insensitive), or null. */
        Object userByEmail(String email);

        /** Creates a user whose email is verified (signed up through a provider). */
        Object createOAuthUser(String email);

        long userId(Object user);

        boolean passwordMatches(Object user, String password);

        /** True when this device would pass the user's device limit (answer 451). */
        boolean devicesLimitExceeded(Object user, String deviceId);

        /** Rotates the session token and answers the user as ProfileUser JSON. */
        String loginJson(Object user);

        /** The user as ProfileUser JSON, token unchanged. */
        String profileJson(Object user);

        /** The email login asks this before it signs a user in. */
        void useSecondFactor(SecondFactor check);
    }

    /** 0 when the login may go on (2FA off, or a right OTP / unused backup code), else 403. */
    public interface SecondFactor {
        int check(long userId, String otp, String backupCode);
    }

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final UserStore users;
    private final SecureRandom random = new SecureRandom();
    private volatile LongSupplier clock = System::currentTimeMillis;

    /** access token → {email, id}; email "" = the provider gives no email. */
    private final Map<String, String[]> facebookTokens = new ConcurrentHashMap<>();
    private volatile String[] facebookAccount = {"fb.user@example.test", "1000001"};
    /** "provider:subject" → the email of the user it signs in. */
    private final Map<String, String> linked = new ConcurrentHashMap<>();
    private final Map<Long, String> pendingSecrets = new ConcurrentHashMap<>();
    private final Map<Long, String> secrets = new ConcurrentHashMap<>();
    private final Map<Long, String> backupCodes = new ConcurrentHashMap<>();

    public AuthEndpoints(UserStore users) {
        this.users = users;
        users.useSecondFactor(this::checkSecondFactor);
    }

    public void register(HttpServer server) {
        server.createContext("/dialog/oauth", this::facebookDialog);
        server.createContext("/me", this::graphMe);
        server.createContext("/v1/profile/oauth_login", this::oauthLogin);
        server.createContext("/v1/profile/2fa/secret", this::createSecret);
        server.createContext("/v1/profile/2fa/enable", this::enable);
        server.createContext("/v1/profile/2fa/backup_code/regenerate", this::regenerate);
    }

    // ---- test hooks -------------------------------------------------------------------------

    public void setClock(LongSupplier millis) {
        clock = millis;
    }

    /** The account the Facebook dialog signs in next; email "" = Facebook gives no email. */
    public void setFacebookAccount(String email, String id) {
        facebookAccount = new String[] {email, id};
    }

    public String backupCode(long userId) {
        return backupCodes.get(userId);
    }

    public boolean twoFactorEnabled(long userId) {
        return secrets.containsKey(userId);
    }

    /** The code an authenticator app shows for this Base32 key at this time. */
    public static String totp(String base32Key, long millis) {
        return totpAt(decodeBase32(base32Key), Math.floorDiv(millis / 1000L, 30L));
    }

    // ---- Facebook ---------------------------------------------------------------------------

    private void facebookDialog(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String redirect = q.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) {
            send(ex, 400, "text/plain", "redirect_uri missing");
            return;
        }
        String token = "fb-" + randomCode(16);
        facebookTokens.put(token, facebookAccount);
        String state = q.getOrDefault("state", "");
        ex.getResponseHeaders().set("Location", redirect + "#access_token=" + token
                + "&token_type=bearer&expires_in=3600&state=" + enc(state));
        send(ex, 302, "text/plain", "");
    }

    private void graphMe(HttpExchange ex) throws IOException {
        String[] account = facebookTokens.get(query(ex).getOrDefault("access_token", ""));
        if (account == null) {
            send(ex, 400, "application/json", "{\"error\":{\"message\":\"Invalid OAuth access token\",\"code\":190}}");
            return;
        }
        send(ex, 200, "application/json", "{\"email\":" + str(account[0]) + ",\"id\":" + str(account[1])
                + ",\"userId\":" + str(account[1]) + "}");
    }

    // ---- OAuth login ------------------------------------------------------------------------

    private void oauthLogin(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        String provider = f.getOrDefault("provider", "");
        String[] identity = identity(provider, f.getOrDefault("token", ""));
        if (identity == null) {
            oauthError(ex, 400, "invalid_token");
            return;
        }
        String subjectKey = provider + ":" + identity[1];
        String givenEmail = f.getOrDefault("email", "").trim();
        String linkedEmail = linked.get(subjectKey);
        Object user = linkedEmail != null ? users.userByEmail(linkedEmail) : null;
        boolean isNew = false;
        if (user == null) {
            String email = !identity[0].isEmpty() ? identity[0] : givenEmail;
            if (email.isEmpty()) {
                oauthError(ex, 425, "email_required");
                return;
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                oauthError(ex, 400, "invalid_email");
                return;
            }
            user = users.userByEmail(email);
            if (user != null && identity[0].isEmpty()) {
                oauthError(ex, 409, "email_already_exists");
                return;
            }
            if (user == null) {
                user = users.createOAuthUser(email);
                isNew = true;
            }
            linked.put(subjectKey, email);
        }
        if (checkSecondFactor(users.userId(user), f.get("otp"), f.get("backup_code")) != 0) {
            oauthError(ex, 403, "invalid_otp");
            return;
        }
        if (users.devicesLimitExceeded(user, f.get("device_id"))) {
            oauthError(ex, 451, "devices_limit_exceeded");
            return;
        }
        send(ex, 200, "application/json", "{\"profile\":" + users.loginJson(user)
                + ",\"error\":null,\"is_new\":" + isNew + "}");
    }

    /** {email, subject} of a provider token, or null when the token is not one the stand-ins gave. */
    private String[] identity(String provider, String token) {
        if (provider.equalsIgnoreCase("facebook")) {
            return facebookTokens.get(token);
        }
        if (provider.equalsIgnoreCase("google") && token.startsWith("google:")) {
            String[] parts = token.split(":", 3);
            if (parts.length == 3 && !parts[2].isEmpty()) {
                return new String[] {parts[1], parts[2]};
            }
        }
        return null;
    }

    private void oauthError(HttpExchange ex, int code, String name) throws IOException {
        send(ex, 200, "application/json", "{\"profile\":null,\"error\":" + error(code, name) + ",\"is_new\":false}");
    }

    // ---- two-factor -------------------------------------------------------------------------

    private int checkSecondFactor(long userId, String otp, String backupCode) {
        String secret = secrets.get(userId);
        if (secret == null) {
            return 0;
        }
        if (otp != null && !otp.isEmpty() && otpMatches(secret, otp)) {
            return 0;
        }
        // The email login sends an authenticator or a backup code in the one field "otp".
        if (backupCode == null || backupCode.isEmpty()) backupCode = otp;
        if (backupCode != null && !backupCode.isEmpty() && backupCode.equals(backupCodes.get(userId))) {
            backupCodes.remove(userId);
            return 0;
        }
        return 403;
    }

    private boolean otpMatches(String secret, String otp) {
        byte[] key = decodeBase32(secret);
        long step = Math.floorDiv(clock.getAsLong() / 1000L, 30L);
        for (long s = step - 1; s <= step + 1; s++) {
            if (totpAt(key, s).equals(otp.trim())) {
                return true;
            }
        }
        return false;
    }

    private void createSecret(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        Object user = user(f);
        if (user == null) {
            twoFactorAnswer(ex, "null", error(400, "invalid_id_or_token"), null);
            return;
        }
        long id = users.userId(user);
        if (secrets.containsKey(id)) {
            twoFactorAnswer(ex, "null", error(404, "2fa_already_enabled"), null);
            return;
        }
        if (!users.passwordMatches(user, f.getOrDefault("login_token", ""))) {
            twoFactorAnswer(ex, "null", error(403, "invalid_password"), null);
            return;
        }
        byte[] key = new byte[20];
        random.nextBytes(key);
        String secret = encodeBase32(key);
        pendingSecrets.put(id, secret);
        twoFactorAnswer(ex, str(secret), "null", null);
    }

    private void enable(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        Object user = user(f);
        if (user == null) {
            twoFactorAnswer(ex, "null", error(400, "invalid_id_or_token"), "null");
            return;
        }
        long id = users.userId(user);
        if (secrets.containsKey(id)) {
            twoFactorAnswer(ex, "null", error(404, "2fa_already_enabled"), "null");
            return;
        }
        String pending = pendingSecrets.get(id);
        if (pending == null || !otpMatches(pending, f.getOrDefault("code", ""))) {
            twoFactorAnswer(ex, "null", error(403, "invalid_otp"), "null");
            return;
        }
        pendingSecrets.remove(id);
        secrets.put(id, pending);
        String backup = randomCode(10);
        backupCodes.put(id, backup);
        twoFactorAnswer(ex, str(backup), "null", users.profileJson(user));
    }

    private void regenerate(HttpExchange ex) throws IOException {
        Object user = user(form(ex));
        if (user == null) {
            twoFactorAnswer(ex, "null", error(400, "invalid_id_or_token"), null);
            return;
        }
        long id = users.userId(user);
        if (!secrets.containsKey(id)) {
            twoFactorAnswer(ex, "null", error(404, "2fa_disabled"), null);
            return;
        }
        String backup = randomCode(10);
        backupCodes.put(id, backup);
        twoFactorAnswer(ex, str(backup), "null", null);
    }

    private Object user(Map<String, String> f) {
        try {
            return users.userByIdAndToken(Long.parseLong(f.getOrDefault("profile_id", "")),
                    f.getOrDefault("profile_token", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void twoFactorAnswer(HttpExchange ex, String response, String error, String profile) throws IOException {
        send(ex, 200, "application/json", "{\"response\":" + response + ",\"error\":" + error
                + (profile != null ? ",\"profile\":" + profile : "") + "}");
    }

    // ---- TOTP and Base32 --------------------------------------------------------------------

    private static String totpAt(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] counter = new byte[8];
            for (int i = 7; i >= 0; i--) {
                counter[i] = (byte) step;
                step >>>= 8;
            }
            byte[] h = mac.doFinal(counter);
            int o = h[h.length - 1] & 0x0f;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encodeBase32(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            sb.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }

    static byte[] decodeBase32(String s) {
        String clean = s.replace(" ", "").replace("=", "").toUpperCase();
        byte[] out = new byte[clean.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int n = 0;
        for (char c : clean.toCharArray()) {
            int v = BASE32.indexOf(c);
            if (v < 0) {
                throw new IllegalArgumentException("not Base32: " + c);
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }

    private String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    // ---- HTTP helpers -----------------------------------------------------------------------

    private static String error(int code, String name) {
        return "{\"code\":" + code + ",\"name\":" + str(name) + "}";
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = query(ex);
        m.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        return m;
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
