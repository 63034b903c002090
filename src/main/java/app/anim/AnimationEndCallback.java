/*
 * A callback without arguments, called when an animation has finished.
 */
package app.anim;

public interface AnimationEndCallback {
    void onAnimationEnd();
}
