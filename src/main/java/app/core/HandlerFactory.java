/*
 * Wraps Handler.createAsync, giving a Handler whose messages bypass synchronization barriers.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {

  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
