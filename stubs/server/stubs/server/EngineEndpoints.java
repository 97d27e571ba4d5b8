package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the VPN side of the backend: the IP check the app's IpApi asks (GET v1/ip) and
 * the VPN server itself: a TCP listener where the tunnel engine
 * connects (MunityVpnService asks for port 443; here the port is the system property
 * `backend.tunnel.port`, default 443, which needs root; the engine stand-in connects to the same
 * property's port when it is set). The listener keeps the bytes the tunnel
 * sends and writes them back; there is no tunnel protocol.
 */
public final class EngineEndpoints implements LocalBackend.Part {

    public final int tunnelPort = Integer.getInteger("backend.tunnel.port", 443);

    /** The country the IP check answers with (the address is the one the request came from). */
    private static final String COUNTRY_CODE = "US";
    private static final String COUNTRY_NAME = "United States";

    public final AtomicLong tunnelConnections = new AtomicLong();

    private final List<Socket> tunnels = Collections.synchronizedList(new ArrayList<>());
    private volatile ServerSocket listener;
    private Thread acceptThread;

    EngineEndpoints(LocalBackend backend) {
        backend.register("/v1/ip", this::ip);
        backend.add(this);
    }

    private void ip(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        LocalBackend.json(exchange, 200, "{\"ip\":" + LocalBackend.quote(address)
                + ",\"countryCode\":" + LocalBackend.quote(COUNTRY_CODE)
                + ",\"countryName\":" + LocalBackend.quote(COUNTRY_NAME) + "}");
    }

    @Override
    public synchronized void start() throws IOException {
        if (listener != null) return;
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), tunnelPort));
        listener = server;
        Thread accept = new Thread(() -> acceptLoop(server), "tunnel-listener");
        accept.setDaemon(true);
        accept.start();
        acceptThread = accept;
    }

    /** Stops listening and closes the open tunnels (a new connect is then refused). */
    @Override
    public synchronized void stop() {
        ServerSocket server = listener;
        listener = null;
        if (server != null) {
            try {
                server.close();
                // A socket closed while a thread waits in accept() is released when that thread leaves.
                acceptThread.join(2000);
            } catch (IOException | InterruptedException ignored) {
            }
        }
        dropTunnels();
    }

    /** Resets the open tunnel connections, as a server that goes away would; keeps listening. */
    public void dropTunnels() {
        synchronized (tunnels) {
            for (Socket socket : tunnels) {
                try {
                    socket.setSoLinger(true, 0);
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            tunnels.clear();
        }
    }

    public int openTunnels() {
        synchronized (tunnels) {
            tunnels.removeIf(Socket::isClosed);
            return tunnels.size();
        }
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                tunnelConnections.incrementAndGet();
                tunnels.add(socket);
                Thread pump = new Thread(() -> echo(socket), "tunnel-" + socket.getPort());
                pump.setDaemon(true);
                pump.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void echo(Socket socket) {
        byte[] buffer = new byte[16384];
        try (socket; InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            tunnels.remove(socket);
        }
    }
}
