/*
 * Routes boolean preference reads and writes to either a plain SharedPreferences or a lazily
 * created encrypted one, chosen on each call by an encryption mode, and passes change
 * notifications on to registered listeners. A write goes through getPreferences, applies the
 * change, then calls notifyListeners. That method launches one coroutine per listener on the
 * singleton's default-dispatcher scope, so listeners run asynchronously rather than on the
 * writer's thread. The listener set is static state guarded by lock. The encrypted instance is
 * created under its own lock and needs the application context to be set first.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltarex.core.preferences.Preferences$EncryptionMode;

import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Preferences wrapper that decides between encrypted or plain Shared Preferences.
 */
public final class EncryptedPreferences implements CoroutineContextOwner {

    /**
     * Singleton that owns the coroutine scope in which listener notifications are launched.
     */
    public static final EncryptedPreferences INSTANCE = new EncryptedPreferences();
    /**
     * Registration, removal and the notification loop all synchronize on this object, so the set
     * is never changed while it is being iterated.
     */
    public static final Object lock = new Object();
    /**
     * A LinkedHashSet keeps registration order and ignores a listener that is added twice, so each
     * listener is notified once per change.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet<>();
    private static final int booleanHashCode = 344809556;
    private static final int stringHashCode = 1195259493;
    private static final int integerHashCode = -2056817302;
    private static final int longHashCode = 398795216;
    private static final int floatHashCode = -527879800;
    /**
     * Notification coroutines launched with INSTANCE run in this scope, on the default dispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.DEFAULT);

    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public static void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    public static void notifyListeners(SharedPreferences sharedPreferences, String key) {
        // The size check is not synchronized; it only lets the method skip the lock when nobody is
        // registered, and the iteration itself still happens under the lock.
        if (listeners.size() == 0) {
            return;
        }
        synchronized (lock) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                // Each listener gets its own coroutine, so this loop returns at once and one slow
                // listener does not hold up the others; callbacks may run after this method has
                // returned.
                AppScope.launch(INSTANCE, null, null, new PreferenceChangeNotifier((SharedPreferences.OnSharedPreferenceChangeListener) it.next(), sharedPreferences, key, null), 3);
            }
        }
    }

    public static void putBoolean(Preferences$EncryptionMode preferences$EncryptionMode, String key, boolean z) {
        Intrinsics.checkNotNullParameter(preferences$EncryptionMode, "encryptionMode");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences(preferences$EncryptionMode);
        SharedPreferences.Editor edit = preferences.edit();
        // The editor chain is null-checked step by step; if any step yields null the write is
        // skipped, but listeners are still notified below.
        if (edit != null) {
            SharedPreferences.Editor putBoolean = edit.putBoolean(key, z);
            if (putBoolean != null) {
                putBoolean.apply();
            }
        }
        // Listeners are notified after apply, which updates the in-memory values immediately, so a
        // listener reading the key sees the new value even while the disk write is pending.
        notifyListeners(preferences, key);
    }

    public static boolean getBoolean(Preferences$EncryptionMode preferences$EncryptionMode, String str, boolean z) {
        Intrinsics.checkNotNullParameter(preferences$EncryptionMode, "encryptionMode");
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = getPreferences(preferences$EncryptionMode);
        try {
            return preferences.getBoolean(str, z);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return preferences.getInt(str, 0) != 0;
        }
    }

    public static int getBooleanHashCode() {
        return booleanHashCode;
    }

    public static int getFloatHashCode() {
        return floatHashCode;
    }

    public static int getIntegerHashCode() {
        return integerHashCode;
    }

    public static int getLongHashCode() {
        return longHashCode;
    }

    public static int getStringHashCode() {
        return stringHashCode;
    }

    /**
     * The type hash getters under the names the preferences classes use: first boolean, second
     * float, third integer, fourth long, fifth string.
     */
    public static int firstTypeCode() {
        return booleanHashCode;
    }

    public static int secondTypeCode() {
        return floatHashCode;
    }

    public static int thirdTypeCode() {
        return integerHashCode;
    }

    public static int fourthTypeCode() {
        return longHashCode;
    }

    public static int fifthTypeCode() {
        return stringHashCode;
    }

    /**
     * Callers must pass a non-null mode, because a Java switch on a null enum throws
     * NullPointerException before any case is tested; both public accessors check this first.
     */
    public static SharedPreferences getPreferences(Preferences$EncryptionMode preferences$EncryptionMode) {
        SharedPreferences sharedPreferences;
        switch (preferences$EncryptionMode) {
            case ENCRYPTION_DISABLED:
                sharedPreferences = PreferencesHolder.plainPreferences;
                break;
            case ENCRYPTION_ENABLED:
                // The null check and the creation both happen inside encryptedLock, so concurrent
                // first calls create only one SecurePreferences and later calls return the cached
                // one.
                synchronized (PreferencesHolder.encryptedLock) {
                    sharedPreferences = PreferencesHolder.encryptedPreferences;
                    if (sharedPreferences != null) {
                        break;
                    }
                    EncryptedPreferencesFactory encryptedPreferencesFactory = PreferencesHolder.factory;
                    Context context = AppContext.context;
                    // Requires AppContext.context to be set. Otherwise an
                    // UninitializedPropertyAccessException is thrown and nothing is cached, so a
                    // later call tries again.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    encryptedPreferencesFactory.getClass();
                    SecurePreferences securePreferences = EncryptedPreferencesFactory.create(context);
                    sharedPreferences = securePreferences;
                    PreferencesHolder.encryptedPreferences = securePreferences;
                    break;
                }
            default:
                // Any mode other than the two handled above ends here with an exception.
                throw new NoWhenBranchMatchedException();
        }
        return sharedPreferences;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
