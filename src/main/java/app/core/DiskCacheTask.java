/*
 * Periodic task that sends on a Connection and fails it when the previous send was never
 * acknowledged. Its result is the delay it was built with, or -1 when the connection failed.
 */
package app.core;

import java.io.IOException;

public final class DiskCacheTask extends PostIdleTask {
    public final Connection journal;
    public final long position;

    public DiskCacheTask(String str, Connection connection, long j) {
        super(str, true);
        this.journal = connection;
        this.position = j;
    }

    @Override
    public final long computeResult() {
        Connection connection;
        boolean unacknowledged;
        // The counters are read and updated under the connection's lock so that the check and the
        // increment happen as one step.
        synchronized (this.journal) {
            connection = this.journal;
            // The previous send has not been acknowledged yet.
            unacknowledged = connection.acknowledgedCount < connection.sentCount;
            if (!unacknowledged) {
                connection.sentCount++;
            }
        }
        // Failure is reported after the lock is released, and -1 is returned for that case.
        if (unacknowledged) {
            connection.fail(2, 2, null);
            return -1L;
        }
        try {
            connection.writer.send(1, false, 0);
        } catch (IOException e) {
            connection.fail(2, 2, e);
        }
        // The configured position is returned even when the send threw, because the IOException is
        // passed to fail rather than rethrown.
        return this.position;
    }
}
