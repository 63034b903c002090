package drag;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag of a swipe-to-dismiss view, which keeps moving while it settles.
 */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean isSettling() {
        return helper.continueSettling(true);
    }
}
