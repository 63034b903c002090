package app.permission;

import android.content.Intent;

/**
 * A job's work item: its intent, and the call that marks it done.
 */
public interface PendingWork {
    Intent getIntent();

    void complete();
}
