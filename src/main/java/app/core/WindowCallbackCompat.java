/*
 * Static pass-throughs to two Window.Callback overloads that return the callback's result
 * unchanged; a null callback throws NullPointerException.
 */
package app.core;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

/**
 * Forwards calls to a {@link Window.Callback}.
 */
public abstract class WindowCallbackCompat {

  public static boolean onSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
    return callback.onSearchRequested(searchEvent);
  }

  public static ActionMode onWindowStartingActionMode(
      Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
    return callback.onWindowStartingActionMode(actionModeCallback, type);
  }
}
