package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stands in for the hosts the shadowsocks path fetches: GET v1/acl, the ACL rules the app's
 * loadAcl imports (setting acl_import_url), and GET v1/check, the connection-check target named
 * by the server configuration's checkDomains (a body of checkDomainSize bytes).
 */
public final class ShadowsocksEndpoints implements HttpHandler {
    public static final String[] PATHS = {"/v1/acl", "/v1/check"};
    static final int CHECK_SIZE = 1024;

    /** Rules: proxy everything, bypass the loopback range. */
    static final String ACL = "[proxy_all]\n[bypass_list]\n127.0.0.0/8\n";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        if (exchange.getRequestURI().getPath().startsWith("/v1/acl")) {
            body = ACL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
        } else {
            body = new byte[CHECK_SIZE];
            Arrays.fill(body, (byte) 'x');
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
