package stubs.tun;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system side of VpnService.Builder under Robolectric: the framework's builder
 * parses addresses with Android-only InetAddress methods and establishes through a VPN system
 * service that the host lacks. This one keeps what the service asked for (for tests to read) and
 * establish() gives a TunDevice. Used by tests through @Config(shadows = ShadowVpnServiceBuilder.class).
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

    /** What the last builder was given. */
    public static final List<String> addresses = new ArrayList<>();
    public static final List<String> routes = new ArrayList<>();
    public static final List<String> dnsServers = new ArrayList<>();
    public static final List<String> allowedApplications = new ArrayList<>();
    public static volatile String session;
    public static volatile int mtu;

    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected void __constructor__(VpnService service) {
        synchronized (ShadowVpnServiceBuilder.class) {
            addresses.clear();
            routes.clear();
            dnsServers.clear();
            allowedApplications.clear();
        }
    }

    @Implementation
    protected VpnService.Builder setMtu(int value) {
        mtu = value;
        return builder;
    }

    @Implementation
    protected VpnService.Builder setSession(String value) {
        session = value;
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        addresses.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        routes.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(InetAddress address, int prefixLength) {
        routes.add(address.getHostAddress() + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        allowedApplications.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        return TunDevice.open().descriptor();
    }
}
