package app.permission;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import java.util.ArrayList;

import task.DelayedCallback;

/**
 * owner must be a JobIntentService in mode 0 and a DelayedCallback in any other mode.
 */
public final class WorkerTask extends AsyncTask {
    public final int mode;
    public final Object owner;

    public WorkerTask(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                // Loops until no work is left, completing each item after b() runs, whichever
                // source it came from.
                while (true) {
                    JobIntentService jobIntentService = (JobIntentService) this.owner;
                    JobWorkEngine jobWorkEngine = jobIntentService.a;
                    PendingWork work;
                    if (jobWorkEngine != null) {
                        work = jobWorkEngine.dequeueWork();
                    } else {
                        // Without a job engine the service queues work in its own list
                        ArrayList pending = jobIntentService.e;
                        // The list is guarded by its own monitor; items are taken in insertion
                        // order from index 0.
                        synchronized (pending) {
                            if (jobIntentService.e.size() > 0) {
                                work = (PendingWork) jobIntentService.e.remove(0);
                            } else {
                                work = null;
                            }
                        }
                    }
                    if (work == null) {
                        return null;
                    }
                    JobIntentService jobIntentService2 = (JobIntentService) this.owner;
                    Intent intent = work.getIntent();
                    jobIntentService2.b();
                    work.complete();
                }
            default:
                try {
                    // An interrupt only shortens the wait; the callback still runs.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                }
                ((DelayedCallback) this.owner).onDelayFinished();
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public void onCancelled(Object obj) {
        switch (this.mode) {
            case 0:
                ((JobIntentService) this.owner).c();
                return;
            default:
                super.onCancelled(obj);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                ((JobIntentService) this.owner).c();
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }
}
