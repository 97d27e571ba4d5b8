/*
 * Abstract ContextKey that is also Closeable; loading the class null-checks the inherited baseKey.
 */
package app.core;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

public abstract class CloseableKey extends ContextKey implements Closeable {

    static {
        Intrinsics.checkNotNullParameter(ContextKey.baseKey, "baseKey");
    }
}
