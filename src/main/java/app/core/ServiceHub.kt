/*
 * Bundles several unrelated services behind two untyped slots, first and second, whose contents
 * depend on which constructor or kind built the hub. Each method casts the slots to the types it
 * expects, so calling a method on a hub built for another role fails with ClassCastException. The
 * image cache methods send bitmaps to a strong LRU in second or a weak cache in first, and the FAB
 * size methods measure the button in second against a fallback in first. The analytics methods
 * push events through per-type plugin mediators held in first, and other roles cover backend
 * discovery, preference storage, premium-loss tracking and rule registration.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.room.RoomSQLiteQuery
import coil.memory.MemoryCache
import com.amplitude.core.Amplitude
import com.amplitude.core.Configuration
import com.caltarex.core.network.ip.IpResponse
import com.caltarex.core.premium.PremiumLossReason
import com.caltarex.vpncore.data.FlagDrawableType
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Shared holder whose two slots take a different role depending on how it was constructed.
 */
class ServiceHub : ResponseCallback, StrongCache, FabSize, EmojiSpanCallback {

    /**
     * Primary slot, e.g. a HashMap for kind 2, a ConfigRepository for kind 3 or the
     * PluginType-to-Mediator map for kind 15.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot; kind 15 leaves it null, so getAmplitude throws until an Amplitude is stored
     * here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Fills the slots according to kind; any kind not listed, such as 0 or 7, builds a RuleSet and
     * RuleIndex and registers DEFAULT_RULE.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                first = HashMap<Any, Any>()
                this.second = HashMap<Any, Any>()
            }
            3 -> {
                // Resolved from the root scope of the global DependencyContainer; the cast fails
                // if the registry holds another type.
                val versionSource = (GlobalRegistry.get().instance as DependencyContainer)
                    .rootScope.get(ConfigRepository::class, null) as ConfigRepository
                first = versionSource
                // Matches version strings shaped digit, dot, one or two digits, dot, one or two
                // digits, e.g. "1.23.4".
                this.second = Regex("\\d\\.\\d{1,2}+\\.\\d{1,2}+")
            }
            8 -> {
                first = ArrayList<Any>()
                this.second = ArrayList<Any>()
            }
            9 -> {
                val defaults = StartupDefaults.INSTANCE
                val settingsStore = (GlobalRegistry.get().instance as DependencyContainer)
                    .rootScope.get(SettingsStore::class, null) as SettingsStore
                first = defaults
                this.second = settingsStore
            }
            10 -> {
                val ipApi = (GlobalRegistry.get().instance as DependencyContainer)
                    .rootScope.get(IpApi::class, null) as IpApi
                val flagProvider = FlagProvider.INSTANCE
                first = ipApi
                this.second = flagProvider
            }
            12 -> {
                val analyticsClient = AnalyticsClient.getInstance()
                val premiumInfoProvider = (GlobalRegistry.get().instance as DependencyContainer)
                    .rootScope.get(PremiumInfoProvider::class, null) as PremiumInfoProvider
                first = analyticsClient
                this.second = premiumInfoProvider
            }
            15 -> {
                // One mediator per PluginType, each starting with an empty plugin list; run
                // returns null for any type missing from this map.
                first = mapOf(
                    PluginType.Before to Mediator(ArrayList<Plugin>()),
                    PluginType.Enrichment to Mediator(ArrayList<Plugin>()),
                    PluginType.Destination to Mediator(ArrayList<Plugin>()),
                    PluginType.Utility to Mediator(ArrayList<Plugin>()),
                )
            }
            16 -> {
                val attributionStore = AttributionStore()
                val vpnAttributionPreferences = VpnAttributionPreferences.INSTANCE
                first = attributionStore
                this.second = vpnAttributionPreferences
            }
            else -> {
                first = RuleSet()
                this.second = RuleIndex()
                // addRule casts both slots, so it must come after the two assignments above.
                addRule(DEFAULT_RULE)
            }
        }
    }

    /**
     * Argument order is reversed: the first parameter goes into second.
     */
    constructor(secondValue: Any?, firstValue: Any?) {
        second = secondValue
        first = firstValue
    }

    constructor(firstValue: Any?, secondValue: Any?, marker: Boolean) {
        first = firstValue
        second = secondValue
    }

    constructor()

    /**
     * Returns null on a miss; a hit is rewrapped with its bitmap and extras, without the stored
     * size.
     */
    override fun get(key: MemoryCache.Key): CachedImage? {
        val entry = (second as BitmapLruCache).get(key) as CacheEntry?
        return if (entry != null) CachedImage(entry.bitmap, entry.extras) else null
    }

