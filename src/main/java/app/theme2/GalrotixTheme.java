/*
 * Gives composables a single singleton entry point to the theme's token groups: colors,
 * typography, paddings, elevations, shapes and icons. Every getter follows the same pattern. It
 * consumes the composition local for its group from the current Composer, calls getValue on the
 * held object, and returns the result. The read sits between a trace start and a trace end, and
 * each of those is guarded by isTraceInProgress. ReadOnlyComposable marks these getters as pure
 * reads, so they must not emit UI or remember state.
 */
package app.theme2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class GalrotixTheme {
    public static final int $stable = 0;
    public static final GalrotixTheme INSTANCE = new GalrotixTheme();

    @Composable
    @ReadOnlyComposable
    public final SurfaceStyle getColors(Composer $composer, int $changed) {
        // The numeric key and label identify this getter in composition traces, and both checks
        // make tracing cost nothing when it is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(587502007, $changed, -1, "taxi.tap30.passenger.compose.designsystem.theme.GalrotixTheme.<get-colors> (GalrotixTheme.kt:62)");
        }
        // consume returns the value from the nearest provider, or the local's default when no
        // provider exists, and getValue then unwraps that held value.
        SurfaceStyle value = $composer.consume(ColorsKt.getLocalColors()).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    @Composable
    @ReadOnlyComposable
    public final Typography2 getTypography(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-910114410, $changed, -1, "taxi.tap30.passenger.compose.designsystem.theme.GalrotixTheme.<get-typography> (GalrotixTheme.kt:67)");
        }
        // Follows the same consume-then-getValue path as getColors, using the typography local.
        Typography2 value = $composer.consume(TypographyDefaultsKt.getLocalTypography()).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    @Composable
    @ReadOnlyComposable
    public final Paddings2 getPaddings(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(897947974, $changed, -1, "taxi.tap30.passenger.compose.designsystem.theme.GalrotixTheme.<get-paddings> (GalrotixTheme.kt:72)");
        }
        // Reads PaddingsKt's local, whose default builds its padding set lazily on the first
        // getValue.
        Paddings2 value = $composer.consume(PaddingsKt.getLocalPadding()).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    @Composable
    @ReadOnlyComposable
    public final Elevation getElevations(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(572233850, $changed, -1, "taxi.tap30.passenger.compose.designsystem.theme.GalrotixTheme.<get-elevations> (GalrotixTheme.kt:76)");
        }
        // The default here is ElevationsKt's lazily built 0 to 24 dp scale.
        Elevation value = $composer.consume(ElevationsKt.getLocalElevations()).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    @Composable
    @ReadOnlyComposable
    public final ShapeSet getShapes(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-908028362, $changed, -1, "taxi.tap30.passenger.compose.designsystem.theme.GalrotixTheme.<get-shapes> (GalrotixTheme.kt:81)");
        }
        // Follows the same pattern, reading the shapes local.
        ShapeSet value = $composer.consume(AppShapesKt.getLocalShapes()).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    @Composable
    @ReadOnlyComposable
    public final IconStyles getIcons(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-398827134, $changed, -1, "taxi.tap30.passenger.compose.designsystem.theme.GalrotixTheme.<get-icons> (GalrotixTheme.kt:86)");
        }
        // Follows the same pattern, reading the icons local.
        IconStyles value = $composer.consume(AppIconsKt.getLocalIcons()).getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }
}
