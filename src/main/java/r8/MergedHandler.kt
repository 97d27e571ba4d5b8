/*
 * Wraps one delegate object and reinterprets it according to an integer kind. Each constructor
 * fixes the kind, and each method casts the delegate to the type it needs, so calling a method
 * that does not match the current delegate fails with a ClassCastException. The key methods create
 * entries with fresh random ids and add them to a shared keyset builder while holding this
 * object's monitor, and toPrimitiveSet turns that builder into a handle. The other methods forward
 * media parcels to a browser-service result, open a JSON POST connection, fetch a user's email,
 * supply analytics parameters, toggle a drawer and append key=value lines to a buffer.
 */
package r8

import app.core.AppScope
import app.core.CoreHelpers
import app.core.FacebookConfig
import app.core.PackageQueries
import app.core.ServiceLocator
import android.content.Context
import android.graphics.Bitmap
import android.media.browse.MediaBrowser
import android.os.Handler
import android.os.Parcel
import android.service.media.MediaBrowserService
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.impl.WorkDatabase
import coil.memory.MemoryCache
import com.caltarex.profile.auth.data.api.FacebookUserInfoResponse
import com.google.android.material.navigation.NavigationBarView
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.logging.Logger

/**
 * Only toString and initialDelegate read kind. Every other method relies on the caller having
 * built the object with the delegate that method casts to.
 */
