/*
 * Watches global layout passes on a root view to tell when a soft keyboard covers the content.
 * Each pass compares the window's visible frame with a cached content frame. It reports to a
 * KeyboardListener only when the visibility or the covered height has changed.
 */
package app.ui.window;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import razerdp.basepopup.BasePopupSDK;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final KeyboardListener listener;
    public final View rootView;
    public final Rect windowFrame;
    public final Rect visibleFrame;
    public final Rect contentFrame;
    public boolean keyboardVisible;
    public int lastVisibleHeight;

    public KeyboardVisibilityListener(View rootView, KeyboardListener listener)
    {
        this.rootView = rootView;
        this.listener = listener;
        this.windowFrame = new Rect();
        this.visibleFrame = new Rect();
        this.contentFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout()
    {
        View rootView = this.rootView;
        View contentView = rootView.findViewById(android.R.id.content);
        if (contentView == null)
            return;

        // The content frame is measured only while the rect is empty, so later size changes of
        // that ancestor go unseen unless the rect is cleared.
        Rect contentFrame = this.contentFrame;
        if (contentFrame.isEmpty())
        {
            ViewParent parent = contentView.getParent();
            // Climbs to the ancestor just below the root view; the loop stops early at a parent
            // that is not a View.
            while (parent.getParent() != rootView && parent.getParent() instanceof View)
                parent = parent.getParent();
            View parentContentView = (View) parent;
            contentFrame.set(parentContentView.getLeft(), parentContentView.getTop(), parentContentView.getRight(), parentContentView.getBottom());
        }

        Rect windowFrame = this.windowFrame;
        rootView.getWindowVisibleDisplayFrame(windowFrame);
        // The strip from the bottom of the visible window to the bottom of the content: with a
        // visible bottom of 1200 and a content bottom of 2000, the height is 800.
        this.visibleFrame.set(windowFrame.left, windowFrame.bottom, windowFrame.right, contentFrame.bottom);

        // The keyboard counts as shown when the covered area is taller than a quarter of the content and an input method is active
        boolean keyboardVisible = false;
        // The threshold is a quarter of the content height: for 2000 px it is 500, so an 800 px
        // strip passes this check.
        if (this.visibleFrame.height() > contentFrame.height() >> 2)
        {
            boolean active;
            try
            {
                InputMethodManager imm = (InputMethodManager) BasePopupSDK.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    active = imm.isActive();
                else
                    active = false;
            }
            catch (Exception e)
            {
                // A failed lookup counts as no active input method, so the keyboard is reported
                // hidden.
                active = false;
            }
            if (active)
                keyboardVisible = true;
        }
        // Repeated layouts with the same visibility and covered height are dropped, so the
        // listener sees only changes.
        if (keyboardVisible == this.keyboardVisible && this.visibleFrame.height() == this.lastVisibleHeight)
            return;
        this.keyboardVisible = keyboardVisible;

        this.lastVisibleHeight = this.visibleFrame.height();

        KeyboardListener listener = this.listener;
        listener.onKeyboardChange(this.visibleFrame, keyboardVisible);
    }
}
