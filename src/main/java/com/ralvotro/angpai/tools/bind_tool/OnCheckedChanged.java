package com.ralvotro.angpai.tools.bind_tool;

import androidx.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bind a method to the checked-change callback of the compound buttons with the specified IDs.
 * The annotated method may take the CompoundButton and the checked state, only the button, or nothing.
 * For example:
 * <pre><code>
 * {@literal @}OnCheckedChanged(R.id.check) void onCheckedChanged(CompoundButton button, boolean checked) {
 * }
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnCheckedChanged {
  /** One or more IDs of the compound button(s) to which this will be bound. */
  @IdRes
  int[] value();
}
