/*
 * Static helpers for an Android proxy app, kept in the companion of an abstract base class. They
 * cover theme and view utilities, proxy-service lifecycle steps, error builders and descriptor
 * factories for JSON serialization, a small recursive JSON tree parser, SQLite argument binding,
 * coroutine and lifecycle launchers, and bitmap scaling and sizing. The service helpers share
 * state through service.serviceData(). startConnection moves a Stopped service to Connecting and
 * stores the proxy, writeConfigFiles later starts that proxy and any UDP fallback, and
 * stopRunnerWithReason moves to Stopping before it launches the stop work. In the JSON parser,
 * parseJsonValue and parseJsonMap call each other for nested values, and abbreviateSequence trims
 * long input for the error messages.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.Toolbar
import com.caltarex.core.extensions.LifecycleBlockCompletionStrategy
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.github.shadowsocks.database.Profile
import com.google.android.material.elevation.ElevationOverlayProvider
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.shape.MaterialShapeDrawable
import androidx.sqlite.db.SupportSQLiteProgram
import coil.size.Scale
import kotlin.reflect.KClass
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Abstract base whose companion holds the shared static helpers. createInstanceForType returns one
 * of two concrete subclasses that supply the abstract operations at the bottom.
 */
abstract class CoreHelpers {

    companion object {
        @JvmField
        val NO_DECISION = NamedSymbol("NO_DECISION", 25, false)

        @JvmField
        val SHARED_CALLBACK = CallbackGroup(18)

        @JvmField
        val SHARED_FACTORY = FactoryGroup(23)

        @JvmField
        val NONE = NamedSymbol("NONE", 25, false)

        @JvmField
        val PENDING = NamedSymbol("PENDING", 25, false)

        /**
         * Resolves the theme attribute, which throws if the theme lacks it. When the resolved
         * value points at a resource (resourceId not 0), the list is loaded from that resource.
         * Otherwise the raw color in value.data is wrapped as a single-color list. A null result
         * from ContextCompat becomes an IllegalStateException, so callers never receive null.
         */
        @JvmStatic
        fun getThemeColorStateList(context: Context, attr: Int): ColorStateList {
            val value = resolveThemeAttribute(context, attr)
            val resourceId = value.resourceId
            val colorStateList: ColorStateList? = if (resourceId != 0) {
                ContextCompat.getColorStateList(context, resourceId)
            } else {
                ColorStateList.valueOf(value.data)
            }
            if (colorStateList == null) {
                throw IllegalStateException("ColorStateList not found")
            }
            return colorStateList
        }

        /**
         * Returns the resource entry name for the menu item's id. If getResourceName throws, for
         * example because the id is not a resource id, the fixed text "Unknown" is returned
         * instead.
         */
        @JvmStatic
        fun getMenuItemResourceName(view: View, item: MenuItem): String =
            runCatching { view.context.resources.getResourceName(item.itemId) }.getOrDefault("Unknown")

        /**
         * Builds the device description once and stores it in DeviceInfoStore.cachedDeviceInfo.
         * Every later call returns that cached object unchanged, even if the language or time zone
         * has since changed.
         */
        @JvmStatic
        fun getDeviceInfo(): DeviceInfo {
            val languageManager = ApplicationLanguageManager.getInstance()
            var deviceInfo = DeviceInfoStore.cachedDeviceInfo
            if (deviceInfo == null) {
                val language = ApplicationLanguageManager.currentLanguage(languageManager)
                // The time zone id comes from the default Calendar at the moment the cache is
                // first filled.
                val timeZoneId = Calendar.getInstance().timeZone.id
                val device = SystemInfo.describeDevice()
                val osVersion = Build.VERSION.RELEASE
                DeviceInfoStore.providerLazy.value as BuildInfoProvider
                val appVersion = BuildInfo.INSTANCE.versionName()
                // Any failure of VersionReader, or a null result from it, leaves the text
                // "unknown" in place of the version.
                val version = runCatching { VersionReader().read() }.getOrNull() ?: "unknown"
                deviceInfo = DeviceInfo(language, timeZoneId, device, osVersion, appVersion, version)
                DeviceInfoStore.cachedDeviceInfo = deviceInfo
            }
            return deviceInfo
        }

        /**
         * Prefers the resource name of the view's id. When the lookup throws, as it does for a
         * view without an id, the view's class simple name is returned instead. For example, an
         * unnamed Button yields "Button".
         */
        @JvmStatic
        fun getViewResourceName(view: View): String {
            val resourceName = runCatching { view.context.resources.getResourceName(view.id) }
            val simpleName = view.javaClass.simpleName
            return resourceName.getOrDefault(simpleName)
        }

        /**
         * The declared return type is Nothing, so reader.fail must throw. The error is reported
         * one character before the reader's current position, together with a hint about
         * allowTrailingCommas.
         */
        @JvmStatic
        fun throwTrailingCommaError(reader: JsonTokenReader, entity: String): Nothing {
            val message = "Trailing comma before the end of JSON $entity"
            reader.fail(
                reader.currentPosition - 1,
                message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
            )
        }

        @JvmStatic
        fun throwTrailingCommaInObject(reader: JsonTokenReader): Nothing =
            throwTrailingCommaError(reader, "object")

        /**
         * Does nothing when the service has no process pool. Otherwise it cancels the pool,
         * schedules a join on the pool's Job in the caller's scope, and clears the field.
         */
        @JvmStatic
        fun cancelPendingJob(service: ProxyServiceInterface, scope: TaskScope) {
            val pool = service.serviceData().processPool
            if (pool != null) {
                pool.cancel()
                // The !! assumes the pool's coroutine context carries a Job element. Without one,
                // this line throws.
                val element = pool.coroutineContext.get(Job)!!
                val job = element as Job
                // Waits for the cancelled pool's job on the caller's scope
                CoroutineLaunchers.launch(scope, null, null, JoinJobBlock(job, null), 3)
                // processPool is cleared only after the join is scheduled, so a second call finds
                // null and does nothing.
                service.serviceData().processPool = null
            }
        }

        /**
         * Records a navigation breadcrumb only once Bugsnag has started. Any Exception from the
         * reporter is printed and swallowed, so showing a dialog is not interrupted by crash
         * reporting.
         */
        @JvmStatic
        fun leaveDialogBreadcrumb(name: String) {
            val message = "Show dialog [$name]"
            try {
                if (Bugsnag.isStarted()) {
                    val metadata = emptyMap<String, Any>()
                    val type = BreadcrumbType.NAVIGATION
                    Bugsnag.leaveBreadcrumb(message, metadata, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shortens input for error messages. Text under 200 characters is returned whole. A
         * position of -1 keeps only the last 60 characters. Any other position keeps a window of
         * 30 characters on each side, with "....." marking each cut side.
         */
        @JvmStatic
        fun abbreviateSequence(sequence: CharSequence, position: Int): CharSequence {
            if (sequence.length < 200) {
                return sequence
            }
            val ellipsis = "....."
            if (position == -1) {
                val start = sequence.length - 60
                if (start <= 0) {
                    return sequence
                }
                return "....." + sequence.subSequence(start, sequence.length).toString()
            }
            // Example: with length 500 and position 100, the window runs from 70 to 130, giving
            // "....." plus characters 70 to 129 plus ".....". With position 10, start is -20, so
            // there is no prefix and the text is taken from index 0 up to 40, followed by the
            // suffix.
            val start = position - 30
            val end = position + 30
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= sequence.length) "" else ellipsis
            val builder = StringBuilder(prefix)
            val from = if (start < 0) 0 else start
            val length = sequence.length
            return builder.append(sequence.subSequence(from, if (end > length) length else end).toString())
                .append(suffix)
                .toString()
        }

        /**
         * Hands out the binder only for the matching service action. A bind intent with any other
         * action gets null.
         */
        @JvmStatic
        fun getServiceForIntent(service: ProxyServiceInterface, intent: Intent): ServiceBinder? =
            if (intent.action == "com.github.shadowsocks.SERVICE") service.serviceData().binder else null

        @JvmStatic
        fun traverseParentViews(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                // Walks up the view hierarchy without using any parent
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Runs only from the Stopped state; in any other state it returns without doing anything.
         * It prepares the proxy, registers the control receiver once, posts the notification, and
         * launches the connect work.
         */
        @JvmStatic
        fun startConnection(service: ProxyServiceInterface) {
            val data = service.serviceData()
            if (data.state != ServiceState.Stopped) {
                return
            }
            val profile: Profile = AppCore.currentProfile
            // The cast requires the service implementation to also be a Context, because
            // registering the receiver needs one.
            val context = service as Context
            // The profile name is overwritten with its display name before the proxy is built
            // from it.
            profile.name = profile.displayName()
            val proxy = ProxyInstance(profile, profile.route)
            data.proxy = proxy
            // The profile names no UDP fallback profile, so the main proxy relays UDP itself ("-u").
            data.udpFallback = null
            // The flag keeps the close receiver from being registered twice when the service is
            // started again. The receiver is registered as not exported.
            if (!data.closeReceiverRegistered) {
                val filter = IntentFilter()
                filter.addAction("com.github.shadowsocks.RELOAD")
                filter.addAction("android.intent.action.ACTION_SHUTDOWN")
                filter.addAction("com.github.shadowsocks.CLOSE")
                ContextCompat.registerReceiver(context, data.closeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                data.closeReceiverRegistered = true
            }
            // The notification is built from the display name, just as the profile name was set
            // above.
            data.notification = service.createNotification(profile.displayName())
            // State moves to Connecting before the launch, so a repeated call sees a state other
            // than Stopped and returns early.
            data.changeState(ServiceState.Connecting, null)
            // The connect work runs on the main dispatcher in GlobalScope, so it is not tied to
            // any lifecycle. Its Job is kept in data.connectingJob.
            data.connectingJob = CoroutineLaunchers.launch(
                kotlinx.coroutines.GlobalScope,
                MainDispatcherHolder.dispatcher,
                null,
                ConnectBlock(service, proxy, data, null),
                2
            )
        }

        @JvmStatic
        fun checkActiveConnections(service: ProxyServiceInterface) {
            val proxies = arrayOf(service.serviceData().proxy, service.serviceData().udpFallback).filterNotNull()
            for (proxy in proxies) {
                if (proxy.trafficMonitor != null) {
                    val profileId = proxy.profile.id
                }
            }
        }

        /**
         * With resolveRefs set to true, references are followed, so the value holds either final
         * data or a resource id. A missing attribute raises IllegalStateException naming the
         * attribute's resource.
         */
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attr: Int): TypedValue {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                throw IllegalStateException(
                    "There is no value for the " + context.resources.getResourceName(attr) +
                        " attribute. Set the attribute in your app theme."
                )
            }
            return value
        }

        @JvmStatic
        fun setBackgroundElevation(view: View, elevation: Float) {
            val background: Drawable? = view.background
            // Only MaterialShapeDrawable backgrounds take elevation. Other backgrounds are
            // ignored.
            if (background is MaterialShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        /**
         * Tags the listener with the view's resource name, or with the class simple name when the
         * view has no resolvable id.
         */
        @JvmStatic
        fun setNamedOnClickListener(view: View, listener: View.OnClickListener?) {
            setOnClickListenerWithTag(view, getViewResourceName(view), listener)
        }

        /**
         * A null listener clears the click handler directly instead of wrapping null. Any other
         * listener is wrapped together with the given name.
         */
        @JvmStatic
        fun setOnClickListenerWithTag(view: View, name: String, listener: View.OnClickListener?) {
            if (listener == null) {
                view.setOnClickListener(null)
                return
            }
            view.setOnClickListener(ClickListenerLambdas(0, name, listener))
        }

        @JvmStatic
        fun setToolbarMenuListener(toolbar: Toolbar, handler: MenuItemHandler) {
            // Forwards each menu click to the handler. The handler's Boolean result is what the
            // toolbar receives as "click consumed".
            toolbar.setOnMenuItemClickListener { handler.onMenuItemClick(it) }
        }

        /**
         * Backgrounds that are not a MaterialShapeDrawable are left unchanged. Material
         * backgrounds get their parent elevation recomputed.
         */
        @JvmStatic
        fun updateSurfaceElevation(view: View) {
            val background: Drawable? = view.background
            if (background is MaterialShapeDrawable) {
                applyElevationFromParents(view, background)
            }
        }

        /**
         * Builds the error instead of throwing it. The current output is cut to its last 60
         * characters when it is 200 characters or longer.
         */
        @JvmStatic
        fun unexpectedSpecialFloatingPoint(value: Number, output: String): JsonSerializationError =
            JsonSerializationError(
                "Unexpected special floating-point value " + value +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    abbreviateSequence(output, -1),
                1
            )

        /**
         * Does nothing unless the drawable has its elevation overlay enabled. For example,
         * ancestors with elevations 4 and 2 give a parent elevation of 6.
         */
        @JvmStatic
        fun applyElevationFromParents(view: View, drawable: MaterialShapeDrawable) {
            val overlayEnabled = drawable.isElevationOverlayEnabled
            if (overlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Sums the elevation of every ancestor view
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                // The drawable is updated only when the ancestor sum changes, which avoids redundant
                // updates.
                if (drawable.parentAbsoluteElevation != elevation) {
                    drawable.parentAbsoluteElevation = elevation
                }
            }
        }

        /**
         * Builds the error for a map key whose descriptor kind cannot be written as a JSON key.
         * The message names the key's serial name and kind and suggests allowStructuredMapKeys.
         */
        @JvmStatic
        fun invalidMapKeyException(keyDescriptor: SerialDescriptor): JsonSerializationError =
            JsonSerializationError(
                "Value of type '" + keyDescriptor.serialName +
                    "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
                    keyDescriptor.kind +
                    "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
                1
            )

        /**
         * Starts the main proxy with its stat and config files, then the UDP fallback if one was
         * set. The !! requires startConnection to have stored a proxy first.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun writeConfigFiles(service: ProxyServiceInterface) {
            val userManager = ContextCompat.getSystemService(AppCore.app(), UserManager::class.java)
            // While the user is still locked, the config files go to AppCore.deviceStorage();
            // after unlock they go to the app's own no-backup directory. The stat files below
            // always use deviceStorage.
            val configRoot = (if (userManager != null && !userManager.isUserUnlocked) AppCore.deviceStorage() else AppCore.app())
                .noBackupFilesDir
            val udpFallback = service.serviceData().udpFallback
            val proxy = service.serviceData().proxy!!
            proxy.start(
                service,
                File(AppCore.deviceStorage().noBackupFilesDir, "stat_main"),
                File(configRoot, "shadowsocks.conf"),
                if (udpFallback == null) "-u" else null
            )
            if (udpFallback != null) {
                // The fallback is started only after the main proxy and gets its own stat and
                // config file names.
                udpFallback.start(
                    service,
                    File(AppCore.deviceStorage().noBackupFilesDir, "stat_udp"),
                    File(configRoot, "shadowsocks-udp.conf"),
                    "-U"
                )
            }
        }

        /**
         * A negative offset drops the "at offset" prefix. Example: offset 5 with message "m" gives
         * "Unexpected JSON token at offset 5: m\nJSON input: ..." with the input trimmed around
         * index 5.
         */
        @JvmStatic
        fun unexpectedJsonTokenException(offset: Int, input: CharSequence, message: String): JsonSerializationError {
            val fullMessage = message + "\nJSON input: " + abbreviateSequence(input, offset)
            return JsonSerializationError(
                if (offset >= 0) "Unexpected JSON token at offset $offset: $fullMessage" else fullMessage,
                0
            )
        }

        /**
         * Starts the service's own class in the foreground. startForegroundService needs API 26 or
         * newer, and the started service must then call startForeground promptly.
         */
        @JvmStatic
        fun startForegroundService(service: ProxyServiceInterface) {
            val context = service as Context
            context.startForegroundService(Intent(context, service.javaClass))
        }

        @JvmStatic
        fun wrapNullable(value: Any?): StateHolder = StateHolder(value)

        /**
         * Repeated calls while the service is already Stopping return early, so the stop work is
         * launched once. State changes before the launch. Main.immediate runs the block at once
         * when the caller is already on the main thread.
         */
        @JvmStatic
        fun stopRunnerWithReason(service: ProxyServiceInterface, restart: Boolean, message: String?) {
            DebugLog.log("BaseService::stopRunner")
            val state = service.serviceData().state
            val stopping = ServiceState.Stopping
            if (state == stopping) {
                return
            }
            service.serviceData().changeState(stopping, null)
            CoroutineLaunchers.launch(
                kotlinx.coroutines.GlobalScope,
                MainDispatcherHolder.dispatcher.immediate,
                null,
                StopBlock(service, message, restart, null),
                2
            )
        }

        /**
         * Rejects blank names and any name that clashes with a built-in serializer, either as
         * "kotlin.X" or as bare "X", ignoring case. For example, if a key's simple name
         * capitalizes to "Int", both "kotlin.Int" and "int" are refused. Otherwise it returns a
         * STRING-kind descriptor.
         */
        @JvmStatic
        fun createUniqueSerialDescriptor(serialName: String): PrimitiveDescriptorImpl {
            val kind = PrimitiveKind.STRING
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            for (key in BuiltinSerializers.SERIALIZERS.keys) {
                val simpleName = (key as KClass<*>).simpleName!!
                val capitalizedName = BuiltinSerializers.capitalize(simpleName)
                if (serialName.equals("kotlin.$capitalizedName", ignoreCase = true) ||
                    serialName.equals(capitalizedName, ignoreCase = true)
                ) {
                    throw IllegalArgumentException(
                        (
                            "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                                serialName + " there already exist " +
                                BuiltinSerializers.capitalize(capitalizedName) +
                                "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            "
                        ).trimIndent()
                    )
                }
            }
            return PrimitiveDescriptorImpl(serialName, kind)
        }

        /**
         * Example: startIfProxyValid passes mask 2. Bit 0 is clear, so the caller's restart value
         * true is kept. Mask 1 would force false.
         */
        @JvmStatic
        fun stopServiceWithDefault(service: ProxyServiceInterface, restart: Boolean, mask: Int) {
            // Bit 0 of the mask means restart was left at its default
            service.stopRunner(null, if ((mask and 1) != 0) false else restart)
        }

        /**
         * Binds each argument by type at 1-based positions, and a null array binds nothing.
         * Example: ["a", 5, true] becomes bindString(1, "a"), bindLong(2, 5) and bindLong(3, 1).
         * An unsupported type throws after the earlier arguments have already been bound.
         */
        @JvmStatic
        fun bindArguments(statement: SupportSQLiteProgram, args: Array<Any?>?) {
            if (args == null) {
                return
            }
            val length = args.size
            var index = 0
            while (index < length) {
                val arg = args[index]
                // Bind indexes are 1-based
                index++
                when (arg) {
                    // Float widens to Double, and Int, Short and Byte widen to Long. Boolean is
                    // stored as 1 or 0.
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        /**
         * Fails at the reader's default position, with a separate hint. Like
         * throwTrailingCommaError, it relies on reader.fail to throw.
         */
        @JvmStatic
        fun throwSpecialFloatError(reader: JsonTokenReader, value: Number): Nothing {
            reader.fail(
                message = "Unexpected special floating-point value " + value +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )
        }

        /**
         * Runs the builder action first. The element count is then taken from
         * builder.elementNames, so it matches exactly the elements the action added. Blank names
         * are rejected before the builder is created.
         */
        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<SerialDescriptor>,
            builderAction: Action1
        ): DescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = DescriptorBuilder(serialName)
            builderAction.invoke(builder)
            return DescriptorImpl(
                serialName,
                StructureKind.CLASS,
                builder.elementNames.size,
                typeParameters.toList(),
                builder
            )
        }

        /**
         * A field is missing when its bit is set in goldenMask but not in seenMask. Example: seen
         * 0b0101 and golden 0b0111 give missing bits 0b0010, which names element 1. The unsigned
         * shift covers all 32 bits, including the sign bit. One missing name gives a singular
         * message; otherwise the list is printed.
         */
        @JvmStatic
        fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
            val missingFields = ArrayList<String>()
            var missingBits = seenMask.inv() and goldenMask
            for (index in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.getElementName(index))
                }
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.serialName
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName +
                    "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName +
                    "', but they were missing"
            }
            throw MissingFieldException(missingFields, message, null)
        }

        /**
         * Same checks and construction as buildClassSerialDescriptor, except that the kind is
         * given by the caller. StructureKind.CLASS is refused and redirected to
         * buildClassSerialDescriptor.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builderAction: Action1
        ): DescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind.equals(StructureKind.CLASS)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = DescriptorBuilder(serialName)
            builderAction.invoke(builder)
            return DescriptorImpl(serialName, kind, builder.elementNames.size, typeParameters.toList(), builder)
        }

        /**
         * Returns the graph's start destination. findStartDestination follows nested graphs' start
         * destinations down to the first destination that is not a graph.
         */
        @JvmStatic
        fun getLastElement(graph: NavGraph): NavDestination = graph.findStartDestination()

        @JvmStatic
        fun mutableFlowOf(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

        /**
         * The Job belongs to the owner's lifecycleScope, which cancels it when the lifecycle is
         * destroyed.
         */
        @JvmStatic
        fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
            owner.lifecycleScope.launch(block = block)

        /**
         * Wraps the block with the RESUMED state and the COMPLETE_WHEN_CANCELLED strategy, then
         * launches it in lifecycleScope. Unlike launchWhenStarted, it does not return the Job.
         */
        @JvmStatic
        fun launchWhenResumed(owner: LifecycleOwner, block: SuspendBlock) {
            val strategy = LifecycleBlockCompletionStrategy.COMPLETE_WHEN_CANCELLED
            val state = Lifecycle.State.RESUMED
            owner.lifecycleScope.launch(
                block = RepeatOnLifecycleBlock(owner, state, block, strategy, null)
            )
        }

        /**
         * Delegates with a fixed builder action, so the blank-name and CLASS checks of
         * buildSerialDescriptor still apply.
         */
        @JvmStatic
        fun buildSerialDescriptorDefault(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>
        ): DescriptorImpl = buildSerialDescriptor(serialName, kind, typeParameters, BuilderLambdas(18))

        /**
         * Same as launchWhenResumed but with the STARTED state, and it returns the launched Job so
         * the caller can cancel it.
         */
        @JvmStatic
        fun launchWhenStarted(owner: LifecycleOwner, block: SuspendBlock): Job {
            val strategy = LifecycleBlockCompletionStrategy.COMPLETE_WHEN_CANCELLED
            val state = Lifecycle.State.STARTED
            return owner.lifecycleScope.launch(
                block = RepeatOnLifecycleBlock(owner, state, block, strategy, null)
            )
        }

        /**
         * Lets failures pile up across many elements. If the handler throws and there is no prior
         * exception, or the prior exception's cause is that same throwable, a new wrapper is
         * returned. Otherwise the throwable is added as suppressed to the prior exception. When
         * the handler succeeds, the given exception comes back unchanged, possibly null.
         */
        @JvmStatic
        fun callUndeliveredElementHandler(
            handler: Action1,
            element: Any?,
            exception: InternalRuntimeException?
        ): InternalRuntimeException? {
            try {
                handler.invoke(element)
            } catch (e: Throwable) {
                if (exception == null || exception.cause === e) {
                    return InternalRuntimeException("Exception in undelivered element handler for $element", e)
                }
                exception.addSuppressed(e)
            }
            return exception
        }

        /**
         * Starts the combine block undispatched inside a scoped coroutine that shares the caller's
         * context. If the block suspends, the suspension marker is returned so the caller suspends
         * too. Otherwise the result is Unit.
         */
        @JvmStatic
        fun runSuspending(
            continuation: CoroutineContinuation,
            collector: ValueCollector,
            arrayFactory: ArrayFactory,
            transform: TransformBlock,
            flows: Array<FlowSource>
        ): Any? {
            val block = CombineBlock(null, collector, arrayFactory, transform, flows)
            val coroutine = ScopedCoroutine(continuation.context, continuation, 0)
            val result = UndispatchedStarter.startOrReturn(coroutine, coroutine, block)
            if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * Ordinal 0 takes the larger ratio and ordinal 1 the smaller. Example: source 100x200 and
         * target 50x50 give ratios 0.5 and 0.25, so ordinal 0 returns 0.5 and ordinal 1 returns
         * 0.25. A zero source side divides as a Double, giving Infinity or NaN rather than an
         * exception.
         */
        @JvmStatic
        fun calculateScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: Scale): Double {
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            return when (mode.ordinal) {
                0 -> Math.max(widthRatio, heightRatio)
                1 -> Math.min(widthRatio, heightRatio)
                else -> throw InternalRuntimeException()
            }
        }

        /**
         * Only type 1 gives PlainCoreHelper. Type 0 and every other value give
         * IndexedCoreHelper(0).
         */
        @JvmStatic
        fun createInstanceForType(type: Int): CoreHelpers {
            if (type != 0) {
                if (type != 1) {
                    return IndexedCoreHelper(0)
                }
                return PlainCoreHelper()
            }
            return IndexedCoreHelper(0)
        }

        /**
         * The id and the id token are required. If either is missing, the !! throws, and that
         * error, like any other exception here, is wrapped in CredentialParseException. The other
         * fields may be null.
         */
        @JvmStatic
        @Throws(CredentialParseException::class)
        fun parseGoogleIdCredential(bundle: Bundle): IdTokenCredential {
            try {
                val id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // On API 33 and newer the picture URI is read through BundleReaders; older
                // versions use the untyped getParcelable.
                val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleReaders.readProfilePictureUri(bundle) as Uri?
                } else {
                    bundle.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                }
                val phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                return IdTokenCredential(id!!, idToken!!, displayName, familyName, givenName, profilePictureUri, phoneNumber)
            } catch (e: Exception) {
                throw CredentialParseException(e)
            }
        }

        /**
         * Expects the reader to be on '{'. An empty object returns an empty map. Each key is read
         * before its value, since Kotlin evaluates the put arguments left to right. A duplicate
         * key replaces the earlier value but keeps the first key's position in the LinkedHashMap.
         */
        @JvmStatic
        @Throws(JsonSyntaxError::class)
        fun parseJsonMap(reader: JsonStreamReader): LinkedHashMap<Any?, Any?> {
            // 123 = '{', 125 = '}', 44 = ','
            if (reader.currentToken.toInt() != 123) {
                throw reader.syntaxError("Expecting '{' for map start")
            }
            if (reader.nextToken().toInt() == 125) {
                return LinkedHashMap(0)
            }
            val map = LinkedHashMap<Any?, Any?>()
            map.put(reader.readKey(), parseJsonValue(reader))
            var token: Int
            while (true) {
                // After each value the next token decides the outcome: a comma continues, and
                // anything else ends the loop and must be the closing brace.
                token = reader.nextToken().toInt()
                if (token != 44) {
                    break
                }
                // Moves past the comma to the token that starts the next key.
                reader.nextToken()
                map.put(reader.readKey(), parseJsonValue(reader))
            }
            if (token != 125) {
                throw reader.syntaxError("Expecting '}' for map end")
            }
            return map
        }

        /**
         * Dispatches on the current token's first character. Strings, lists, literals and objects
         * are handled here. Every other token, including malformed ones, goes to number parsing. A
         * JSON null becomes Kotlin null.
         */
        @JvmStatic
        @Throws(JsonSyntaxError::class)
        fun parseJsonValue(reader: JsonStreamReader): Serializable? {
            // 34 = '"', 91 = '[', 93 = ']', 102 = 'f', 110 = 'n', 116 = 't', 123 = '{', 44 = ','
            val token = reader.currentToken.toInt()
            if (token == 34) {
                return reader.readString()
            }
            if (token == 91) {
                if (token != 91) {
                    throw reader.syntaxError("Expecting '[' for list start")
                }
                // An empty list "[]" returns a zero-capacity list without parsing any element.
                if (reader.nextToken().toInt() != 93) {
                    val list = ArrayList<Serializable?>(4)
                    list.add(parseJsonValue(reader))
                    var next: Int
                    while (true) {
                        // A comma after an element continues the list. Any other token ends it and
                        // must be ']'.
                        next = reader.nextToken().toInt()
                        if (next != 44) {
                            break
                        }
                        reader.nextToken()
                        list.add(parseJsonValue(reader))
                    }
                    if (next != 93) {
                        throw reader.syntaxError("Expecting ']' for list end")
                    }
                    return list
                }
                return ArrayList<Serializable?>(0)
            }
            if (token == 102) {
                // The literal readers confirm the full word. A prefix that does not spell it out
                // raises a syntax error instead of returning a value.
                if (!reader.readFalse()) {
                    throw reader.syntaxErrorAt(0, "Expecting 'false' for false constant")
                }
                return false
            }
            if (token == 110) {
                if (!reader.readNull()) {
                    throw reader.syntaxErrorAt(0, "Expecting 'null' for null constant")
                }
                return null
            }
            if (token == 116) {
                if (!reader.readTrue()) {
                    throw reader.syntaxErrorAt(0, "Expecting 'true' for true constant")
                }
                return true
            }
            if (token == 123) {
                return parseJsonMap(reader)
            }
            // Any token not matched above reaches the number parser, which reports its own syntax
            // errors.
            return JsonNumbers.parseNumber(reader)
        }

        /**
         * Emits every channel element in order. If iteration or emit fails and consume is set, the
         * channel is cancelled with the CancellationException itself, or with a new one whose
         * cause is the failure, and the original error is rethrown. On normal completion with
         * consume set, the channel is cancelled with null. With consume false, the channel is left
         * open.
         */
        @JvmStatic
        suspend fun consumeEachSuspending(collector: ValueCollector, channel: InboundChannel, consume: Boolean): Any {
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                if (consume) {
                    val cancellation = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cancellation)
                }
                throw e
            }
            if (consume) {
                channel.cancel(null)
            }
            return Unit
        }

        /**
         * Drops entries whose value is null and keeps the input's iteration order. The result is
         * copied into a fresh LinkedHashMap before it is returned.
         */
        @JvmStatic
        fun removeNullEntries(map: Map<*, *>): LinkedHashMap<Any?, Any?> {
            val result = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                if (entry.value != null) {
                    result.put(entry.key, entry.value)
                }
            }
            return LinkedHashMap(result)
        }

        /**
         * Starts from the node with the graph's start destination id and walks the sequence that
         * NodeFunctions.NEXT_NODE generates from it, returning its final element. An empty
         * sequence throws NoSuchElementException.
         */
        @JvmStatic
        fun lastElement(graph: NavGraph): NavDestination {
            val startNode = graph.findNode(graph.startDestinationId, true)
            val iterator = SequenceFactory.generate(NodeFunctions.NEXT_NODE, startNode).iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException("Sequence is empty.")
            }
            var last = iterator.next()
            while (iterator.hasNext()) {
                last = iterator.next()
            }
            return last as NavDestination
        }

