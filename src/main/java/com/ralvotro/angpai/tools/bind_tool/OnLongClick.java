package com.ralvotro.angpai.tools.bind_tool;

import androidx.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bind a method to the long-click callback of the views with the specified IDs.
 * The annotated method may take the clicked View or nothing; the long click is always consumed.
 * For example:
 * <pre><code>
 * {@literal @}OnLongClick({R.id.submit, R.id.clear})
 * public void doSomething(View view){}
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLongClick {
  /**
   * One or more view IDs; a missing view is skipped, and each bound view gets its own listener
   * calling the same method.
   */
  @IdRes int[] value();
}
