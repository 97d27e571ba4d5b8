package app.core

/** Values of the installed build, read once. */
object BuildValues {
    /** The installed app's version name. */
    @JvmField
    val lazyString: Lazy<String> = lazy {
        val context = AppContext.requireContext()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