        /**
         * An empty host or password stops the runner with "Proxy is empty" and no restart.
         * Otherwise the current state decides the action. Stopped starts the runner. A state that
         * can stop calls stopServiceWithDefault with restart true and mask 2, which keeps restart.
         * Any other state is only logged.
         */
        @JvmStatic
        fun startIfProxyValid(service: ProxyServiceInterface) {
            val profile = AppCore.currentProfile
            if (profile.host.length == 0 || profile.password.length == 0 ||
                profile != null && (profile.host.length == 0 || profile.password.length == 0)
            ) {
                service.stopRunner("Proxy is empty", false)
                return
            }
            val state = service.serviceData().state
            if (state == ServiceState.Stopped) {
                service.startRunner()
            } else if (state.canStop) {
                stopServiceWithDefault(service, true, 2)
            } else {
                val tag = service.getTag()
                val message = "Illegal state when invoking use: $state"
                DebugLog.log("log: priority = [5], tag = [$tag], msg = [$message]")
            }
        }

        /**
         * A recycled bitmap throws. Otherwise allocationByteCount is used. If that throws, the
         * size is estimated as width times height times bytes per pixel: 1 for ALPHA_8, 2 for
         * RGB_565 or ARGB_4444, 8 for RGBA_F16, and 4 for anything else, including a null config.
         * Example: 100x50 ARGB_8888 gives 20000.
         */
        @JvmStatic
        fun getBitmapSize(bitmap: Bitmap): Int {
            val recycled = bitmap.isRecycled
            var bytesPerPixel = 1
            if (recycled) {
                val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
                    bitmap.height + "] + " + bitmap.config
                throw IllegalStateException(message)
            }
            val allocationByteCount: Int = try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                val width = bitmap.width
                val pixelCount = bitmap.height * width
                val config = bitmap.config
                if (config != Bitmap.Config.ALPHA_8) {
                    bytesPerPixel = 2
                    if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                        bytesPerPixel = if (config == Bitmap.Config.RGBA_F16) 8 else 4
                    }
                }
                pixelCount * bytesPerPixel
            }
            return allocationByteCount
        }

        /**
         * Single-color counterpart of getThemeColorStateList. A resource-backed value is loaded
         * through ContextCompat.getColor, and a raw value returns value.data as the color int.
         */
        @JvmStatic
        fun resolveThemeColor(context: Context, attr: Int): Int {
            val value = resolveThemeAttribute(context, attr)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
        }
    }

    abstract fun drawPath(path: PathBuilder, first: Float, second: Float)

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    /**
     * The abstract members are implemented by each concrete subclass that createInstanceForType
     * returns. None of the companion helpers call them.
     */
    abstract fun putNext(waiter: WaitNode?, next: WaitNode?)

    abstract fun putThread(waiter: WaitNode?, thread: Thread?)

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun casListeners(future: FutureImpl?, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun casValue(future: FutureImpl?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: FutureImpl?, expect: WaitNode?, update: WaitNode?): Boolean

    abstract fun clean(hostname: String, chain: List<*>): List<*>
}
