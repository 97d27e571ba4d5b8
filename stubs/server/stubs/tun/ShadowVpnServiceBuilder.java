package stubs.tun;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stands in for the system side of VpnService.Builder.establish() under Robolectric (its own
 * shadows leave establish() to the framework, which has no VPN service here): gives a TunDevice.
 * Used by tests through @Config(shadows = ShadowVpnServiceBuilder.class).
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        return TunDevice.open().descriptor();
    }
}
