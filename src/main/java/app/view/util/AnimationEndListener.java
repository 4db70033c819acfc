/*
 * Callback invoked once an animation has finished.
 */
package app.view.util;

@FunctionalInterface
public interface AnimationEndListener {
    void onAnimEnd();
}
