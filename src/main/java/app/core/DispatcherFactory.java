/*
 * Wraps a DispatcherImpl built from a DispatcherSource and picks its mode from the runtime. Mode 2
 * is used when LoggingConstants.initialized is set, 0 when java.vendor names the Android runtime
 * and 1 otherwise. mainDispatcher and ioDispatcher are the shared instances.
 */
package app.core;

public final class DispatcherFactory {
    public final DispatcherImpl impl;

    public static final DispatcherFactory mainDispatcher = new DispatcherFactory(new ThreadPoolSource(13));

    public static final DispatcherFactory ioDispatcher = new DispatcherFactory(new ThreadPoolSource(15));

    public DispatcherFactory(DispatcherSource source) {
        if (LoggingConstants.initialized.get()) {
            impl = new DispatcherImpl(source, 2);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            impl = new DispatcherImpl(source, 0);
        } else {
            impl = new DispatcherImpl(source, 1);
        }
    }

    static {
        new DispatcherFactory(new ThreadPoolSource(16));
        new DispatcherFactory(new UrlEncoder(16));
        new DispatcherFactory(new UrlEncoder(14));
        new DispatcherFactory(new UrlEncoder(15));
        new DispatcherFactory(new ThreadPoolSource(14));
    }
}
