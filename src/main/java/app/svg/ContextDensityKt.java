/*
 * Reads the display density scale factor from a context's resources.
 */
package app.svg;

import android.content.Context;

public final class ContextDensityKt {
    public static final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
