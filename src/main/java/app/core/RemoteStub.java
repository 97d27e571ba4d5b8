/*
 * Abstract Binder implementing IInterface and RemoteInterface, with a DEFAULT_TRANSACTION constant
 * of zero.
 */
package app.core;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
