/*
 * Chooses ripple alpha values from the theme mode and, in light mode, from the content color's
 * luminance.
 */
package app.theme2;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.ui.graphics.ColorKt;

public final class RippleAlphaKt {
    public static final RippleAlpha defaultRippleAlpha_DxMtmZc(long contentColor, boolean lightTheme) {
        if (lightTheme) {
            // Light content, such as white at luminance 1.0, gets the stronger set.
            return ColorKt.luminance_8_81llA(contentColor) > 0.5f ? new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f) : new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
        }
        return new RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f);
    }
}
