/*
 * Holds one FastOutSlowInInterpolator instance that every caller reads through the same static
 * field.
 */
package app.animation;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationInterpolators {
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
}
