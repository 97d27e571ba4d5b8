package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stands in for the analytics collector (Amplitude's batch upload API) and the crash-report
 * collector (Bugsnag's notify and sessions APIs) of the local backend. It stores each request
 * body as it is sent (JSON text) and answers as those services do.
 */
public final class AnalyticsEndpoints {
    /** Bodies of POST /amplitude/batch ({"api_key":…,"events":[…]}). */
    public static final List<String> amplitudeBatches = Collections.synchronizedList(new ArrayList<>());
    /** Bodies of POST /bugsnag/notify (error reports). */
    public static final List<String> bugsnagReports = Collections.synchronizedList(new ArrayList<>());
    /** Bodies of POST /bugsnag/sessions. */
    public static final List<String> bugsnagSessions = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsEndpoints() {
    }

    public static void register(HttpServer server) {
        server.createContext("/amplitude/batch", exchange -> store(exchange, amplitudeBatches, 200, "{\"code\":200}"));
        server.createContext("/bugsnag/notify", exchange -> store(exchange, bugsnagReports, 202, ""));
        server.createContext("/bugsnag/sessions", exchange -> store(exchange, bugsnagSessions, 202, ""));
    }

    public static void clear() {
        amplitudeBatches.clear();
        bugsnagReports.clear();
        bugsnagSessions.clear();
    }

    private static void store(HttpExchange exchange, List<String> into, int status, String answer) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        into.add(body.toString(StandardCharsets.UTF_8));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
