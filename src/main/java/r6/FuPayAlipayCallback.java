package r6;

import android.view.View;

import com.gongwen.marqueen.util.OnItemClickListener;

/**
 * Item taps of the home broadcast strip. A broadcast names a shop and links nowhere, so a tap
 * opens nothing.
 */
public final class FuPayAlipayCallback implements OnItemClickListener {
    public final int kind;

    public FuPayAlipayCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object data) {
    }
}
