/*
 * Binds annotated fields and methods of a target object to views by reflection. Each bind overload
 * resolves a root view (the window's decor view for an Activity or Dialog) and then runs
 * bindFields, which stores views found by ID, and bindMethods, which installs listeners. The
 * listeners call back through the invokeOn* helpers into invokeMethod, which calls the annotated
 * method with as many arguments as it declares. Errors while setting fields are swallowed, and
 * errors while invoking are logged.
 */
package com.ralvotro.angpai.tools.bind_tool;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.permissionx.guolindev.request.c_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import bindlistener.CheckedChangeInvoker;
import bindlistener.LongClickInvoker;
import bindlistener.TouchInvoker;

/**
 * Field and method binding for Android views. Use this class to simplify finding views and
 * attaching listeners by binding them with annotations.
 */
public class ButterKnife {


  public static void bind(@NonNull Activity target) {
    // The decor view covers the whole window, so any ID in the activity's content layout can be
    // found.
    View sourceView = target.getWindow().getDecorView();
    bind(target, sourceView);
  }

  public static void bind(@NonNull Object target, @NonNull View source) {
    bindFields(target, source);
    bindMethods(target, source);
  }

  public static void bind(@NonNull Dialog target) {
    try {
      // Any exception while resolving the window or binding is logged here instead of reaching the
      // caller, unlike the other two overloads.
      bind(target,target.getWindow().getDecorView());
    }catch (Exception e){
      LogUtils.e(e);
    }
  }

  private static void bindFields(@NonNull Object target, @NonNull View source) {
    // getDeclaredFields returns only fields declared on the target's own class, so annotated
    // fields inherited from a superclass are not bound.
    Field[] fields = target.getClass().getDeclaredFields();
    for (Field field : fields) {
      BindView viewBind = field.getAnnotation(BindView.class);
      if (viewBind != null) {
        bindField(target, source, field, viewBind.value());
      }

      // A field carrying both annotations is set twice, and the BindViews list wins because it is
      // assigned last.
      BindViews viewsBind = field.getAnnotation(BindViews.class);
      if (viewsBind != null) {
        bindFieldList(target, source, field, viewsBind.value());
      }
    }
  }

  private static void bindMethods(@NonNull final Object target, @NonNull View source) {
    // As with fields, only methods declared on the target's own class are scanned; one method may
    // carry several listener annotations.
    Method[] methods = target.getClass().getDeclaredMethods();
    for (Method method : methods) {
      OnClick onClick = method.getAnnotation(OnClick.class);
      if (onClick != null) {
        setClick(target, source, method, onClick.value());
      }
      OnLongClick longClick = method.getAnnotation(OnLongClick.class);
      if (longClick != null) {
        setLongClick(target, source, method, longClick.value());
      }
      OnTouch onTouch = method.getAnnotation(OnTouch.class);
      if (onTouch != null) {
        setTouch(target, source, method, onTouch.value());
      }
      OnCheckedChanged checkedChanged = method.getAnnotation(OnCheckedChanged.class);
      if (checkedChanged != null) {
        setCheckedChange(target, source, method, checkedChanged.value());
      }
    }

  }

  private static void bindField(@NonNull Object target, @NonNull View source, @NonNull Field field,
      @IdRes int id) {
    try {
      field.setAccessible(true);
      // An unknown ID makes findViewById return null, so the field becomes null; a type mismatch
      // throws and is ignored, leaving the field unchanged.
      field.set(target, source.findViewById(id));
    } catch (Exception e) {
    }
  }

  private static void bindFieldList(@NonNull Object target, @NonNull View source,
      @NonNull Field field, @IdRes int[] ids) {
    try {
      List<View> collection = new ArrayList<>();
      for (int id : ids) {
        View view = source.findViewById(id);
        // Missing IDs add null entries, so the list always has one element per ID, in annotation
        // order.
        collection.add(view);
      }
      field.setAccessible(true);
      field.set(target, collection);
    } catch (Exception e) {
    }
  }

  private static void setCheckedChange(@NonNull final Object target, @NonNull View source,
      @NonNull Method onCheckedChanged, @IdRes int[] ids) {
    for (int id : ids) {
      View view = source.findViewById(id);
      // Views that are not CompoundButton, including a null result, are skipped without a
      // listener.
      if (view instanceof CompoundButton) {
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CheckedChangeInvoker(onCheckedChanged, target));
      }
    }
  }

  private static void setClick(@NonNull final Object target, @NonNull View source,
      @NonNull Method onClick, @IdRes int[] ids) {
    for (int id : ids) {
      View view = source.findViewById(id);
      // IDs with no matching view are skipped.
      if (view != null) {
        view.setOnClickListener(new c_2(4,target,onClick));
      }
    }
  }

  private static void setLongClick(@NonNull final Object target, @NonNull View source,
      @NonNull Method longClick, @IdRes int[] ids) {
    for (int id : ids) {
      View view = source.findViewById(id);
      if (view != null) {
        view.setOnLongClickListener(new LongClickInvoker(longClick,target));
      }
    }
  }

  private static void setTouch(@NonNull final Object target, @NonNull View source,
      @NonNull Method onTouch, @IdRes int[] ids) {
    for (int id : ids) {
      View view = source.findViewById(id);
      if (view != null) {
        view.setOnTouchListener(new TouchInvoker(onTouch,target));
      }
    }
  }

  public static void invokeOnClick(Object object, Method method, View view) {
    invokeMethod(object, method, view);
  }

  public static boolean invokeOnLongClick(Object object, Method method, View view) {
    invokeMethod(object, method, view);
    // Returning true consumes the long click, so Android does not also deliver a normal click.
    return true;
  }

  public static boolean invokeOnTouch(Object object, Method method, View view, MotionEvent event) {
    invokeMethod(object, method, view, event);
    // Returning true consumes every touch event for the view, so the view's own touch handling
    // does not run.
    return true;
  }

  public static void invokeOnCheckedChanged(Object object, Method method, CompoundButton button,
      boolean checked) {
    invokeMethod(object, method, button, checked);
  }

  private static void invokeMethod(@NonNull Object target, @NonNull Method method,
      Object... parameter) {
    try {
      method.setAccessible(true);
      // Example: an OnTouch method declared as (View) gets parameter [view, event]; arr.length is
      // 1, so p becomes [view] and the event is dropped.
      Class<?>[] arr = method.getParameterTypes();
      if (arr.length == 0) {
        method.invoke(target);
      } else {
        // pass only as many arguments as the bound method declares
        if (parameter != null && parameter.length >= arr.length) {
          Object[] p = new Object[arr.length];
          System.arraycopy(parameter, 0, p, 0, p.length);
          method.invoke(target, p);
        } else {
          // Reached when the method declares more parameters than were supplied; Method.invoke
          // then throws, and the exception is logged below.
          method.invoke(target, parameter);
        }
      }
    } catch (Exception e) {
      LogUtils.e(e);
    }
  }

}
