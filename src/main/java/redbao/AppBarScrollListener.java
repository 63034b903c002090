package redbao;

import android.view.View;

import app.timer.CountTimer2;
import app.util.AppUtils;

import com.ralvotro.angpai.tools.item_redyu.XXRedyuLackyPop;

/**
 * Timer of the red-packet rain. With images it is the opening countdown: one image per second,
 * and when it runs out the rain starts. Without images it is the rain itself: a packet drops on
 * every tick while the bar shows the time left; when it runs out the pop waits for the last
 * packets to land.
 */
public final class AppBarScrollListener extends AppUtils {
    public final XXRedyuLackyPop pop;
    public final long duration;
    public final int[] images;

    public AppBarScrollListener(XXRedyuLackyPop pop, long duration, int[] images) {
        this.pop = pop;
        this.duration = duration;
        this.images = images;
    }

    @Override
    public void onMemoryEvent(long seconds) {
        // 10 s left shows the first image, 1 s the last.
        int index = images == null ? -1 : images.length - (int) seconds;
        if (index >= 0 && index < images.length) pop.countdownImage.setImageResource(images[index]);
    }

    @Override
    public void onProgress(long remaining) {
        if (images != null) return;
        XXRedyuLackyPop.spawnRedBao(pop);
        pop.spawnCount++;
        pop.progressBar.setProgress((int) (remaining * 100 / duration));
    }

    @Override
    public void onStart() {
        if (images != null) {
            pop.countdownImage.setVisibility(View.GONE);
            long rainTime = pop.data.duration_time * 1000L;
            pop.secondTimer = new CountTimer2(rainTime, (long) (pop.data.interval * 1000), new AppBarScrollListener(pop, rainTime, null));
            pop.secondTimer.start();
        } else {
            pop.progressBar.setProgress(0);
            pop.pending = true;
            XXRedyuLackyPop.postSpawn(pop);
        }
    }

    // The timer reports no other events.
    @Override
    public void onPrepare() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFinish() {
    }
}
