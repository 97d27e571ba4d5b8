package app.core

/** The package that installed the app, when known (VpnConfigurationManager). */
sealed class InstallSource(val packageName: String?)

class KnownInstallSource(packageName: String) : InstallSource(packageName)

object UnknownInstallSource : InstallSource(null)
