package popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup showing one view, placed against an anchor view.
 */
public class AnchoredPopup extends PopupWindow {
    public AnchoredPopup(View content, int width, int height) {
        super(content, width, height, true);
    }
}
