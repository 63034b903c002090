package com.ralvotro.angpai.tools.bind_tool;

import androidx.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bind a method to the click callback of the views with the specified IDs.
 * The annotated method may take the clicked View or nothing.
 * For example:
 * <pre><code>
 * {@literal @}OnClick({R.id.submit, R.id.clear})
 * public void doSomething(View view){}
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
  /**
   * One or more view IDs; IDs with no matching view in the source are skipped without error.
   */
  @IdRes int[] value();
}
