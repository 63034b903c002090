package com.ralvotro.angpai.tools.bind_tool;

import androidx.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bind a field to the views for the specified IDs. The views will automatically be cast to the field
 * type.
 * <p>
 * Of the collection types only <code>List</code> is supported.
 * <pre><code>
 * {@literal @}BindViews({R.id.first_name, R.id.middle_name, R.id.last_name})
 * public List<EditText> nameViews;
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindViews {
  /** View IDs to which the field will be bound. */
  @IdRes int[] value();
}
