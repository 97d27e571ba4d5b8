/*
 * Holds a shared Logger named after this class and an AtomicBoolean flag that starts false;
 * neither is changed here.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggingConstants {

    public static final Logger logger;

    public static final AtomicBoolean initialized;

    static {
        logger = Logger.getLogger(LoggingConstants.class.getName());
        initialized = new AtomicBoolean(false);
    }
}
