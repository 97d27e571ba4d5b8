/*
 * Reads and sets the TLS application protocols (ALPN) of Bouncy Castle JSSE sockets through the
 * TlsSocketAdapter contract. isSupported gates each socket, and setApplicationProtocols leaves a
 * socket that is not a BCSSLSocket untouched. Whether the adapter as a whole is usable follows
 * BcPlatform.isSupported.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnAdapter implements TlsSocketAdapter {
    public static final BcAlpnAdapterFactory INSTANCE = new BcAlpnAdapterFactory();

    public final boolean isSupported(SSLSocket socket) {
        return socket instanceof BCSSLSocket;
    }

    public final String getApplicationProtocol2(SSLSocket socket) {
        BCSSLSocket bcSocket = (BCSSLSocket) socket;
        String applicationProtocol = bcSocket.getApplicationProtocol();
        // An empty negotiated protocol is reported as null, the same as no protocol, so callers
        // need only one check.
        if (applicationProtocol == null || ParamChecks.areEqual(applicationProtocol, "")) {
            return null;
        }
        return applicationProtocol;
    }

    public final boolean isAvailable() {
        int mode = BcPlatform.mode;
        return BcPlatform.isSupported();
    }

    public final void setApplicationProtocols(SSLSocket socket, String hostname, List protocols) {
        ParamChecks.checkParameter(protocols, "protocols");
        if (isSupported(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bcSocket.getParameters();
            PlatformSupport platform = PlatformSupport.INSTANCE;
            // The protocol list goes through MonthlyReason.protocolNames, and the result is copied
            // into the String array that the parameters take.
            List names = MonthlyReason.protocolNames(protocols);
            parameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }
}
