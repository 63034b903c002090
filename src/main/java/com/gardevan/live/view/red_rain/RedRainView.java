package com.gardevan.live.view.red_rain;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardevan.live.R;

import java.util.Random;

/**
 * Red packets fall for the rain's seconds; each one tapped counts. At the end the owner's listener
 * gets 101 with the count.
 */
public class RedRainView extends FrameLayout {
    private static final long DROP_MS = 300;
    private static final long FALL_MS = 3000;
    private final PlayRedyuView owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private boolean show;
    private int count;
    private final Runnable drop = new Runnable() {
        @Override
        public void run() {
            dropPacket();
            handler.postDelayed(this, DROP_MS);
        }
    };

    public RedRainView(PlayRedyuView owner) {
        super(owner.getContext());
        this.owner = owner;
        setVisibility(GONE);
    }

    /**
     * Clears the view for a new rain.
     */
    public void prepare() {
        quit_imm();
        count = 0;
    }

    /**
     * Rains for the given seconds.
     */
    public void startRedTime(int seconds) {
        show = true;
        setVisibility(VISIBLE);
        handler.post(drop);
        handler.postDelayed(() -> {
            quit_imm();
            owner.getListener().onRedCallback(101, count);
        }, seconds * 1000L);
    }

    private void dropPacket() {
        ImageView packet = new ImageView(getContext());
        packet.setImageResource(R.drawable.icon_red_guan);
        int size = getWidth() / 6;
        addView(packet, new LayoutParams(size, size));
        packet.setX(random.nextInt(Math.max(1, getWidth() - size)));
        packet.setY(-size);
        packet.setOnClickListener(v -> {
            count++;
            v.setOnClickListener(null);
            packet.setImageResource(R.drawable.red_boom);
            v.animate().cancel();
            v.animate().alpha(0).setDuration(300).withEndAction(() -> removeView(v));
        });
        packet.animate().y(getHeight()).setDuration(FALL_MS).withEndAction(() -> removeView(packet));
    }

    /**
     * Stops the rain at once; what was caught is kept.
     */
    public void quit_imm() {
        show = false;
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        setVisibility(GONE);
    }

    /**
     * Ends the rain for good, dropping what was caught.
     */
    public void quit2() {
        quit_imm();
        count = 0;
    }

    public boolean getIsShow() {
        return show;
    }
}
