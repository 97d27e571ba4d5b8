package app.core;

/**
 * The screen or trigger a VPN connection was started from, as analytics names it.
 */
public interface ScreenTarget {
    String getStateName();
}
