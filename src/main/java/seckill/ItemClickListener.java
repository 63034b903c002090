package seckill;

import android.view.View;

/**
 * Told when a time slot of the seckill title bar is tapped.
 */
public interface ItemClickListener {
    void onItemClick(View view);
}
