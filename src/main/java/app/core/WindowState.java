package app.core;

/**
 * State of the window a permission request is started for (see PermissionResultListener).
 */
public final class WindowState {
}
