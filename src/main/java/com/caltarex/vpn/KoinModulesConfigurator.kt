/*
 * Supplies a function value that, when applied to a KoinApplication, registers six dependency
 * modules in one modules call.
 */
package com.caltarex.vpn

import unnamed.AppModules
import com.caltarex.vpn.di.BaseModules
import unnamed.ServiceModule
import unnamed.VpnKoinModule
import com.caltarex.vpn.di.profileModule
import org.koin.core.KoinApplication

object KoinModulesConfigurator : (KoinApplication) -> Unit {

    override fun invoke(application: KoinApplication) {
        application.modules(
            listOf(
                BaseModules.baseModule,
                AppModules.featureModule,
                AppModules.coreModule,
                VpnKoinModule.vpnModule,
                profileModule,
                ServiceModule.module
            )
        )
    }
}
