/*
 * Feeds queued JobScheduler work to a JobIntentService: onStartJob keeps the job parameters,
 * dequeueWork pulls items from them one at a time, and each WorkItem completes through the same
 * parameters under the shared lock. Once onStopJob clears the parameters, dequeuing returns null.
 */
package app.permission;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;

import androidx.core.app.JobIntentService;

public final class JobWorkEngine extends JobServiceEngine {
    /**
     * Guards params for dequeueWork, onStopJob and WorkItem.complete.
     */
    public final Object lock;
    public final JobIntentService service;
    public JobParameters params;

    public JobWorkEngine(JobIntentService jobIntentService) {
        super(jobIntentService);
        this.lock = new Object();
        this.service = jobIntentService;
    }

    public final WorkItem dequeueWork() {
        JobWorkItem workItem;
        synchronized (this.lock) {
            JobParameters jobParameters = this.params;
            if (jobParameters == null) {
                return null;
            }
            workItem = jobParameters.dequeueWork();
        }
        if (workItem != null) {
            // Lets extras holding the service's own Parcelable classes be unpacked.
            workItem.getIntent().setExtrasClassLoader(this.service.getClassLoader());
            return new WorkItem(this, workItem);
        }
        return null;
    }

    public final boolean onStartJob(JobParameters jobParameters) {
        this.params = jobParameters;
        // Returning true tells the system the job keeps running after this call returns.
        return true;
    }

    public final boolean onStopJob(JobParameters jobParameters) {
        // Clears params so later dequeue and complete calls do nothing.
        synchronized (this.lock) {
            this.params = null;
        }
        // Returning true asks the system to reschedule the job.
        return true;
    }
}
