package bindlistener;

import android.view.MotionEvent;
import android.view.View;

import com.ralvotro.angpai.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

/**
 * Calls the @OnTouch method on its target with the view and the event; the touch is consumed.
 */
public final class TouchInvoker implements View.OnTouchListener {
    public final Method method;
    public final Object target;

    public TouchInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ButterKnife.invokeOnTouch(target, method, view, event);
    }
}
