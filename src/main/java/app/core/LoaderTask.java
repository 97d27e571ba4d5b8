/*
 * A Runnable that lets its AsyncTaskLoader run the pending task, holding a latch with a count of
 * one.
 */
package app.core;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.CountDownLatch;

public final class LoaderTask extends AsyncTaskBase implements Runnable {

    public final CountDownLatch latch = new CountDownLatch(1);
    public final AsyncTaskLoader loader;
    public boolean scheduled;

    public LoaderTask(AsyncTaskLoader asyncTaskLoader) {
        this.loader = asyncTaskLoader;
    }

    @Override
    public final void run() {
        // Cleared before executing, so the flag already reads false while executePendingTask runs.
        this.scheduled = false;
        this.loader.executePendingTask();
    }
}