    override fun trimMemory(level: Int) {
        val cache = second as BitmapLruCache
        // Levels 40 and above clear the cache; levels 10 through 19 halve it, e.g. a size of 800
        // trims to 400; levels below 10 or from 20 to 39 leave it alone.
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // An entry larger than the whole strong cache could never fit, so any copy under the same
        // key is removed from the strong cache and the bitmap is stored weakly instead.
        val size = BitmapSizes.allocationByteCountOf(bitmap)
        val cache = second as BitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, extras, size))
        } else {
            // Too large for the strong cache; hand it to the weak cache instead.
            cache.remove(key)
            (first as WeakImageCache).set(key, bitmap, extras, size)
        }
    }

    override fun getResult(): Any? {
        // Stays null until handleEmoji has added at least one span.
        return first as EmojiSpannable?
    }

    override fun getHeight(): Int {
        val fab = second as ExtendedFloatingActionButton
        val extendedHeight = fab.layoutParams.height
        val fallback = first as FabSize
        // MATCH_PARENT (-1) fills the parent's height less its vertical padding and this button's
        // margins, e.g. 500 - (8 + 8) - (10 + 10) = 464; a parent that is not a View, or that
        // wraps its content (-2), gives no fixed height, so the fallback is used.
        if (extendedHeight == -1) {
            if (fab.parent !is View) {
                return fallback.getHeight()
            }
            val parent = fab.parent as View
            val parentParams = parent.layoutParams
            if (parentParams != null && parentParams.height == -2) {
                return fallback.getHeight()
            }
            val paddingTop = parent.paddingTop
            val verticalPadding = parent.paddingBottom + paddingTop
            val verticalMargins = if (fab.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginParams = fab.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.topMargin + marginParams.bottomMargin
            } else {
                0
            }
            return parent.height - verticalMargins - verticalPadding
        }
        // A fixed positive height is returned as is; 0 and WRAP_CONTENT (-2) defer to the
        // fallback.
        if (extendedHeight != 0 && extendedHeight != -2) {
            return extendedHeight
        }
        return fallback.getHeight()
    }

    override fun getPaddingEnd(): Int {
        return (second as ExtendedFloatingActionButton).paddingEnd
    }

    override fun getPaddingStart(): Int {
        return (second as ExtendedFloatingActionButton).paddingStart
    }

    /**
     * The callback runs on the call's callback executor rather than the delivering thread; the
     * trailing 0 here and 1 in onFailure tell the two dispatch cases apart.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (second as CallbackExecutorCall).callbackExecutor.execute(
            CallbackDispatch(this, first as ResponseCallback, response, 0)
        )
    }

    /**
     * Unlike getHeight, the button's own layout width is not checked: any View parent whose width
     * is not WRAP_CONTENT yields parent width minus horizontal padding and margins.
     */
    override fun getWidth(): Int {
        val fab = second as ExtendedFloatingActionButton
        val hasViewParent = fab.parent is View
        val fallback = first as FabSize
        if (!hasViewParent) {
            return fallback.getWidth()
        }
        val parent = fab.parent as View
        val parentParams = parent.layoutParams
        if (parentParams != null && parentParams.width == -2) {
            return fallback.getWidth()
        }
        val paddingLeft = parent.paddingLeft
        val horizontalPadding = parent.paddingRight + paddingLeft
        val horizontalMargins = if (fab.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = fab.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.leftMargin + marginParams.rightMargin
        } else {
            0
        }
        return parent.width - horizontalMargins - horizontalPadding
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // Flag 4 marks an emoji that must not be replaced with a span.
        if ((metadata.flags and 4) > 0) {
            return true
        }
        // The wrapper is made lazily on the first replaced emoji, so text with no spans leaves
        // getResult null; Spannable input is wrapped directly, other text is first copied into a
        // SpannableString.
        if (first as EmojiSpannable? == null) {
            first = EmojiSpannable(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val span = EmojiGlyphSpan(metadata)
        (first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    override fun onFailure(call: HttpCall, t: Throwable) {
        (second as CallbackExecutorCall).callbackExecutor.execute(
            CallbackDispatch(this, first as ResponseCallback, t, 1)
        )
    }

    /**
     * Width is always MATCH_PARENT (-1); a height of 0 becomes WRAP_CONTENT (-2), and any other
     * value, e.g. 120, is kept.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val extendedHeight = (second as ExtendedFloatingActionButton).layoutParams.height
        return ViewGroup.LayoutParams(-1, if (extendedHeight == 0) -2 else extendedHeight)
    }

    /**
     * Appends the canonicalized name and value to parallel lists, so index i in first and second
     * always forms one pair; repeated names become separate entries.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(name: String, value: String) {
        (first as ArrayList<Any?>).add(
            UrlEncoding.canonicalize(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false, false, true, false, null, 91)
        )
        (second as ArrayList<Any?>).add(
            UrlEncoding.canonicalize(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false, false, true, false, null, 91)
        )
    }

    fun addPlugin(plugin: Plugin) {
        // Setup runs before the mediator lookup, so a plugin whose type has no mediator is set up
        // but never stored; getAmplitude throws if second holds no Amplitude.
        plugin.setup(getAmplitude())
        val mediator = (first as Map<*, *>)[plugin.getType()] as Mediator?
        if (mediator != null) {
            // Same lock that run holds while iterating, so an add during a run waits for that run
            // to finish.
            synchronized(mediator.plugins) {
                mediator.plugins.add(plugin)
            }
        }
    }

    /**
     * Passes the event through the type's plugins in insertion order; a null event or a missing
     * mediator gives null.
     */
    fun run(type: PluginType, event: AnalyticsEvent?): AnalyticsEvent? {
        val mediator = (first as Map<*, *>)[type] as Mediator?
        var result = event
        if (result != null) {
            if (mediator == null) {
                result = null
            } else {
                synchronized(mediator.plugins) {
                    for (plugin in mediator.plugins) {
                        if (result != null) {
                            // Destination plugins receive the event but do not change it; their
                            // exceptions are printed and the loop goes on to the next plugin.
                            if (plugin is DestinationPlugin) {
                                try {
                                    plugin.process(result)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                continue
                            }
                            if (plugin is DestinationPlugin) {
                                result = null
                                continue
                            }
                            // A plugin may return null, after which the remaining plugins are
                            // skipped and run returns null.
                            result = plugin.execute(result)
                        }
                    }
                }
            }
        }
        return result
    }

    fun getBackend(backendName: String): CctBackendFactory? {
        // The backend map is built once and cached in second, including the empty map on failure,
        // so later calls never re-read package metadata.
        if (second as Map<*, *>? == null) {
            val context = first as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w(TAG, "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w(TAG, "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(TAG, "Application info not found.")
                metadata = null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w(TAG, "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val discovered = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    // Only string values under keys starting with "backend:" count; each
                    // comma-separated, trimmed, non-empty name maps to the key minus its
                    // 8-character prefix, e.g. key "backend:pkg.Factory" with value "a, b" gives
                    // a→pkg.Factory and b→pkg.Factory; a name listed twice keeps the key read
                    // last.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendId = part.trim()
                            if (backendId.isNotEmpty()) {
                                discovered[backendId] = key.substring(8)
                            }
                        }
                    }
                }
                backends = discovered
            }
            second = backends
        }
        val className = (second as Map<*, *>)[backendName] as String?
            ?: return null
        // Each call builds a new instance through the no-argument constructor; a class that is not
        // a CctBackendFactory makes asSubclass throw ClassCastException, which is not caught here.
        return try {
            Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (ex: ClassNotFoundException) {
            Log.w(TAG, "Class $className is not found.", ex)
            null
        } catch (ex: IllegalAccessException) {
            Log.w(TAG, "Could not instantiate $className.", ex)
            null
        } catch (ex: InstantiationException) {
            Log.w(TAG, "Could not instantiate $className.", ex)
            null
        } catch (ex: NoSuchMethodException) {
            Log.w(TAG, "Could not instantiate $className", ex)
            null
        } catch (ex: InvocationTargetException) {
            Log.w(TAG, "Could not instantiate $className", ex)
            null
        }
    }

    /**
     * Throws rather than returning null, so addPlugin and track fail at once when no Amplitude was
     * supplied.
     */
    fun getAmplitude(): Amplitude {
        val amplitude = second as Amplitude?
        if (amplitude == null) {
            throw UninitializedPropertyAccessException("lateinit property amplitude has not been initialized")
        }
        return amplitude
    }

    suspend fun fetchCountryInfo(): CountryInfo? {
        // Any failure, including an error from getIpAddress, is printed and turned into null.
        return runCatching {
            val ipResponse: IpResponse = (first as IpApi).getIpAddress()
            val ip = ipResponse.ip
            val countryCode = ipResponse.countryCode
            // The type is fixed, so the regular flag resource is always chosen; the code is
            // uppercased with Locale.ROOT, so "us" looks up "US".
            val type = FlagDrawableType.DEFAULT
            val flagResId: Int? = if (countryCode != null) {
                val flags = CountryFlags.flagsByCode[countryCode.uppercase(Locale.ROOT)] as FlagResIds?
                if (flags != null) {
                    when (type) {
                        FlagDrawableType.SMALL -> flags.small
                        FlagDrawableType.DEFAULT -> flags.regular
                    }
                } else {
                    null
                }
            } else {
                null
            }

            // flagResId is null when there is no country code or no flag entry for it, but the IP
            // is still returned.
            CountryInfo(ip, flagResId)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    fun getLongValue(key: String): Long? {
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        val database = first as PreferenceDatabase
        // Room rejects this query on the main thread, so callers must run it on a background
        // thread.
        database.assertNotMainThread()
        val cursor: Cursor = database.query(statement, null)
        try {
            // Null both when no row matches and when long_value is NULL; the finally block closes
            // the cursor and releases the statement even if reading throws.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun replacePreference(entity: PreferenceEntity) {
        val database = first as PreferenceDatabase
        database.assertNotMainThread()
        // The insert commits only if it returns without throwing; otherwise endTransaction rolls
        // it back.
        database.beginTransaction()
        try {
            (second as PreferenceInsertAdapter).insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun isIncluded(type: Class<*>): Boolean {
        // The annotation is read once per class and later calls reuse the cached answer; the map
        // is not synchronized.
        val cache = second as HashMap<Class<*>, Boolean>
        var included = cache[type]
        if (included == null) {
            included = !type.isAnnotationPresent(Excluded::class.java)
            cache[type] = included
        }
        return included
    }

    fun addRule(rule: Rule) {
        (first as RuleSet).add(rule)
        val index = second as RuleIndex
        // Every rule goes into the RuleSet, but only PrimaryRule and NestedRule are also indexed,
        // a NestedRule through its inner rule.
        if (rule is PrimaryRule) {
            index.addPrimary(rule)
        } else if (rule is NestedRule) {
            index.addNested(rule.inner)
        }
    }

    fun track(incomingEvent: AnalyticsEvent) {
        // Opt-out drops the event before any stage runs.
        if ((getAmplitude().configuration as Configuration).optOut) return

        // Stages run in order Before, Enrichment, Destination; a null from an earlier stage makes
        // each later run return null at once.
        val afterCallEvent = run(PluginType.Before, incomingEvent)
        val enrichmentCallEvent = run(PluginType.Enrichment, afterCallEvent)
        run(PluginType.Destination, enrichmentCallEvent)
    }

    fun trackPremiumLoss(reason: PremiumLossReason) {
        // Read at call time, so the event records the premium state at the moment of tracking.
        val isPremiumActive = (second as PremiumInfoProviderImpl).premiumState.isPremium()
        val reasonValue: Any = when (reason) {
            PremiumLossReason.TRIAL_ENDED -> PremiumLossValue(2)
            PremiumLossReason.MONTHLY_SUBSCRIPTION_CANCELED -> TaggedValue(29)
            PremiumLossReason.ANNUAL_SUBSCRIPTION_CANCELED -> TaggedValue(28)
            PremiumLossReason.NFT_EXPIRED -> TaggedConstant(29)
            PremiumLossReason.NFT_WALLET_RESET -> PremiumLossType(0)
            PremiumLossReason.REFERRAL_PREMIUM_ENDED -> PremiumLossType(2)
            PremiumLossReason.PROFILE_LOGGED_OUT -> PremiumLossValue(0)
            PremiumLossReason.PROFILE_PREMIUM_ENDED -> PremiumLossType(1)
            PremiumLossReason.PROMO_CODE_PREMIUM_ENDED -> PremiumLossValue(1)
            PremiumLossReason.CHURN_PREVENTION_PREMIUM_ENDED -> TaggedConstant(28)
        }
        val premiumLossEvent = PremiumLossEvent(reasonValue, isPremiumActive)

        (first as AnalyticsClient).track(premiumLossEvent, false)
    }

    companion object {
        private const val TAG = "BackendRegistry"

        @JvmField
        val PRIMARY_RULE = PrimaryRule()

        @JvmField
        val DEFAULT_RULE = DefaultRule()
    }
}
