/*
 * Pauses and restarts a deferred poll task in response to touches on this RecyclerView. A press
 * removes any queued pollTask and clears isPolling. A lift, cancel or outside touch reposts it
 * after 15 ms, but only when autoPollEnabled is already true. Every event still goes on to the
 * normal RecyclerView handling.
 */
package com.ralvotro.angpai.tools.auto_re;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.DeferredTask;

public class AutoPollRecyclerView extends RecyclerView {
    public final DeferredTask pollTask;
    public int scrollNum;
    public boolean autoPollEnabled;
    public boolean isPolling;

    public AutoPollRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts at 2 until setScrollNum changes it.
        this.scrollNum = 2;
        this.pollTask = new DeferredTask(this, this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
               if(autoPollEnabled) {
                   // Removing the pending post first keeps at most one pollTask queued, so
                   // repeated lift events do not stack posts.
                   if(isPolling) {
                       isPolling = false;
                       removeCallbacks(pollTask);
                   }
                   this.autoPollEnabled = true;
                   this.isPolling = true;
                   // When autoPollEnabled is false nothing is posted, so lifting a finger alone
                   // never starts polling.
                   postDelayed(this.pollTask, 15);
               }
                break;
            case MotionEvent.ACTION_DOWN:
                // A press stops polling so the list is not moved under the finger; the event still
                // reaches super below.
                if(this.isPolling) {
                    this.isPolling = false;
                    removeCallbacks(this.pollTask);
                }
        }
        return super.onTouchEvent(motionEvent);
    }



    public void setScrollNum(int i) {
        this.scrollNum = i;
    }
}
