/*
 * Callback invoked when an animation begins.
 */
package app.view.util;

@FunctionalInterface
public interface AnimationStartListener {
    void onAnimStart();
}
