/*
 * Maps address families to their byte lengths and formats raw IPv4 bytes as dotted text. Family 1
 * is IPv4 with 4 bytes and family 2 is IPv6 with 16. Any other family or address type throws
 * IllegalArgumentException.
 */
package app.core;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

public abstract class IpAddressUtils {
    public static final int IPv4 = 1;
    public static final int IPv6 = 2;

    public IpAddressUtils() {
    }

    public static int addressLength(int addressFamily) {
        switch (addressFamily) {
            case 1:
                return 4;
            case 2:
                return 16;
            default:
                throw new IllegalArgumentException("unknown address family");
        }
    }

    public static int addressFamily(InetAddress inetAddress) {
        if (inetAddress instanceof Inet4Address) {
            return 1;
        }
        if (inetAddress instanceof Inet6Address) {
            return 2;
        }
        throw new IllegalArgumentException("unknown address family");
    }

    public static String toIpString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        // Masking with 255 turns signed bytes into 0..255, so byte -64 prints as 192. Only the
        // first four bytes are read, and a shorter array throws ArrayIndexOutOfBoundsException.
        stringBuffer.append(bytes[0] & 255).append(".").append(bytes[1] & 255).append(".").append(bytes[2] & 255).append(".").append(bytes[3] & 255);
        return stringBuffer.toString();
    }
}
