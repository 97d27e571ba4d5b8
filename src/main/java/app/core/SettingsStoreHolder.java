/*
 * Holds one fixed reference to a settings store, set once at construction.
 */
package app.core;

public final class SettingsStoreHolder {

    public final SettingsStore target;

    public SettingsStoreHolder(SettingsStore settingsStore) {
        this.target = settingsStore;
    }
}
