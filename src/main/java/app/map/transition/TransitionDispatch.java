/*
 * Static entry points that forward a target and a drawable to ApplicationInitializer for the
 * start, success and error steps, one call each, with no logic of their own.
 */
package app.map.transition;

import android.graphics.drawable.Drawable;

import imagetarget.ApplicationInitializer;

public final class TransitionDispatch {
    public static void start(TransitionTarget transitionTarget, Drawable drawable) {
        ApplicationInitializer.start(transitionTarget, drawable);
    }

    public static void success(TransitionTarget transitionTarget, Drawable drawable) {
        ApplicationInitializer.success(transitionTarget, drawable);
    }

    public static void error(TransitionTarget transitionTarget, Drawable drawable) {
        ApplicationInitializer.error(transitionTarget, drawable);
    }
}
