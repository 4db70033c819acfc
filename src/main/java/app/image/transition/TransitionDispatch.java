/*
 * Static entry points that forward a target and drawable to ge.c_2.a, b and c, serving onStart,
 * onError and onSuccess respectively.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;

public final class TransitionDispatch {
    public static final void onStart(DrawableTarget target, Drawable drawable) {
        ge.c_2.a(target, drawable);
    }

    public static final void onError(DrawableTarget target, Drawable drawable) {
        ge.c_2.b(target, drawable);
    }

    public static final void onSuccess(DrawableTarget target, Drawable drawable) {
        ge.c_2.c(target, drawable);
    }
}
