/*
 * Gives composables one place to read the design tokens in effect. Each getter pulls one
 * CompositionLocal (padding, colors, typography, elevations or shapes) out of the Composer it is
 * handed, so the value is whatever the nearest provider above the caller supplies. The getters
 * keep no state and do not depend on each other, but must run during composition with the caller's
 * Composer and change flags.
 */
package app.shapes;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme3.ElevationLocalKt;
import app.theme3.LocalColorsKt;
import app.theme3.LocalShapesKt;
import app.theme3.PaddingLocalKt;
import app.theme3.TypographyLocalKt;

@StabilityInferred(parameters = 1)
public final class CalbevanTheme {
    public static final int $stable = 0;
    /**
     * Static handle for Java callers, since the getters are instance methods.
     */
    public static final CalbevanTheme INSTANCE = new CalbevanTheme();

    /**
     * ReadOnlyComposable marks the getter as only reading composition state, so it adds no groups;
     * because consume reads a CompositionLocal, the calling composable is recomposed when the
     * provided padding changes.
     */
    @Composable
    @ReadOnlyComposable
    public final Padding getPaddings(Composer composer, int i) {
        // Trace events are emitted only while composition tracing is on, bracketing the consume so
        // the read appears under this getter's name; otherwise the method is just the consume.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-519754706, i, -1, "app.example.core.ui.designsystem.theme.CalbevanTheme.<get-paddings> (CalbevanTheme.kt:139)");
        }
        // With no provider above the caller, consume falls back to the local's default factory.
        Padding padding = composer.consume(PaddingLocalKt.getLocalPadding());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return padding;
    }

    @Composable
    @ReadOnlyComposable
    public final ColorScheme getColors(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2047676509, i, -1, "app.example.core.ui.designsystem.theme.CalbevanTheme.<get-colors> (CalbevanTheme.kt:129)");
        }
        ColorScheme colorScheme = composer.consume(LocalColorsKt.getLocalColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return colorScheme;
    }

    @Composable
    @ReadOnlyComposable
    public final Typography2 getTypography(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(137369054, i, -1, "app.example.core.ui.designsystem.theme.CalbevanTheme.<get-typography> (CalbevanTheme.kt:134)");
        }
        Typography2 typography2 = composer.consume(TypographyLocalKt.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return typography2;
    }

    @Composable
    @ReadOnlyComposable
    public final Elevation getElevations(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1270261114, i, -1, "app.example.core.ui.designsystem.theme.CalbevanTheme.<get-elevations> (CalbevanTheme.kt:143)");
        }
        Elevation elevation = composer.consume(ElevationLocalKt.getLocalElevations());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return elevation;
    }

    @Composable
    @ReadOnlyComposable
    public final ShapeTokens getShapes(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(698803518, i, -1, "app.example.core.ui.designsystem.theme.CalbevanTheme.<get-shapes> (CalbevanTheme.kt:148)");
        }
        ShapeTokens shapeTokens = composer.consume(LocalShapesKt.getLocalShapes());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return shapeTokens;
    }
}
