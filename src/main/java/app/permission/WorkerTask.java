/*
 * Runs a one-second delay off the main thread and then calls back the owner. Every mode value
 * takes the single default branch, and the post-execute and cancel hooks just defer to AsyncTask.
 */
package app.permission;

import android.os.AsyncTask;

import task.DelayedCallback;

/**
 * owner must be a DelayedCallback.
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
            default:
                try {
                    // The callback runs on the background thread, not the main thread, and still
                    // runs if an interrupt cuts the sleep short.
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
            default:
                super.onCancelled(obj);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            default:
                super.onPostExecute(obj);
                return;
        }
    }
}
