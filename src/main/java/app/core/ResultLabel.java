package app.core;

/**
 * A label of the merged VpnNotifier.
 */
public interface ResultLabel {
    String getStateName();
}
