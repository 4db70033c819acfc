/*
 * Builds cubic Bezier interpolators through PathInterpolatorCompat; defaultEasing supplies the
 * fixed control points (0.25, 0.1) and (0.25, 1).
 */
package app.animation2;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class Easings {

    public static Interpolator defaultEasing() {
        return Easings.easing(0.25f, 0.1f, 0.25f, 1f);
    }

    public static Interpolator easing(float x1, float y1, float x2, float y2) {
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }

}
