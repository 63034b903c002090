/*
 * Checks that SingleClickListener drops a second click inside MIN_CLICK_DELAY_TIME and accepts one
 * after it.
 */
package com.ralvotro.angpai.tools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleClickListenerTest {

    @Test
    public void aSecondTapWithin350msIsDropped() throws InterruptedException {
        // A one-element array lets the anonymous listener change a count held in an effectively
        // final local.
        int[] clicks = {0};
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new SingleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        });
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        // The 50 ms margin keeps the third click clearly outside the window.
        Thread.sleep(SingleClickListener.MIN_CLICK_DELAY_TIME + 50);
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
