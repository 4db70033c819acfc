/*
 * Compose helper that turns a dp value into pixels using the density of the current composition.
 * It wraps the lookup in a replace group and reports trace events only while tracing is active.
 */
package ui.util;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class DensityUtilsKt {

    /**
     * Converts a dp value to pixels using the current composition density.
     */
    @Composable
    public static final float toPx_8Feqmps(float dp, Composer composer, int changed) {
        // Must pair with endReplaceGroup below, or the composer's groups will not balance.
        composer.startReplaceGroup(2116858484);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2116858484, changed, -1, "com.example.core.ui.util.toPx (ToPixel.kt:7)");
        }
        // Multiplies by the current density; for example, 8 dp at density 2.0 gives 16 px.
        float px = composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group closes only after the value is computed, and the value is returned after that.
        composer.endReplaceGroup();
        return px;
    }
}
