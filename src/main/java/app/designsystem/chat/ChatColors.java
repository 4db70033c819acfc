/*
 * Supplies the background, icon tint and text colors for a chat control in two states, each state
 * a stateless singleton that reads its colors from the shared AppTheme palette during composition.
 * Callers choose Enabled.INSTANCE or Disabled.INSTANCE and call the three methods from inside a
 * composable, passing the current Composer and changed flags; each call returns the color as a
 * packed long. Equality is by type, so two references to one state always compare equal, and the
 * fixed hash codes agree with that.
 */
package app.designsystem.chat;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

import theme.AppTheme;

/**
 * Every method reads the theme through the given Composer, so it must be called during
 * composition; the int argument is forwarded only as the changed-flags value for tracing.
 */
@Immutable
public interface ChatColors {
    @Composable
    long backgroundColor_WaAFU9c(Composer composer, int i);

    @Composable
    long iconTint_WaAFU9c(Composer composer, int i);

    @Composable
    long textColor_WaAFU9c(Composer composer, int i);

    /**
     * Disabled state uses the theme's disable tones: the surface disable tone for the background
     * and the content disable tone for both icon and text, so icon and text always share one color
     * here.
     */
    @StabilityInferred(parameters = 1)
    public final class Disabled implements ChatColors {
        public static final int $stable = 0;
        public static final Disabled INSTANCE = new Disabled();

        @Override // app.designsystem.chat.ChatColors
        @Composable
        public long backgroundColor_WaAFU9c(Composer composer, int i) {
            long disable_0d7_KjU;
            // The replace group wraps the theme read so this call's slot entries stay grouped;
            // start and end must pair on every path, which holds because nothing returns or throws
            // between them in this method.
            composer.startReplaceGroup(1090522417);
            // Tracing runs only while a trace is active; the event key is the same value as the
            // group key above, and i carries the caller's changed flags.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1090522417, i, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Disabled.backgroundColor (DriverContact.kt:152)");
            }
            // The 6 is passed through unchanged to AppTheme.getColors as its changed-flags
            // argument.
            disable_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getSurface().getDisable_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return disable_0d7_KjU;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Disabled instance equals this one, so equality never depends on identity even if
            // a second instance is created.
            return obj instanceof Disabled;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps equal instances hashing alike, as type-based equals requires.
            return 2132489827;
        }

        @Override // app.designsystem.chat.ChatColors
        @Composable
        public long iconTint_WaAFU9c(Composer composer, int i) {
            long disable_0d7_KjU;
            composer.startReplaceGroup(1522856950);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1522856950, i, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Disabled.iconTint (DriverContact.kt:155)");
            }
            disable_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getContent().getDisable_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return disable_0d7_KjU;
        }

        @Override // app.designsystem.chat.ChatColors
        @Composable
        public long textColor_WaAFU9c(Composer composer, int i) {
            long disable_0d7_KjU;
            composer.startReplaceGroup(-1291817488);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1291817488, i, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Disabled.textColor (DriverContact.kt:158)");
            }
            // Reads the same content disable token as iconTint, so disabled text and icon cannot
            // drift apart without changing both methods.
            disable_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getContent().getDisable_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return disable_0d7_KjU;
        }

        @Override
        public String toString() {
            return "Disabled";
        }
    }

    /**
     * Enabled state takes the surface tertiary tone for the background, content primary for the
     * icon and content secondary for the text, each looked up fresh from the theme on every call.
     */
    @StabilityInferred(parameters = 1)
    public final class Enabled implements ChatColors {
        public static final int $stable = 0;
        public static final Enabled INSTANCE = new Enabled();

        @Override // app.designsystem.chat.ChatColors
        @Composable
        public long backgroundColor_WaAFU9c(Composer composer, int i) {
            long tertiary_0d7_KjU;
            composer.startReplaceGroup(-34858498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34858498, i, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Enabled.backgroundColor (DriverContact.kt:140)");
            }
            tertiary_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getSurface().getTertiary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return tertiary_0d7_KjU;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type check alone decides equality, matching Disabled, so state comparisons stay
            // consistent across both classes.
            return obj instanceof Enabled;
        }

        @Override
        public int hashCode() {
            // Fixed hash agrees with type-based equals.
            return -1272449414;
        }

        @Override // app.designsystem.chat.ChatColors
        @Composable
        public long iconTint_WaAFU9c(Composer composer, int i) {
            long primary_0d7_KjU;
            composer.startReplaceGroup(-298006887);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-298006887, i, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Enabled.iconTint (DriverContact.kt:143)");
            }
            primary_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return primary_0d7_KjU;
        }

        @Override // app.designsystem.chat.ChatColors
        @Composable
        public long textColor_WaAFU9c(Composer composer, int i) {
            long secondary_0d7_KjU;
            composer.startReplaceGroup(-804444833);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-804444833, i, -1, "taxi.tap30.passenger.compose.designsystem.driverContact.DriverContact.ChatColors.Enabled.textColor (DriverContact.kt:146)");
            }
            secondary_0d7_KjU = AppTheme.INSTANCE.getColors(composer, 6).getContent().getSecondary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return secondary_0d7_KjU;
        }

        @Override
        public String toString() {
            return "Enabled";
        }
    }
}
