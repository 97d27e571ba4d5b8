/*
 * Runs a stored no-argument function when an editor action or the Enter key arrives from a
 * TextView.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
  public final ZeroArgFunction caller;

  public EditorActionListener(ZeroArgFunction caller) {
    this.caller = caller;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    ZeroArgFunction caller = this.caller;
    Intrinsics.checkNotNullParameter(caller, "$caller");

    // Any of these IME actions or an Enter key press invokes the caller.
    if (actionId == 2 || actionId == 6 || actionId == 5 || actionId == 4 || actionId == 3
        || (event != null && event.getKeyCode() == 66)) {
      caller.invoke();
    }
    // Returns true in every case, so the event counts as handled even when nothing matched.
    return true;
  }
}
