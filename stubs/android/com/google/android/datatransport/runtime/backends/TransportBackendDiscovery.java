package com.google.android.datatransport.runtime.backends;

/**
 * Stand-in for Google datatransport's backend-discovery service (transport-runtime is not in the
 * build): ServiceHub.getBackend reads the backends from this component's manifest meta-data.
 */
public class TransportBackendDiscovery {
}
