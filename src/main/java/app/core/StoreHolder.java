/*
 * Gives each instance its own new Store, created at construction.
 */
package app.core;

public final class StoreHolder implements StoreOwner {
    public final Store store = new Store();
}
