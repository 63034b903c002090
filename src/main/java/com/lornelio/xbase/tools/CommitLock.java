package com.lornelio.xbase.tools;

/**
 * Guards against a second submit while one is in flight.
 */
public class CommitLock {

    private boolean locked;

    /**
     * Takes the lock: true when it was free, false while a submit still holds it.
     */
    public synchronized boolean getCommitLock() {
        if (locked) {
            return false;
        }
        locked = true;
        return true;
    }

    public synchronized void setCommitUnLock() {
        locked = false;
    }
}
