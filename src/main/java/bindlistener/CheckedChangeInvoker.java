package bindlistener;

import android.widget.CompoundButton;

import com.ralvotro.angpai.tools.bind_tool.ButterKnife;

import java.lang.reflect.Method;

/**
 * Calls the @OnCheckedChanged method on its target when the button's checked state changes.
 */
public final class CheckedChangeInvoker implements CompoundButton.OnCheckedChangeListener {
    public final Method method;
    public final Object target;

    public CheckedChangeInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ButterKnife.invokeOnCheckedChanged(target, method, button, checked);
    }
}
