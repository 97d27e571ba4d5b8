/*
 * Watches in-app update install states once a lifecycle owner is created. When a download
 * finishes, it records that in preferences and starts installation. The update manager is built
 * lazily on the first onCreate, from a provider cached process-wide under a lock. The installer is
 * taken from Koin's root scope when this object first loads, so Koin must already be started by
 * then.
 */
package com.caltarex.services.google.update

import unnamed.ApplicationContextHolder
import unnamed.ApplicationContextWrapper
import unnamed.AppUpdateManager
import unnamed.AppUpdateManagerProvider
import unnamed.ContextModuleBuilder
import unnamed.DefaultLifecycleObserver
import unnamed.InstallState
import unnamed.InstallStateUpdatedListener
import unnamed.KoinHolder
import unnamed.LifecycleOwner
import unnamed.UpdateInstaller
import unnamed.UpdatePreferences

object UpdateManager : DefaultLifecycleObserver, InstallStateUpdatedListener {
    private val updateInstaller: UpdateInstaller =
        KoinHolder.getKoin().scopeRegistry.rootScope.get(null, UpdateInstaller::class, null) as UpdateInstaller

    /**
     * Built on first access, so no provider exists until a lifecycle owner calls onCreate.
     */
    private val appUpdateManager by lazy {
        val context = ApplicationContextHolder.context
        // The provider is created once and shared
        val provider = synchronized(KoinHolder::class.java) {
            if (KoinHolder.appUpdateManagerProvider == null) {
                val builder = ContextModuleBuilder()
                // Falls back to the given context when it has no application context.
                val contextWrapper = ApplicationContextWrapper(context.applicationContext ?: context)
                builder.contextWrapper = contextWrapper
                KoinHolder.appUpdateManagerProvider = AppUpdateManagerProvider(contextWrapper)
            }
            KoinHolder.appUpdateManagerProvider
        }
        provider.appUpdateManagerFactory.get() as AppUpdateManager
    }

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            // Downloaded
            11 -> {
                // The flag is set before install is called, so it stays true if installation does
                // not complete.
                UpdatePreferences.updateDownloaded = true
                updateInstaller.install()
            }
            // Installed
            4 -> {
                // Cleared here so a finished install is no longer reported as pending.
                UpdatePreferences.updateDownloaded = false
            }
            else -> Unit
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registers this object as the listener, so every later state change arrives in
        // onStateUpdate.
        appUpdateManager.registerListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    const val REQUEST_CODE_APP_UPDATE: Int = 0x13
}
