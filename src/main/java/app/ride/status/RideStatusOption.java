/*
 * Defines the actions a ride status card can offer, each a stateless singleton that supplies
 * button text and an optional icon while composing. Both getters open a replace group on the
 * caller's composer, emit trace events only while tracing is active, and close the group before
 * returning, so each call must run inside composition with a live composer. ShareRide2 and
 * SafetyGuide differ only in the string resource they wrap, and neither provides an icon.
 */
package app.ride.status;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

import app.architecture.StringResource;

import designsystem.button.ButtonIcon;

import taxi.tap30.passenger.core.compose.R;

/**
 * Marked immutable so Compose can treat implementations as stable; the singletons here hold no
 * fields.
 */
@Immutable
public interface RideStatusOption {
    /**
     * Returns a resource wrapper rather than resolved text; turning it into a string is left to
     * the caller.
     */
    @Composable
    StringResource getButtonText(Composer composer, int $changed);

    /**
     * May return null, and both options shown here do, so callers must handle a missing icon.
     */
    @Composable
    ButtonIcon getIconContent(Composer composer, int $changed);

    @StabilityInferred(parameters = 1)
    final class ShareRide2 implements RideStatusOption {
        public static final int $stable = 0;

        /**
         * Shared instance; the class carries no state, so callers can use this one rather than
         * constructing new ones.
         */
        public static final ShareRide2 INSTANCE = new ShareRide2();

        @Composable
        @Override
        public StringResource getButtonText(Composer composer, int $changed) {
            // The start and end of the group bracket the whole getter; an early return between
            // them would leave the composer's group stack unbalanced.
            composer.startReplaceGroup(-685046150);
            if (ComposerKt.isTraceInProgress()) {
                // Trace calls run only while a trace is in progress, so the untraced path costs a
                // single check.
                ComposerKt.traceEventStart(-685046150, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.Action.QuateVik.getButtonText (RideStatusOption.kt:23)");
            }
            StringResource.ResStringResource result = new StringResource.ResStringResource(R.string.share_ride, null, 2, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The group is closed after the trace ends, the reverse of the order in which both
            // were opened.
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        @Override
        public ButtonIcon getIconContent(Composer composer, int $changed) {
            composer.startReplaceGroup(931193946);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(931193946, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.Action.QuateVik.getIconContent (RideStatusOption.kt:28)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // No icon for this option, yet the group is still opened and closed so composition
            // stays balanced.
            return null;
        }
    }

    @StabilityInferred(parameters = 1)
    final class SafetyGuide implements RideStatusOption {
        public static final int $stable = 0;

        public static final SafetyGuide INSTANCE = new SafetyGuide();

        @Composable
        @Override
        public StringResource getButtonText(Composer composer, int $changed) {
            composer.startReplaceGroup(1649274503);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1649274503, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.Action.SafetyGuide.getButtonText (RideStatusOption.kt:35)");
            }
            // Same shape as ShareRide2's getter; only the string resource differs.
            StringResource.ResStringResource result = new StringResource.ResStringResource(R.string.guide, null, 2, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return result;
        }

        @Composable
        @Override
        public ButtonIcon getIconContent(Composer composer, int $changed) {
            composer.startReplaceGroup(77845607);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(77845607, $changed, -1, "taxi.tap30.passenger.compose.component.rideStatus.RideStatusOption.Action.SafetyGuide.getIconContent (RideStatusOption.kt:40)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Also returns null, so neither option here renders an icon.
            return null;
        }
    }
}
