/*
 * Contract for a plugin that is loaded into a Bugsnag client and later unloaded again.
 */
package app.core;

import com.bugsnag.android.Client;

import java.lang.reflect.InvocationTargetException;

public interface ClientPlugin {
    void load(Client client) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    void unload();
}
