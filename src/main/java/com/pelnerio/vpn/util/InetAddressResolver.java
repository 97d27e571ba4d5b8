/*
 * Declares native entry points for resolving a batch of host names and reading back the results.
 * It also has a Java helper that turns one address string into an InetAddress.
 */
package com.pelnerio.vpn.util;

import androidx.annotation.Keep;

import java.net.InetAddress;
import java.net.UnknownHostException;

@Keep
public class InetAddressResolver {

    /**
     * This method is implemented in native code, so its library must be loaded before the first
     * call, or the call fails with UnsatisfiedLinkError.
     */
    @Keep
    public native static boolean resolve(String[] hosts);

    @Keep
    public native static String[] getResolved();

    public static InetAddress parseInetAddress(String address) {
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            // The UnknownHostException leaves this method as an unchecked throw, so callers need
            // no throws clause but can still catch it by its type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
