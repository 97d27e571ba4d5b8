/*
 * Static wrappers that pass work on to kotlinx.coroutines, the view-binding delegate, Kotlin's
 * closeFinally, the global DependencyContext and the application context. Many names come in twins
 * or sets of four with identical bodies, so each returns exactly what its twins do. launch
 * imitates a Kotlin default-argument call: bits in defaults say which arguments to replace before
 * BuildersKt.launch runs.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers under one name: coroutine launch, the fragment view-binding delegate,
 * closeFinally, the global Koin and the application context.
 */
public final class AppScope {
    private AppScope() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Bit 1 marks the context as omitted, so it becomes EmptyCoroutineContext and the job
        // takes only the scope's context. For example, defaults 3 replaces both context and start,
        // while 0 keeps both as passed.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Bit 2 marks start as omitted; DEFAULT schedules the block at once.
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static ViewBindingDelegate viewBinding(Fragment fragment, Function1 binder, Object onViewDestroyed) {
        return new ViewBindingDelegate(fragment, binder, onViewDestroyed);
    }

    public static ViewBindingDelegate fragmentViewBinding(Fragment fragment, Function1 binder, Object onViewDestroyed) {
        return new ViewBindingDelegate(fragment, binder, onViewDestroyed);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // Closes the closeable; when cause is non-null, a failure from close is added to cause as
        // suppressed instead of being thrown.
        CloseableKt.closeFinally(closeable, cause);
    }

    public static DependencyContext getContainer() {
        return DependencyContext.get();
    }

    public static DependencyContext current() {
        return DependencyContext.get();
    }

    public static DependencyContext getInstance() {
        return DependencyContext.get();
    }

    public static DependencyContext serviceContainer() {
        return DependencyContext.get();
    }

    public static void log(String message) {
        Log.d("AppScope", message);
    }

    public static Context getAppContext() {
        return AppContext.requireContext();
    }

    public static Resources resources() {
        return AppContext.requireContext().getResources();
    }
}
