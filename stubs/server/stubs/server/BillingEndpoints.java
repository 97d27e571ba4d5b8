/*
 * STAND-IN for the app backend's purchase postback endpoints (the paths of the app's PostbackApi):
 *   POST v1/subscription/postback          - a purchase made on a device (device_id)
 *   POST v1/profile/subscription/postback  - a purchase for a signed-in profile (profile_id + bearer token)
 * and the app backend's subscription bundles (GET v1/subscription_bundles): the plans the paywall
 * asks the billing service's prices for, by the ids the billing stand-in's catalogue holds.
 * It keeps the received postbacks in memory and answers 200 {"ok":true}; a body without
 * product_id or purchase_token gets 400. A profile postback whose bearer token and profile_id name
 * a signed-in user and whose product_id is one of the plans makes that user premium for the plan's
 * period (a month or a year) from now; a bad token or an unknown product grants nothing.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BillingEndpoints {
    /** One received postback. */
    public static final class Postback {
        public final String path;
        public final String body;
        public final String authorization;

        Postback(String path, String body, String authorization) {
            this.path = path;
            this.body = body;
            this.authorization = authorization;
        }

        /** A string field of the JSON body, or null. */
        public String field(String name) {
            Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?\\d+)").matcher(body);
            if (!m.find()) {
                return null;
            }
            return m.group(2) != null ? m.group(2) : m.group(1);
        }
    }

    /** The plans: an annual and a monthly subscription. */
    public static final String BUNDLES = "{\"bundles\":["
            + "{\"bundle_id\":\"vpn_premium_annual\",\"divider\":12,\"layout_type\":\"single\",\"first_line\":\"1 year\",\"second_line\":\"\"},"
            + "{\"bundle_id\":\"vpn_premium_monthly\",\"divider\":1,\"layout_type\":\"single\",\"first_line\":\"1 month\",\"second_line\":\"\"}]}";

    /** The plans of BUNDLES and their periods in months. */
    private static final Map<String, Integer> PLAN_MONTHS = Map.of("vpn_premium_annual", 12, "vpn_premium_monthly", 1);

    private static final List<Postback> POSTBACKS = new ArrayList<>();

    private BillingEndpoints() {
    }

    /** Registers the postback endpoints on the local backend's server; profile purchases go to the account. */
    public static void register(HttpServer server, AccountEndpoints account) {
        server.createContext("/v1/subscription/postback", exchange -> handle(exchange, null));
        server.createContext("/v1/profile/subscription/postback", exchange -> handle(exchange, account));
        server.createContext("/v1/subscription_bundles", exchange -> {
            try {
                send(exchange, 200, BUNDLES);
            } finally {
                exchange.close();
            }
        });
    }

    /** The postbacks received so far, oldest first. */
    public static synchronized List<Postback> postbacks() {
        return new ArrayList<>(POSTBACKS);
    }

    public static synchronized void reset() {
        POSTBACKS.clear();
    }

    private static void handle(HttpExchange exchange, AccountEndpoints account) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"ok\":false}");
                return;
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Postback postback = new Postback(exchange.getRequestURI().getPath(), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            if (postback.field("product_id") == null || postback.field("purchase_token") == null) {
                send(exchange, 400, "{\"ok\":false}");
                return;
            }
            synchronized (BillingEndpoints.class) {
                POSTBACKS.add(postback);
            }
            if (account != null) {
                grant(postback, account);
            }
            send(exchange, 200, "{\"ok\":true}");
        } finally {
            exchange.close();
        }
    }

    private static void grant(Postback postback, AccountEndpoints account) {
        Integer months = PLAN_MONTHS.get(postback.field("product_id"));
        String profileId = postback.field("profile_id");
        String authorization = postback.authorization;
        if (months == null || profileId == null || authorization == null || !authorization.startsWith("Bearer ")) {
            return;
        }
        long end = OffsetDateTime.now(ZoneOffset.UTC).plusMonths(months).toEpochSecond();
        account.grantPremium(Long.parseLong(profileId), authorization.substring("Bearer ".length()), end);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
