package stubs.tun;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Stands in for the tun device that VpnService.Builder.establish() gives on a phone: a Unix
 * socketpair made by the native-client stand-in library. The service gets one end as its tun
 * descriptor; the other end is the "device" side, where a test writes what an app would send
 * through the VPN and reads what comes back.
 */
public final class TunDevice {

    static {
        System.loadLibrary("native-client");
    }

    private static native int[] socketPair();

    private static native int write(int fd, byte[] data);

    private static native byte[] read(int fd, int max, int timeoutMs);

    private static native void close(int fd);

    /** The device last handed out by establish(), or null. */
    public static volatile TunDevice current;

    public final int serviceFd;
    public final int deviceFd;

    private TunDevice(int[] pair) {
        serviceFd = pair[0];
        deviceFd = pair[1];
    }

    static TunDevice open() {
        TunDevice device = new TunDevice(socketPair());
        current = device;
        return device;
    }

    /** Sends bytes into the tunnel, as an app's traffic would enter the tun device. */
    public int send(byte[] data) {
        return write(deviceFd, data);
    }

    /** Bytes that came out of the tunnel towards the apps; empty after timeoutMs. */
    public byte[] receive(int timeoutMs) {
        return read(deviceFd, 16384, timeoutMs);
    }

    /** Only there for the ParcelFileDescriptor constructor; never read, never closed. */
    private static ParcelFileDescriptor placeholder;

    /** The descriptor the service gets: getFd() is the socketpair end, close() closes both ends. */
    ParcelFileDescriptor descriptor() throws IOException {
        synchronized (TunDevice.class) {
            if (placeholder == null) {
                placeholder = ParcelFileDescriptor.open(new File("/dev/null"), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        return new ParcelFileDescriptor(placeholder) {
            private boolean closed;

            @Override
            public int getFd() {
                return serviceFd;
            }

            @Override
            public synchronized void close() throws IOException {
                if (closed) return;
                closed = true;
                TunDevice.close(serviceFd);
                TunDevice.close(deviceFd);
            }
        };
    }
}
