package app.core;

/**
 * How a shared flow starts: the command flow for a subscriber count.
 */
public interface StartStrategy {
    VpnLauncher createHandler(kotlinx.coroutines.flow.StateFlow<Integer> saverScope);
}
