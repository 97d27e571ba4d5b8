package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the time of the last fresh start of the main activity; null until the first start.
 */
public final class StartupTimer {
    public static final StartupTimer INSTANCE = new StartupTimer();
    public static final MutableStateFlow timerState = StateFlowKt.MutableStateFlow(null);

    public static void markStart(long startTimeMs) {
        timerState.setValue(startTimeMs);
    }
}
