package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend (the hosts behind the base URLs `api_endpoint` and
 * `vpn_db_api_endpoint`): one JDK HttpServer on 127.0.0.1 with in-memory state, on port 8080,
 * which those settings and the bundled server configs name. Each area adds its endpoints in its own class, one line
 * below each. Started by the tests (`start()`/`stop()`) and from the README (`main`).
 */
public final class LocalBackend {

    /** Something with its own lifetime next to the HTTP server (e.g. the tunnel listener). */
    public interface Part {
        default void start() throws IOException {
        }

        default void stop() {
        }
    }

    public final int port;
    private final Map<String, HttpHandler> handlers = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private HttpServer server;

    public final EngineEndpoints engine;
    public final AccountEndpoints account = new AccountEndpoints();
    public final AuthEndpoints auth = new AuthEndpoints(account);

    public LocalBackend() {
        this(8080);
    }

    public LocalBackend(int port) {
        this.port = port;
        engine = new EngineEndpoints(this);
        SettingsEndpoints settings = new SettingsEndpoints();
        for (String path : SettingsEndpoints.PATHS) register(path, settings);
        register("/v1/profile", account);
        ShadowsocksEndpoints shadowsocks = new ShadowsocksEndpoints();
        for (String path : ShadowsocksEndpoints.PATHS) register(path, shadowsocks);
    }

    public void register(String path, HttpHandler handler) {
        handlers.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    public void add(Part part) {
        parts.add(part);
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (Map.Entry<String, HttpHandler> entry : handlers.entrySet()) {
            server.createContext(entry.getKey(), entry.getValue());
        }
        AnalyticsEndpoints.register(server);
        BillingEndpoints.register(server, account);
        auth.register(server);
        server.start();
        for (Part part : parts) {
            part.start();
        }
    }

    public synchronized void stop() {
        for (Part part : parts) {
            part.stop();
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void respond(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void json(HttpExchange exchange, int code, String json) throws IOException {
        respond(exchange, code, "application/json; charset=utf-8", json);
    }

    public static String quote(String text) {
        if (text == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    public static void main(String[] args) throws Exception {
        LocalBackend backend = new LocalBackend();
        backend.start();
        System.out.println("LocalBackend on " + backend.baseUrl() + ", tunnel listener on port " + backend.engine.tunnelPort);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}
