package androidx.core.view;

/**
 * Two callbacks without arguments; app.util.AppUtils implements them.
 */
public interface q1 {
    void a();

    void b();
}
