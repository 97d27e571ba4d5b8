package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stands in for the VPN server list backend: GET v1/vpnservers?os=android&countryCode=XX
 * (com.caltarex.vpncore.repository.VpnApiService). It answers every os and country with the same
 * servers, all on 127.0.0.1, in the shape of the bundled asset vpn_config.json (a
 * VpnClientConfiguration); the app's network.VpnServerListResponse reads no field of it yet.
 */
public final class ServersEndpoints implements HttpHandler {
    public static final String PATH = "/v1/vpnservers";

    /** Server ids with their priority, in list order. */
    private final List<String> serverIds = List.of("fastest_server", "us", "de", "nl");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StringBuilder servers = new StringBuilder();
        for (int i = 0; i < serverIds.size(); i++) {
            String id = serverIds.get(i);
            String icon = "fastest_server".equals(id) ? "premium" : id;
            if (i > 0) {
                servers.append(',');
            }
            servers.append("{\"server\":\"").append(id)
                    .append("\",\"address\":\"127.0.0.1\",\"icon\":\"android.resource://com.caltarex.vpn/drawable/")
                    .append(icon).append("_server\",\"priority\":").append(i).append('}');
        }
        byte[] body = ("{\"vpntype\":\"munity\",\"checkDomains\":[\"http://127.0.0.1:8080/v1/check\"],\"checkDomainSize\":1024,\"servers\":[" + servers + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
