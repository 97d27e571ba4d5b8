/*
 * Yields its root from the first step call and null from every later call, tracked by consumed.
 */
package app.core;

import java.io.File;

public final class OneShotFile extends FileWalkState {
  public boolean consumed;

  public OneShotFile(File file) {
    super(file);
  }

  @Override
  public File step() {
    if (consumed) {
      return null;
    }

    consumed = true;
    return root;
  }
}
