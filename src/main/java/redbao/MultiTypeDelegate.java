package redbao;

import android.view.View;

import com.ralvotro.angpai.tools.item_redyu.XXRedyuLackyPop;

/**
 * Clicks in the red-packet rain pop; kind 0 is its close button.
 */
public final class MultiTypeDelegate implements View.OnClickListener {
    public final XXRedyuLackyPop pop;
    public final int kind;

    public MultiTypeDelegate(XXRedyuLackyPop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            pop.hide();
        }
    }
}
