/*
 * A named thread that sets its Android priority as the first step of run, because
 * Process.setThreadPriority(int) changes the calling thread; it then runs the target.
 */
package app.core;

public final class PriorityThread extends Thread
{
    public final int priority;
    
    public PriorityThread(final Runnable target, final String name, final int priority) {
        super(target, name);
        this.priority = priority;
    }
    
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
