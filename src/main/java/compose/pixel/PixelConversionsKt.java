/*
 * Turns plain numbers into the raw-float pixel form and converts dp values to pixels using the
 * current Compose density.
 */
package compose.pixel;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class PixelConversionsKt {
    public static final float getPx(float $this$px) {
        return Pixel.constructor_impl($this$px);
    }

    public static final float getPx(int $this$px) {
        // The int widens to float, so values above 2^24 lose precision: 16777217 becomes 16777216.
        return Pixel.constructor_impl($this$px);
    }

    @Composable
    public static final float toPx_8Feqmps(float $this$toPx, Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1815301886);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1815301886, $changed, -1, "taxi.tap30.passenger.compose.tools.toPx (Pixel.kt:34)");
        }
        // Density multiplies the dp value, so 4 dp at density 2.5 give 10 px; reading LocalDensity
        // ties the result to the current composition.
        float px = Pixel.constructor_impl($composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4($this$toPx));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return px;
    }
}
