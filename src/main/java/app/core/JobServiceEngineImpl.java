/*
 * JobServiceEngine for a JobIntentService. Starting a job stores its parameters and launches the
 * service's processing AsyncTask if one is not already running. Stopping a job cancels that task
 * and clears the stored parameters under stateLock.
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class JobServiceEngineImpl extends JobServiceEngine {
    static final boolean DEBUG = false;
    static final String TAG = "JobServiceEngineImpl";
    public JobParameters jobParameters;
    public final Object stateLock;
    public final JobIntentService service;

    public JobServiceEngineImpl(JobIntentService jobIntentService) {
        super(jobIntentService);
        this.stateLock = new Object();
        this.service = jobIntentService;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        JobIntentService jobIntentService = this.service;
        // A running task is reused, so repeated starts do not start a second processor.
        if (jobIntentService.m == null) {
            (jobIntentService.m = new ProcessorTask(jobIntentService, 1)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        // Returning true tells the job scheduler that work continues in the background after this
        // method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        AsyncTask asyncTask = this.service.m;
        if (asyncTask != null) {
            // false lets a task that is already running finish its current step without being
            // interrupted.
            asyncTask.cancel(false);
        }
        synchronized (this.stateLock) {
            this.jobParameters = null;
        }
        // Returning true asks the scheduler to reschedule the job.
        return true;
    }
}
