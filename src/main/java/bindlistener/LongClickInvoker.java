package bindlistener;

import android.view.View;

import com.ralvotro.angpai.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

/**
 * Calls the @OnLongClick method on its target; the long click is always consumed.
 */
public final class LongClickInvoker implements View.OnLongClickListener {
    public final Method method;
    public final Object target;

    public LongClickInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        return ButterKnife.invokeOnLongClick(target, method, view);
    }
}
