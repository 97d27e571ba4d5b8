package app.core;

import java.io.Closeable;

public abstract class CloseableKey extends ContextKey implements Closeable {

    static {
        RuntimeChecks.checkParameter(ContextKey.baseKey, "baseKey");
    }
}
