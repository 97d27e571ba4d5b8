/*
 * Static forwarders that let Java callers reach Kotlin's lazy builder and a view model's coroutine
 * scope.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** kotlin.LazyKt.lazy and androidx ViewModelKt.viewModelScope as the callers name them. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /**
     * The mode sets the locking. SYNCHRONIZED runs the initializer once under a lock, PUBLICATION
     * may run it on several threads, and NONE uses no lock.
     */
    public static <T> Lazy<T> lazyOf(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * The returned scope is cancelled when the view model is cleared, so jobs launched in it stop
     * then.
     */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
