/*
 * Supplies the background, icon tint and text colors for a chat action as two stateless variants,
 * Enabled and Disabled, each exposed through a shared INSTANCE. Every color method is a composable
 * that reads the active theme's palette through the passed Composer, so it can only be called
 * during composition and its result follows theme changes. Enabled takes its colors from the
 * primary and secondary content colors and a tertiary surface, while Disabled uses the disable
 * shades throughout. Each method wraps its theme read in a replace group and an optional trace
 * section.
 */
package app.chatcolors;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

import app.theme2.GalrotixTheme;

/**
 * Colors of the chat action in the driver contact section.
 */
@Immutable
public interface ChatColors {


    /**
     * Returns the color as a packed long; in the shown implementations $changed is only forwarded
     * to the trace call.
     */
    @Composable
    long backgroundColor_WaAFU9c(Composer $composer, int $changed);

    @Composable
    long iconTint_WaAFU9c(Composer $composer, int $changed);

    @Composable
    long textColor_WaAFU9c(Composer $composer, int $changed);


    /**
     * Colors used when Chat is enabled
     */
    @StabilityInferred(parameters = 1)
    public static final class Enabled implements ChatColors {
        public static final int $stable = 0;

        @Override
        public String toString() {
            return "Enabled";
        }

        @Override
        public int hashCode() {
            // Fixed value, which stays consistent with equals treating every Enabled as equal.
            return -1272449414;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The class holds no state, so any other Enabled counts as equal; a Disabled never
            // matches because it is a different class.
            if (!(other instanceof Enabled)) return false;
            return true;
        }

        @Override
        @Composable
        public long iconTint_WaAFU9c(Composer composer, int $changed) {
            long j;
            // Opens a replace group under this method's own key; the matching endReplaceGroup must
            // run before returning or the composer's group nesting becomes unbalanced.
            composer.startReplaceGroup(-298006887);
            // A trace section is recorded only while tracing is active, and traceEventEnd is
            // guarded by the same check so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-298006887, $changed, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Enabled.iconTint (DriverContact.kt:143)");
            }
            // The enabled icon uses the primary content color, while the text below uses the
            // secondary one.
            j = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return j;
        }

        @Override
        @Composable
        public long textColor_WaAFU9c(Composer composer, int $changed) {
            long j;
            composer.startReplaceGroup(-804444833);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-804444833, $changed, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Enabled.textColor (DriverContact.kt:146)");
            }
            j = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getSecondary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return j;
        }

        @Override
        @Composable
        public long backgroundColor_WaAFU9c(Composer composer, int $changed) {
            long j;
            composer.startReplaceGroup(-34858498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34858498, $changed, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Enabled.backgroundColor (DriverContact.kt:140)");
            }
            // The background comes from the surface palette rather than the content palette, so it
            // is themed separately from the icon and text.
            j = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getTertiary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return j;
        }

        /**
         * Shared instance, so callers need not allocate; equals also accepts any other Enabled.
         */
        public static final Enabled INSTANCE = new Enabled();
    }

    /**
     * Colors used when Chat is disabled
     */
    @StabilityInferred(parameters = 1)
    public static final class Disabled implements ChatColors {
        public static final int $stable = 0;

        @Override
        public String toString() {
            return "Disabled";
        }

        @Override
        public int hashCode() {
            return 2132489827;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // As in Enabled, equality depends only on the class, which keeps it consistent with
            // the fixed hashCode.
            if (!(other instanceof Disabled)) return false;
            return true;
        }

        @Override
        @Composable
        public long iconTint_WaAFU9c(Composer composer, int $changed) {
            long j;
            composer.startReplaceGroup(1522856950);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1522856950, $changed, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Disabled.iconTint (DriverContact.kt:155)");
            }
            // The icon and the text below both read the same disable content color, so the two
            // cannot differ in this state.
            j = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getDisable_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return j;
        }

        @Override
        @Composable
        public long textColor_WaAFU9c(Composer composer, int $changed) {
            long j;
            composer.startReplaceGroup(-1291817488);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1291817488, $changed, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Disabled.textColor (DriverContact.kt:158)");
            }
            j = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getDisable_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return j;
        }

        @Override
        @Composable
        public long backgroundColor_WaAFU9c(Composer composer, int $changed) {
            long j;
            composer.startReplaceGroup(1090522417);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1090522417, $changed, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Disabled.backgroundColor (DriverContact.kt:152)");
            }
            // Uses the surface disable shade, which is separate from the content disable shade
            // used for the icon and text.
            j = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getDisable_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return j;
        }

        /**
         * Shared instance, used in the same way as Enabled.INSTANCE.
         */
        public static final Disabled INSTANCE = new Disabled();
    }
}
