package app.shapes;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RippleConfig {
    public static final int $stable = 0;
    public static final RippleConfig INSTANCE = new RippleConfig();
    /**
     * RippleAlpha takes dragged, focused, hovered and pressed alpha in that order. So hovered is
     * 0.08 here, while pressed is 0.1.
     */
    public static final RippleAlpha rippleAlpha = new RippleAlpha(0.16f, 0.08f, 0.08f, 0.1f);

    public final RippleAlpha getRippleAlpha() {
        return rippleAlpha;
    }
}
