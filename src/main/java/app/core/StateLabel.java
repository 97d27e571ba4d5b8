package app.core;

/**
 * A label of the merged VpnNotifier.
 */
public interface StateLabel {
    String getStateName();
}
