/*
 * Runs each command on a new thread when mode is 0, and on the calling thread for any other mode.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

  public DispatchingExecutor(int mode) {
    this.mode = mode;
  }

  public final int mode;

  @Override
  public final void execute(Runnable command) {
    switch (mode) {
      case 0:
        new Thread(command).start();
        break;
      default:
        command.run();
        break;
    }
  }
}
