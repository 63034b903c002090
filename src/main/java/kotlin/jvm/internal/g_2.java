package kotlin.jvm.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection and string checks shared by the app's classes.
 */
public class g_2 {

    /** True for a null or empty collection. */
    public static boolean B(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A copy of the list, so later changes to either list leave the other as it was. */
    public static <T> List<T> q(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /** True for a missing device id (null or empty). */
    public static boolean c(String id) {
        return TextUtils.isEmpty(id);
    }
}
