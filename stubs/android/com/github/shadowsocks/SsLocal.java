/*
 * Of the ss-local arguments, only -b, -l and -c are read here; -t, -S, --acl and any other flag
 * are skipped, whereas the real process applies the -t timeout, reports traffic through the -S
 * stat path and routes by the ACL file.
 */
package com.github.shadowsocks;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ss-local process (libss-local.so) that ProfileRunner starts: a SOCKS5
 * (no-auth, CONNECT) listener on -b/-l that relays each connection to its target. Before
 * listening it checks that the server of the -c config (server, server_port) accepts a TCP
 * connection. No shadowsocks encryption: the relay goes to the target directly, on sockets that
 * bypass the tunnel (Proxy.NO_PROXY, as the real process's sockets are protected from the VPN).
 * Runs as a process (main, same arguments) or in the service's process (start/close).
 */
public final class SsLocal implements Closeable {
    private final ServerSocket listener;

    private SsLocal(ServerSocket listener) {
        this.listener = listener;
    }

    public static void main(String[] args) throws IOException {
        String bind = "127.0.0.1";
        int port = 1080;
        String config = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("-b")) bind = args[++i];
            else if (args[i].equals("-l")) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("-c")) config = args[++i];
        }
        if (config != null) {
            String json = new String(Files.readAllBytes(Paths.get(config)), StandardCharsets.UTF_8);
            checkServer(field(json, "server"), Integer.parseInt(field(json, "server_port")));
        }
        start(bind, port).run();
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        if (!m.find()) throw new IllegalArgumentException("config lacks " + name);
        return m.group(1).trim();
    }

    /** Throws when the shadowsocks server does not accept a TCP connection. */
    public static void checkServer(String host, int port) throws IOException {
        try (Socket s = new Socket(Proxy.NO_PROXY)) {
            s.connect(new InetSocketAddress(host, port), 5000);
        }
    }

    public static SsLocal start(String bind, int port) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName(bind), port));
        return new SsLocal(ss);
    }

    public int port() {
        return listener.getLocalPort();
    }

    /** Accepts until closed. */
    public void run() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                new Thread(() -> serve(client), "ss-local-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public SsLocal runInBackground() {
        Thread t = new Thread(this::run, "ss-local");
        t.setDaemon(true);
        t.start();
        return this;
    }

    private static void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (in.readUnsignedByte() != 5) return;
            in.skipBytes(in.readUnsignedByte());
            out.write(new byte[]{5, 0});
            if (in.readUnsignedByte() != 5 || in.readUnsignedByte() != 1) {
                out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            in.readUnsignedByte();
            String host;
            int type = in.readUnsignedByte();
            if (type == 1 || type == 4) {
                byte[] a = new byte[type == 1 ? 4 : 16];
                in.readFully(a);
                host = InetAddress.getByAddress(a).getHostAddress();
            } else if (type == 3) {
                byte[] a = new byte[in.readUnsignedByte()];
                in.readFully(a);
                host = new String(a, StandardCharsets.US_ASCII);
            } else {
                out.write(new byte[]{5, 8, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            int port = in.readUnsignedShort();
            try (Socket target = new Socket(Proxy.NO_PROXY)) {
                try {
                    target.connect(new InetSocketAddress(host, port), 10000);
                } catch (IOException e) {
                    out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                    return;
                }
                out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                out.flush();
                Thread up = new Thread(() -> pipe(in, target));
                up.start();
                pipe(target.getInputStream(), c);
                up.join();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void pipe(InputStream from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = from.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() throws IOException {
        listener.close();
    }
}
