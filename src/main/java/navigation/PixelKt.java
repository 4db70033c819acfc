/*
 * Turns plain numbers into Pixel's raw float and converts dp to pixels using the density of the
 * current composition.
 */
package navigation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class PixelKt {
    public static final float getPx(float $this$px) {
        // No scaling is applied; the float itself becomes the pixel value.
        return Pixel.constructor_impl($this$px);
    }

    public static final float getPx(int $this$px) {
        // The int is widened to float, so values above 2^24 can round; for example, 16777217
        // becomes 16777216.
        return Pixel.constructor_impl($this$px);
    }

    @Composable
    public static final float toPx_8Feqmps(float dp, Composer $composer, int $changed) {
        // The start and end replace-group calls must stay paired; trace events fire only while
        // tracing is active.
        $composer.startReplaceGroup(-1815301886);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1815301886, $changed, -1, "taxi.tap30.passenger.compose.tools.toPx (Pixel.kt:34)");
        }
        // Density.toPx multiplies by the current density, so 10 dp at density 3 gives 30, which is
        // then taken as the pixel value.
        float px = Pixel.constructor_impl($composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(dp));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return px;
    }
}
