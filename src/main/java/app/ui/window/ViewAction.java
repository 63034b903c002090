/*
 * Runnable that acts on a view's soft keyboard: action 0 closes it through KeyboardUtils, and any
 * other value asks the InputMethodManager to show it for the view. SHOW_IMPLICIT marks the request
 * as not made explicitly by the user.
 */
package app.ui.window;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import keyboard.KeyboardUtils;

public final class ViewAction implements Runnable
{
    public final int action;
    public final View view;

    public ViewAction(int action, View view)
    {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run()
    {
        switch (this.action)
        {
            case 0:
                KeyboardUtils.close(this.view);
                return;
            default:
                View view = this.view;
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
