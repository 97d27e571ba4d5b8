/*
 * Pairs a per-instance RegistryStore with a map and a lock shared by every instance.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ProviderRegistry {
    public final RegistryStore store = new RegistryStore(0);

    public static final LinkedHashMap cache = new LinkedHashMap();
    public static final Object LOCK = new Object();
}
