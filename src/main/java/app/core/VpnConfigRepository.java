/*
 * Resolves a VpnDependencyComponent from the Koin root scope at construction. It then fetches on
 * first use a Retrofit instance qualified as VPN_RETROFIT and builds one VpnApiService from it,
 * caching both per instance. Both getters lock on this, so concurrent callers share one fetch and
 * one created service.
 */
package app.core;

import com.caltarex.vpncore.repository.VpnApiService;

import java.util.LinkedHashMap;

import org.koin.core.qualifier.StringQualifier;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class VpnConfigRepository implements OsTaskStore {
    public static final VpnConfigRepositoryCompanion Companion;
    /**
     * Passed as the qualifier when the Retrofit binding is fetched.
     */
    public static final StringQualifier logTag;
    public Retrofit cachedService;
    public final VpnDependencyComponent api;
    public final LinkedHashMap cache;

    static {
        Companion = new VpnConfigRepositoryCompanion();
        logTag = new StringQualifier("VPN_RETROFIT");
    }

    public VpnConfigRepository() {
        this.api = (VpnDependencyComponent) ((ScopeRegistry) DependencyContext.get().scopes).rootScope
                .get(ClassReferences.forClass(VpnDependencyComponent.class), null);
        this.cache = new LinkedHashMap<>();
    }

    public final Retrofit getApi() {
        Retrofit service;
        synchronized (this) {
            service = this.cachedService;
            // Fetched only while the cached value is null; the assignment and the return both
            // happen under the lock.
            if (service == null) {
                VpnDependencyComponent component = this.api;
                StringQualifier qualifier = VpnConfigRepository.logTag;
                return this.cachedService = (Retrofit) ((ScopeRegistry) component.dependencies().scopes).rootScope
                        .get(ClassReferences.forClass(Retrofit.class), qualifier);
            }
        }
        return service;
    }

    public final Object getCachedService() {
        Object service;
        synchronized (this) {
            service = this.cache.get(VpnApiService.class);
            if (service == null) {
                // getApi takes the same lock again, which Java monitors allow because they are
                // reentrant. Retrofit.create builds the interface implementation, and the
                // class-keyed map keeps it for later calls.
                service = getApi().create(VpnApiService.class);
                this.cache.put(VpnApiService.class, service);
                Intrinsics.checkNotNull(service);
            }
        }
        return service;
    }
}
