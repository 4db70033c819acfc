/*
 * Builds Android interpolators from cubic bezier control points, and supplies one fixed default
 * curve.
 */
package ui.easing;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class Easings {
   public static Interpolator defaultEasing() {
      // Each call creates a new interpolator for the fixed control points (0.25, 0.1) and (0.25,
      // 1.0).
      return easing(0.25F, 0.1F, 0.25F, 1.0F);
   }

   // Cubic bezier easing through the control points (x1, y1) and (x2, y2).
   public static Interpolator easing(float x1, float y1, float x2, float y2) {
      return PathInterpolatorCompat.create(x1, y1, x2, y2);
   }
}