class MergedHandler(var delegate: Any?, val kind: Int) :
        ValueSupplier, CacheListener, ViewCommand, AnalyticsEvent, ResultSink, MenuCallback {

    /**
     * Kinds that initialDelegate does not list start with a null delegate.
     */
    constructor(kind: Int) : this(initialDelegate(kind), kind)

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 15)

    constructor(o: Any) : this(o as InputContentInfo, 16)

    constructor(socialNetworkName: SocialNetworkName) : this(socialNetworkName, 9)

    /**
     * The check passes when the manager has a primitive factory for c, or when c is
     * Void::class.java, which is accepted whether or not a factory exists for it.
     */
    constructor(m: KeyManager, c: Class<*>) : this(m, 19) {
        if (!(m.primitiveFactories as Map<*, *>).keys.contains(c) && Void::class.java != c) {
            throw IllegalArgumentException(
                    ("Given internalKeyMananger "
                            + m.toString()
                            + " does not support primitive class "
                            + c.name))
        }
    }

    constructor(configuration: Configuration2) : this(configuration, 14)

    /**
     * The null check runs inside run, so it happens before the primary constructor is called. The
     * wrapper, not the EditText itself, becomes the delegate.
     */
    constructor(editText: EditText) : this(
            run {
                PackageQueries.requireNonNull(editText, "editText cannot be null")
                MultiWrapper(editText)
            },
            1
    )

    constructor(textView: TextView) : this(
            run {
                PackageQueries.requireNonNull(textView, "textView cannot be null")
                TextViewHelper(textView)
            },
            2
    )

    constructor(context: Context, onGestureListener: GestureDetector.OnGestureListener) : this(
            GestureDetector(context, onGestureListener, null as Handler?),
            12
    )

    override fun onTrimMemory(i: Int) {
    }

    /**
     * Lookups always miss. put is the only cache path that reaches the delegate.
     */
    override fun getCached(key: MemoryCache.Key): CacheResult? {
        return null
    }

    override fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>) {
        // The bitmap's size is computed here and handed to the fallback store together with the
        // entry.
        val h = CoreHelpers.getBitmapSize(bitmap)
        (delegate as CacheFallback).store(key, bitmap, map, h)
    }

    override fun onMenuItemSelected(builder: MenuBuilder, item: MenuItem): Boolean {
        val i = NavigationBarView.LABEL_VISIBILITY_AUTO
        val m = delegate as NavigationBarView
        // The selection is never consumed here.
        return false
    }

    override fun onMenuModeChange(builder: MenuBuilder) {
    }

    /**
     * The fields of billingResult are never read, so every call sets the connector's state to
     * CONNECTED.
     */
    fun onBillingResult(billingResult: BillingResponse) {
        ((delegate as BillingConnector).connectionState as StateHolder).update(ConnectionState.CONNECTED)
    }

    override fun toggleDrawer(view: View): Boolean {
        var a: Boolean
        val drawer = delegate as DrawerLayout
        // a is true only when k accepts the view and g for that view is not 2.
        a =
                if (DrawerLayout.k(view)) {
                    drawer.g(view) != 2
                } else {
                    false
                }
        if (a) {
            // b runs with true only in the accepted case, and the method reports whether it ran.
            drawer.b(view, true)
            a = true
        } else {
            a = false
        }
        return a
    }

    @Throws(GeneralSecurityException::class)
    fun createKey(hd: ByteSequence): KeyDataMessage {
        val m = delegate as KeyManager
        val ai: InvalidProtoException
        try {
            val ro = m.keyFactory()
            val u1 = ro.parseFormat(hd)
            ro.validateFormat(u1)
            val u = ro.createKey(u1)
            val c = KeyDataMessage.newBuilder()
            val s = m.getTypeUrl()
            c.ensureMutable()
            KeyDataMessage.setTypeUrl(c.instance as KeyDataMessage, s)
            val bs: ByteArray
            val bs1: LiteralBytes
            try {
                val b = (u as GeneratedMessage).computeSerializedSize(null)
                // The array is sized to exactly the computed serialized length. If that length is
                // 32 but the writer stops at 30, limit minus position is 2 and the check below
                // throws.
                bs = ByteArray(b)
                val logger: Logger = CodedOutput.logger
                val eh = ArrayOutput(bs, b)
                u.writeTo(eh)
                val i = eh.limit
                if (i - eh.position != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                bs1 = LiteralBytes(bs)
            } catch (e: IOException) {
                // I/O errors while writing into the in-memory array are rethrown unchecked.
                throw RuntimeException(u.serializingErrorMessage("ByteString"), e)
            }
            c.ensureMutable()
            KeyDataMessage.setValue(c.instance as KeyDataMessage, bs1)
            val ck = m.keyMaterialType()
            c.ensureMutable()
            KeyDataMessage.setKeyMaterialType(c.instance as KeyDataMessage, ck)
            return c.build() as KeyDataMessage
        } catch (e: InvalidProtoException) {
            ai = e
            // A parse failure anywhere in this process surfaces as a GeneralSecurityException.
            throw GeneralSecurityException("Unexpected proto", ai)
        }
    }

    fun requestPermission2() {
        (delegate as InputContentInfo).requestPermission()
    }

    override fun getEventName(): String {
        return "FollowUsButtonClicked"
    }

    override fun getParameters(): Map<String, Any?> {
        val s = (delegate as SocialNetworkName).trackingName()
        return MapFactory.singleEntry(
                KeyValuePair(
                        "socialNetworkName",
                        s
                )
        )
    }

    @Throws(GeneralSecurityException::class)
    fun createKeyData(dk: KeyDataMessage, x: OutputPrefix): KeyEntry {
        var a: Int
        synchronized(this) {
            // Draw random ids until one is not taken by an existing key.
            do {
                a = KeyTypes.randomKeyId()
            } while (hasKeyId(a))
            // The prefix is checked only after an id has been drawn, so a rejected call still
            // draws an id first.
            if (x == OutputPrefix.UNKNOWN_PREFIX) {
                throw GeneralSecurityException("unknown output prefix type")
            }
            val c = KeyEntry.newBuilder()
            c.ensureMutable()
            KeyEntry.setKeyData(c.instance as KeyEntry, dk)
            c.ensureMutable()
            KeyEntry.setKeyId(c.instance as KeyEntry, a)
            c.ensureMutable()
            // Every entry built here starts out enabled.
            KeyEntry.markEnabled(c.instance as KeyEntry)
            c.ensureMutable()
            KeyEntry.setOutputPrefixType(c.instance as KeyEntry, x)
            return c.build() as KeyEntry
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerKey(rk: KeyTemplateMessage) {
        // Holding the monitor across id selection and insertion keeps two threads from adding keys
        // with the same id. hasKeyId is synchronized on the same monitor and re-enters it.
        synchronized(this) {
            val l = createKeyData(KeyRegistry.newKeyData(rk), rk.getOutputPrefix())
            val m = (delegate as KeysetBuilder)
            m.ensureMutable()
            KeysetMessage.addKey(m.instance as KeysetMessage, l)
        }
    }

    /**
     * Any failure, whether from the request or from the response casts, yields null instead of an
     * exception.
     */
    suspend fun fetchEmail(accessToken: String): String? {
        return try {
            val a: Any = (delegate as FacebookGraphApi).getUserInfo(FacebookConfig.getGraphUrl(), "email", accessToken) as Any
            ((a as FacebookUserInfoResponse).email as String?)
        } catch (e: Throwable) {
            null as String?
        }
    }

    override fun apply(): Any? {
        return delegate as SuppliedValue
    }

    /**
     * Each parcel is rewound to position zero before it is read and recycled afterwards, so
     * callers must not reuse a parcel once it has been passed here.
     */
    fun sendResult(o: Any?) {
        if (o is List<*>) {
            val list = o as MutableList<Parcel>?
            val m = delegate as MediaBrowserService.Result<*>
            var arrayList: ArrayList<MediaBrowser.MediaItem>? = null
            (if (list != null) {
                val arrayList2 = ArrayList<MediaBrowser.MediaItem>(list.size)
                for (parcel in list) {
                    parcel.setDataPosition(0)
                    arrayList2.add(
                            MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel)
                    )
                    parcel.recycle()
                }
                arrayList = arrayList2
                arrayList2
            } else null)
            (m as MediaBrowserService.Result<Any?>).sendResult(arrayList)
        } else if (o is Parcel) {
            val parcel2 = o
            val m2 = delegate as MediaBrowserService.Result<*>
            parcel2.setDataPosition(0)
            (m2 as MediaBrowserService.Result<Any?>).sendResult(
                    MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2)
            )
            parcel2.recycle()
        } else {
            val m3 = delegate as MediaBrowserService.Result<*>
            (m3 as MediaBrowserService.Result<Any?>).sendResult(null)
        }
    }

    fun openConnection(): PendingRequest {
        var str: String
        val m4 = delegate as ConfigurationImpl
        val n4 = m4.customUrl
        // A non-empty customUrl takes precedence. Otherwise mode and sandbox choose a built-in
        // address.
        if (n4 == null || n4.length == 0) {
            str = if (m4.mode == 2)
                (
                        if (m4.sandbox) {
                            "@ACME LABS"
                        } else {
                            "@ACME LABS"
                        }
                        ) else if (m4.sandbox) {
                "@ACME LABS"
            } else "@ACME LABS"
        } else {
            str = m4.customUrl
        }
        val url: URL
        try {
            url = URL(str)
        } catch (malformedURLException: MalformedURLException) {
            // Keeps the offending URL string in the message of the IOException.
            throw IOException("Attempted to use malformed url: $str", malformedURLException)
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Accept", "application/json")
        connection.doOutput = true
        connection.doInput = true
        // The connect timeout is 15 s and the read timeout is 201 s.
        connection.connectTimeout = 15000
        connection.readTimeout = 201000
        // Requesting the output stream opens the connection, so network errors surface here as
        // IOException before a PendingRequest exists.
        val outputStream: OutputStream = connection.outputStream
        return PendingRequest(this, connection, outputStream)
    }

    @Synchronized
    fun hasKeyId(i: Int): Boolean {
        val m5 = delegate as KeysetBuilder
        // Linear scan over the keys the builder currently holds.
        for (key in Collections.unmodifiableList((m5.instance as KeysetMessage).getKeys())) {
            if ((key as KeyEntry).getKeyId() == i) {
                return true
            }
        }
        return false
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun toPrimitiveSet(): KeysetHandleWrapper {
        return KeysetHandleWrapper.fromKeyset((delegate as KeysetBuilder).build() as KeysetMessage)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 20 holds a StringBuilder, so only that kind returns the accumulated
            // buffer.
            20 -> {
                (delegate as StringBuilder).toString()
            }
            else -> super.toString()
        }
    }

    fun appendParam(str: Any?, key: String) {
        (delegate as StringBuilder)
                .append("$key=$str")
                .append("\n")
    }

    fun isLoggable(custom: LogLevel): Boolean {
        // Returns true when the delegate level compares at or below the requested level.
        return (delegate as LogLevel).compareTo(custom) <= 0
    }

    fun logDebug(msg: String) {
        isLoggable(LogLevel.DEBUG)
    }

    companion object {
        private fun initialDelegate(kind: Int): Any? {
            // Kind 5 resolves the graph API from the current scope's service registry. Kind 7 is
            // the bytes of a quoted literal, 20 an empty buffer and 22 an empty deque. Kind 11 and
            // all other kinds give null.
            return when (kind) {
                5 -> {
                    (AppScope.current().instance as ServiceLocator)
                            .registry
                            .get(JvmClassMapping.kotlinClass(FacebookGraphApi::class.java), null) as FacebookGraphApi
                }
                7 -> {
                    "\"[OBJECT]\"".toByteArray()
                }
                11 -> {
                    null
                }
                20 -> {
                    StringBuilder()
                }
                22 -> {
                    ArrayDeque<Any?>()
                }
                else -> {
                    null
                }
            }
        }
    }
}
