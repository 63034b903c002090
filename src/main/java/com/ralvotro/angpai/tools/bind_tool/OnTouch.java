package com.ralvotro.angpai.tools.bind_tool;

import androidx.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bind a method to the touch callback of the views with the specified IDs.
 * The annotated method may take the View and the MotionEvent, only the View, or nothing;
 * the touch event is always consumed.
 * For example:
 * <pre><code>
 * {@literal @}OnTouch({R.id.submit, R.id.clear})
 * public void commit(View view, MotionEvent event){}
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnTouch {
  /**
   * One or more view IDs; each view's earlier touch listener is replaced, and IDs with no matching
   * view are skipped.
   */
  @IdRes int[] value();
}
