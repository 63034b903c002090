package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvotro.angpai.tools.item_redyu.XXRedBaoView;
import com.ralvotro.angpai.tools.item_redyu.XXRedyuLackyPop;

import java.util.List;

/**
 * Removes a view once its leaving animation ends. Kinds 4 and 5: a live-room goods card, taken out
 * of its list and its parent. Kind 6: a fallen red packet, taken out of the rain and kept for
 * reuse, after which the next packet may be dropped.
 */
public class o1_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object value;

    public o1_2(int kind, Object view, List<?> views) {
        this.kind = kind;
        this.target = view;
        this.value = views;
    }

    public o1_2(Object target, int kind, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 6) {
            XXRedyuLackyPop pop = (XXRedyuLackyPop) target;
            pop.rootLayout.removeView((View) value);
            pop.recycledViews.push((XXRedBaoView) value);
            XXRedyuLackyPop.postSpawn(pop);
            return;
        }
        View view = (View) target;
        ((List<?>) value).remove(view);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
