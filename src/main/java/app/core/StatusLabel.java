package app.core;

/**
 * A label of the merged VpnNotifier.
 */
public interface StatusLabel {
    String getStateName();

    Object get();
}
