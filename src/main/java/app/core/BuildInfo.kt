package app.core

/** The app's build facts: its version name, read from the package. */
class BuildInfo private constructor() {
    fun versionName(): String {
        val context = AppContext.requireContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
    }

    companion object {
        @JvmField
        val INSTANCE = BuildInfo()
    }
}
