/*
 * Adapts one dequeued JobWorkItem to PendingWork, so the service reads its intent and reports it
 * done through the engine that handed it out.
 */
package app.permission;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class WorkItem implements PendingWork {
    public final JobWorkItem jobWorkItem;
    public final JobWorkEngine engine;

    public WorkItem(JobWorkEngine jobWorkEngine, JobWorkItem jobWorkItem) {
        this.engine = jobWorkEngine;
        this.jobWorkItem = jobWorkItem;
    }

    @Override
    public final Intent getIntent() {
        Intent intentWork;
        intentWork = this.jobWorkItem.getIntent();
        return intentWork;
    }

    @Override
    public final void complete() {
        // Holds the engine's lock so completion cannot race onStopJob; after the job is stopped,
        // params is null and completing does nothing.
        synchronized (this.engine.lock) {
            JobParameters jobParameters = this.engine.params;
            if (jobParameters != null) {
                jobParameters.completeWork(this.jobWorkItem);
            }
        }
    }
}
