/*
 * Describes the visual style of a ride status card in two variants, a default one and an emergency
 * one, each a stateless singleton. Theme-dependent getters read GalrotixTheme colors through the
 * caller's composer inside a replace group, while button type and line limit are plain values.
 * Title and description colors and the action button type come from RideStatusStateDefaults, so
 * both variants delegate there and differ only in background brush, action button background and
 * line limit. Every composable getter brackets its work with its own group and emits trace events
 * only while tracing is on.
 */
package app.ride.status;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Brush;

import app.theme2.GalrotixTheme;

import designsystem.button.ButtonType;

/**
 * Styling for a ride status card. Color getters return Compose colors packed into a long and read
 * the current GalrotixTheme, so they must be called during composition with the caller's composer.
 */
@Immutable
public interface RideStatusState {
    /**
     * Not composable, so it may be read outside composition; both variants return the same value
     * through the defaults holder.
     */
    ButtonType getActionButtonType();

    /**
     * Returns a gradient brush rather than a flat color, taken from the theme's surface gradients.
     */
    @Composable
    Brush getBackgroundColorBrush(Composer composer, int $changed);

    @Composable
    long getActionButtonBackgroundColor_WaAFU9c(Composer composer, int $changed);

    @Composable
    long getTitleTextColor_WaAFU9c(Composer composer, int $changed);

    @Composable
    long getDescriptionTextColor_WaAFU9c(Composer composer, int $changed);

    /**
     * Line limit exposed to callers; the default variant returns Integer.MAX_VALUE, the emergency
     * one 2.
     */
    int getMaxLines();

    @StabilityInferred(parameters = 1)
    final class DefaultState implements RideStatusState {
        public static final int $stable = 0;

        /**
         * Stateless singleton; all styling is read from the theme at call time, so one instance
         * serves whatever theme is current.
         */
        public static final DefaultState INSTANCE = new DefaultState();

        @Override
        public ButtonType getActionButtonType() {
            // Delegates so both variants share one button type; changing the default changes both
            // at once.
            return RideStatusState.RideStatusStateDefaults.getActionButtonType(this);
        }

        @Composable
        @Override
        public Brush getBackgroundColorBrush(Composer composer, int $changed) {
            composer.startReplaceGroup(-116525424);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-116525424, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.State.Default.getBackgroundColorBrush (RideStatusOption.kt:101)");
            }
            // Blue surface gradient; the theme lookup goes through the caller's composer, so this
            // must run during composition.
            Brush result = GalrotixTheme.INSTANCE.getColors(composer, GalrotixTheme.$stable).getSurfaceGradient().getBlue();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        @Override
        public long getActionButtonBackgroundColor_WaAFU9c(Composer composer, int $changed) {
            composer.startReplaceGroup(-122844735);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-122844735, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.State.Default.getActionButtonBackgroundColor (RideStatusOption.kt:97)");
            }
            GalrotixTheme galrotixTheme = GalrotixTheme.INSTANCE;
            int stableFlags = GalrotixTheme.$stable;
            // The action button sits on the tertiary surface color in this variant, while the
            // emergency variant uses primary.
            long result = galrotixTheme.getColors(composer, stableFlags).getSurface().getTertiary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        @Override
        public long getTitleTextColor_WaAFU9c(Composer composer, int $changed) {
            // Title color comes from the shared defaults, which read the theme's primary content
            // color.
            return RideStatusState.RideStatusStateDefaults.getTitleTextColor_WaAFU9c(this, composer, $changed);
        }

        @Composable
        @Override
        public long getDescriptionTextColor_WaAFU9c(Composer composer, int $changed) {
            // Description color likewise comes from the shared defaults, so both variants render
            // descriptions identically.
            return RideStatusState.RideStatusStateDefaults.getDescriptionTextColor_WaAFU9c(this, composer, $changed);
        }

        @Override
        public int getMaxLines() {
            // Integer.MAX_VALUE leaves the text without a practical line cap, unlike the emergency
            // variant's limit of 2.
            return Integer.MAX_VALUE;
        }
    }

    @StabilityInferred(parameters = 1)
    final class EmergencyState implements RideStatusState {
        public static final int $stable = 0;

        public static final EmergencyState INSTANCE = new EmergencyState();

        @Override
        public ButtonType getActionButtonType() {
            // Same Ghost type as the default variant; the emergency look comes from colors, not
            // from the button type.
            return RideStatusState.RideStatusStateDefaults.getActionButtonType(this);
        }

        @Composable
        @Override
        public Brush getBackgroundColorBrush(Composer composer, int $changed) {
            composer.startReplaceGroup(1920729056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920729056, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.State.Emergency.getBackgroundColorBrush (RideStatusOption.kt:88)");
            }
            // Red surface gradient, the counterpart of the blue gradient in the default variant.
            Brush result = GalrotixTheme.INSTANCE.getColors(composer, GalrotixTheme.$stable).getSurfaceGradient().getRed();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        @Override
        public long getActionButtonBackgroundColor_WaAFU9c(Composer composer, int $changed) {
            composer.startReplaceGroup(142838481);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(142838481, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.State.Emergency.getActionButtonBackgroundColor (RideStatusOption.kt:84)");
            }
            GalrotixTheme galrotixTheme = GalrotixTheme.INSTANCE;
            int stableFlags = GalrotixTheme.$stable;
            // Primary surface color here, versus tertiary in the default variant.
            long result = galrotixTheme.getColors(composer, stableFlags).getSurface().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        @Override
        public long getTitleTextColor_WaAFU9c(Composer composer, int $changed) {
            return RideStatusState.RideStatusStateDefaults.getTitleTextColor_WaAFU9c(this, composer, $changed);
        }

        @Composable
        @Override
        public long getDescriptionTextColor_WaAFU9c(Composer composer, int $changed) {
            return RideStatusState.RideStatusStateDefaults.getDescriptionTextColor_WaAFU9c(this, composer, $changed);
        }

        @Override
        public int getMaxLines() {
            // Emergency text is capped at two lines, unlike the default variant.
            return 2;
        }
    }

    // Shared default implementations used by the states above.
    final class RideStatusStateDefaults {
        /**
         * Ignores its argument and always returns Ghost, so every variant that delegates here gets
         * the same button type.
         */
        public static ButtonType getActionButtonType(RideStatusState rideStatusState) {
            return ButtonType.Ghost;
        }

        @Composable
        public static long getTitleTextColor_WaAFU9c(RideStatusState rideStatusState, Composer composer, int $changed) {
            // The variant getters call straight through without opening a group of their own, so
            // this is the only group around a title color read.
            composer.startReplaceGroup(981924995);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(981924995, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.State.getTitleTextColor (RideStatusOption.kt:72)");
            }
            GalrotixTheme galrotixTheme = GalrotixTheme.INSTANCE;
            int stableFlags = GalrotixTheme.$stable;
            // Primary content color, used for titles by both variants.
            long result = galrotixTheme.getColors(composer, stableFlags).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        public static long getDescriptionTextColor_WaAFU9c(RideStatusState rideStatusState, Composer composer, int $changed) {
            // Opens its own group for the same reason as the title color getter, since callers
            // pass through without one.
            composer.startReplaceGroup(-1795734745);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1795734745, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.State.getDescriptionTextColor (RideStatusOption.kt:75)");
            }
            GalrotixTheme galrotixTheme = GalrotixTheme.INSTANCE;
            int stableFlags = GalrotixTheme.$stable;
            // Secondary content color, versus primary for titles.
            long result = galrotixTheme.getColors(composer, stableFlags).getContent().getSecondary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }
    }
}
