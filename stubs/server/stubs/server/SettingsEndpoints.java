/*
 * Stands in for the app backend's settings-area endpoints: the feedback form (POST v1/feedbackdata),
 * the analytics opt-out request (POST v1/gdpr_request) and the terms / privacy policy / about web
 * pages that the app opens in its in-app web view. State is kept in memory.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsEndpoints implements HttpHandler {
    /** Every feedback form received, fields in the order sent. */
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Every analytics switch (opt-out) request received. */
    public static final List<Map<String, String>> analyticsSwitches = Collections.synchronizedList(new ArrayList<>());

    /** The paths this handler answers; LocalBackend registers it on each. */
    public static final String[] PATHS = {"/v1/feedbackdata", "/v1/gdpr_request", "/terms", "/policy", "/about"};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("POST".equals(method) && path.equals("/v1/feedbackdata")) {
            feedback.add(form(exchange));
            send(exchange, 200, "application/json", "{}");
        } else if ("POST".equals(method) && path.equals("/v1/gdpr_request")) {
            analyticsSwitches.add(form(exchange));
            send(exchange, 200, "application/json", "{}");
        } else if ("GET".equals(method) && (path.equals("/terms") || path.equals("/policy") || path.equals("/about"))) {
            String title = path.equals("/terms") ? "Terms of use" : path.equals("/policy") ? "Privacy policy" : "About";
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
