/*
 * Holds three fixed Dp spacing values, 0, 2 and 4 dp, in static floats and exposes them through
 * getters on the shared INSTANCE.
 */
package app.ui.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

@StabilityInferred(parameters = 1)
public final class Spacing {
    public static final int $stable = 0;
    public static final Spacing INSTANCE = new Spacing();
    /**
     * Dp.constructor_impl turns the raw number into a Dp kept as a plain float, so 2 here means 2
     * dp.
     */
    public static final float defaultSpacing = Dp.constructor_impl(2);
    public static final float mediumSpacing = Dp.constructor_impl(4);
    public static final float zeroSpacing = Dp.constructor_impl(0);

    /**
     * The getters only return the static fields, so every caller sees the same value.
     */
    public final float getDefault_D9Ej5fM() {
        return defaultSpacing;
    }

    public final float getMedium_D9Ej5fM() {
        return mediumSpacing;
    }

    public final float getZero_D9Ej5fM() {
        return zeroSpacing;
    }
}
