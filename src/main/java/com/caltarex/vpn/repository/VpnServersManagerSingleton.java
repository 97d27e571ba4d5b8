/*
 * Builds one shared VpnServersManager on first use. A servers API client is made from the shared
 * Retrofit and preferences singletons. That client, the shared BaseFsUtils and a dispatcher
 * provider go into a VpnServersRepository, which is paired with a VpnServersHelper. Later get()
 * calls return the cached manager.
 */
package com.caltarex.vpn.repository;

import androidx.annotation.Keep;

import di.modules.Providers;

import core.app.common.utils.BaseFsUtils;
import core.app.vpn.components.CoroutineDispatcherProvider;
import core.app.vpn.repository.VpnServersHelper;
import core.app.vpn.repository.VpnServersManager;
import core.app.vpncore.servers.VpnServersApiClient;
import core.app.vpncore.servers.VpnServersRepository;

import com.caltarex.common.utils.BaseFsUtilsSingleton;
import com.caltarex.common.utils.PreferencesSingleton;

import retrofit2.RetrofitSingleton;

@Keep
public final class VpnServersManagerSingleton {

    public static final VpnServersManagerSingleton instance = new VpnServersManagerSingleton();

    public static VpnServersManager singleton;

    @Keep
    public static final VpnServersManager get() {
        if (singleton != null) {
            return singleton;
        }

        // The client combines a Retrofit servers service, its own dispatcher provider and a
        // servers preferences object, each made by Providers from other singletons, which are
        // built first if they do not exist yet.
        VpnServersApiClient api = Providers.createServersApiClient(Providers.createServersService(RetrofitSingleton.get()), new CoroutineDispatcherProvider(), Providers.createServersPreferences(PreferencesSingleton.get()));
        // The same BaseFsUtils singleton is also used by VpnManagerSingleton.
        BaseFsUtils fsUtils = BaseFsUtilsSingleton.get();
        CoroutineDispatcherProvider mapper = new CoroutineDispatcherProvider();
        VpnServersRepository repository = new VpnServersRepository(api, fsUtils, mapper);
        VpnServersHelper helper = new VpnServersHelper();

        // Assigned only after every dependency has been built, so an exception above leaves the
        // field null and the next get() starts over.
        singleton = new VpnServersManager(repository, helper);

        return singleton;
    }

}
