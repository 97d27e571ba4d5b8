package com.google.android.datatransport.cct;

/**
 * Stand-in for Google datatransport's CCT backend factory (transport-backend-cct is not in the
 * build): the class ServiceHub.getBackend instantiates by name.
 */
public class CctBackendFactory {
}
